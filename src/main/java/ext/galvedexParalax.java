package ext;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Horizontal scrolling strip made of three copies of one image.
 */
public abstract class galvedexParalax {
	private boolean isinit = false;
	ArrayList<Sprite> paralax = new ArrayList<Sprite>(3);
	private BitmapTextureAtlas textureAtlast_tempspr;
	private ITextureRegion textureRegion_tempspr;
	private Sprite spritecopy;
	private int posX = 0;
	private int endposX = 0;
	private BaseGameActivity activity;
	private Engine mEngine;
	private BoundCamera mCamera;
	private Scene scene;
	public galvedexParalax(BaseGameActivity activity, Engine mEngine,BoundCamera mCamera,Scene scene){
		this.activity = activity;
		this.mEngine = mEngine;
		this.mCamera = mCamera;
		this.scene = scene;
		this.isinit = true;
	}
	public abstract void onTouchSprite(TouchEvent event);
	/**
	 * Creates three side-by-side copies of the image as the paralax strip.
	 * 
	 * @param x
	 * @param y
	 * @param filename
	 */
	public void onCreateParalax(int x, int y, String filename) {
		// posX is set even when the strip is not initialised.
		posX = x;
		if (!isinit) {
			System.err.print("galvedexSpriteWidget not initialize");
		} else if (isinit) {
			// Every call loads a new 1024x1024 atlas and adds three more sprites to the strip.
			textureAtlast_tempspr = new BitmapTextureAtlas(mEngine.getTextureManager(), 1024, 1024);
			// The image is read from assets and placed at the atlas origin.
			textureRegion_tempspr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlast_tempspr, activity, filename, 0, 0);
			textureAtlast_tempspr.load();
			Sprite spritecopy;
			int lastx = x;/*setting last paralax(x2) as  new paralax(x1) before using*/
			for (int i = 0; i < 3; i++) {
				spritecopy = new Sprite(lastx,y,textureRegion_tempspr, mEngine.getVertexBufferObjectManager());
				paralax.add(spritecopy);
				// Each copy starts where the previous one ends, so the three tile without gaps.
				lastx = (int) spritecopy.getX()+(int) spritecopy.getWidth();/*set 'lastx' as new sprite for any loop**/
				scene.attachChild(spritecopy);
			}
			endposX = lastx;/*lastx is altered as ending point*/
		}
	}
	public void setZIndex(int zindex){
		for(int i = 0; i < paralax.size(); i++){
			paralax.get(i).setZIndex(zindex);
		}
	}
	/**
	 * Update paralax when calling this function
	 * @param speed is the offset as speed of any paralax background
	 */
	public void updateParalax(final int speed) {
		// The wrap point is fixed at 800 here, replacing the end position computed in
		// onCreateParalax.
		endposX = 800;/*fixed wrap-around point*/
		for (int i = 0; i < paralax.size(); i++) {
			// A sprite past -800 jumps to x = 800 and does not move on that call. Otherwise speed
			// is added, so a negative speed scrolls left.
			if (paralax.get(i).getX() < -800) {
				paralax.get(i).setX(endposX);
			} else {
				paralax.get(i).setX(paralax.get(i).getX() + speed);
			}
		}
	}
}

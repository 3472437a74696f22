/*
 * Wraps one textured AndEngine sprite, used either as a touchable sprite or as three copies that
 * scroll sideways as a looping background. The constructor only stores the engine objects.
 * onCreateSprite must run before any other method: it loads a 1024 by 1024 atlas and builds the
 * sprite. Subclasses receive touches through onTouchSprite. In scrolling mode the copies live in
 * paralax, start 800 apart, and updateAsParalax wraps each one between startparalax and
 * endparalax.
 */
package ext;

import android.util.Log;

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

public abstract class galvedexSpriteWidget {

	private BaseGameActivity activity;
	private BoundCamera mCamera;
	private Engine mEngine;
	private Scene scene;
	
	private BitmapTextureAtlas textureAtlast_tempspr;
	private ITextureRegion textureRegion_tempspr;
	
	private Sprite spritecopy;
	
	private boolean isinit = false;	
	
	/**
	 * Static, so every instance reports the size of the most recently created sprite.
	 */
	private static int width;
	private static int height;
	
	// paralax
	int startparalax = -800;
	int midparalax = 0;
	int endparalax  = 1600;
	boolean isparalax = false;
	
	ArrayList<Sprite> paralax = new ArrayList<Sprite>(3);
	
	public galvedexSpriteWidget(BaseGameActivity activity,Engine mEngine, BoundCamera mCamera,Scene scene) {
		this.activity = activity;
		this.mEngine = mEngine;
		this.mCamera = mCamera;
		this.scene = scene;
		isinit = true;
	}
	
	
	public void onCreateSprite(int x,int y,String filename,boolean withevent,boolean isparalax){
		this.isparalax = isparalax;
		
		if(!isinit)
			System.err.print("galvedexSpriteWidget not initialize");
		else if(isinit){			
			 
			textureAtlast_tempspr = new BitmapTextureAtlas(mEngine.getTextureManager(), 1024, 1024);
			textureRegion_tempspr = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlast_tempspr, this.activity, filename, 0, 0);
			textureAtlast_tempspr.load();
			
			spritecopy = new Sprite(x,y,textureRegion_tempspr,mEngine.getVertexBufferObjectManager()){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Returning true consumes the touch; without withevent, the touch passes on to
					// other areas.
					if(withevent){ 
						onTouchSprite(pSceneTouchEvent);
						return true;
					}					
					return false;
				}
			};
			
			int lastx = x;
			int tmpx = -800;
			// setPosition below puts each copy at x = tmpx and y = 0, so the copies sit at -800, 0
			// and 800 whatever x and y were passed.
			if(isparalax){
				for (int i = 0; i < 3; i++) {
					Sprite tmpspritepcl = new Sprite(lastx,y,textureRegion_tempspr,mEngine.getVertexBufferObjectManager());
					paralax.add(tmpspritepcl);
					lastx = (int) tmpspritepcl.getX()+(int) tmpspritepcl.getWidth();
					scene.attachChild(paralax.get(i));
					paralax.get(i).setPosition(tmpx,0);
					tmpx += 800;
					
					
				}
				
									
			}
			else if(!isparalax){
				spritecopy.setCullingEnabled(true);
				scene.registerTouchArea(spritecopy);
				scene.attachChild(spritecopy);
			}
			
			// The size comes from spritecopy, which shares its texture region with the scrolling
			// copies.
			width = (int) spritecopy.getWidth();
			height = (int) spritecopy.getHeight();
		}
	}
	
	public abstract void onTouchSprite(TouchEvent event);
	
	public void setScale(float pScale){
		spritecopy.setScale(pScale);
	}
	
	public void setVisible(boolean isvisible){
		spritecopy.setVisible(isvisible);
	}
	
	public void setRotation(float rotation,int rt_x,int rt_y){
		spritecopy.setRotation(rotation);
		spritecopy.setRotationCenterX(rt_x);
		spritecopy.setRotationCenterY(rt_y);
	}
	
	public void setAlpha(float pAlpha){
		spritecopy.setAlpha(pAlpha);
	}
	
	/**
	 * The null check lets this run before onCreateSprite; the scrolling copies take the same
	 * z-index.
	 */
	public void setZIndex(int zindex){
		if(spritecopy!=null)
			spritecopy.setZIndex(zindex);
		
		for (int i = 0; i < paralax.size(); i++) {
			paralax.get(i).setZIndex(zindex);
		}
	}
	
	public int getX(){
		return (int) spritecopy.getX();
	}
	
	public int getY(){
		return (int) spritecopy.getY();
	}
	
	public int getWidth(){
		Log.d("output", "W " + width);
		return width;
	}
	
	public int getHeight(){
		return height;
	}
	
	public Sprite getSpriteObject(){
		return spritecopy;
	}
	
	public void updateAsParalax(int speed){
		for (int i = 0; i < paralax.size(); i++) {
			
			// A strip past either bound jumps to the other bound and does not move on that call:
			// with speed -10, a strip at -805 is set to 1600 and moves on from there.
			if(paralax.get(i).getX()<startparalax){
				paralax.get(i).setX( endparalax);
			}			
			else if(paralax.get(i).getX()>endparalax){
				paralax.get(i).setX( startparalax);
			}
			else{
				paralax.get(i).setX(paralax.get(i).getX()+speed);
			}
		}
	}
	
	public void setPosition(int x,int y){
		// Only the first scrolling copy moves; the other two keep their positions.
		if(isparalax){
			paralax.get(0).setPosition(x, y);
		}
		else if(!isparalax){
			spritecopy.setPosition(x, y);
		}
		
	}
	
}

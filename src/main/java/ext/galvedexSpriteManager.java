/*
 * Pools a fixed number of sprites that share one texture and moves them in straight lines across
 * the screen. Eight parallel lists, indexed by slot, hold each sprite and its state, and a slot
 * counts as in use exactly when its sprite is visible. createNewObjectToTarget claims the first
 * hidden slot and stores a per-update step of length ten toward the target. The caller must then
 * run onUpdateMoveToTarget for each slot every frame to advance it, and the sprite is culled once
 * it leaves the screen margins. remove hides the slot so that it returns to the pool.
 */
package ext;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class galvedexSpriteManager {
	BaseGameActivity activity;
	Engine mEngine;

	private BitmapTextureAtlas textureAtlast_Sprite;
	private ITextureRegion textureRegion_Sprite;
	
	/**
	 * Slot i of every list below describes the same pooled sprite, and each list holds exactly max
	 * entries from construction on.
	 */
	private ArrayList<Sprite> spr_array;	
	private ArrayList<Integer> life;
	private ArrayList<Float> ps_x;
	private ArrayList<Float> ps_y;
	/**
	 * Holds a per-update step that is added to the position, not a target point; setTarget
	 * overwrites it directly.
	 */
	private ArrayList<Float> dt_x;
	private ArrayList<Float> dt_y;
	private ArrayList<Integer> angle;
	private ArrayList<Integer> direction;
	
	private int defaultWidth,defaultHeight,
	defaultLife;
	
	private int screen_w,screen_h;
	public galvedexSpriteManager(BaseGameActivity activity,Engine mEngine,int max,int spritelife,int screen_w,int screen_h,Scene scene,String filename,int txtratlas_w,int txtratlas_h){
		spr_array = new ArrayList<Sprite>(max);
		life = new ArrayList<Integer>(max);
		ps_x = new ArrayList<Float>(max);
		ps_y = new ArrayList<Float>(max);
		dt_x = new ArrayList<Float>(max);
		dt_y = new ArrayList<Float>(max);
		angle = new ArrayList<Integer>(max);
		direction = new ArrayList<Integer>(max);
		 
		this.mEngine = mEngine;
		this.activity = activity;
		
		textureAtlast_Sprite = new BitmapTextureAtlas(mEngine.getTextureManager(), txtratlas_w, txtratlas_h);
		// The image is placed at the atlas origin, so the atlas given by txtratlas_w and
		// txtratlas_h must be at least as large as the image.
		textureRegion_Sprite = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlast_Sprite, activity, filename, 0, 0);
		textureAtlast_Sprite.load();		
		
		// probe sprite used to read the texture's default size
		Sprite sizeProbe = new Sprite(0,0,textureRegion_Sprite,mEngine.getVertexBufferObjectManager());
		// These sizes are restored onto a slot each time resetSprite reuses it.
		defaultWidth = (int) sizeProbe.getWidth();
		defaultHeight = (int) sizeProbe.getHeight();
		sizeProbe.setZIndex(4);
		sizeProbe.setWidth(600);
		defaultLife = spritelife;
		
		this.screen_w = screen_w;
		this.screen_h = screen_h;
		
		// Every slot starts hidden and ignored by updates and is attached to the scene only here,
		// so reusing a slot never attaches it again.
		for (int i = 0; i < max; i++) {
			Sprite tempS = new Sprite(0,0,textureRegion_Sprite,mEngine.getVertexBufferObjectManager());
			tempS.setVisible(false);
			tempS.setIgnoreUpdate(true);
			spr_array.add( tempS );
			life.add( defaultLife );
			ps_x.add( 1f );
			ps_y.add( 1f );
			dt_x.add( 1f );
			dt_y.add( 1f );
			angle.add( 0 );
			direction.add( 0 );
			
			scene.attachChild(tempS);
		}
	}
	
	public void createNewObjectToTarget(int ps_x,int ps_y,int dt_x,int dt_y){
		// Takes the first hidden slot; if every sprite is visible, the call does nothing.
		for (int i = 0; i < spr_array.size(); i++) {
			if(spr_array.get(i).isVisible()) continue;
			
			// The step is the unit direction times ten: from (0,0) to (30,40) the distance is 50,
			// giving steps 300/50 = 6 and 400/50 = 8. When start and target are equal the distance
			// is zero, so both steps become NaN.
			this.dt_x.set(i, (float) ( ( (dt_x - ps_x) * 10) / Math.sqrt( ( (ps_x-dt_x) * (ps_x-dt_x) )+( (ps_y-dt_y) * (ps_y-dt_y) ) ) ));
			this.dt_y.set(i, (float) ( ( (dt_y - ps_y) * 10) / Math.sqrt( ( (ps_x-dt_x) * (ps_x-dt_x) )+( (ps_y-dt_y) * (ps_y-dt_y) ) ) ));
			this.ps_x.set(i, (float) ps_x);
			this.ps_y.set(i, (float) ps_y);
			
			resetSprite(i);
			break;
		}
	}	
	
	public void createNewObjectToTarget(float ps_x,float ps_y,float dt_x,float dt_y){
		for (int i = 0; i < spr_array.size(); i++) {
			if(spr_array.get(i).isVisible()) continue;
			
			this.dt_x.set(i, (float) ( ( (dt_x - ps_x) * 10) / Math.sqrt( ( (ps_x-dt_x) * (ps_x-dt_x) )+( (ps_y-dt_y) * (ps_y-dt_y) ) ) ));
			this.dt_y.set(i, (float) ( ( (dt_y - ps_y) * 10) / Math.sqrt( ( (ps_x-dt_x) * (ps_x-dt_x) )+( (ps_y-dt_y) * (ps_y-dt_y) ) ) ));
			this.ps_x.set(i, ps_x);
			this.ps_y.set(i, ps_y);
			
			resetSprite(i);
			break;
		}
	}
	 	
	public void onUpdateMoveToTarget(int i) {
		
		// Hidden slots are idle and are skipped.
		if(!spr_array.get(i).isVisible()) return;
		
		// Bounds are checked before moving, so a sprite can step up to one dt beyond them and is
		// removed on the following call.
		if(ps_x.get(i) <= screen_w+500 && ps_x.get(i) >= -500){
			ps_x.set(i, ps_x.get(i)+dt_x.get(i));					
		} 
		else{ // remove from screen
			if(ps_x.get(i) > screen_w + 500){ remove(i); Log.d("output3","remove 4"); }
			else if(ps_x.get(i) < -500){	// reused
				remove(i); 
				Log.d("output","remove 3"); 
			}
		}
		
		// update sprite position 
		if(ps_y.get(i) <= screen_h && ps_y.get(i) >= -200){
			ps_y.set(i, ps_y.get(i)+dt_y.get(i));					
		}
		else{
			// The vertical window is [-200, screen_h], tighter than the horizontal margin of 500
			// on each side.
			if(ps_y.get(i) > screen_h){ // remove from screen
				remove(i); 
				Log.d("output","remove 2"); 
			}
			else if(ps_y.get(i) < -200){	// reused
				remove(i); 
				Log.d("output","remove 1"); 
			}
		}
		
		// Also runs in the call that removed the sprite, which places the hidden sprite near
		// (-100,-100).
		spr_array.get(i).setPosition(ps_x.get(i),ps_y.get(i));

	}
	
	/**
	 * Hides the slot and parks it at (-100,-100); life and step are left for
	 * createNewObjectToTarget and resetSprite to overwrite.
	 */
	public void remove(int i){
		if(!spr_array.get(i).isVisible())
			return;

		spr_array.get(i).setIgnoreUpdate(true);
		spr_array.get(i).setRotation(0);
		ps_x.set(i,-100f);
		ps_y.set(i, -100f);		
		spr_array.get(i).setVisible(false);
		spr_array.get(i).setPosition(-100,-100);
	}
	
	/**
	 * Marks the slot as in use without touching position or step, so callers set those first, as
	 * createNewObjectToTarget does.
	 */
	public void resetSprite(int i){
		
		spr_array.get(i).setIgnoreUpdate(false);
		spr_array.get(i).setVisible(true);
		life.set(i,defaultLife);	
		spr_array.get(i).setWidth(defaultWidth);
		spr_array.get(i).setHeight(defaultHeight);
		spr_array.get(i).setAlpha(1);
	}
	
	public Sprite mysprite(int i){
		return spr_array.get(i);
	}
	
	/**
	 * Calls on hidden slots are ignored, as in setRotation and setTarget.
	 */
	public void setPosition(int iterator,float or_x,float or_y){
		if(!spr_array.get(iterator).isVisible())
			return;
		
		ps_x.set(iterator, or_x);
		ps_y.set(iterator, or_y);
		spr_array.get(iterator).setPosition(ps_x.get(iterator),ps_y.get(iterator));
	}
	
	
	public void setRotation(int i,float angle){
		if(!spr_array.get(i).isVisible())
			return;
		spr_array.get(i).setRotation(angle);
		
	}
	
	public void setTarget(int i,float dt_x,float dt_y){
		if(!spr_array.get(i).isVisible())
			return;
		this.dt_x.set(i, dt_x);
		this.dt_y.set(i, dt_y);
	}
	
	public float getTargetX(int i){
		return dt_x.get(i);
	}
	
	public float getTargetY(int i){
		return dt_y.get(i);
	}
	
	public float getX(int i){
		return ps_x.get(i);
	}
	
	public float getY(int i){
		return ps_y.get(i);
	}
	
	public int getWidth(int i){
		return (int) spr_array.get(i).getWidth();
	}
	
	public int getHeight(int i){
		return (int) spr_array.get(i).getHeight();
	}
	
	public int getMaxSize(){
		return spr_array.size();
	}
	
	public boolean isVisible(int i){
		return spr_array.get(i).isVisible();
	}
	
	public Sprite getBounds(int i){
		return spr_array.get(i);
	}
	

}

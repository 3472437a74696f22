/*
 * Builds a pool of hidden animated sprites cut from one tiled asset and attaches them to the
 * scene. The constructor loads the texture and stores the scale, life and screen defaults. It then
 * attaches one extra sprite at (1024,1024) and fills every parallel list with max entries in one
 * loop, so each index from 0 to max-1 is valid in all of them.
 */
package ext;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Same pool layout as galvedexAnimatedSpriteManager: parallel lists indexed by slot and sized max,
 * with hidden sprites as free slots.
 */
public class galvedexAnimatedSpriteManager2  {
	
	/*
	 * Description :
	 * this class only for AnimatedSprite object manager
	 * 
	 */
	
	/* Tile Index for animation */
	private int tileindex;
	
	/* setAnimate */
	private long duration[];
	private int tileindexs[];
	private boolean repeat;
	
	private boolean defaultanimteisnotinitialized  = true;
	
	private ArrayList<AnimatedSprite> spr_array;
	
	private ArrayList<Integer> life; 			//for sprite life
	private ArrayList<Float> ps_x;
	private ArrayList<Float> ps_y; 		// for Sprite ps_x , ps_y position
	private ArrayList<Float> dt_x;
	private ArrayList<Float> dt_y;		// for destination / target point
	private ArrayList<Integer> angle;
	private ArrayList<Integer> direction; // for Sprite movement direction
	 
	private ArrayList<Boolean> isalive;
	
	/**
	 * Holds whole-number speeds, starting at 1 for every slot.
	 */
	private ArrayList<Integer> movementrandomspeed;
	
	private int hitintervalcounter;
	
	//required
	private Engine mEngine;
    private BaseGameActivity activity;
    private boolean showonetileonly;
	
	//sprite
	private int defaultWidth;
	private int defaultHeight;

	private BitmapTextureAtlas textureAtlas_AnimatedSprite;					// for sprite
	private TiledTextureRegion tiledtextureRegion_AnimatedSprite;				// for sprite
	
	private float defaultscale;
	private int defaultLife;
	
	private int screen_w;
	private int screen_h;
	
	//z-index
	private int zindex = 0;
	
	
	public galvedexAnimatedSpriteManager2(BaseGameActivity activity,Engine mEngine, final Scene scene , int max,int spritelife,int screen_w,int screen_h,String filename,int spr_column,int spr_row,int txtr_atlas_w,int txtr_atlas_h,float scale)
	{
		
		
		// The capacity max only reserves space; the loop below fills each list to size max.
		this.spr_array = new ArrayList(max);
		this.life= new ArrayList(max);
		this.ps_x = new ArrayList(max);
		this.ps_y= new ArrayList(max);
		this.dt_x = new ArrayList(max);
		this.dt_y = new ArrayList(max);
		
		this.angle = new ArrayList(max);
		
		this.direction = new ArrayList(max);
		
		this.isalive =new ArrayList(max);
		
		this.movementrandomspeed = new ArrayList<Integer>(max);
		
		
		this.mEngine = mEngine;
		this.activity = activity;
		
		//sprite
		this.textureAtlas_AnimatedSprite = new BitmapTextureAtlas(this.mEngine.getTextureManager(),txtr_atlas_w,txtr_atlas_h , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.tiledtextureRegion_AnimatedSprite = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.textureAtlas_AnimatedSprite, activity.getAssets(), filename,0,0 ,spr_column,spr_row);
		
		this.textureAtlas_AnimatedSprite.load();
		
        this.defaultscale = scale;
        this.defaultLife = spritelife;
        this.screen_w = screen_w;
		this.screen_h = screen_h;  
		
		 
		// Unlike the pool, this sprite stays visible and is attached to the scene, and it is not
		// kept in any field; the constructor reads no size from it.
		AnimatedSprite probeSprite  = new AnimatedSprite(1024,1024, this.tiledtextureRegion_AnimatedSprite,mEngine.getVertexBufferObjectManager());

		scene.attachChild(probeSprite);
        
        
		
		for(int i =0;i<max;i++)
		{

			AnimatedSprite animatedsprite = new AnimatedSprite(1024,1024, this.tiledtextureRegion_AnimatedSprite,mEngine.getVertexBufferObjectManager());
			
			animatedsprite.setVisible(false);
			
			// Pool sprites start with updates ignored as well as hidden, so their animation does
			// not advance until updates are turned back on.
			animatedsprite.setIgnoreUpdate(true);
			// zindex still has its initial value of 0 at this point.
			animatedsprite.setZIndex(zindex);
			
			this.spr_array.add(animatedsprite);
			
			this.life.add(this.defaultLife);
			
			this.ps_x.add(1f);
			this.ps_y.add(1f);
			
			this.dt_x.add(1f);
			this.dt_y.add(1f);
			
			this.angle.add(0);
			
			this.movementrandomspeed.add(1);
			
			this.isalive.add(false);
			
			this.direction.add(0);
			
			this.spr_array.get(i).setScale(scale);
			
			// Each sprite is attached once at the given scale and stays attached while hidden.
			scene.attachChild(this.spr_array.get(i));
		}	
	}
	
	
}

/*
 * Keeps a fixed pool of AnimatedSprites and reuses them instead of creating sprites during play.
 * All the sprites are cut from one tiled texture and attached to the scene once. A slot index
 * addresses the same entry in parallel lists for life, stored position, per-step velocity,
 * direction code, alive flag and random speed, and a hidden sprite marks a free slot. A create
 * method claims the first hidden slot, seeds its position and movement, and calls resetSprite to
 * show it with default life, size and animation. The caller then drives the slot each frame with
 * an onUpdate method, which advances the stored position and pushes it to the sprite, until remove
 * hides it again. setDefaultAnimateSetting has to be called before the first create, since
 * resetSprite plays whatever default it set.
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

public class galvedexAnimatedSpriteManager  {
	
	/*
	 * Description :
	 * this class only for AnimatedSprite object manager
	 * 
	 */
	
	/* Tile Index for animation */
	private int tileindex;
	
	/* setAnimate */
	private long duration[];
	/**
	 * Together with duration and repeat, this is the tile order that resetSprite replays through
	 * animate when the default is an animation rather than one tile.
	 */
	private int tileindexs[];
	private boolean repeat;
	
	private boolean defaultanimteisnotinitialized  = true;
	
	/**
	 * A sprite that is not visible is a free slot, and both create methods search for one starting
	 * at index 0.
	 */
	private ArrayList<AnimatedSprite> spr_array; //for our AnimatedSprite
	/**
	 * Counts down by one per onUpdateMoveAbsoluteDirection call and drops by the damage given to
	 * hitted, and is reset to defaultLife on each claim.
	 */
	private ArrayList<Integer> life; 			//for sprite life
	/**
	 * Update methods change these stored positions and then copy them to the sprite, and getX and
	 * getY return these values rather than the sprite's.
	 */
	private ArrayList<Float> ps_x;
	private ArrayList<Float> ps_y; 		// for Sprite ps_x , ps_y position
	/**
	 * Holds a per-step displacement that onUpdateMoveToTarget adds to the position, not a point to
	 * reach; createNewObjectToTarget and setTarget write it.
	 */
	private ArrayList<Float> dt_x;
	private ArrayList<Float> dt_y;		// for destination / target point
	private ArrayList<Integer> angle;
	private ArrayList<Integer> direction; // for Sprite movement direction
	 
	/**
	 * Set true by resetSprite and false by remove, and writable through setLive; slot reuse is
	 * decided by visibility, not by this flag.
	 */
	private ArrayList<Boolean> isalive;
	
	/**
	 * Per-slot speed drawn by setRandomMovementSpeed on each claim and read back through
	 * getRandomMovementSpeed.
	 */
	private ArrayList<Float> movementrandomspeed;
	
	//required
	private Engine mEngine;
    private BaseGameActivity activity;
    /**
     * Follows whichever setDefaultAnimateSetting overload ran last: true shows the fixed
     * tileindex, false plays the stored animation.
     */
    private boolean showonetileonly;
	
	//sprite
	private BitmapTextureAtlas textureAtlas_AnimatedSprite;					// for sprite
	private TiledTextureRegion tiledtextureRegion_AnimatedSprite;				// for sprite
	
	/**
	 * The default scale and the default size below are put back by resetSprite on every reuse,
	 * undoing per-sprite scale or size changes made while a slot was active.
	 */
	private float defaultscale;
	
	private int defaultWidth;
	private int defaultHeight;
	
	private int defaultLife;
	
	/**
	 * Screen bounds used by the onUpdateMoveToTarget range checks.
	 */
	private int screen_w;
	private int screen_h;
	
	//z-index
	private int zindex = 0;
	
	
	/**
	 * Loads the tiled texture, measures one sprite, then fills every parallel list with max
	 * entries in the same loop, so any index from 0 to max-1 is valid in all of them; every sprite
	 * starts hidden, so the whole pool begins free.
	 */
	public galvedexAnimatedSpriteManager(BaseGameActivity activity,Engine mEngine, final Scene scene , int max,int spritelife,int screen_w,int screen_h,String filename,int spr_column,int spr_row,int txtr_atlas_w,int txtr_atlas_h,float scale)
	{
		
		this.spr_array = new ArrayList(max);
		this.life= new ArrayList(max);
		this.ps_x = new ArrayList(max);
		this.ps_y= new ArrayList(max);
		this.dt_x = new ArrayList(max);
		this.dt_y = new ArrayList(max);
		
		this.angle = new ArrayList(max);
		
		this.direction = new ArrayList(max);
		
		this.isalive =new ArrayList(max);
		
		this.movementrandomspeed = new ArrayList<Float>(max);
		
		
		this.mEngine = mEngine;
		this.activity = activity;
		
		//sprite
		this.textureAtlas_AnimatedSprite = new BitmapTextureAtlas(this.mEngine.getTextureManager(),txtr_atlas_w,txtr_atlas_h , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cuts the asset image, placed at the atlas origin, into a grid of spr_column by spr_row
		// equal tiles.
		this.tiledtextureRegion_AnimatedSprite = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.textureAtlas_AnimatedSprite, activity.getAssets(), filename,0,0 ,spr_column,spr_row);
		
		this.textureAtlas_AnimatedSprite.load();
		
        this.defaultscale = scale;
        
        
        //create our probe sprite to catch sprite's width and height
        AnimatedSprite probeSprite  = new AnimatedSprite(1024,1024, this.tiledtextureRegion_AnimatedSprite,mEngine.getVertexBufferObjectManager());
        probeSprite.setScale(scale);
        
        // The probe is never attached to the scene; its size becomes the size that resetSprite
        // restores on every claim.
        this.defaultWidth = (int)probeSprite.getWidth();
        this.defaultHeight = (int)probeSprite.getHeight();
        
      
		
		this.defaultLife = spritelife;
		
		this.screen_w = screen_w;
		this.screen_h = screen_h;
		
		for(int i =0;i<max;i++)
		{

			// Position (1024,1024) is only a start value; the stored position replaces it once a
			// create method and an update or setPosition call push it.
			AnimatedSprite animatedsprite = new AnimatedSprite(1024,1024, this.tiledtextureRegion_AnimatedSprite,mEngine.getVertexBufferObjectManager());
			
			animatedsprite.setVisible(false);
			animatedsprite.setZIndex(zindex);
			
			this.spr_array.add(animatedsprite);
			
			this.life.add(this.defaultLife);
			
			this.ps_x.add(1f);
			this.ps_y.add(1f);
			
			this.dt_x.add(1f);
			this.dt_y.add(1f);
			
			this.angle.add(0);
			
			this.movementrandomspeed.add(1f);
			
			this.isalive.add(false);
			
			this.direction.add(0);
			
			this.spr_array.get(i).setScale(scale);
			
			// Each sprite is attached once here and afterwards only shown and hidden, never
			// detached.
			scene.attachChild(this.spr_array.get(i));
		}	
	} 
	
	
	public float getRandomMovementSpeed(int i)
	{
		return this.movementrandomspeed.get(i);
	}
	
	/**
	 * The result lies in [speed_min, speed_min + speed_max), because the random part spans zero to
	 * speed_max; for min 2 and max 3 it falls between 2 and 5.
	 */
	public void setRandomMovementSpeed(int i , float speed_min ,float speed_max)
	{
		float rdm = (float) (Math.random() * speed_max);
		float t = speed_min + rdm;
		
		this.movementrandomspeed.set(i, t);
	}
	
	/**
	 * Applies the same z-index to every slot, hidden ones included.
	 */
	public void setZIndex(int z)
	{
		zindex = z;
		for(int i =0;i<this.spr_array.size();i++)
		{
			this.spr_array.get(i).setZIndex(z);
		}
	}
	
	
	/**
	 * Selects animation mode; the arrays are kept by reference, so later changes to them reach
	 * every sprite reset afterwards.
	 */
	public void setDefaultAnimateSetting(long []pFrameDuration, int []pTileIndex, boolean pLoop)
	{
		this.duration = pFrameDuration;
		this.tileindexs = pTileIndex;
		this.repeat = pLoop;
		
		this.defaultanimteisnotinitialized  = false;
		this.showonetileonly = false;
	}
	
	/**
	 * Selects single-tile mode: each reset shows tile ti without animating.
	 */
	public void setDefaultAnimateSetting(int ti)
	{
		this.tileindex = ti;
		
		this.defaultanimteisnotinitialized = false;
		this.showonetileonly = true;
		
		
	}
	
	//create a new sprite if there is inactive sprite  found
	public boolean createNewObjectToTarget(float sx,float sy,float dx,float dy,boolean isflipped_h,float mvspeed_min,float mvspeed_max)
	{
		// Claims the first hidden slot and returns true, or returns false with nothing changed
		// when every slot is visible.
		boolean found = false;
		
		for(int i =0;i<this.spr_array.size();i++)
		{
			if(this.spr_array.get(i).isVisible() == false )
			{
				//set our destination point: per-step movement along the normalized direction
			
			
				float mk = (float) ((dx - sx) * 10);
				// The step is the unit vector from start to destination times 10, so each plain
				// update moves 10 units along that line; for start (0,0) and destination (30,40)
				// the distance is 50 and the step is (6,8).
				double dn = Math.sqrt((sx-dx) * (sx-dx) + (sy-dy) * (sy-dy));
				float h = (float) (mk / dn);
				this.dt_x.set(i,  h);
			
			
				 mk = (float) ((dy - sy) * 10);
				 dn = Math.sqrt((sx-dx) * (sx-dx) + (sy-dy) * (sy-dy));
				 h = (float) (mk / dn);
				this.dt_y.set(i, h);
			
				this.ps_x.set(i, sx);
				this.ps_y.set(i, sy);
			
			
				// resetSprite must come after the slot data is set, since it makes the slot
				// visible and so no longer free.
				this.setRandomMovementSpeed(i, mvspeed_min, mvspeed_max);
				this.resetSprite(i);
			
				// Flip state is kept across reuse and resetSprite leaves it alone, so it is set on
				// every claim.
				this.spr_array.get(i).setFlippedHorizontal(isflipped_h);
			
			
				found = true;
			
				break;
			}
		}
		
		return found;
	}
	
	//create a new sprite if there is inactive sprite  found
		public void createNewObjectAbsoluteDirection(int sx,int sy,int pdirection,int mvspeed_min,int mvspeed_max)
		{
			
			// Same slot search as createNewObjectToTarget, but it stores a direction code for
			// onUpdateMoveAbsoluteDirection instead of a step, and reports nothing when the pool
			// is full, in which case the request has no effect.
			for(int i =0;i<this.spr_array.size();i++)
			{
				if(this.spr_array.get(i).isVisible() == false )
				{
				
					this.direction.set(i, pdirection);
				
				
					this.ps_x.set(i, (float)sx);
					this.ps_y.set(i, (float)sy);
				
				
					this.setRandomMovementSpeed(i, mvspeed_min, mvspeed_max);
					this.resetSprite(i);
				
				
					break;
				}
			}
			
		}
	
	/**
	 * Counts life down and moves the stored position by speed according to the direction code: 0
	 * decreases x, 1 increases x, 2 decreases y, 3 increases y, 4 is -x -y, 5 is +x -y, 6 is -x
	 * +y, 7 is +x +y, and any other code moves like 1. Hidden slots are skipped.
	 */
	public void onUpdateMoveAbsoluteDirection(int i, float speed)
	{
		
		if(this.spr_array.get(i).isVisible())
		{
			// This countdown stops at 0 and never pushes life below it.
			if(this.life.get(i) > 0)
			{
				this.life.set(i, this.life.get(i) - 1);
			}
			switch(this.direction.get(i))
			{
				case 0:
					this.ps_x.set(i, this.ps_x.get(i) - (speed));
					break;
					
				case 1:
					this.ps_x.set(i, this.ps_x.get(i) + (speed));
					break;
					
				case 2:
					this.ps_y.set(i, this.ps_y.get(i) - (speed));
					break;
					
				case 3:
					this.ps_y.set(i, this.ps_y.get(i) + (speed));
					break;
					
				case 4:
					this.ps_x.set(i, this.ps_x.get(i) - (speed)); 
					this.ps_y.set(i, this.ps_y.get(i) - (speed)); 
					break;
					
				case 5:
					this.ps_x.set(i, this.ps_x.get(i) + (speed));
					this.ps_y.set(i, this.ps_y.get(i) - (speed)); 
					break;
					
				case 6:
					this.ps_x.set(i, this.ps_x.get(i) - (speed));
					this.ps_y.set(i, this.ps_y.get(i) + (speed));
					break;
					
				case 7:
					this.ps_x.set(i, this.ps_x.get(i) + (speed));
					this.ps_y.set(i, this.ps_y.get(i) + (speed));
					break;
					
				default:
					this.ps_x.set(i, this.ps_x.get(i) + (speed));
					break;
				
				
				
			}
			
			//update our sprite
			this.spr_array.get(i).setPosition(this.ps_x.get(i), this.ps_y.get(i));
		}
	}
	
	/**
	 * Each axis advances by its step only while inside its band: x within [-500, screen_w] and y
	 * within [0, screen_h]; leaving the band calls remove. A y between -200 and 0 is neither
	 * advanced nor removed, so only x keeps moving there.
	 */
	public void onUpdateMoveToTarget(int i) {
		if(this.spr_array.get(i).isVisible())
		{
			if(this.ps_x.get(i) <=  this.screen_w && this.ps_x.get(i) >= -500)
			{
				this.ps_x.set(i, this.ps_x.get(i) + this.dt_x.get(i));
			}
			else
			{
				if(this.ps_x.get(i) > this.screen_w)
				{
					this.remove(i);
					// remove has parked x at -100, and this moves it to 0; the y checks below then
					// run on the parked y of -100, which matches no branch.
					this.ps_x.set(i, 0f);
				}
				else if(this.ps_x.get(i) < -500)
				{
					this.remove(i);
				}
			}
			if(this.ps_y.get(i) <=  this.screen_h && this.ps_y.get(i) >= 0)
			{
				this.ps_y.set(i, this.ps_y.get(i) + this.dt_y.get(i));
			}
			else
			{
				if(this.ps_y.get(i) > this.screen_h)
				{
					this.remove(i);
				}
				else if(this.ps_y.get(i) < -200)
				{
					this.remove(i);
				}
			}
			
			//update our sprite
			this.spr_array.get(i).setPosition(this.ps_x.get(i), this.ps_y.get(i));
		}
	}
	
	/**
	 * The step is scaled by speedfactor, so a step of (6,8) with factor 0.5 moves (3,4). An axis
	 * stops advancing once it is more than 1000 beyond the screen, but nothing is removed here, so
	 * the caller has to call remove.
	 */
	public void onUpdateMoveToTarget(int i ,float speedfactor) {
		if(this.spr_array.get(i).isVisible())
		{
			
			
			if(this.ps_x.get(i) <=  this.screen_w + 1000 && this.ps_x.get(i) >= -1000)
			{
				this.ps_x.set(i, this.ps_x.get(i) + (this.dt_x.get(i) * speedfactor));
			}
			if(this.ps_y.get(i) <=  this.screen_h + 1000 && this.ps_y.get(i) >= - 1000)
			{
				this.ps_y.set(i, this.ps_y.get(i) + (this.dt_y.get(i) * speedfactor));
			}
			
			//update our sprite
			this.spr_array.get(i).setPosition(this.ps_x.get(i), this.ps_y.get(i));
		}
	}
	
	/**
	 * Only visible sprites are handled, so a second call does nothing. Hiding frees the slot,
	 * setIgnoreUpdate stops the sprite's own updates such as animation, and the stored and drawn
	 * positions are both parked at (-100,-100); life is restored later by resetSprite.
	 */
	public void remove(int i) {
		if(this.spr_array.get(i).isVisible())
		{
			
			this.spr_array.get(i).setIgnoreUpdate(true);
			this.spr_array.get(i).setRotation(0f);
			this.ps_x.set(i, -100f);
			this.ps_y.set(i, -100f);
			this.spr_array.get(i).setVisible(false);
			this.spr_array.get(i).setPosition(-100f, -100f);
			
			this.isalive.set(i, false);
		}
	} 
	
	/**
	 * Revives a slot in place while keeping its stored position and step, and reapplies default
	 * life, size, alpha, scale and the default tile or animation.
	 */
	public void resetSprite(int i)
	{
		
		this.spr_array.get(i).setIgnoreUpdate(false);
		this.spr_array.get(i).setVisible(true);
		this.life.set(i, this.defaultLife);

		this.spr_array.get(i).setWidth(this.defaultWidth);
		this.spr_array.get(i).setHeight(this.defaultHeight);

		this.spr_array.get(i).setAlpha(1f);
		
		this.spr_array.get(i).setScale(this.defaultscale);
		
		this.isalive.set(i, true);
		
		if(this.showonetileonly)
		{
			this.backtoDefaultAnimatedSprite(i,this.tileindex);
		}
		else if(!this.showonetileonly)
		{
			this.backtoDefaultAnimatedSprite(i);
		}
	}
	
	private void backtoDefaultAnimatedSprite(int i)
	{
		this.spr_array.get(i).animate(duration, tileindexs, repeat);
	}
	
	private void backtoDefaultAnimatedSprite(int i,int ti)
	{
		this.spr_array.get(i).setCurrentTileIndex(ti);
	}
	
	
	
	/**
	 * Changes only the flag; visibility, and so slot reuse, is unaffected.
	 */
	public void setLive(int i , boolean live)
	{
		this.isalive.set(i, live);
	}
	
	
	
	
	public boolean isAlive(int i)
	{
		return this.isalive.get(i);
	}
	
	public AnimatedSprite getObject(int index)
	{
		return this.spr_array.get(index);
	}
	
	/**
	 * Updates the stored and drawn position together so that the next update step continues from
	 * here; hidden slots are ignored.
	 */
	public void setPosition(int index, float x, float y)
	{
		if(this.spr_array.get(index).isVisible())
		{
			this.ps_x.set(index, x);  
			this.ps_y.set(index, y);  
			this.spr_array.get(index).setPosition(this.ps_x.get(index), this.ps_y.get(index));
		}
	}
	
	public void setRotation(int index, float deg)
	{
		if(this.spr_array.get(index).isVisible())
		{
			this.spr_array.get(index).setRotation(deg);
		}
	}
	
	/**
	 * Overwrites the per-step displacement rather than a destination, because onUpdateMoveToTarget
	 * adds these values to the position on each call.
	 */
	public void setTarget(int index, float x, float y)
	{
		if(this.spr_array.get(index).isVisible())
		{
			this.dt_x.set(index, x);
			this.dt_y.set(index, y); 
		}
	}
	
	public float getTargetX(int index)
	{
		return this.dt_x.get(index);
	}
	
	public float getTargetY(int index)
	{
		return this.dt_y.get(index);
	}
	
	/**
	 * Returns the stored position, which can differ from the sprite's if the sprite is moved
	 * directly through getObject.
	 */
	public float getX(int index)
	{
		return this.ps_x.get(index); 
	}
	
	public float getY(int index)
	{
		return this.ps_y.get(index); 
	}
	
	public int getWidth(int index)
	{
		return (int) this.spr_array.get(index).getWidth();
	}
	
	public int getHeight(int index)
	{
		return (int) this.spr_array.get(index).getHeight();
	}
	
	
	public int getMaxSize() 
	{
		return this.spr_array.size();
	}
	
	/**
	 * Subtracts with no floor, so life can go negative, and applies on every call.
	 */
	public void hitted(int index,int damage)
	{
		this.life.set(index, this.life.get(index) - damage);
		
	}
	private int hitintervalcounter;
	/**
	 * The counter is one field shared by every slot. Damage lands on the first call of each cycle
	 * of maxloop calls: with maxloop 3, calls 1 and 4 apply and calls 2 and 3 do not. With maxloop
	 * 1 it applies every time, and below 1 only on the very first call.
	 */
	public boolean hittedwithInterval(int index,int damage,int maxloop)
	{
		boolean result = false;
		
		if(this.hitintervalcounter <= 0)
		{
			this.life.set(index, this.life.get(index) - damage);
			result =  true;
		}
		
		this.hitintervalcounter++;
		
		if(maxloop == this.hitintervalcounter)
		{
			this.hitintervalcounter = 0;
		}
		
		return result;
	}
	
	
	int removeintervalcounter;
	/**
	 * This counter is also shared across slots. With maxloop 3 the third call removes the given
	 * slot, returns true and restarts the count; a maxloop of 1 or less removes on every call.
	 */
	public boolean removewithInterval(int index,int maxloop)
	{
		boolean result = false;
		
		
		
		this.removeintervalcounter++;
		
		if(this.removeintervalcounter >= maxloop )
		{
			this.removeintervalcounter = 0;
			this.remove(index);
			result = true;
		}
		
		return result;
	}
	
	
	public int getLife(int i)
	{
		return this.life.get(i);
	}
	
	
	/**
	 * Sets the tile on every slot, hidden ones included; resetSprite replaces it with the default
	 * whenever a slot is reused.
	 */
	public void setCurrentTileIndex(int ti)
	{
		for(int i=0;i<this.spr_array.size();i++)
		{
			this.spr_array.get(i).setCurrentTileIndex(ti);
		}
	}
	
	
	/**
	 * Starts the same animation on every slot, but a reused slot goes back to the default through
	 * resetSprite.
	 */
	public void animte(long[] pFrameDuration, int[] pTileIndex, boolean pLoop)
	{
		for(int i=0;i<this.spr_array.size();i++)
		{
			this.spr_array.get(i).animate(pFrameDuration, pTileIndex, pLoop);
		}
	}
	
	public void setCurrentTileIndex(int i,int ti)
	{
		this.spr_array.get(i).setCurrentTileIndex(ti);
	}
	
	
	/**
	 * Sets life directly, and accepts values above defaultLife or below 0.
	 */
	public void setLife(int i , int lf)
	{
		this.life.set(i, lf);
	}
	
	
	/**
	 * Scales every slot, but resetSprite puts defaultscale back on reuse, so the change lasts only
	 * until a slot is claimed again.
	 */
	public void setScale(float scl)
	{
		for(int i =0; i< this.spr_array.size();i++)
		{
			this.spr_array.get(i).setScale(scl);
		}
	}
	
	
}

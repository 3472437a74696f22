package ext;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Fixed pool of bullet rectangles. A hidden rectangle marks a free slot, and every list below is
 * indexed by the same slot number.
 */
public class galvedexBulletManager{
	Engine mEngine;
	BaseGameActivity activity;
	private ArrayList<Rectangle> bullet;
	private ArrayList<Integer> life;
	private ArrayList<Float> ps_x,ps_y,dt_x,dt_y;
	private ArrayList<Integer> angle;
	private ArrayList<Integer> direction;
	private int screen_w,screen_h;
	private float defaultWidth,defaultHeight;
	/**
	 * Allocated maximum bullet object with select width and height
	 * @param activity
	 * @param mEngine
	 * @param maxnumbullet
	 * @param bullet_w
	 * @param bullet_h
	 * @param screen_w
	 * @param screen_h
	 * @param scene
	 */
	public galvedexBulletManager(BaseGameActivity activity,Engine mEngine,int maxnumbullet,int bullet_w,int bullet_h,int screen_w,int screen_h,Scene scene){
		this.activity = activity;
		this.mEngine = mEngine;
		this.screen_w = screen_w;
		this.screen_h = screen_h;
		this.defaultWidth = bullet_w;
		this.defaultHeight = bullet_h;
		// All lists get one entry per slot here and never change size, so any i below
		// getMaxBullet() is valid for every list.
		bullet = new ArrayList<Rectangle>(maxnumbullet);
		life = new ArrayList<Integer>(maxnumbullet);
		ps_x = new ArrayList<Float>(maxnumbullet);
		ps_y = new ArrayList<Float>(maxnumbullet);
		dt_x = new ArrayList<Float>(maxnumbullet);
		dt_y = new ArrayList<Float>(maxnumbullet);
		angle = new ArrayList<Integer>(maxnumbullet);
		direction = new ArrayList<Integer>(maxnumbullet);
		for(int i = 0; i < maxnumbullet; i++){
				// Each slot starts at (850, 530), hidden and skipped by updates, until a fire
				// method claims it.
				Rectangle rect = new Rectangle(850, 530, bullet_w, bullet_h, mEngine.getVertexBufferObjectManager());
				rect.setVisible(false);
				rect.setColor(1, 0, 0);
				rect.setIgnoreUpdate(true);
				rect.setZIndex(5);
				bullet.add(rect);
				// Life counts down one per move call, so 100 is about 100 frames.
				life.add(100);/*default to 100*/
				ps_x.add(850f);
				ps_y.add(530f);
				dt_x.add(1.0f);
				dt_y.add(1.0f);
				angle.add(0);
				direction.add(0);
				scene.attachChild(rect);
		}
	}
	public void setZIndexBullet(int Zindex){
		for(int i = 0; i < bullet.size(); i++){
			bullet.get(i).setZIndex(Zindex);
		}
	}
	public void setExplode(int i){
		// Each call grows scale by 0.4 and lowers alpha by 0.05. From alpha 1.0 the slot is freed
		// after about 21 calls.
		if(bullet.get(i).isVisible()){
			bullet.get(i).setScale(bullet.get(i).getScaleX()+0.4f);
			bullet.get(i).setAlpha(bullet.get(i).getAlpha()-0.05f);
			if(bullet.get(i).getAlpha() < 0){
				Remove(i);
				Log.d("output","Exploaded bullet "+i);
			}
		}
	}
	/**
	 * When call this function,bullet will auto move absolute to the direction of it.
	 * @param i
	 * @param speed
	 */
	public void onUpdateMoveAbsoluteDirection(int i,int speed){
		if(bullet.get(i).isVisible()){
			// Remove only hides the slot. The movement below still runs on this call.
			if(life.get(i)>0){
				life.set(i, life.get(i)-1);
			}else{
				Remove(i);
			}
			// Direction codes run 0 to 7. Any other value moves right, like 1.
			switch(direction.get(i)){
				case 0:/*move left*/
					ps_x.set(i, ps_x.get(i)-speed);
					break;
				case 1:/*move right*/
					ps_x.set(i, ps_x.get(i)+speed);
					break;
				case 2:/*move up*/
					ps_y.set(i, ps_y.get(i)-speed);
					break;
				case 3:/*move down*/
					ps_y.set(i, ps_y.get(i)+speed);
					break;
				case 4:/*move up-left*/
					ps_x.set(i, ps_x.get(i)-speed);
					ps_y.set(i, ps_y.get(i)-speed);
					break;
				case 5:/*move up-right*/
					ps_x.set(i, ps_x.get(i)+speed);
					ps_y.set(i, ps_y.get(i)-speed);
					break;
				case 6:/*move down-left*/
					ps_x.set(i, ps_x.get(i)-speed);
					ps_y.set(i, ps_y.get(i)+speed);
					break;
				case 7:/*move down-right*/
					ps_x.set(i, ps_x.get(i)+speed);
					ps_y.set(i, ps_y.get(i)+speed);
					break;
				default:
					ps_x.set(i, ps_x.get(i)+speed);
			}
			bullet.get(i).setPosition(ps_x.get(i), ps_y.get(i));
		}
	}
	/**
	 * Moves the bullet along its stored target direction and removes it once it leaves the screen.
	 * @param i
	 * @param speed
	 */
	public void onUpdateMoveToTarget(int i,int speed){
		if(bullet.get(i).isVisible()){
			if(life.get(i)>0){
				life.set(i, life.get(i)-1);
			}else{
				Remove(i);
			}
			// X advances only while it lies within -30 to screen_w. Outside that range the bullet
			// is freed.
			if(ps_x.get(i)<=screen_w && ps_x.get(i)>= -30){
				// dt has length 10 from fireBulletToTarget, so the step is 10*speed. A target
				// straight to the right with speed 2 moves 20 px per call.
				ps_x.set(i, ps_x.get(i)+dt_x.get(i)*speed);
			}else if(ps_x.get(i)>screen_w){
				Remove(i);
			}else if(ps_x.get(i)<-30){
				Remove(i);
			}
			if(ps_y.get(i)<=screen_h && ps_y.get(i)>= -30){
				ps_y.set(i, ps_y.get(i)+dt_y.get(i)*speed);
			}else if(ps_y.get(i)>screen_h){
				Remove(i);
			}else if(ps_y.get(i)<-30){
				Remove(i);
			}
			bullet.get(i).setPosition(ps_x.get(i), ps_y.get(i));
		}
	}
	/**
	 * Automatic moving according to current angle every call executer
	 * @param i
	 * @param speed
	 */
	public void onUpdateMoveForward(int i,int speed){
		if(bullet.get(i).isVisible()){
			if(life.get(i)>0){
				life.set(i, life.get(i)-1);
			}else{/*remove it if more than life*/
				Remove(i);
			}
			// Angle is in degrees, and 0 moves along +x.
			ps_x.set(i, (float) (ps_x.get(i)+ Math.cos(Math.toRadians(angle.get(i))) * speed));
			ps_y.set(i, (float) (ps_y.get(i)+ Math.sin(Math.toRadians(angle.get(i))) * speed));
			Log.d("output","moving angle "+angle.get(i));
			bullet.get(i).setPosition(ps_x.get(i), ps_y.get(i));
		}
	}
	/**
	 * Remove and set bullet to invisible.
	 * @param i
	 */
	public void Remove(int i){
		// Alpha and scale are left as they are here. resetBullet restores them when the slot is
		// reused.
		if(bullet.get(i).isVisible()){
			bullet.get(i).setVisible(false);
			bullet.get(i).setIgnoreUpdate(true);
			bullet.get(i).setRotation(0);
		}
	}
	public boolean isVisible(int i){
		return bullet.get(i).isVisible();
	}
	/**
	 * Maximum bullet allocated in memory
	 */
	public int getMaxBullet(){
		return bullet.size();
	}
	public Rectangle getBounds(int i){
		return bullet.get(i);
	}
	public int getX(int i){
		return (int) bullet.get(i).getX();
	}
	public int getY(int i){
		return (int) bullet.get(i).getY();
	}
	public int getW(int i){
		return (int) bullet.get(i).getWidth();
	}
	public int getH(int i){
		return (int) bullet.get(i).getHeight();
	}
	public void setRotation(int i,int angle){
		bullet.get(i).setRotation(angle);
	}
	/**
	 * Setting opacity of bullet object by given bullet id
	 * @param i
	 * @param pAlpha
	 */
	public void setBulletOpacity(int i,float pAlpha){
		bullet.get(i).setAlpha(pAlpha);
	}
	public void setBulletScale(int i,float pScale){
		bullet.get(i).setScale(pScale);
	}
	/**
	 * Restores a slot to its fired state: updates on, visible, full life, default size, alpha 1
	 * and scale 1.
	 */
	public void resetBullet(int i){
		bullet.get(i).setIgnoreUpdate(false);
		bullet.get(i).setVisible(true);
		life.set(i, 100);
		bullet.get(i).setWidth(defaultWidth);
		bullet.get(i).setHeight(defaultHeight);
		bullet.get(i).setAlpha(1.0f);
		bullet.get(i).setScale(1.0f);
		// This gives 0 to 358 degrees. It replaces any rotation set before the call;
		// fireBulletForward sets its angle after it.
		int rotation  = (int) (Math.random() * 359);
		bullet.get(i).setRotation(rotation);
	}
	public void setPosition(int i,int x,int y){
		bullet.get(i).setPosition(x, y);
	}
	/**
	 * angle of spawned bullet
	 * @param i
	 */
	public int getAngle(int i){
		return angle.get(i);
	}
	/**
	 * Returns the x and y offset of the given length along the given angle in degrees.
	 * @param angle
	 * @param radius
	 */
	public float[] moveAcordingToAngle(int angle,int radius){
		// Example: angle 90 with radius 10 gives about (0, 10).
		float x = (float) Math.cos(Math.toRadians(angle));
        float y = (float) Math.sin(Math.toRadians(angle));
        float [] tr = {x*radius,y*radius};
		return tr;
	}
	/**
	 * This function returning of the angle between two object
	 * @param or_x
	 * @param or_y
	 * @param dt_x
	 * @param dt_y
	 */
	public float setFaceTo(float or_x,float or_y,float dt_x,float dt_y){
		double delta_x = dt_x-or_x;
		double delta_y = dt_y-or_y;
		// atan2 gives -180 to 180. Adding 360 and taking %360 maps it to 0 to 360, so a delta of
		// (0, -1) gives 270.
		return (float)(360+ Math.toDegrees(Math.atan2(delta_y,delta_x)))%360;
	}
	/**
	 * Fires a free bullet from the given position toward the target point.
	 * @param ps_x
	 * @param ps_y
	 * @param dt_x
	 * @param dt_y
	 */
	public boolean fireBulletToTarget(float ps_x,float ps_y,float dt_x,float dt_y){
		// Claims the lowest-index hidden slot. Returns false when every slot is in use.
		boolean result = false;
		for(int i = 0; i < bullet.size(); i++){
			if(!bullet.get(i).isVisible()){
				// Scales the direction to length 10. From (0,0) to (3,4) the distance is 5, so dt
				// is (6, 8). When both points are equal, dt becomes NaN.
				this.dt_x.set(i, (float) ((10*(dt_x-ps_x))/Math.sqrt(((ps_x-dt_x)*(ps_x-dt_x))+((ps_y-dt_y)*(ps_y-dt_y)))));
				this.dt_y.set(i, (float) ((10*(dt_y-ps_y))/Math.sqrt(((ps_x-dt_x)*(ps_x-dt_x))+((ps_y-dt_y)*(ps_y-dt_y)))));
				// Only the stored position is set here. The rectangle moves on the next
				// onUpdateMoveToTarget call.
				this.ps_x.set(i, ps_x);
				this.ps_y.set(i, ps_y);
				resetBullet(i);
				result = true;
				break;
			}
		}
		return result;
	}
	/**
	 * Fires a free bullet from the given position along the given angle.
	 * @param ps_x
	 * @param ps_y
	 * @param angle
	 */
	public boolean fireBulletForward(int ps_x,int ps_y,int angle){
		boolean result = false;
		for(int i = 0; i < bullet.size(); i++){
			if(!bullet.get(i).isVisible()){
				this.ps_x.set(i, (float)ps_x);
				this.ps_y.set(i, (float)ps_y);
				// Unlike the other fire methods, this moves the rectangle immediately.
				bullet.get(i).setPosition(ps_x, ps_y);
				this.angle.set(i,angle);
				resetBullet(i);
				bullet.get(i).setRotation(angle);
				result = true;
				break;
			}
		}
		return result;
	}
	/**
	 * Catching any empty bullet from memory and then set the position of it to the origin.
	 * @param or_x
	 * @param or_y
	 * @param direction
	 */
	public boolean fireBulletAbsoluteDirection(int or_x,int or_y,int direction){
		boolean result = false;
		for(int i = 0; i < bullet.size(); i++){
			if(!bullet.get(i).isVisible()){
				this.direction.set(i,direction);
				ps_x.set(i, (float)or_x);
				ps_y.set(i, (float)or_y);
				resetBullet(i);
				result = true;
				break;
			}
		}
		return result;
	}
	/**
	 * Returns the Iterator over the rectangles typed as Object, so callers must cast it.
	 */
	public Object iterate(){
		return bullet.iterator();
	}
}

/*
 * Keeps a fixed pool of hidden red 32-by-32 rectangles attached to the scene; explode shows up to
 * max hidden ones scattered around a point, and update, called each frame, grows and fades visible
 * ones until they hide and become free again.
 */
package ext;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class galvedexExplosion {
	BaseGameActivity activity;
	Engine mEngine;
	private ArrayList<Rectangle> rect = new ArrayList<Rectangle>();
	public galvedexExplosion(BaseGameActivity activity, Engine mEngine,
			Scene scene, int max, int screen_w, int screen_h) {
		this.activity = activity;
		this.mEngine = mEngine;
		Rectangle rc;
		for (int i = 0; i < max; i++) {
			rc = new Rectangle(-100, -100, 32, 32,
					mEngine.getVertexBufferObjectManager());
			rc.setZIndex(4);
			rc.setVisible(false);
			rc.setColor(1, 0, 0);
			rect.add(rc);
			scene.attachChild(rect.get(i));
		}
	}
	public void explode(int x, int y,int max) {
		int rnd_x, rnd_y, rnd_s, rnd_rtn;
		int countuse = 0;
		for (int i = 0; i < rect.size(); i++) {
			if (!rect.get(i).isVisible()) {
				countuse++;
				// Each offset is 0 to 9, so with the minus 10 a piece lands 1 to 10 pixels up and
				// left of the point; scale is 0, 1 or 2.
				rnd_x = (int) (Math.random() * 10);
				rnd_y = (int) (Math.random() * 10);
				rnd_s = (int) (Math.random() * 3);
				rnd_rtn = (int) (Math.random() * 364);
				rect.get(i).setPosition(x - 10 + rnd_x, y - 10 + rnd_y);
				rect.get(i).setScale(rnd_s);
				rect.get(i).setRotation(rnd_rtn);
				rect.get(i).setVisible(true);
				if(countuse == max){
					break;
				}
			}
		}
		// This pass covers every rectangle, hidden ones too, and sets alpha to 0.9 so that update,
		// which skips alpha 1, starts fading them.
		for (int i = 0; i < rect.size(); i++) {
			rect.get(i).setScale(rect.get(i).getScaleX() + 0.2f);
			rect.get(i).setAlpha(0.9f);
		}
		
	}
	public void update(){
		for (int i = 0; i < rect.size(); i++) {
			if(rect.get(i).isVisible() && rect.get(i).getAlpha()!=1){
				 rect.get(i).setScale(rect.get(i).getScaleX() + 0.05f);
				 rect.get(i).setAlpha(rect.get(i).getAlpha()-0.1f);
				 // From 0.9, dropping 0.1 per call, alpha falls below zero after about ten calls.
				 if(rect.get(i).getAlpha()<0){
					 rect.get(i).setVisible(false);
				 }
			}
		}
	}
}

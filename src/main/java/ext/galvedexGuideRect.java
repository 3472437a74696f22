/*
 * Keeps a fixed pool of red guide rectangles attached to the scene, addressed by index. A slot
 * counts as free only while it sits at -1000,-1000, which Remove sets and createNewObject looks
 * for before placing the first free one.
 */
package ext;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Pool of guide rectangles attached to a scene.
 */
public class galvedexGuideRect {
	private ArrayList<Rectangle> rect;
	public galvedexGuideRect(BaseGameActivity activity,Engine mEngine,Scene scene,int max,int guide_w,int guide_h){
		rect = new ArrayList<Rectangle>(max);
		Rectangle guide;
		for(int i = 0; i < max; i++){
			// New rectangles start at -500,-500, not at the free marker, so createNewObject finds
			// a slot only after Remove has been called on it.
			guide = new Rectangle(-500,-500,guide_w,guide_h,mEngine.getVertexBufferObjectManager());
			guide.setZIndex(10);
			guide.setColor(1, 0, 0);
			rect.add(guide);
			scene.attachChild(guide);
		}
	}
	public int getMaxSize(){
		return rect.size();
	}
	public void createNewObject(int or_x,int or_y) {
		for(int i = 0; i < rect.size(); i++){
			if(rect.get(i).getX()==-1000 && rect.get(i).getY()==-1000){
				rect.get(i).setPosition(or_x, or_y);
				break;
			}
		}
	}
	public void onUpdateGuide(int i,int or_x,int or_y){
		rect.get(i).setPosition(or_x, or_y);
	}
	public void Remove(int i){
		rect.get(i).setPosition(-1000, -1000);
	}
	public Rectangle getObject(int i){
		return rect.get(i);
	}
	/**
	 * Visibility applies to the whole pool at once, apart from the free marker.
	 */
	public void setVisible(boolean visible){
		for(int i = 0; i < rect.size(); i++){
			rect.get(i).setVisible(visible);
		}
	}
}

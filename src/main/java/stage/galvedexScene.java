/*
 * Builds an end-of-round screen on its own scene, with a blue background and two text widgets, and
 * acts on the first touch it accepts. One of the three getScene… builders must run first: it
 * stores the event string, draws the message and score, and arms a one-second timer. A touch then
 * resets or advances the shared game values in GlobalVar according to the event string, opens the
 * stage activity for the chosen side and finishes the current activity. The timer callback and the
 * touch handler share the alloclick and isclicked flags, so that one touch is acted on.
 */
package stage;

import android.app.Activity;

import com.galvedex.barikandroid.galvedexAPP;

import ext.GlobalVar;
import ext.galvedexAnimatedSpriteManager;
import ext.galvedexTextWidget;
import ext.galvedexUpdateHandler;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.BaseGameActivity;

public class galvedexScene implements IOnSceneTouchListener
{
	Scene scene;
	Engine mEngine;
	BoundCamera mCamera;
	galvedexAPP app;
	Activity activity;
	galvedexAnimatedSpriteManager player_spr;
	/**
	 * Gate for touches: a builder sets it false, and its timer callback sets it true one second
	 * later.
	 */
	boolean alloclick = false;
	/**
	 * Set by the first accepted touch and not cleared in this class, so later touches on this
	 * instance do nothing.
	 */
	boolean isclicked = false;
	Scene endscene;
	galvedexTextWidget btext;
	galvedexTextWidget bmessage;
	String message;
	/**
	 * Picks the touch branch: "tryagain", "levelpass" or "insuficient". Any other value still sets
	 * isclicked, but the touch changes nothing.
	 */
	String eventstr;
	public galvedexScene(BaseGameActivity mgame, Engine mEngine, Scene scene,
			BoundCamera mCamera) {
		this.scene = scene;
		this.mEngine = mEngine;
		this.mCamera = mCamera;
		app = new galvedexAPP(mgame);
		activity = mgame;
		// The scene shown and returned by every getter is this one, not the scene passed to the
		// constructor.
		endscene = new Scene();
		btext = new galvedexTextWidget(mgame, mEngine, mCamera, endscene);
		bmessage = new galvedexTextWidget(mgame, mEngine, mCamera, endscene);
		endscene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
	}
	public void setRefSprite(galvedexAnimatedSpriteManager refplayer_spr){
		
		player_spr = refplayer_spr;
	}
	
	/**
	 * Registers the listener but sets no text, event or timer, so touches stay ignored until a
	 * builder arms alloclick.
	 */
	public Scene getScene() {
		endscene.setOnSceneTouchListener(this);
		return endscene;
	}
	
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Both flags must agree: the timer has fired and no touch has yet been handled.
		if(alloclick && !isclicked)
		{
			isclicked = true;
			if(this.eventstr.equals("tryagain"))
			{
    			// A retry starts over: level 1, score 0, 500 normal and 100 big bullets.
    			GlobalVar.setLevel(1);
    			GlobalVar.setScore(0);
    			GlobalVar.setPlayerbullet(500);
    			GlobalVar.setPlayerbulletbig(100);
    			if(GlobalVar.isPlayingAsAntiTerrorist())
    				app.gotoActivity(stage1_antiterrorist.class);
    			else if(!GlobalVar.isPlayingAsAntiTerrorist())
    				app.gotoActivity(stage1_terrorist.class);
    			activity.finish();
			}
			
			if(this.eventstr.equals("levelpass"))
			{
				GlobalVar.setPlayerbullet(500);
        		GlobalVar.setPlayerbulletbig(100);
        		// A passed level keeps the score, refills ammo and raises the level by one.
        		GlobalVar.setLevel(GlobalVar.getLevel()+1);
        		// Only the next statement belongs to this if. Each following check is independent
        		// despite its indentation. Each interval drops by one while it is above 2, so 5
        		// becomes 4 and 3 becomes 2, while 2 stays 2.
        		if(GlobalVar.getCreateEnemyJetInterval()>2)
        			GlobalVar.setCreateEnemyJetInterval(GlobalVar.getCreateEnemyJetInterval()-1);
        			if(GlobalVar.getEnemyJetBombintervalrandom()>2)
        				GlobalVar.setEnemyJetBombintervalrandom(GlobalVar.getEnemyJetBombintervalrandom()-1);
        			if(GlobalVar.getEnemyJetBombintervaltoplayer()>2)
        				GlobalVar.setEnemyJetBombintervaltoplayer(GlobalVar.getEnemyJetBombintervaltoplayer()-1);
        			if(GlobalVar.getCreateEnemyTankInterval()>2)
        				GlobalVar.setCreateEnemyTankInterval(GlobalVar.getCreateEnemyTankInterval()-1);
        			if(GlobalVar.getEnemyTankBulletToplayer()>2)
        				GlobalVar.setEnemyTankBulletToplayer(GlobalVar.getEnemyTankBulletToplayer()-1);
        			if(GlobalVar.getEnemyTankBulletToRandom()>2)
        				GlobalVar.setEnemyTankBulletToRandom(GlobalVar.getEnemyTankBulletToRandom()-1);
        			// The next stage is chosen by the side being played, and the current activity
        			// is then finished.
        			if(GlobalVar.isPlayingAsAntiTerrorist())
        				app.gotoActivity(stage1_antiterrorist.class);
        			else if(!GlobalVar.isPlayingAsAntiTerrorist())
        				app.gotoActivity(stage1_terrorist.class);
        			activity.finish();
			}
			
			if(this.eventstr.equals("insuficient"))
			{
				// Insufficient results reset the game the same way a retry does.
				GlobalVar.setLevel(1);
    			GlobalVar.setScore(0);
    			GlobalVar.setPlayerbullet(500);
    			GlobalVar.setPlayerbulletbig(100);
    			if(GlobalVar.isPlayingAsAntiTerrorist())
    				app.gotoActivity(stage1_antiterrorist.class);
    			else if(!GlobalVar.isPlayingAsAntiTerrorist())
    				app.gotoActivity(stage1_terrorist.class);
    			activity.finish();
			}
		}
		
		
			// Every touch is consumed, including ones ignored by the gate.
			return true;
	}
	public Scene getSceneTryAgain(String message, String eventstr) {
		this.message = message;
		this.eventstr = eventstr;
		endscene.setOnSceneTouchListener(this);
		// The title sits at (20, 20) at size 44. The score line's y position depends on the side
		// being played.
		bmessage.onCreateText(20, 20, message,44);
		if(GlobalVar.isPlayingAsAntiTerrorist())
			btext.onCreateText(20, 180, "Score: "+ GlobalVar.getScore() + "\nTouch the sceen to play again or press back button to Exit",24);
		else if(!GlobalVar.isPlayingAsAntiTerrorist())
			btext.onCreateText(20, 120, "Score: "+ GlobalVar.getScore() + "\nTouch the sceen to play again or press back button to Exit",24);
		// Clearing the gate before arming the timer makes touches left over from gameplay ignored
		// until the callback below runs.
		alloclick = false;
		// accept touches only after a one second delay
		new galvedexUpdateHandler(mEngine, 1.0f) {
			
			@Override
			protected void executeUpdate(TimerHandler pTimerHandler) {
				alloclick = true;
				
			}
		};
		return endscene;
	}
	/**
	 * Same flow as the retry screen, with the score text placed lower: 280 or 230.
	 */
	public Scene getSceneLevelPass(String message, String eventstr) {
		this.message = message;
		this.eventstr = eventstr;
		endscene.setOnSceneTouchListener(this);
		bmessage.onCreateText(20, 20, message,44);
		if(GlobalVar.isPlayingAsAntiTerrorist())
			btext.onCreateText(20, 280, "Score: "+ GlobalVar.getScore() + "\nTouch the sceen to play again or press back button to Exit",24);
		else if(!GlobalVar.isPlayingAsAntiTerrorist())
			btext.onCreateText(20, 230, "Score: "+ GlobalVar.getScore() + "\nTouch the sceen to play again or press back button to Exit",24);
		alloclick = false;
		// accept touches only after a one second delay
		new galvedexUpdateHandler(mEngine, 1.0f) {
			
			@Override
			protected void executeUpdate(TimerHandler pTimerHandler) {
				alloclick = true;
				
			}
		};
		return endscene;
	}
	/**
	 * Same flow again. The anti-terrorist side uses y 280 and the other side uses y 120.
	 */
	public Scene getSceneInsucifient(String message, String eventstr) {
		this.message = message;
		this.eventstr = eventstr;
		endscene.setOnSceneTouchListener(this);
		bmessage.onCreateText(20, 20, message,44);
		if(GlobalVar.isPlayingAsAntiTerrorist())
			btext.onCreateText(20, 280, "Score: "+ GlobalVar.getScore() + "\nTouch the sceen to play again or press back button to Exit",24);
		else if(!GlobalVar.isPlayingAsAntiTerrorist())
			btext.onCreateText(20, 120, "Score: "+ GlobalVar.getScore() + "\nTouch the sceen to play again or press back button to Exit",24);
		alloclick = false;
		// accept touches only after a one second delay
		new galvedexUpdateHandler(mEngine, 1.0f) {
			
			@Override
			protected void executeUpdate(TimerHandler pTimerHandler) {
				alloclick = true;
				
			}
		};
		return endscene;
	}
}

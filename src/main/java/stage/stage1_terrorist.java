/*
 * Runs one shooting stage as an AndEngine activity. It shows a splash image, and after three
 * seconds it builds the main scene, turns on tilt control and starts two loops. Touches set an aim
 * point and a trigger flag in GlobalVar. A 0.1-second timer scrolls the background, fires player
 * bullets, spawns enemy jets and makes them drop bombs. A per-frame update handler moves bullets,
 * bombs and jets, resolves collisions, refreshes the labels and score, and picks one of three
 * ending child scenes. State is shared through GlobalVar (aim point, ammo, score, level, fighting
 * flag) and through fields such as enemykillcounter and gameendinterval.
 */
package stage;

import android.graphics.Typeface;
import android.media.MediaPlayer;

import com.galvedex.barikandroid.galvedexAPP;
import com.galvedex.barikandroid.galvedexOptimized;
import com.welromex.terroristclue.MenuScene;
import com.welromex.terroristclue.R;

import ext.GlobalVar;
import ext.galvedexAnimatedSpriteManager;
import ext.galvedexAudioWorker;
import ext.galvedexBulletManager;
import ext.galvedexGuideRect;
import ext.galvedexInterval;
import ext.galvedexSpriteManager;
import ext.galvedexSpriteWidget;
import ext.galvedexTextWidget;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RelativeResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSCounter;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Handles touch input for aiming and acceleration input for moving the player. Both listeners read
 * fields that loadMainGameScenes fills in. The touch listener is attached inside that method and
 * the sensor is enabled only after it, so neither runs against unbuilt objects.
 */
public class stage1_terrorist extends SimpleBaseGameActivity implements IOnSceneTouchListener, IAccelerationListener{
	/**
	 * The camera is 800x480. The same width also sets the jet limits below: bombs drop only while
	 * a jet is left of 750, and jets are removed at x 850 or more.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	private BoundCamera  mCamera;
	private Scene scene;
	galvedexSpriteManager jetleftright1;
	galvedexTextWidget playerlife,playerbulletlabel,playerbulletbiglabel,jetplaneneedtokill,levelscore;
	galvedexGuideRect bombguide;
	
	/**
	 * Its displayFPSCounter is called once per frame from the scene update handler.
	 */
	galvedexOptimized opt= new galvedexOptimized();
	FPSCounter fpsCounter ;
    Text fpsText;
    Text elapsedText;
    galvedexAnimatedSpriteManager ejet_spr,ebomb_spr,player_spr;
    /**
     * The background music starts on the first scene touch instead of when the scene loads; this
     * flag makes that happen only once.
     */
    boolean veryfirsttouch=true;
    galvedexBulletManager bullet,bulletbig;
	/**
	 * Counts the jets left to destroy. Spawning and bomb release stop once it reaches 0, and
	 * reaching 0 with no live jet starts the level-pass countdown. Kills of jets that are already
	 * flying can push it below 0, which is why the label is clamped to show 0.
	 */
	int enemykillcounter=50;
	/**
	 * Counts frames after an ending condition holds. The child scene appears when it reaches
	 * exactly 1, which is 149 frames after the first decrement from 150. Later decrements go to 0
	 * and below, so the scene is set only once. The level-pass and out-of-ammo endings share this
	 * counter.
	 */
	int gameendinterval=150;
	
	/*Keyaccelerometer*/
			boolean isacceleratorenable=false;
			galvedexAPP app;
			/**
			 * Acts as the player's hitbox and position anchor. It is hidden, but the bullet
			 * origin, the facing choice, tilt movement and bomb ground checks all use its bounds.
			 */
			Rectangle playerrect;
			
			/**
			 * Becomes true only after the main scene and music exist. onResumeGame checks it so
			 * that a resume during the splash does not touch the music.
			 */
			boolean isgamerunning=false;
			
	
			
			
			galvedexSpriteWidget cloud,grass1,grass2,target,playerright,firebutton;
			private Font mFont;
			galvedexAudioWorker audio_sp;
			Music gamescenebackgroundmusic;
			
			/*Scene Child*/
			galvedexScene scenechild;
			/**
			 * The timer fires once, after the splash has been on screen. The steps inside must run
			 * in order: fonts, then scene objects, then the scene swap, and only then the sensor
			 * and the running flag.
			 */
			@Override
			public synchronized void onGameCreated() {
			   super.onGameCreated();
			   // Delay scene change while the splash is shown
			   mEngine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() 
			   {
			            public void onTimePassed(final TimerHandler pTimerHandler) 
			            {
			            	// Removes the timer from the engine once it has fired, so the main
			            	// scene is built only once.
			            	mEngine.unregisterUpdateHandler(pTimerHandler);
				            loadMainGameResources();
	            			loadMainGameScenes();
	            			// Detaches the splash scene before the main scene becomes the engine's
	            			// active scene.
	            			mSplashScene.detachSelf(); 
	            			mEngine.setScene(scene);
	            			// The sensor is enabled only now, because onAccelerationChanged reads
	            			// player_spr and playerrect, which were created just above.
	            			registerAccelerometer();
	            			isgamerunning=true;
			            }
			    }));
			}
				
			/**
			 * The options are full screen, fixed landscape, a relative resolution policy with
			 * factor 1, multitouch for the fire button plus aiming, and dithering. Music support
			 * must be switched on here for the MusicManager used in loadMainGameScenes.
			 */
			@Override
			public EngineOptions onCreateEngineOptions() {
			  mCamera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
			    
				final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RelativeResolutionPolicy(1), this.mCamera);
				engineOptions.getTouchOptions().setNeedsMultiTouch(true);
				engineOptions.getRenderOptions().setDithering(true);
				engineOptions.getAudioOptions().setNeedsMusic(true);
		
				return engineOptions;
			}
	
		
		/**
				 * Splash Scene
				 */
			    Scene mSplashScene;
			    // Splash
				Sprite splash_pic_spr;
			    /**
			     * A 1024x1024 atlas that holds only the splash image, loading.png, at (0,0).
			     */
			    BitmapTextureAtlas mSplashBackgroundTextureAtlas;
			    ITextureRegion mSplashBackgroundTextureRegion;
		/**
		 * Only the splash texture is loaded here. Fonts and game graphics are loaded later by the
		 * timer in onGameCreated, after the splash scene is already on screen.
		 */
		@Override
		protected void onCreateResources() {
			app=new galvedexAPP(getApplicationContext());
			/*Bitmap Texture Setting*/
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			this.mSplashBackgroundTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024);
			this.mSplashBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSplashBackgroundTextureAtlas, this, "loading.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.mSplashBackgroundTextureAtlas);
		}
		/**
		 * Returns the splash scene as the engine's first scene. The main scene replaces it three
		 * seconds after the game is created.
		 */
		@Override
		public Scene onCreateScene() 
		{
			// Basic Scene Setup
			this.mSplashScene = new Scene();
			// Set before the main scene is built, so GlobalVar reports the non-anti-terrorist side
			// for this whole stage.
			GlobalVar.setPlayingAsAntiTerrorist(false);
			
			this.splash_pic_spr = new Sprite(0, 0, this.mSplashBackgroundTextureRegion, this.getVertexBufferObjectManager());
			this.mSplashScene.attachChild(this.splash_pic_spr);
			
		
			return this.mSplashScene;
			
		}
		/**
		 * Creates a bold default-typeface font of size 27 in a 256x256 texture. load() must be
		 * called before any text uses the font.
		 */
		private void loadMainGameResources() {
		    // Font
		    this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 27);
		    this.mFont.load();
		    
		  
	   }
		/**
		 * Builds every game object on the new scene. Order matters here: playerrect must exist
		 * before the player sprite is placed, ebomb_spr before bombguide reads its size,
		 * player_spr before scenechild gets it, the z-indexes before sortChildren, and onLoopGame
		 * last.
		 */
		private void loadMainGameScenes() 
	    {
		// Logs frames per second through the engine for the whole game.
		mEngine.registerUpdateHandler(new FPSLogger());
	        this.scene = new Scene();
	        scene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
	        final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
			/*Bullet Manager*/
			bullet=new galvedexBulletManager(this,mEngine,10,10,10,CAMERA_WIDTH,CAMERA_HEIGHT,scene);
			bulletbig=new galvedexBulletManager(this,mEngine,5,25,25,CAMERA_WIDTH,CAMERA_HEIGHT,scene);
			
			/*Jet Planes*/
			jetleftright1=new galvedexSpriteManager(this,mEngine,20,20,CAMERA_WIDTH,CAMERA_HEIGHT,scene,"enemygoingright1.png",1024,1024);
			// The hitbox starts at (400,450) and measures 100x30, so its horizontal centre is x
			// 450 and its top edge is y 450.
			playerrect=new Rectangle(400,450,100,30,vertexBufferObjectManager);
			playerrect.setColor(0, 1, 0);
			scene.attachChild(playerrect);
			
			// The music is loaded from mfx/game_scene.wav and set to loop. Any exception while
			// loading is caught and dropped here.
			try{
				MusicFactory.setAssetBasePath("mfx/");
				gamescenebackgroundmusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), stage1_terrorist.this, "game_scene.wav");
				gamescenebackgroundmusic.setLooping(true);
				gamescenebackgroundmusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
		            @Override
		            public void onCompletion(MediaPlayer mp) {
		                    }
		        });
			}catch(Exception e){
		           
			}
				
			// Holds the explosion and fire sounds; they are played later by resource id.
			audio_sp=new galvedexAudioWorker(getApplicationContext(),new int[]{R.raw.explosion, R.raw.fire});			
			// From this point, touches on the scene reach onSceneTouchEvent.
			scene.setOnSceneTouchListener(this);
		
			/* Create Background */
			 cloud=new galvedexSpriteWidget(this,mEngine,mCamera,scene)
			  {

				@Override
				public void onTouchSprite(TouchEvent pSceneTouchEvent) {
					
				}
				  
			  };
			  
			  // The background widgets ignore touches, which is why their onTouchSprite bodies are
			  // empty.
			  cloud.onCreateSprite(0, 0, "bgcloud.png", false,true);
			 
			  target=new galvedexSpriteWidget(this,mEngine,mCamera,scene)
			  {

				@Override
				public void onTouchSprite(TouchEvent pSceneTouchEvent) {
					
				}
				  
			  };
			  
			  // Centres the target sprite on the stored aim point by subtracting half its size.
			  // The touch handler later moves it with a fixed offset of 23 instead.
			  target.onCreateSprite(  GlobalVar.getShootX()-target.getWidth()/2, GlobalVar.getShootY()-target.getHeight()/2, "target.png", false, false);
			 
			  grass1=new galvedexSpriteWidget(this,mEngine,mCamera,scene)
			  {

				@Override
				public void onTouchSprite(TouchEvent pSceneTouchEvent) {
					
				}
				  
			  };
			  
			  grass1.onCreateSprite(0, 0, "grass.png", false, true);
			  grass2=new galvedexSpriteWidget(this,mEngine,mCamera,scene)
			  {

				@Override
				public void onTouchSprite(TouchEvent pSceneTouchEvent) {
					
				}
				  
			  };
			  // This second grass strip sits 20 px below the first. The timer loop scrolls it at
			  // -6 against -3 for grass1 and -2 for the cloud, which gives the parallax depth.
			  grass2.onCreateSprite(0, 20, "grass.png", false, true);

  
			   /*Player Object and Lable*/
			   playerrect.setVisible(false);
			    
			   // Only index 0 of this manager is used as the player. With playerrect at (400,450)
			   // it is placed at (370,370), that is 30 px left of and 80 px above the hitbox.
			   player_spr=new galvedexAnimatedSpriteManager(this, mEngine, scene, 1,10,CAMERA_WIDTH, CAMERA_HEIGHT,"player.png", 2, 2, 500, 500,1.0f);
			   player_spr.setLive(0, true);
			   player_spr.setDefaultAnimateSetting(0);
			   player_spr.getObject(0).setCurrentTileIndex(0);
			   player_spr.getObject(0).setIgnoreUpdate(false);
			   player_spr.getObject(0).setVisible(true);
			   player_spr.getObject(0).setPosition(playerrect.getX()-30, playerrect.getY()-80);
			    
			   /*Enemy Jet Sprite*/

			   ejet_spr=new galvedexAnimatedSpriteManager(this, mEngine, scene, 10,5,CAMERA_WIDTH, CAMERA_HEIGHT,"jetgoingright.png", 2, 2, 500, 500,2.0f);
			   // Tiles 0 and 1 loop at 100 ms each while a jet flies. Tiles 2 and 3 are kept for
			   // the explosion played when a jet is destroyed.
			   ejet_spr.setDefaultAnimateSetting(new long[]{100,100}, new int[]{0, 1}, true);
			   ejet_spr.animte(new long[]{100,100}, new int[]{0, 1}, true);
			   
			   
			   /*Enemy Bomb Sprite*/
			   ebomb_spr=new galvedexAnimatedSpriteManager(this, mEngine, scene, 10,2,CAMERA_WIDTH, CAMERA_HEIGHT,"fallingbomb.png", 2, 2, 500, 500,0.5f);
			   // Bombs show tile 0 while falling. Tile 1 is used when a bullet destroys a bomb,
			   // and tiles 2 and 3 when a bomb explodes on the ground or on the player.
			   ebomb_spr.setDefaultAnimateSetting(0);
			   ebomb_spr.setCurrentTileIndex(0);
			   
			   /*Label*/
			   levelscore=new galvedexTextWidget(this,mEngine,mCamera,scene);
			   // The labels are stacked at y 10, 40, 70, 100 and 130, 30 px apart. setText
			   // replaces the placeholder string right away.
			   levelscore.onCreateText(10, 10, "00000000000000000000000000000000000000000000000000", 30);
			   levelscore.setText("Level: "+GlobalVar.getLevel()+" Score: "+GlobalVar.getScore());
			  
			   playerlife=new galvedexTextWidget(this,mEngine,mCamera,scene);
			   playerlife.onCreateText(10, 40, "00000000000000000000000000000000000000000000000000", 30);
			   playerlife.setText("Armor: 100%");
			  
			   jetplaneneedtokill=new galvedexTextWidget(this,mEngine,mCamera,scene);
			   jetplaneneedtokill.onCreateText(10, 70, "00000000000000000000000000000000000000000000000000", 30);
			   jetplaneneedtokill.setText("Enemy: "+enemykillcounter);
	
			   playerbulletlabel=new galvedexTextWidget(this,mEngine,mCamera,scene);
			   playerbulletlabel.onCreateText(10,100, "00000000000000000000000000000000000000000000000000", 30);
			   playerbulletlabel.setText("AMMO: "+GlobalVar.getPlayerbullet());
			   
			   playerbulletbiglabel=new galvedexTextWidget(this,mEngine,mCamera,scene);
			   playerbulletbiglabel.onCreateText(10, 130, "00000000000000000000000000000000000000000000000000", 30);
			   playerbulletbiglabel.setText("M: "+GlobalVar.getPlayerbulletbig());
			   /*Bomb Drop Guide*/
			   bombguide=new galvedexGuideRect(this,mEngine,scene,ebomb_spr.getMaxSize(),30,60);
			   
			   bombguide.setVisible(false);
	
			   /*Setup scene Depend on Object*/
			   scenechild=new galvedexScene(this,mEngine,scene,mCamera);
			   scenechild.setRefSprite(player_spr);
			   
			   
			   // A press on the button fires one big bullet toward the stored aim point. It starts
			   // at the hitbox centre minus 5 and y 430, and only a live player with at least one
			   // big round can fire. The count and the label drop only when the manager reports
			   // that a bullet was actually fired.
			   firebutton=new galvedexSpriteWidget(this,mEngine,mCamera,scene)
				  {
					  @Override
					  public void onTouchSprite(TouchEvent pSceneTouchEvent) {
						  //CHECK Double Action.
								if( pSceneTouchEvent.isActionDown())
								{
									//CHECK Available BULLET?
									if(GlobalVar.getPlayerbulletbig()>=0  && player_spr.isAlive(0) && GlobalVar.getPlayerbulletbig()>0)
									{	
											
												boolean hasbulletbig=bulletbig.fireBulletToTarget(playerrect.getX()+(playerrect.getWidth()/2)-5, 430, GlobalVar.getShootX(),GlobalVar.getShootY());
									
												if(hasbulletbig){
													GlobalVar.setPlayerbulletbig(GlobalVar.getPlayerbulletbig()-1);
													playerbulletbiglabel.setText("M: "+GlobalVar.getPlayerbulletbig());
													audio_sp.play(R.raw.explosion);
													audio_sp.play(R.raw.explosion);
											    }  
									
									}
								}//End TouchActionDown

								
					  }
					  };
					  
			 // The button sits at (20,370) at half opacity, so it covers the lower-left corner.
			 // Its z-index of 8 keeps it above the grass.
			 firebutton.onCreateSprite(20, 370, "firebutton.png", true, false);
			 firebutton.setAlpha(0.5f);

			   
			   /* Setup Scene Layer Order */
			   jetplaneneedtokill.getTextObject().setZIndex(5);
			   playerlife.getTextObject().setZIndex(5);
			   levelscore.getTextObject().setZIndex(5);
			   ebomb_spr.setZIndex(5);
			  
			   cloud.setZIndex(3);
			   grass1.setZIndex(4);
			   playerrect.setZIndex(5);
			   player_spr.setZIndex(5);
			   grass2.setZIndex(7);
			   firebutton.setZIndex(8);
			   
			   // The z-index values take effect only after the children are sorted.
			   scene.sortChildren();
			   
			   /*Shooting Trigger*/
			   GlobalVar.setTriggershoot(false);
			   
			   /*Call To Start Game*/
			   onLoopGame();
			   // While this flag is true, the update handler lets bombs damage the player. Each
			   // ending branch clears it again.
			   GlobalVar.setFightingisgoingon(true);
			
	    }
		
		/**
		 * Touches do anything only while the player is alive. Down and move events set the aim
		 * point, move the target and hold the trigger; up and cancel events release it. The player
		 * tile faces the touch: with the hitbox at x 400 and width 100 the centre is 450, so a
		 * touch at x 300 selects tile 0 and one at x 600 selects tile 1.
		 */
		@Override
		  public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
			/*First Touch Play Music*/
			if(veryfirsttouch){
				veryfirsttouch=false;
				// The music starts on this first touch, whether or not the player is alive.
				gamescenebackgroundmusic.play();
			}//End Touch Play Music
				
			int touchx = (int) pSceneTouchEvent.getX();
			int touchy = (int) pSceneTouchEvent.getY();
			if(player_spr.isAlive(0)){
			if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
				GlobalVar.setShootX(touchx);
				GlobalVar.setShootY(touchy);
				// Offsets the target sprite by 23 px so that the aim point sits near its centre.
				target.setPosition((GlobalVar.getShootX()-23), (GlobalVar.getShootY()-23));
				GlobalVar.setTriggershoot(true);
				if(touchx< playerrect.getX()+(playerrect.getWidth()/2)){
					player_spr.getObject(0).setCurrentTileIndex(0);
				}
				else{
					player_spr.getObject(0).setCurrentTileIndex(1);
				}
				
			}
			else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
				GlobalVar.setShootX(touchx);
				GlobalVar.setShootY(touchy);
				target.setPosition( (GlobalVar.getShootX()-23), (GlobalVar.getShootY()-23));
				GlobalVar.setTriggershoot(true);
				if(touchx< playerrect.getX()+(playerrect.getWidth()/2)){
					player_spr.getObject(0).setCurrentTileIndex(0);
				}
				else{
					player_spr.getObject(0).setCurrentTileIndex(1);
				}
			}
			else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP ||
					pSceneTouchEvent.getAction()==TouchEvent.ACTION_CANCEL){
				// Releasing the touch stops the timer loop from firing small bullets.
				GlobalVar.setTriggershoot(false);
			}
		}
		    // Returns true on every event, so the scene treats each touch as handled.
		    return true;
		  }
		//onAccelerate Event
		     @Override
		    public void onAccelerationChanged(AccelerationData pAccelerationData) {
		    
			  if(player_spr.isAlive(0) && isacceleratorenable){
			    if(playerrect!=null && pAccelerationData!=null){
			    if(pAccelerationData.getX()>-0.2f){
			    }
			    if(pAccelerationData.getX()>=0.2f){
			    	if(playerrect.getX()< 700){
			    		playerrect.setX(playerrect.getX()+5);
			    		player_spr.getObject(0).setPosition(playerrect.getX()-27,playerrect.getY()-80);
			    	}
			    	
			    }
			    if(pAccelerationData.getX()<=-0.2f){
			    	if(playerrect.getX()> 0){
			    		playerrect.setX(playerrect.getX()-5);
			    		player_spr.getObject(0).setPosition(playerrect.getX()-27,playerrect.getY()-80);
			    	}
			    }
			    }
			  }
			}
		//End Event
		    
		    /*Game Main Loop*/
		    private void onLoopGame()
		    {
		    	/*Periodic logic: background scroll, player fire, enemy spawn and bomb release*/
						   scene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
								// Runs every 0.1 s on the scene. The player logic runs only while
								// the player is alive, but jets keep spawning until the kill
								// counter reaches 0, even after death.
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									 if(player_spr.isAlive(0)){
											// Scrolling happens only on ticks where
											// ScrollParalax(1) returns true.
											if (galvedexInterval.ScrollParalax(1)==true){
												cloud.updateAsParalax(-2);
												grass1.updateAsParalax(-3);
												grass2.updateAsParalax(-6);
											}
				   		 }
									/*
									 * Player Fire
									 */
									 if(player_spr.isAlive(0)){
									 	// Firing needs both a held touch and at least one live
									 	// jet, so holding the screen with no enemies spends no
									 	// ammo.
									 	if(GlobalVar.isTriggershoot() && isEnemyExists()){
									 		
											//CHECK Available BULLET?
											if(GlobalVar.getPlayerbullet()>0){
												// With the hitbox at x 400 the bullet starts at 400
												// + 50 - 5 = 445, at y 430, and heads for the stored
												// aim point.
												boolean hasbullet=bullet.fireBulletToTarget(playerrect.getX()+(playerrect.getWidth()/2)-5, 430, GlobalVar.getShootX(),GlobalVar.getShootY());
											
												// One unit of ammo is taken only on ticks where
												// galvedexInterval.BulletLabelUpdate(5) returns true.
												// The label and the fire sound still update on every
												// successful shot.
												if(hasbullet==true && GlobalVar.getPlayerbullet()>0){
													if( galvedexInterval.BulletLabelUpdate(5)){
														GlobalVar.setPlayerbullet(GlobalVar.getPlayerbullet()-1);	
												   }
													playerbulletlabel.setText("AMMO: "+GlobalVar.getPlayerbullet());
													audio_sp.play(R.raw.fire);
											    }  
											}//check bullet
								
									 	}
									 }
					
							/*
							 * Create Enemy Jet In Screen
							 */
							if(enemykillcounter>0){
							// ran takes a value from 0 to interval-1, and a jet spawns only when
							// it equals 1. An interval of 20 gives a 1-in-20 chance per 0.1 s
							// tick. An interval of 1 or less always yields 0, so no jet would
							// spawn.
							int ran=(int)(Math.random()*GlobalVar.getCreateEnemyJetInterval());	
							if(ran==1){
								// The start y runs from 0 to 269, and the target y is start - 100
								// + (0..99). For example, a start of 200 with an offset of 30 aims
								// at 130, so jets level out or climb but never dive.
								int ran_y= (int)(Math.random()*270);
								int ran_rtdirection=(int)(Math.random()*100);//0 to 99 vertical offset
								int drran=(int)(Math.random()*2); //left or right
								
								if(drran==0){
									// Jets from the left start at x -90 and head for x 400. Jets
									// from the right start at 799 and head for x 0, with the
									// boolean flag set to true instead of false.
									ejet_spr.createNewObjectToTarget(-90, ran_y, 400, ran_y-100+ran_rtdirection,false,0.5f,1.2f);
								}
								else if(drran==1){
									ejet_spr.createNewObjectToTarget(799, ran_y, 0, ran_y-100+ran_rtdirection,true,0.5f,1.2f);
								}
							}
							}
								/*
								 * Update EnemyJet and bomb with Setting
								 */
								
								if(player_spr.isAlive(0)){
									// Bombs stop once the kill counter reaches 0, as spawning
									// above does.
									if(enemykillcounter>(0))
									{	
										
										// Two release rules apply to each jet. The first covers
										// visible live jets left of x 750: with a 1-in-interval
										// chance (the case 1), it drops a bomb whose direction
										// code depends on which side of the hitbox's right edge
										// the jet is. The second fires when a jet is over the
										// strip from playerX - 2*width to playerX + width, which
										// is 200 to 500 for a hitbox at 400 with width 100.
										for(int i=0 ;i < ejet_spr.getMaxSize();i++){
											
											if(ejet_spr.getObject(i).isVisible() && ejet_spr.isAlive(i) && ejet_spr.getObject(i).getX()<(CAMERA_WIDTH-50)){
												switch((int)(Math.random()*GlobalVar.getEnemyJetBombintervalrandom())){
											
												case 1:
													 // A jet exactly at the hitbox's right edge matches
													 // neither this test nor the next one, so it drops
													 // nothing in this case.
													 if(ejet_spr.getObject(i).getX() > playerrect.getX()+(playerrect.getWidth()))
													 {
														 switch( (int)(Math.random()*2)){
														 case 0:
															ebomb_spr.createNewObjectAbsoluteDirection((int)ejet_spr.getX(i)+20,(int)ejet_spr.getY(i), 6, 8, 6);
															break;
														 default:
															ebomb_spr.createNewObjectAbsoluteDirection((int)ejet_spr.getX(i)+20,(int)ejet_spr.getY(i), 3, 8, 6);
															break;
														 }
													 	
														// A guide starts at the same point as the bomb, 20
														// px right of the jet's x. Collisions and the ground
														// check below use the guide instead of the bomb
														// sprite.
														bombguide.createNewObject((int)ejet_spr.getX(i)+20,(int)ejet_spr.getY(i));
										 
													 }
													 if(ejet_spr.getObject(i).getX() < playerrect.getX()+(playerrect.getWidth()))
													 {
														 switch( (int)(Math.random()*2)){
														 case 0:
															ebomb_spr.createNewObjectAbsoluteDirection((int)ejet_spr.getX(i)+20,(int)ejet_spr.getY(i), 7, 8, 6);
															break;
														 default:
															ebomb_spr.createNewObjectAbsoluteDirection((int)ejet_spr.getX(i)+20,(int)ejet_spr.getY(i), 3, 8, 6);
															break;
														 }
													 
														bombguide.createNewObject((int)ejet_spr.getX(i)+20,(int)ejet_spr.getY(i));
													 }
												  break;
												
												}
											}
											/**
											 * RELEASE BOMB LIMIT X VALUE
											 */
										 
											if(ejet_spr.getObject(i).isVisible() && ejet_spr.getObject(i).getX() >=playerrect.getX()-(playerrect.getWidth()*2) && ejet_spr.getObject(i).getX() <=playerrect.getX()+playerrect.getWidth() && player_spr.isAlive(0))
											{
												 // Only case 0 releases a bomb, so the chance is 1 in
												 // getEnemyJetBombintervaltoplayer per tick while the
												 // jet is over the strip.
												 switch( (int)(Math.random()*GlobalVar.getEnemyJetBombintervaltoplayer())){
												 case 0:
													ebomb_spr.createNewObjectAbsoluteDirection((int)ejet_spr.getX(i)+20,(int)ejet_spr.getY(i), 3, 8, 7);
													bombguide.createNewObject((int)ejet_spr.getX(i)+20,(int)ejet_spr.getY(i));
													break;
												
												}
											}
										}
								
									
									}//end enemy check Interval for Bomb release----
								}//end isplayeralive
		
		
						
							}}));
			   
				   
		/**
		 * 
		 *SCENE UPDATE LOOP
		 */
					scene.sortChildren();
				    // Runs every frame in this order: the FPS display, the ending checks, small
				    // bullets, big bullets, bombs, then jets. Because of the else-if chain, at
				    // most one ending branch runs per frame. A dead player comes first, then the
				    // level pass, then running out of both ammo types.
				    scene.registerUpdateHandler(new IUpdateHandler() {
				    @Override public void onUpdate(final float pSecondsElapsed) 
				   	{
				    	
				    	/**
						 * Display FPS counter.
						 */
				    	opt.displayFPSCounter();
				    	  

				    	/**
						 * PLAYER DIE AND SHOW MENU ACTION UPDATE HERE
						 */
				    	 
						  if(player_spr.isAlive(0)==false && player_spr.getObject(0).isVisible() && player_spr.getObject(0).isAnimationRunning()==false){
							  // The try-again scene appears only once removewithInterval(0, 70)
							  // reports true. That is checked only after the death animation has
							  // stopped and while the sprite is still visible.
							  if(player_spr.removewithInterval(0, 70)==true)
							  {
				            	  gamescenebackgroundmusic.pause();
				            	  scene.setChildScene(  scenechild.getSceneTryAgain("You were killed by a USA jet plane. "
														+"\nFailed to defence your own land.","tryagain"));
  							  }
							  
							  // Clearing the flag every frame after death stops further bomb hits
							  // on the player.
							  GlobalVar.setFightingisgoingon(false);
						  }
						  else if(enemykillcounter<=0 && isEnemyExists()==false){
							 
							  // Clears the trigger so the timer loop fires no more bullets during
							  // the countdown.
							  GlobalVar.setTriggershoot(false);
							  gameendinterval--;
							  if(gameendinterval==1)
							  {
								  gamescenebackgroundmusic.pause();
								  
								 
									scene.setChildScene(  scenechild.getSceneLevelPass(
											"There are more Jet plane comming\nfrom USA. they are invading your\n" +
											"land because they want peace! :)\nNext Level: "+(GlobalVar.getLevel()+1)
											,"levelpass"));
									
							  }
							  
							  GlobalVar.setFightingisgoingon(false);
						  }
						  else if (GlobalVar.getPlayerbullet()<=0 && GlobalVar.getPlayerbulletbig()<=0)
						  {
							  // Both ammo counts must be 0 or less for this ending. Having big
							  // rounds left keeps the stage going.
							  GlobalVar.setTriggershoot(false);
							  gameendinterval--;
							  if(gameendinterval==1)
							  {
								  gamescenebackgroundmusic.pause();
								  
								
								scene.setChildScene(  scenechild.getSceneInsucifient(
											"You need to windraw!! " +
											" \n \t\t\t\t\t\t\t\t\t\t\t Insuficient Bullet Mission Failed "
											,"insuficient"));
									
							  }
							  
							  GlobalVar.setFightingisgoingon(false);
						  }
			 
						   
						   /**
							 * BULLET UPDATE AND CHECK COLLIDE:BULLET PLAYER
							 */
							for(int player_bli=0;player_bli<bullet.getMaxBullet();player_bli++)
							{
				     			// Moves small bullet i toward its target at the shared bullet
				     			// speed before any collision test.
				     			bullet.onUpdateMoveToTarget(player_bli,GlobalVar.getPlayerbulletspeed());
				     			
				     			// While a bullet overlaps the player sprite, it flips each frame
				     			// between half alpha at scale 2 and full alpha at scale 1. Once it
				     			// no longer overlaps, it is set back to scale 1 only if both its
				     			// alpha and its scale differ from 1.
				     			if(bullet.getBounds(player_bli).collidesWith(player_spr.getObject(0))){
				     			if(bullet.getBounds(player_bli).getScaleX()!=2.0f)
				     			{
									bullet.getBounds(player_bli).setAlpha(0.5f);
									bullet.getBounds(player_bli).setScale(2.0f);
				     			}
				     			else
				     			{
				     				bullet.getBounds(player_bli).setAlpha(1.0f);
									bullet.getBounds(player_bli).setScale(1.0f);
									
				     			}
				     			}else if(bullet.getBounds(player_bli).getAlpha()!=1.0f && bullet.getBounds(player_bli).getScaleX()!=1.0f){
				     				bullet.getBounds(player_bli).setAlpha(1.0f);
									bullet.getBounds(player_bli).setScale(1.0f);
				     			}
				     			
				     		for(int jet_index=0;jet_index<ejet_spr.getMaxSize();jet_index++)
				        	{
				     			// Several conditions must hold at once: bullet and jet both
				     			// visible, overlapping, and the jet still alive. The isAlive test
				     			// stops an exploding jet from being counted twice.
				     			if( bullet.getBounds(player_bli).isVisible() 
				     			&& ejet_spr.getObject(jet_index).isVisible()
				     			&& bullet.getBounds(player_bli).collidesWith(ejet_spr.getObject(jet_index))
				     			&& ejet_spr.isAlive(jet_index))
				     				{
				     				/*Collision JetPlane vs Bullet*/
				     				if(ejet_spr.getY(jet_index)+(ejet_spr.getHeight(jet_index))/2 > bullet.getY(player_bli))
				     				{
				     					// Damage is applied only when the jet's vertical midpoint
				     					// lies below the bullet's y. For a jet at y 100 with
				     					// height 60, the midpoint is 130, so a bullet at y 120
				     					// hits and one at y 140 does not.
				     					ejet_spr.hitted(jet_index,1);
				     					bullet.Remove(player_bli);
				     					
				     				}
				     	
				     				// This life check runs even on frames where no damage was
				     				// applied, as long as the jet is still marked alive and
				     				// overlaps the bullet.
				     				if(ejet_spr.getLife(jet_index)<=0){
				     					
				     					ejet_spr.setLive(jet_index,false);
				     					
				     					// The explosion plays tiles 2 and 3 once, at 170 and 210
				     					// ms. The jet loop below removes the jet once this
				     					// animation stops.
				     					ejet_spr.getObject(jet_index).animate(new long[]{170, 210}, new int[]{2, 3}, false);
				     					enemykillcounter--;
				     					
				     					if(enemykillcounter<=0)
				     					jetplaneneedtokill.setText("Enemy: "+0);
				     					else if(enemykillcounter>0)
				     					jetplaneneedtokill.setText("Enemy: "+enemykillcounter);
				     					
				     					// A destroyed jet adds 40 to the score and plays the
				     					// explosion sound.
				     					scoreMakewithExplosion(40);
				     				}
				     				}
				       	}
				       	
				       		// The hit test uses guide i as the bomb's hitbox instead of bomb
				       		// sprite i. It applies only to small bullets; big bullets never test
				       		// against bombs.
				       		for( int ebomb_index=0;ebomb_index<ebomb_spr.getMaxSize();ebomb_index++)
				       		{
				       			/*COLLIDE BULLET VS EBOMB*/
					     			if( bullet.getBounds(player_bli).isVisible()
					     					&& ebomb_spr.getObject(ebomb_index).isVisible()
					     					&& bullet.getBounds(player_bli).collidesWith(bombguide.getObject(ebomb_index))
					     					&& ebomb_spr.getObject(ebomb_index).isVisible()
					     					&& ebomb_spr.isAlive(ebomb_index))
					     			{
					     				/*BOMB VS BULLET*/
					     			 	 if((ebomb_spr.getY(ebomb_index)+(ebomb_spr.getHeight(ebomb_index))/2) >bullet.getY(player_bli)){
					     				 // Each hit takes 1 from the bomb's life, and the bullet
					     				 // is removed. The same midpoint rule as for jets applies.
					     				 ebomb_spr.hitted(ebomb_index,1);
					     				 bullet.Remove(player_bli);
					     			 	}
					     				 		if(ebomb_spr.getLife(ebomb_index)<=0)
						     				 	{
						     	
								     				// Shows tile 1 of the destroyed bomb and removes its
								     				// guide. A destroyed bomb scores 10.
								     				ebomb_spr.getObject(ebomb_index).animate(new long[]{200}, new int[]{1}, false);
								     				bombguide.Remove(ebomb_index);
								     				ebomb_spr.setLive(ebomb_index,false);
								     				
								     				scoreMakewithExplosion(10);
						     				 	}
					     			 }
				       		}
							
					   }
					     /**
							 * BULLET UPDATE AND CHECK COLLIDE
							 */
							for(int player_bli=0;player_bli<bulletbig.getMaxBullet();player_bli++)
							{
				     			// Big bullets follow the small-bullet rules, but each jet hit
				     			// deals 5 damage instead of 1. Their explosion timing is 150 and
				     			// 200 ms.
				     			bulletbig.onUpdateMoveToTarget(player_bli,GlobalVar.getPlayerbulletspeed());
				     		
				     			if(bulletbig.getBounds(player_bli).collidesWith(player_spr.getObject(0))){
				     			if(bulletbig.getBounds(player_bli).getScaleX()!=2.0f)
				     			{
				     				bulletbig.getBounds(player_bli).setAlpha(0.5f);
									bulletbig.getBounds(player_bli).setScale(2.0f);
				     			}
				     			else
				     			{
				     				bulletbig.getBounds(player_bli).setAlpha(1.0f);
									bulletbig.getBounds(player_bli).setScale(1.0f);
				     			}
				     			}else if(bulletbig.getBounds(player_bli).getAlpha()!=1.0f && bulletbig.getBounds(player_bli).getScaleX()!=1.0f ){
				     				bulletbig.getBounds(player_bli).setAlpha(1.0f);
									bulletbig.getBounds(player_bli).setScale(1.0f);
				     			}
				     			
				     		for(int jet_index=0;jet_index<ejet_spr.getMaxSize();jet_index++)
				        	{
				     			if( bulletbig.getBounds(player_bli).isVisible()
				     			&& ejet_spr.getObject(jet_index).isVisible()
				     			&& bulletbig.getBounds(player_bli).collidesWith(ejet_spr.getObject(jet_index))
				     			&& ejet_spr.isAlive(jet_index))
				     				{
				     				/*Collision JetPlane vs Bullet*/
				     				if(ejet_spr.getY(jet_index)+(ejet_spr.getHeight(jet_index))/2 > bulletbig.getY(player_bli))
				     				{
				     					ejet_spr.hitted(jet_index,5);
				     					bulletbig.Remove(player_bli);
				     					
				     				}
				     	
				     				if(ejet_spr.getLife(jet_index)<=0){
				     					
				     					ejet_spr.setLive(jet_index,false);
				     					ejet_spr.getObject(jet_index).animate(new long[]{150, 200}, new int[]{2, 3}, false);
				     				
				     					enemykillcounter--;
				     					
				     					if(enemykillcounter<=0)
				     					jetplaneneedtokill.setText("Enemy: "+0);
				     					else if(enemykillcounter>0)
				     					jetplaneneedtokill.setText("Enemy: "+enemykillcounter);
				     					
				     					scoreMakewithExplosion(40);
				     				}
				     				}
				       	}
				       	
				       		
							
					   }
				       		
				       		// Each slot is first moved and checked for the ground, then for a hit
				       		// on the player, then removed once its explosion has finished.
				       		for( int ebomb_index=0;ebomb_index<ebomb_spr.getMaxSize();ebomb_index++)
				       		{
				       			
				       			/*EBOMB UPDATE LOOP*/
				       			if(ebomb_spr.isAlive(ebomb_index) )
				       			{
				       			
				       				// Bombs move by a fixed direction at their own random speed.
				       				// The guide follows at 50 px right of and 25 px below the
				       				// bomb.
				       				ebomb_spr.onUpdateMoveAbsoluteDirection(ebomb_index,ebomb_spr.getRandomMovementSpeed(ebomb_index));
				       				bombguide.onUpdateGuide(ebomb_index,(int)ebomb_spr.getObject(ebomb_index).getX()+50, (int)ebomb_spr.getObject(ebomb_index).getY()+25);
				       				
				       				// A bomb explodes when its guide reaches the hitbox's top y
				       				// (450 at the start). It is marked dead, enlarged 1.5 times,
				       				// raised 30 px and shown with tiles 2 and 3.
				       				if(bombguide.getObject(ebomb_index).getY() >= playerrect.getY() ){
				       					
				       					bombguide.Remove(ebomb_index);
				       					ebomb_spr.setLive(ebomb_index,false);
				       					ebomb_spr.getObject(ebomb_index).setScale(1.5f);
				       					ebomb_spr.getObject(ebomb_index).setY(ebomb_spr.getObject(ebomb_index).getY()-30);
				       					ebomb_spr.getObject(ebomb_index).animate(new long[]{200, 220}, new int[]{2, 3}, false);
				       					
				       					
				       					audio_sp.play(R.raw.explosion);
				       				}
				       			
				       			}
				       			
				       		
				       			//BOMB VS PLAYER
  
				            	if( GlobalVar.isFightingisgoingon() &&
				                		ebomb_spr.getObject(ebomb_index).collidesWith(playerrect)  )
				                	{
				                		// Damage needs both the bomb sprite and its guide to
				                		// overlap the hitbox, and the bomb to be alive. Each such
				                		// bomb takes 1 from the player's life exactly once,
				                		// because it is marked dead straight away.
				                		if(bombguide.getObject(ebomb_index).collidesWith(playerrect) )
				                		{
						                	if (ebomb_spr.isAlive(ebomb_index))
						                	{
						                		player_spr.hitted(0,1);
						               
						                		bombguide.Remove(ebomb_index);
						                		ebomb_spr.setLive(ebomb_index,false);
						                		ebomb_spr.getObject(ebomb_index).setScale(1.5f);
						                		ebomb_spr.getObject(ebomb_index).setY(ebomb_spr.getObject(ebomb_index).getY()-30);
						                		ebomb_spr.getObject(ebomb_index).animate(new long[]{200, 220}, new int[]{2, 3}, false);
				                		
						                	
	
				                			audio_sp.play(R.raw.explosion);
				                	
						                	}
					                	// The armor label appends "0%" to the life value, so a
					                	// life of 7 reads "Armor: 70%". A life of 10 reads 100%,
					                	// and a life of 0 or less reads 0%.
					                	if (player_spr.getLife(0)==10){
					                		playerlife.setText("Armor: 100%");
					                	}
					                	else if(player_spr.getLife(0)<=0){
					                		playerlife.setText("Armor: 0%");
					                	} else{
					                		playerlife.setText("Armor: "+player_spr.getLife(0)+"0%");
					                	}
				                }
				                //IF PLAYER LIFE 0 OR LESS OR HIT TOO MUCH
				                if(player_spr.getLife(0)<=0 && player_spr.isAlive(0))
				                {
				                	// This death check sits inside the bomb-hit block, so it runs
				                	// only on a frame where a bomb overlaps the player. It lifts
				                	// the hitbox by 85 px, moves the sprite to it, enlarges it 1.5
				                	// times, and then marks the player dead. The ending branch
				                	// above then waits for this animation to stop.
				                	playerrect.setY(playerrect.getY()-85);
				               		player_spr.getObject(0).setPosition(player_spr.getObject(0).getX(),playerrect.getY());
				                	player_spr.getObject(0).setScale(1.5f);
				                	player_spr.getObject(0).animate(new long[]{270, 310}, new int[]{2, 3}, false);
				                	
	
				                	audio_sp.play(R.raw.explosion);
				                	player_spr.setLive(0,false);
				                 	
				                }
				                }//END ALIVE
				       			
				       			/*EBOM REMOVE*/
				       			if(ebomb_spr.getObject(ebomb_index).isAnimationRunning()==false  && ebomb_spr.isAlive(ebomb_index)==false && ebomb_spr.getObject(ebomb_index).isVisible()){
				       				// Frees a bomb slot only after it is dead, still visible, and
				       				// its explosion animation has stopped, so the explosion is
				       				// never cut short.
				       				ebomb_spr.remove(ebomb_index);
								}
				       		}
				       		
				       		for( int jet_index=0;jet_index<ejet_spr.getMaxSize();jet_index++)
				       		{
				       		/*EJET UPDATE LOOP*/
				       			if(ejet_spr.isAlive(jet_index) )
				       			{
				       				// Live jets are removed without an explosion once they pass x
				       				// 850 on the right or x -100 on the left.
				       				ejet_spr.onUpdateMoveToTarget(jet_index,ejet_spr.getRandomMovementSpeed(jet_index));
				       				if(ejet_spr.getObject(jet_index).getX()>=(CAMERA_WIDTH+50))
				       					{
				       					ejet_spr.setLive(jet_index,false);
				       					ejet_spr.remove(jet_index);
				       			
				       					}
				       				if(ejet_spr.getObject(jet_index).getX()<=-100)
				       					{
				       					ejet_spr.setLive(jet_index,false);
				       					ejet_spr.remove(jet_index);
				       			
				       					}
				       				
				       			
				       			}
				       			/*EJET REMOVE*/
				       			if(ejet_spr.getObject(jet_index).isAnimationRunning()==false  && ejet_spr.isAlive(jet_index)==false && ejet_spr.getObject(jet_index).isVisible()){
				       				// Frees a destroyed jet only after its explosion animation has
				       				// stopped.
				       				ejet_spr.remove(jet_index);
				      
								}
				       		}
				   	}

					// There is nothing to reset, so reset is empty.
					@Override public void reset() {}
		        });
		    
 
		    }
		    /**
		     * Plays the explosion sound, adds addscore to the shared score, and rewrites the label
		     * with the current level and score.
		     */
		    protected void scoreMakewithExplosion(int addscore) {
				audio_sp.play(R.raw.explosion);
				GlobalVar.setScore(GlobalVar.getScore()+addscore);
				levelscore.setText("Level: "+(GlobalVar.getLevel())+" Score: "+GlobalVar.getScore());
			}
		    //-------------------------------------------------
			// Game Pause
			// -----------------------------------------------------
			@Override
			public void onPauseGame() {
				super.onPauseGame();
				// The flag is true only after the game has started, so a pause during the splash
				// does not touch the music. Pausing also turns off the sensor and clears the flag,
				// so that resuming can register it again.
				if(isacceleratorenable==true){
					isacceleratorenable=false;
					gamescenebackgroundmusic.pause();
					disableAccelerationSensor();
				}
			}
			
			// -----------------------------------------------------
			// Game Resume
			// -----------------------------------------------------
			@Override
			public void onResumeGame() {
				super.onResumeGame();
				
				// Clears any trigger left from a touch held when the game paused, so firing does
				// not resume by itself.
				GlobalVar.setTriggershoot(false);
				// The music and the sensor are restarted only once the main scene exists.
				if(isgamerunning==true){
			
					gamescenebackgroundmusic.play();
					
						registerAccelerometer();
				
				}
			}
			/**
			 * The flag makes repeated calls from onGameCreated and onResumeGame enable the sensor
			 * only once, until onPauseGame clears it.
			 */
			private void registerAccelerometer() {
			    if(isacceleratorenable==false){
			    	enableAccelerationSensor(this);//enable move with acc
					isacceleratorenable=true;
			    }
			}
				/**
				 * Accuracy changes are ignored.
				 */
				@Override
				public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
				}
				/**
				 * Goes back to the menu activity and finishes this one, so this stage is not left
				 * on the back stack.
				 */
				@Override
				public void onBackPressed() {
					app.gotoActivity(MenuScene.class);
					finish();
				}
				
				/**
				 * Scans every jet slot and returns true if any jet is alive, and false for an
				 * empty pool. It gates both firing in the timer loop and the level-pass ending.
				 */
				public boolean isEnemyExists(){
					boolean result=false;
					for(int jet_indexs=0;jet_indexs<ejet_spr.getMaxSize();jet_indexs++){
						if(ejet_spr.isAlive(jet_indexs)==true){
							result=true;
						}
					 }
					return result;
				}

	
}

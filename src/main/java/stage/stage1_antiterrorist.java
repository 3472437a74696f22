/*
 * Runs one level of an AndEngine game in which the player flies a jet, fires bullets and drops
 * bombs on tanks that drive in along the ground. A splash scene is shown first; three seconds
 * after the game is created, a one-shot timer loads the font, builds the main scene and swaps it
 * in. Two update handlers then drive play: a 0.1-second timer scrolls the parallax layers, lets
 * tanks fire and spawn, and fires player bullets while the trigger flag is set, while a per-frame
 * handler moves everything, resolves hits and picks the end-of-level child scene. Touch input
 * steers the jet, sets the trigger and changes speed, and shares the shoot point, trigger flag,
 * ammo and score with both handlers through GlobalVar.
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
import ext.galvedexSpriteWidget;
import ext.galvedexTextWidget;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RelativeResolutionPolicy;
import org.andengine.entity.primitive.Line;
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
 * The activity is its own scene touch listener and acceleration listener. Most fields stay null
 * until the delayed timer in onGameCreated calls loadMainGameScenes, and the handlers that read
 * them are only registered at the end of that method.
 */
public class stage1_antiterrorist extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, IAccelerationListener {

	/**
	 * Used only by the per-frame handler, which asks it to display the FPS counter on every
	 * update.
	 */
	galvedexOptimized opt = new galvedexOptimized();
	

	@Override
	public void onResumeGame() {
		super.onResumeGame();
	}

	@Override
	public synchronized void onGameCreated() {
		super.onGameCreated();

		// The callback unregisters its own handler, so the scene switch runs once. The font is
		// loaded before the main scene is built, and the splash scene is detached before the
		// engine is pointed at the new scene.
		this.mEngine.registerUpdateHandler(new TimerHandler(3.0f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						stage1_antiterrorist.this.mEngine
								.unregisterUpdateHandler(pTimerHandler);
						stage1_antiterrorist.this.loadMainGameResources();
						stage1_antiterrorist.this.loadMainGameScenes();

						stage1_antiterrorist.this.mSplashScene.detachSelf();
						stage1_antiterrorist.this.mEngine
								.setScene(stage1_antiterrorist.this.scene);

					}
				}));
	}

	/*
	 * These are for Camera Settings
	 */

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	/**
	 * Every horizontal bound in the game loops uses CAMERA_WIDTH (800), e.g. the jet wraps when
	 * its x passes 800 or drops below 0.
	 */
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private Scene scene;

	/**
	 * Created in onCreateEngineOptions and handed to every sprite and text widget, so that method
	 * must run before any widget is built.
	 */
	private BoundCamera mCamera;
	private Font mFont;

	Text elapsedText, fpsText;
	FPSCounter fpsCounter;

	/**
	 * Set once a try-again, level-pass or insufficient-ammo child scene is shown. Later frames
	 * check it so that no second child scene is opened and no more armor is taken.
	 */
	boolean iscenechange = false;

	// ====OPTIONAL
	private PhysicsHandler physicsHandler;

	float xVelo;
	float yVelo;

	// ======== For Experimental Purpose

	String globalaccel;

	// ===================================================
	// Scene Variables
	// =================================================
	Scene mSplashScene;
	/**
	 * Supplies the three end-of-level child scenes; it gets the player sprite manager as its
	 * reference sprite right after construction.
	 */
	galvedexScene scenechild;

	// ===================================================
	// Sound Variables
	// =================================================
	galvedexAudioWorker audio_sp;
	/**
	 * Looping level music. It starts on the first touch and is paused when any end-of-level child
	 * scene is shown.
	 */
	Music gamescenebackgroundmusic;

	// ===================================================
	// Texture Variables
	// =================================================
	BitmapTextureAtlas mSplashBackgroundTextureAtlas;
	/**
	 * Splash texture, loaded in onCreateResources so the splash can show before the rest of the
	 * assets are loaded.
	 */
	ITextureRegion mSplashBackgroundTextureRegion;

	galvedexSpriteWidget firebuttonleft;
	galvedexSpriteWidget cloud;
	galvedexSpriteWidget grass1;
	galvedexSpriteWidget grass2;
	galvedexSpriteWidget target;

	/**
	 * Invisible 100x30 box that follows the jet each frame at (x - 5, y + 35) and copies its
	 * rotation. Enemy bullets hit-test against it, and player bullets and jet movement take its
	 * centre and rotation.
	 */
	Rectangle playerrect;

	// =====User defined
	galvedexAnimatedSpriteManager etank_spr;

	/**
	 * One invisible guide box per tank or bomb slot (sized by getMaxSize). Each follows its sprite
	 * at a fixed offset and serves as the tank's firing origin or the bomb's hit area.
	 */
	galvedexGuideRect tankguide;
	galvedexGuideRect bombguide;

	// =========
	// Animate Draw/ Animate Sprite
	Sprite splash_pic_spr;
	/**
	 * player_spr is used only through slot 0. Its alive flag and life count decide whether
	 * touches, shooting and movement do anything.
	 */
	galvedexAnimatedSpriteManager player_spr, pbomb_spr, ejet_spr;

	// ===================================================
	// Texts
	// =================================================

	galvedexTextWidget levelscore;
	galvedexTextWidget playerlife;
	galvedexTextWidget jetplaneneedtokill;
	galvedexTextWidget playerbulletlabel;
	galvedexTextWidget playerbulletbiglabel;

	// ===================================================
	// Rotation angles
	// =================================================

	private static float angle = 0.0f;
	/**
	 * Static headings shared by the touch handler and both loops: angle holds the jet's last
	 * heading, angle_enemy the heading of the last enemy shot being fired.
	 */
	private static float angle_enemy = 0.0f;

	// ================================================
	// Normal Variables
	// ================================================
	boolean isgoingleft = true;
	boolean fightisrunningon = false;
	/**
	 * Extra jet speed, kept in 0..4 by swipes in onSceneTouchEvent and added to a base speed in
	 * the per-frame handler.
	 */
	int playerspeed = 0;

	// ==================================================
	// Bullet Variable
	// =================================================

	galvedexBulletManager bullet, bullet_enemy, bulletbig;

	int prevxtemp = 0;
	/**
	 * Tanks still to destroy. scoreMakewithExplosion lowers it, it is shown in the Enemy label,
	 * and no new tanks spawn once it reaches 0.
	 */
	int enemykillcounter = 50;
	/**
	 * Frame countdown shared by the level-pass and insufficient-ammo endings. The child scene
	 * appears when it reaches 1, i.e. after 149 frames of counting down from 150.
	 */
	int gameendinterval = 150;
	/**
	 * Y of the last ACTION_DOWN. The touch-up position is compared with it to decide whether the
	 * swipe went up or down.
	 */
	int firsttouchy = 0;

	/**
	 * True until the first touch that arrives while the jet is alive; that touch starts the music.
	 */
	boolean veryfirsttouch = true;

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// Stops the accelerometer that loadMainGameScenes enabled.
		this.disableAccelerationSensor();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Fixed 800x480 world; the relative resolution policy with scale 1 stretches it to fill
		// the device screen.
		this.mCamera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RelativeResolutionPolicy(
						1), mCamera);

		// Multi-touch lets the engine track more than one finger, e.g. one on the fire button and
		// one steering the jet.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);

		return engineOptions;

	}

	@Override
	protected void onCreateResources() {
		// Asset paths below resolve under gfx/, so the splash image is read from gfx/loading2.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mSplashBackgroundTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 1024, 1024);
		mSplashBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mSplashBackgroundTextureAtlas, this,
						"loading2.png", 0, 0);

		// The atlas has to be loaded into the texture manager before a sprite drawn from its
		// region can render.
		this.mEngine
				.getTextureManager()
				.loadTexture(mSplashBackgroundTextureAtlas);
	}

	@Override
	public Scene onCreateScene() {

		// app must exist before loadMainGameScenes (screen width check) and onBackPressed
		// (activity switch) use it.
		app = new galvedexAPP(this);
		GlobalVar.setPlayingAsAntiTerrorist(true);

		mSplashScene = new Scene();

		splash_pic_spr = new Sprite(0, 0,
				mSplashBackgroundTextureRegion, getVertexBufferObjectManager());

		// 840 is wider than the 800-unit camera, so the splash image covers the whole view with
		// its right edge running past the screen.
		splash_pic_spr.setSize(840, CAMERA_HEIGHT);

		mSplashScene.attachChild(splash_pic_spr);

		return mSplashScene;
	}

	private void loadMainGameResources() {

		// Bold default typeface at size 27 in a 256x256 font texture; load() makes it ready to
		// draw.
		this.mFont = FontFactory.create(this.getFontManager(),
				this.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 27);
		this.mFont.load();
	}

	// ===========================================================
	// Methods for entering game

	private void loadMainGameScenes() {

		// Logs the frame rate while the main scene runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();

		scene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		/* Objects Added for Weapons */
		bullet = new galvedexBulletManager(this, this.mEngine, 10, 10, 10,
				CAMERA_WIDTH, CAMERA_HEIGHT, scene);
		bullet_enemy = new galvedexBulletManager(this, this.mEngine, 10, 10, 10,
				CAMERA_WIDTH, CAMERA_HEIGHT, scene);

		bulletbig = new galvedexBulletManager(this, this.mEngine, 5, 25, 25,
				CAMERA_WIDTH, CAMERA_HEIGHT, scene);

		// ===========Player=============
		player_spr = new galvedexAnimatedSpriteManager(this, this.mEngine, scene,
				1, 10, CAMERA_WIDTH, CAMERA_HEIGHT, "jetgoingright.png", 2, 2, 500,
				500, 1f);

		// Marks the one player slot alive. onSceneTouchEvent and both game loops do nothing for
		// the player until this is set.
		player_spr.setLive(0, true);

		// Two frames, 0 and 1, at 100 ms each, looping. The tiles 2 and 3 of the same sheet are
		// kept for the death explosion.
		player_spr.setDefaultAnimateSetting(
				new long[] { 100, 100 },
				new int[] { 0, 1 }, true);

		player_spr.animte(new long[] {
				100, 100 }, new int[] { 0, 1 }, true);

		// Starts at (50, 50), twice its normal size, visible.
		player_spr.getObject(0).setScale(2.0f);

		player_spr.getObject(0).setVisible(true);
		player_spr.getObject(0).setPosition(50, 50);

		player_spr.getObject(0).setCullingEnabled(true);

		final Line line = new Line(80, 190 + 20, 400, 190, 5,
				this.mEngine.getVertexBufferObjectManager());

		line.setColor(0, 1f, 0);

		// ================================================================================
		// DEFAULT : FIRE BUTTON
		firebuttonleft = new galvedexSpriteWidget(this, this.mEngine, mCamera,
				scene) {

			// Only a finger-down on the button drops a bomb, and only when big ammo is above 0 and
			// the jet is alive. Each drop costs one big-ammo unit and refreshes the M label.
			@Override
			public void onTouchSprite(TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.isActionDown()) {

					if (GlobalVar.getPlayerbulletbig() > 0) {

						if (player_spr.isAlive(0)) {
							// The bomb starts 20 units right of the jet's x at the jet's y.
							pbomb_spr.createNewObjectAbsoluteDirection(
									(int) player_spr.getObject(0).getX() + 20,
									(int) player_spr.getObject(0).getY(), 3, 8, 6);

							GlobalVar.setPlayerbulletbig(GlobalVar
									.getPlayerbulletbig() - 1);

							playerbulletbiglabel.setText("M: "
									+ GlobalVar.getPlayerbulletbig());

						}

					}

				}

			}
		};

		// Fire button in the lower-left corner at (20, 370), half transparent.
		firebuttonleft.onCreateSprite(20, 370, "firebutton.png", true, false);
		firebuttonleft.setAlpha(0.5f);

		if(app.getScreenWidth(this) <= 320){
		}
		
		
		// ================================================================================
		
		/* TEXT */

		levelscore = new galvedexTextWidget(this, this.mEngine, mCamera, scene);
		// Five HUD labels stacked 30 units apart (y = 10, 40, 70, 100, 130). Each is created with
		// a long placeholder string that the next setText replaces.
		levelscore
				.onCreateText(
						10,
						10,
						"00000000000000000000000000000000000000000000000000",
						30);

		levelscore.setText("Level: " + GlobalVar.getLevel() + " Score: "
				+ GlobalVar.getScore());

		playerlife = new galvedexTextWidget(this, this.mEngine, mCamera, scene);
		playerlife
				.onCreateText(
						10,
						40,
						"00000000000000000000000000000000000000000000000000",
						30);

		// Starts at 100%; the per-frame handler rewrites it from the player's remaining life after
		// each enemy hit.
		playerlife.setText("Armor: 100%");

		jetplaneneedtokill = new galvedexTextWidget(this, this.mEngine, mCamera,
				scene);
		jetplaneneedtokill
				.onCreateText(
						10,
						70,
						"00000000000000000000000000000000000000000000000000",
						30);

		jetplaneneedtokill.setText("Enemy: " + enemykillcounter);

		playerbulletlabel = new galvedexTextWidget(this, this.mEngine, mCamera,
				scene);

		playerbulletlabel
				.onCreateText(
						10,
						100,
						"00000000000000000000000000000000000000000000000000",
						30);

		playerbulletlabel.setText("AMMO: " + GlobalVar.getPlayerbullet());

		playerbulletbiglabel = new galvedexTextWidget(this, this.mEngine, mCamera,
				scene);
		playerbulletbiglabel
				.onCreateText(
						10,
						130,
						"00000000000000000000000000000000000000000000000000",
						30);

		playerbulletbiglabel.setText("M: " + GlobalVar.getPlayerbulletbig());

		/*
		 * Simple movement handler
		 */

		physicsHandler = new PhysicsHandler(player_spr.getObject(0));
		// Attaches a physics handler to the jet sprite; the per-frame handler moves the jet by
		// setting its position directly.
		player_spr.getObject(0).registerUpdateHandler(physicsHandler);

		/**
		 * Sound Intializer
		 */
		try {

			// Sounds

			MusicFactory.setAssetBasePath("mfx/");

			// Music is read from mfx/game_scene.wav and set to loop. Any exception during loading
			// is caught and ignored, so the scene is still built.
			gamescenebackgroundmusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "game_scene.wav");

			gamescenebackgroundmusic.setLooping(true);

			gamescenebackgroundmusic
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {

						}
					});

		} catch (final Exception e) {

		}

		// Sound pool for the two effects; play() is later called with the same resource ids.
		audio_sp = new galvedexAudioWorker(getApplicationContext(), new int[] {
				R.raw.explosion, R.raw.fire });

		// =================================================
		// Scene On Touch Listener
		// ===================================================
		scene.setOnSceneTouchListener(this);

		// ================================
		// Ejet Plane
		// ================================================
		ejet_spr = new galvedexAnimatedSpriteManager(this, this.mEngine, scene,
				10, 5, CAMERA_WIDTH, CAMERA_HEIGHT, "jetgoingright.png", 2, 2, 500,
				500, 2f);

		// Enemy jet sprites use the same two-frame 100 ms loop as the player's jet.
		ejet_spr.setDefaultAnimateSetting(
				new long[] { 100, 100 },
				new int[] { 0, 1 }, true);

		ejet_spr.animte(new long[] {
				100, 100 }, new int[] { 0, 1 }, true);

		// Bomb sprites use a 0.5 scale factor and start on tile 0. Tiles 2 and 3 are later played
		// once as the explosion.
		pbomb_spr = new galvedexAnimatedSpriteManager(this, this.mEngine, scene,
				10, 2, CAMERA_WIDTH, CAMERA_HEIGHT, "fallingbomb.png", 2, 2, 500,
				500, 0.5f);

		pbomb_spr.setDefaultAnimateSetting(0);

		pbomb_spr.setCurrentTileIndex(0);

		// One 30x60 bomb guide per bomb slot, hidden. The per-frame handler moves it to the bomb's
		// position plus (50, 25) and uses it as the bomb's hit area.
		bombguide = new galvedexGuideRect(this, this.mEngine, scene,
				pbomb_spr.getMaxSize(), 30, 60);
		bombguide.setVisible(false);

		// ===============================================
		// Scene Loader
		// ===============================================
		scenechild = new galvedexScene(this, this.mEngine, scene, mCamera);
		// The end-of-level scenes are given the player sprite manager as their reference.
		scenechild.setRefSprite(player_spr);

		/**
		 * Background Sprite
		 */

		cloud = new galvedexSpriteWidget(this, this.mEngine, mCamera, scene) {

			@Override
			public void onTouchSprite(TouchEvent pSceneTouchEvent) {

			}
		};

		// Cloud and the two grass strips are background layers that updateAsParalax shifts by
		// different amounts, so nearer layers move faster.
		cloud.onCreateSprite(0, 0, "bgcloud.png", false, true);

		grass1 = new galvedexSpriteWidget(this, this.mEngine, mCamera, scene) {

			@Override
			public void onTouchSprite(TouchEvent pSceneTouchEvent) {

			}
		};

		grass1.onCreateSprite(0, 0, "grass.png", false, true);

		grass2 = new galvedexSpriteWidget(this, this.mEngine, mCamera, scene) {

			@Override
			public void onTouchSprite(TouchEvent pSceneTouchEvent) {

			}
		};

		// grass2 sits 20 units lower than grass1 and is drawn in front of the tanks (z 6 against
		// 5).
		grass2.onCreateSprite(0, 20, "grass.png", false, true);
	

		// Sized 100x30 and placed from the jet's start position. It is repositioned every frame,
		// so these start coordinates matter only until the first update.
		playerrect = new Rectangle(player_spr.getObject(0).getX() - 10,
				player_spr.getObject(0).getY() - 20, 100, 30,
				vertexBufferObjectManager);

		playerrect.setColor(0f, 1f, 0f);

		playerrect.setVisible(false);

		scene.attachChild(playerrect);

		// Tank sprites use the player.png sheet; tile 1 is their default frame.
		etank_spr = new galvedexAnimatedSpriteManager(this, this.mEngine, scene,
				10, 10, CAMERA_WIDTH, CAMERA_HEIGHT, "player.png", 2, 2, 500,
				500, 1f);
		
		etank_spr.setDefaultAnimateSetting(1);

		// Tank guides are 110x30. They follow each tank at offset (20, 55) and are the origin of
		// enemy shots.
		tankguide = new galvedexGuideRect(this, this.mEngine, scene,
				etank_spr.getMaxSize(), 110, 30);
		tankguide.setVisible(false);

		// Draw order from back to front: bullets (2), cloud and player jet (3), grass1 (4), tanks
		// and bombs (5), grass2 (6), fire button (7). The z-indexes take effect only after
		// sortChildren below.
		cloud.setZIndex(3);
		grass1.setZIndex(4);
		etank_spr.setZIndex(5);
		bullet.setZIndexBullet(2);
		bullet_enemy.setZIndexBullet(2);
		player_spr.getObject(0).setZIndex(3);
		pbomb_spr.setZIndex(5);
		grass2.setZIndex(6);

		firebuttonleft.setZIndex(7);

		/*
		 * This stage is a fighting Stage with that's it IMPORTANT :
		 * FIGHT_STAGE_FLAG
		 */

		// Set Fighting is running on
		fightisrunningon = true;
		// ===============

		if (fightisrunningon)
			this.enableAccelerationSensor(this);

		// The trigger starts off so no bullet fires before the player touches the lower part of
		// the screen.
		GlobalVar.setTriggershoot(false);

		// Must run after all setZIndex calls, otherwise the children keep their attach order.
		scene.sortChildren();
		// Registered last, since the loops read every sprite, widget and manager created above.
		initGameLooper();

	}

	/**
	 * Touches are ignored while the jet is dead. Every event is consumed (returns true), whatever
	 * its action.
	 */
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {

		if (player_spr.isAlive(0)) {

			// Music starts on the first touch instead of at scene load.
			if (veryfirsttouch) {
				veryfirsttouch = false;
				/*
				 * Starting Playing Background music
				 */
				gamescenebackgroundmusic.play();
			}

			final float touchX = pSceneTouchEvent.getX();
			final float touchY = pSceneTouchEvent.getY();

			// A finger-down stores the shoot point and the starting y of the swipe, then turns the
			// jet toward the touch. A touch left of the hitbox flips the sprite and a touch right
			// of it unflips it; an x equal to the hitbox x leaves the facing as it was.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

				GlobalVar.setShootX((int) touchX);
				GlobalVar.setShootY((int) touchY);

				firsttouchy = (int) touchY;

				if (touchX < this.playerrect.getX()) {
					isgoingleft = false;
					player_spr.getObject(0).setFlippedVertical(true);
				}
				if (touchX > this.playerrect.getX()) {
					isgoingleft = true;
					player_spr.getObject(0).setFlippedVertical(false);
				}

				// bullet.setFaceTo returns the heading from the jet to the touch point. The jet
				// and its hitbox both take that rotation, so bullets and movement follow it.
				this.player_spr.getObject(0).setRotation(
						this.bullet.setFaceTo(this.player_spr.getObject(0)
								.getX(), this.player_spr.getObject(0).getY(),
								touchX, touchY));
				angle = this.player_spr.getObject(0).getRotation();

				/* Update Data Performance */
				this.playerrect.setRotation(this.player_spr.getObject(0)
						.getRotation());

				// Touches below y = 340 (the bottom 140 units of the 480-high view) turn on
				// continuous shooting.
				if (touchY > 340) {

					GlobalVar.setTriggershoot(true);

				}

			} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {

				GlobalVar.setShootX((int) touchX);
				GlobalVar.setShootY((int) touchY);

				// During a drag the jet keeps turning toward the finger. The facing flips only
				// when the finger is more than 5 units left or right of the hitbox x, leaving a
				// 10-unit band where it stays as it was.
				this.player_spr.getObject(0).setRotation(
						this.bullet.setFaceTo(this.player_spr.getObject(0)
								.getX(), this.player_spr.getObject(0).getY(),
								touchX, touchY));
				angle = this.player_spr.getObject(0).getRotation();

				/* Update Data Performance */
				this.playerrect.setRotation(this.player_spr.getObject(0)
						.getRotation());

				if (touchY > 340) {

					GlobalVar.setTriggershoot(true);

				}
				// is Player and Mouse is on left hand side?
				if (touchX < this.playerrect.getX() - 5) {
					isgoingleft = false;
					player_spr.getObject(0).setFlippedVertical(true);
				}
				// is Player and Mouse is on right hand side?
				if (touchX > this.playerrect.getX() + 5) {
					isgoingleft = true;
					player_spr.getObject(0).setFlippedVertical(false);
				}

			} else if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
					|| (pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL)) {

				// Releasing or cancelling stops shooting. A release above the starting y raises
				// the speed by one (capped at 4) and a release below it lowers it by one (floored
				// at 0); e.g. three upward swipes from 0 give 3.
				GlobalVar.setTriggershoot(false);

				/*
				 * Touching must have some speed/velocity/impact based on
				 * where it is touched
				 */
				if (touchY < firsttouchy) {
					playerspeed++;
					if (playerspeed >= 4) {
						playerspeed = 4;
					}
				} else if (touchY > firsttouchy) {
					playerspeed--;
					if (playerspeed <= 0) {
						playerspeed = 0;
					}
				}
			}
		}
		return true;
	}

	public void onAccelerationAccuracyChanged(
			final AccelerationData pAccelerationData) {

	}

	public void onAccelerationChanged(final AccelerationData pAccelerationData) {
		if (pAccelerationData.getX() > -0.2f) {
			pAccelerationData.getX();
		}
	}

	/**
	 * Registers the two game loops on the main scene. Both run until the activity ends; neither is
	 * unregistered here.
	 */
	private void initGameLooper() {

		// Repeats every 0.1 s, about ten ticks a second. Random events here happen per tick, not
		// per frame.
		scene.registerUpdateHandler(new TimerHandler(
				0.1f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						// Scrolling and tank fire happen only while the jet is alive and visible.
						if (player_spr.getObject(0).isVisible()
								&& player_spr.isAlive(0)) {
							// Layers scroll only on ticks where ScrollParalax(1) returns true.
							// When flipped, they shift by +2, +3 and +6; otherwise by the same
							// amounts negated.
							if (galvedexInterval
									.ScrollParalax(1)) {

								if (player_spr.getObject(0).isFlippedVertical()) {
									cloud.updateAsParalax(2);
									grass1.updateAsParalax(3);
									grass2.updateAsParalax(6);
								}

								if (!player_spr.getObject(0).isFlippedVertical()) {
									cloud.updateAsParalax(-2);
									grass1.updateAsParalax(-3);
									grass2.updateAsParalax(-6);
								}

							}

							/*
							 * Enemy tanks fire at the player or at a random
							 * point on the player's height
							 */
						
							for (int tank_i = 0; tank_i < etank_spr
									.getMaxSize(); tank_i++) {
								if (etank_spr.isAlive(tank_i)) {
									
									// (int)(Math.random() * N) == 1 holds on about one tick in N
									// for a whole-number N of 2 or more, since the cast yields
									// 0..N-1. N comes from GlobalVar per shot type.
									if ((int) (Math.random() * GlobalVar
											.getEnemyTankBulletToplayer()) == 1) {
										// Aims at a random x across the hitbox width at the hitbox
										// y, so shots spread over the jet instead of hitting one
										// point.
										angle_enemy = bullet_enemy.setFaceTo(
												tankguide.getObject(tank_i)
														.getX(),
												tankguide.getObject(tank_i)
														.getY(), (int) playerrect
														.getX()
														+ (int) (playerrect
																.getWidth() * Math
																.random()),
												playerrect.getY());

										// The shot leaves from the centre of the tank's guide box.
										// The fire sound plays only when fireBulletForward reports
										// that a bullet was actually fired.
										if (bullet_enemy
												.fireBulletForward(
														(int) tankguide
																.getObject(
																		tank_i)
																.getX()
																+ (int) (tankguide
																		.getObject(
																				tank_i)
																		.getWidth() / 2),
														(int) tankguide
																.getObject(
																		tank_i)
																.getY()
																+ (int) (tankguide
																		.getObject(
																				tank_i)
																		.getHeight() / 2),
														(int) angle_enemy)) {

											audio_sp.play(R.raw.fire);

										}
									}

									// Second, independent chance per tick: a shot at a random x
									// across the full 800-unit width at the jet's height.
									if ((int) (Math.random() * GlobalVar
											.getEnemyTankBulletToRandom()) == 1) {
										angle_enemy = bullet_enemy.setFaceTo(
												tankguide.getObject(tank_i)
														.getX(),
												tankguide.getObject(tank_i)
														.getY(),
												(int) (CAMERA_WIDTH * Math.random()),
												playerrect.getY());
										if (bullet_enemy
												.fireBulletForward(
														(int) tankguide
																.getObject(
																		tank_i)
																.getX()
																+ (int) (tankguide
																		.getObject(
																				tank_i)
																		.getWidth() / 2),
														(int) tankguide
																.getObject(
																		tank_i)
																.getY()
																+ (int) (tankguide
																		.getObject(
																				tank_i)
																		.getHeight() / 2),
														(int) angle_enemy)) {

											audio_sp.play(R.raw.fire);
										}
									}
								}
							}
						}

						/*
						 * ---------------------------------------------------------
						 * ---------------------------------------------------------
						 * --------------------- BULLET PART FOR PLAYER
						 * 
						 * this part is in charge to shoot bullter for the player.
						 * ---------------------------------------------------------
						 * ---------------------------------------------------------
						 * --------------------
						 */

						if (GlobalVar.isTriggershoot()) {
							// A player bullet needs the trigger on, the jet alive, at least one
							// live tank and ammo above 0. It leaves the centre of the hitbox along
							// the hitbox rotation.
							if (player_spr.isAlive(0)) {

								if (isEnemyExists()
										&& GlobalVar.getPlayerbullet() > 0) {

									angle = bullet.setFaceTo(
											player_spr.getObject(0).getX(),
											player_spr.getObject(0).getY(),
											GlobalVar.getShootX(),
											GlobalVar.getShootY());
									if (bullet
											.fireBulletForward(
													(int) playerrect.getX()
															+ (int) (playerrect
																	.getWidth() / 2),
													(int) playerrect.getY()
															+ (int) (playerrect
																	.getHeight() / 2),
													(int) playerrect
															.getRotation())) {

										// Ammo drops only when galvedexInterval.BulletLabelUpdate(5)
										// returns true, so it can fall more slowly than shots are
										// fired. The label and sound update on every shot.
										if (GlobalVar.getPlayerbullet() > 0) {
											if (galvedexInterval
													.BulletLabelUpdate(5)) {
												GlobalVar
														.setPlayerbullet(GlobalVar
																.getPlayerbullet() - 1);
											}

											playerbulletlabel.setText("AMMO: "
													+ GlobalVar
															.getPlayerbullet());
											audio_sp.play(R.raw.fire);
										}
									}
								}
							}
						}

						/*
						 * Spawn enemy tanks from the left or the right side
						 */

						if (enemykillcounter > 0) {
							// Tanks keep spawning at random while enemykillcounter is above 0;
							// tanks already on screen are not counted.
							if ((int) (Math.random() * GlobalVar
									.getCreateEnemyTankInterval()) == 1) {
								// drran is 0 or 1 with equal odds, picking the side to spawn from.
								int drran = (int) (Math.random() * 2);
								if (drran == 0) {
									// Spawns off the left edge at (-90, 370) heading for (400,
									// 370). The other branch spawns at (799, 370) heading for (0,
									// 370) with the flip flag set.
									etank_spr.createNewObjectToTarget(-90,
											370, 400, 370, false, 0.1f,
											1.0f);
								} else if (drran == 1) {
									etank_spr.createNewObjectToTarget(799,
											370, 0, 370, true, 0.1f, 1.0f);
								}

							}

						}
					}
				}));

		// Runs every frame: checks for the end of the level, then moves and hit-tests enemy
		// bullets, player bullets, bombs, the jet and the tanks, in that order.
		scene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				opt.displayFPSCounter();
				
				// Once the jet is dead, removewithInterval(0, 70) gates the ending. When it
				// returns true, the music pauses and the try-again scene opens once, guarded by
				// iscenechange.
				if (!player_spr.isAlive(0)) {

					if (player_spr.removewithInterval(0,
							70)) {
						if (!iscenechange) {
							gamescenebackgroundmusic.pause();
							// SCENE MANAGER

							scene.setChildScene(scenechild
									.getSceneTryAgain(
											"You were killed in a battle field. \nMaking peace with \nmuslim countries failed :)",
											"tryagain"));

							iscenechange = true;
						}

					}
					// =========== Fight is over when player die. As usual
					GlobalVar.setFightingisgoingon(false);

				} else if (enemykillcounter <= 0 && !isEnemyExists()
						&& !iscenechange) {
					/*
					 * Level is passed Let's go to next level
					 */
					GlobalVar.setTriggershoot(false); // =======
														// YOU
														// NEED
														// TO
														// STOP
														// FIRE
														// WHEN
														// YOU
														// ARE
														// DONE
														// WITH
														// FIGHT
					gameendinterval--;
					// Reached only when all kills are done and no tank is alive. The trigger is
					// forced off each frame, and after 149 frames the level-pass scene opens with
					// the next level number (current level + 1).
					if (gameendinterval == 1) {
						gamescenebackgroundmusic.pause();

						// SHOW DIALOG HERE
						scene.setChildScene(scenechild
								.getSceneLevelPass(
										"There are more muslim terrorist\ncomming from their own land they \nwill kill your soldiers because \nthey are terrorist :)\nNext Level: "
												+ (GlobalVar.getLevel() + 1),
										"levelpass"));

						iscenechange = true;
					}

					// =========== Fight is over when the level is passed
					GlobalVar.setFightingisgoingon(false);

				} else if (GlobalVar.getPlayerbullet() <= 0
						&& GlobalVar.getPlayerbulletbig() <= 0
						&& !iscenechange) {
					GlobalVar.setTriggershoot(false); // =======
														// YOU
														// NEED
														// TO
														// STOP
														// FIRE
														// WHEN
														// YOU
														// ARE
														// DONE
														// WITH
														// FIGHT
					gameendinterval--;
					// Both ammo kinds are used up with no other ending shown. The same frame
					// countdown as the level pass leads to the insufficient-ammo scene.
					if (gameendinterval == 1) {
						gamescenebackgroundmusic.pause();

						scene.setChildScene(scenechild
								.getSceneInsucifient(
										"You need to windraw!! \nInsuficient Bullet Mission Failed!! \nto bad... USA economic goes down \nbecause of war. But It ok \nbecause you become a hero :) ",
										"insuficient"));

						iscenechange = true;
					}
					// =========== Fight is over when we got bullet
					// insuficient. As usual
					GlobalVar.setFightingisgoingon(false);
				}
				/*
				 * Bullet enemy iterator
				 */
				for (int ene_bl = 0; ene_bl < bullet_enemy.getMaxBullet(); ene_bl++) {

					// Enemy bullets hit-test against the invisible hitbox, not the jet sprite.
					if (bullet_enemy.getBounds(ene_bl).collidesWith(
							playerrect)) {
						// A hit takes one life only if the bullet is visible, life is not already
						// 0 and no ending has started.
						if (bullet_enemy.isVisible(ene_bl)
								&& player_spr.getLife(0) != 0) {
							if (!iscenechange) {
								// the player is still alive
								player_spr.setLife(0,
										player_spr.getLife(0) - 1);
								// The label appends "0%" to the life count, so 7 lives left reads
								// "Armor: 70%".
								playerlife.setText("Armor: "
										+ player_spr.getLife(0) + "0%");
							}
						}
						// Hit or not, the bullet is taken out of the pool
						bullet_enemy.Remove(ene_bl);
						// the player has no life left
						if (player_spr.getLife(0) <= 0 && player_spr.isAlive(0)) {

							// At 0 life the jet is marked dead and plays tiles 2 and 3 once (270
							// ms and 310 ms) at double scale, with the explosion sound. The
							// isAlive check keeps this from repeating on later hits.
							player_spr.getObject(0).setScale(2f);

							player_spr.getObject(0).animate(
									new long[] { 270, 310 },
									new int[] { 2, 3 }, false);

							player_spr.setLive(0, false);

							audio_sp.play(R.raw.explosion);
						}
					}

					// Each enemy bullet moves 15 units per frame along its stored angle.
					// moveAcordingToAngle returns the {dx, dy} step.
					bullet_enemy
							.getBounds(ene_bl)
							.setPosition(
									bullet_enemy.getX(ene_bl)
											+ bullet_enemy.moveAcordingToAngle(
													bullet_enemy
															.getAngle(ene_bl),
													15)[0],
									bullet_enemy.getY(ene_bl)
											+ bullet_enemy.moveAcordingToAngle(
													bullet_enemy
															.getAngle(ene_bl),
													15)[1]);
					// Bullets leaving x 0..800 or y 0..800 are taken out of the pool.
					if (bullet_enemy.getX(ene_bl) < 0
							|| bullet_enemy.getX(ene_bl) > CAMERA_WIDTH
							|| bullet_enemy.getY(ene_bl) < 0
							|| bullet_enemy.getY(ene_bl) > 800) {

						bullet_enemy.Remove(ene_bl);

					}
				}

				// After the death animation stops, the still-visible dead jet is removed from
				// view.
				if (!player_spr.getObject(0).isAnimationRunning()
						&& !player_spr.isAlive(0)
						&& player_spr.getObject(0).isVisible()) {
					player_spr.remove(0);
				}

				/* Player bullet loop */
				for (int player_bli = 0; player_bli < bullet.getMaxBullet(); player_bli++) {
					/* Update Position of each Bullet of Player */

					bullet.getBounds(player_bli)
							.setPosition(
									bullet.getX(player_bli)
											+ bullet.moveAcordingToAngle(
													bullet.getAngle(player_bli),
													GlobalVar
															.getPlayerbulletspeed() * 13)[0],
									bullet.getY(player_bli)
											+ bullet.moveAcordingToAngle(
													bullet.getAngle(player_bli),
													GlobalVar
															.getPlayerbulletspeed() * 13)[1]);
					
					
		
					// Each player bullet has already moved getPlayerbulletspeed() * 13 units this
					// frame (a speed of 2 gives 26). While it overlaps the jet, it switches every
					// frame between half alpha at double scale and full alpha at normal scale.
					// Once clear of the jet, it is reset to normal.
					if (bullet.getBounds(player_bli).collidesWith(
							player_spr.getObject(0))) {

						if (bullet.getBounds(player_bli).getScaleX() != 2f) {
							bullet.getBounds(player_bli).setAlpha(0.5f);
							bullet.getBounds(player_bli).setScale(2f);
						} else {
							bullet.getBounds(player_bli).setAlpha(1f);
							bullet.getBounds(player_bli).setScale(1f);
						}

					} else if (bullet.getBounds(player_bli).getAlpha() != 1f
							&& bullet.getBounds(player_bli).getScaleX() != 1f) {
						bullet.getBounds(player_bli).setAlpha(1f);
						bullet.getBounds(player_bli).setScale(1f);
					}

					/*
					 * Update Check If any bullet Collide with the enemy
					 */
					for (int tankIndex = 0; tankIndex < etank_spr.getMaxSize(); tankIndex++) {
						// bullet hits a tank

						if ((bullet.getBounds(player_bli)
								.collidesWith(etank_spr.getObject(tankIndex)))) {
							// the tank that the bullet hit loses 1 life
							etank_spr.setLife(tankIndex,
									etank_spr.getLife(tankIndex) - 1);

							// A bullet that hits a tank costs that tank one life and goes back to
							// the pool.
							bullet.Remove(player_bli);

							// a tank at 0 life or less is destroyed
							if ((etank_spr.getLife(tankIndex) <= 0)
									&& etank_spr.isAlive(tankIndex)) {

								// The tank dies once; the isAlive check keeps later hits from
								// re-triggering the explosion or the score.
								etank_spr.setLive(tankIndex, false);

								// ==========Animation Created
								etank_spr.getObject(tankIndex).setScale(1.5f);
								etank_spr.getObject(tankIndex).animate(
										new long[] { 200, 220 },
										new int[] { 2, 3 }, false);

								// Removing the guide stops the dying tank from being used as a
								// firing origin. The tank scores 45 points and counts one kill.
								tankguide.Remove(tankIndex);
								scoreMakewithExplosion(45);

							}

						}
					}

					// Remove outside scene

					if (bullet.getX(player_bli) < 0
							|| bullet.getX(player_bli) > CAMERA_WIDTH
							|| bullet.getY(player_bli) < 0
							|| bullet.getY(player_bli) > 800) {
						bullet.Remove(player_bli);
					}
				}
				
				/* Bomb loop */
				for (int i = 0; i < pbomb_spr.getMaxSize(); i++) {

					// Live bombs move by their own random speed, and their guide box follows at (x
					// + 50, y + 25).
					if (pbomb_spr.isAlive(i)) {

						pbomb_spr
								.onUpdateMoveAbsoluteDirection(
										i,
										pbomb_spr.getRandomMovementSpeed(i));

						bombguide.onUpdateGuide(i,
								(int) pbomb_spr.getObject(i).getX() + 50,
								(int) pbomb_spr.getObject(i).getY() + 25);

						for (int tankIndex = 0; tankIndex < etank_spr
								.getMaxSize(); tankIndex++) {
							// A bomb hurts a tank only if its guide overlaps the tank and has come
							// down to y ≥ 365, near the tanks' ground line at 370, so a bomb
							// passing high over a tank does nothing.
							if ((etank_spr.getObject(tankIndex)
									.collidesWith(bombguide.getObject(i)))
									&& pbomb_spr.isAlive(i)
									&& bombguide.getObject(i).getY() >= 365) {

								// A bomb costs 10 life against 1 per bullet, and the bomb is spent
								// on the first tank it hits.
								etank_spr.setLife(tankIndex, etank_spr
										.getLife(tankIndex) - 10);

								pbomb_spr.setLive(i, false);

								if ((etank_spr.getLife(tankIndex) <= 0)
										&& etank_spr.isAlive(tankIndex)) {

									etank_spr.setLive(tankIndex, false);

									// ==========Animation Created
									etank_spr.getObject(tankIndex).setScale(
											1.5f);
									etank_spr.getObject(tankIndex).animate(
											new long[] { 200, 220 },
											new int[] { 2, 3 }, false);

									tankguide.Remove(tankIndex);

									scoreMakewithExplosion(45);
								}
							}
						}

						// At y ≥ 370 the bomb explodes on the ground: its guide is removed, the
						// sprite is raised 30 units and enlarged, and tiles 2 and 3 play once with
						// the explosion sound.
						if (bombguide.getObject(i).getY() >= 370) {
							bombguide.Remove(i);

							pbomb_spr.setLive(i, false);
							pbomb_spr.getObject(i).setScale(1.5f);
							pbomb_spr.getObject(i).setY(
									pbomb_spr.getObject(i).getY() - 30);
							pbomb_spr.getObject(i).animate(
									new long[] { 200, 220 },
									new int[] { 2, 3 }, false);

							audio_sp.play(R.raw.explosion);

						}
					}
					// A dead bomb whose explosion has finished but is still visible is removed,
					// which frees its slot.
					if (!pbomb_spr.getObject(i).isAnimationRunning()
							&& !pbomb_spr.isAlive(i)
							&& pbomb_spr.getObject(i).isVisible()) {
						pbomb_spr.remove(i);
					}
				}

				// -------------------------------------------------------
				// ========PLAYER IS CONTROLLED HERE==================
				if (player_spr.getObject(0).getX() > CAMERA_WIDTH) {
					// Horizontal wrap: past x = 800 the jet reappears at x = 0 facing right
					// (rotation 0). Below x = 0 it reappears at x = 800 with rotation 180.
					player_spr.getObject(0).setFlippedVertical(false);
					player_spr.getObject(0).setRotation(0.0f);
					angle = player_spr.getObject(0).getRotation();
					player_spr.getObject(0).setX(0f); // Let's go to
														// left hand of
														// the screen
				} else if (player_spr.getObject(0).getX() < 0) {

					player_spr.getObject(0).setRotation(180.0f);
					angle = player_spr.getObject(0).getRotation();
					player_spr.getObject(0).setX(CAMERA_WIDTH); // Let's
																// go to
																// right
																// hand of
																// the
																// screen
				} else {
					/*
					 * Looper Controlled You need to check what's going
					 * on
					 */

					if (player_spr.isAlive(0)) {

						// Base speed is 4 while shooting and 8 otherwise, plus playerspeed. For
						// example, playerspeed 2 with the trigger off moves the jet 10 units per
						// frame along the hitbox rotation.
						int tempspeed = playerspeed;

						if (GlobalVar.isTriggershoot()) {

							tempspeed += 4;

						} else if (!GlobalVar.isTriggershoot()) {

							tempspeed += 8;
						}

						player_spr.getObject(0).setPosition(
								player_spr
										.getObject(0)
										.getX()
										+ bullet.moveAcordingToAngle(
												(int) playerrect.getRotation(),
												tempspeed)[0],
								player_spr
										.getObject(0)
										.getY()
										+ bullet.moveAcordingToAngle(
												(int) playerrect.getRotation(),
												tempspeed)[1]);

						// =================

					}
				}
				// Below y = 350 the jet is forced to a fixed heading (315 unflipped, 225 flipped)
				// and shooting stops. Above y = 0 it is levelled to 0 or 180. The hitbox copies
				// each new rotation.
				if (player_spr.getObject(0).getY() > 350) {

					if (!player_spr.getObject(0).isFlippedVertical()) {
						player_spr.getObject(0).setRotation(315.0f);

					} else if (player_spr.getObject(0).isFlippedVertical()) {
						player_spr.getObject(0).setRotation(225.0f);
					}
					angle = player_spr.getObject(0).getRotation();
					playerrect.setRotation(player_spr.getObject(0)
							.getRotation());

					GlobalVar.setTriggershoot(false);
				} else if (player_spr.getObject(0).getY() < 0) {

					if (!player_spr.getObject(0).isFlippedVertical()) {
						player_spr.getObject(0).setRotation(0.0f);
					} else if (player_spr.getObject(0).isFlippedVertical()) {
						player_spr.getObject(0).setRotation(180.0f);

					}

					angle = player_spr.getObject(0).getRotation();
					playerrect.setRotation(player_spr.getObject(0)
							.getRotation());

				}
				// Runs after all movement so the hitbox matches the jet's final position for this
				// frame.
				playerrect.setPosition(
						player_spr.getObject(0).getX() - 5,
						player_spr.getObject(0).getY() + 35);
				// -------------------------------------------------------

				// -------------------------------------------------------
				// ENEMY AND ANIMATION RUNNING HERE
				// -------------------------------------------------------
				for (int tankIndex = 0; tankIndex < etank_spr.getMaxSize(); tankIndex++) {

					// Live tanks move toward their spawn target at their own random speed, and
					// their guide follows at (x + 20, y + 55).
					if (etank_spr.isAlive(tankIndex)) {
						etank_spr
								.onUpdateMoveToTarget(
										tankIndex,
										etank_spr
												.getRandomMovementSpeed(tankIndex));
						tankguide.onUpdateGuide(tankIndex,
								(int) etank_spr.getObject(tankIndex).getX() + 20,
								(int) etank_spr.getObject(tankIndex).getY() + 55);

						/*
						 * Remove tanks that have driven off the screen
						 */
						if (etank_spr.getObject(tankIndex).getX() >= 850) {
							// Tanks beyond x ≥ 850 or x ≤ -150 are off screen; they are marked
							// dead and removed without scoring.
							etank_spr.setLive(tankIndex, false);
							etank_spr.remove(tankIndex);

						}
						if (etank_spr.getObject(tankIndex).getX() <= -150) {
							etank_spr.setLive(tankIndex, false);
							etank_spr.remove(tankIndex);
						}
					}

					// A dead tank is removed once its explosion animation has finished.
					if (!etank_spr.getObject(tankIndex).isAnimationRunning()
							&& !etank_spr.isAlive(tankIndex)
							&& etank_spr.getObject(tankIndex).isVisible()) {
						etank_spr.remove(tankIndex);
					}
				}
				
			}

			@Override
			public void reset() {

			}
		});

	}

	/**
	 * Scans every tank slot and returns true if any is alive. It returns false when all slots are
	 * dead or there are none.
	 */
	public boolean isEnemyExists() {
		boolean result = false;
		for (int tankIndex = 0; tankIndex < etank_spr.getMaxSize(); tankIndex++) {

			if (etank_spr.isAlive(tankIndex)) {
				result = true;
			}

		}
		return result;
	}

	/**
	 * Lowers the kill counter only while it is 1 or more, so it stops at 0, then adds the score
	 * and refreshes the labels. For example, counter 50 and score 0 with addscore 45 become 49 and
	 * 45.
	 */
	public void scoreMakewithExplosion(int addscore) {
		if (enemykillcounter >= 1) {
			enemykillcounter--;
		}
		GlobalVar.setScore(GlobalVar.getScore() + addscore);
		levelscore.setText("Level: " + GlobalVar.getLevel() + " Score: "
				+ GlobalVar.getScore());
		jetplaneneedtokill.setText("Enemy: " + enemykillcounter);
		audio_sp.play(R.raw.explosion);
	}

	private void setPlayerUpdateLocation() {
		// Make Velocity update toward the last shoot point
		final float touchX = GlobalVar.getShootX();
		final float touchY = GlobalVar.getShootY();
		angle = this.bullet.setFaceTo(this.player_spr.getObject(0).getX(),
				this.player_spr.getObject(0).getY(), GlobalVar.getShootX(),
				GlobalVar.getShootY());
		if (angle != 0) {
			this.player_spr.getObject(0).setRotation(angle);
			this.playerrect.setRotation(this.player_spr.getObject(0)
					.getRotation());
		}

		final float xDiff = touchX - this.player_spr.getObject(0).getX();
		final float yDiff = touchY - this.player_spr.getObject(0).getY();
		final float veloFactor = 10 / (float) Math.sqrt(100);
		xVelo = (xDiff * veloFactor);
		yVelo = (yDiff * veloFactor);
		this.physicsHandler.setVelocityX(xVelo);
		this.physicsHandler.setVelocityY(yVelo);

	}

	/*
	 * BACK BUTTON PRESSED OVERRIDED
	 */

	@Override
	public void onBackPressed() {

		// Opens the menu activity and finishes this one instead of the default back handling.
		app.gotoActivity(MenuScene.class);
		finish();

	}

	/**
	 * Created in onCreateScene; loadMainGameScenes and onBackPressed use it later.
	 */
	galvedexAPP app;

}

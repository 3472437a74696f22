/*
 * Runs a splash-then-game flow on an AndEngine activity. At startup only a splash image is loaded
 * and shown. onGameCreated then starts a 3-second one-shot timer whose callback loads the game's
 * fonts and textures, builds the game scene, detaches the splash and makes the game scene current.
 * The game scene combines a TMX tile map, whose tiles marked as walls become red rectangles
 * collected in wall_array, a touchable sprite moved by a PhysicsHandler, an animated sprite, texts
 * refreshed by a 0.05-second timer, and two analog on-screen controls chained as child scenes that
 * set the sprite's velocity and rotation. The activity also receives scene touches and
 * accelerometer data; the sensor is enabled on resume and disabled on pause.
 */
package cheatsheet;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;

import com.welromex.terroristclue.R;

import ext.galvedexAudioWorker;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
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
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSCounter;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXProperties;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.extension.tmx.TMXTileProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.math.MathUtils;

public class OneClassCheatSheet extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, IAccelerationListener {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Column and row counts used to cut spr_banana.png into 4 by 2 = 8 equal animation frames.
	 */
	private static int SPR_COLUMN = 4;
	private static int SPR_ROWS = 2;
	Sprite splash_pic_spr;

	// ===========================================================
	// Fields
	// ===========================================================
	private BitmapTextureAtlas textureAtlast_Sprite;
	private ITextureRegion textureRegion_Sprite;
	private Sprite sprite;
	private BitmapTextureAtlas textureAtlas_AnimatedSprite;
	private TiledTextureRegion tiledtextureRegion_AnimatedSprite;
	private AnimatedSprite animatedsprite;
	private Font mFont;
	Text elapsedText;
	FPSCounter fpsCounter;
	Text fpsText;
	private TMXTiledMap mTMXTiledMap;
	/**
	 * Position and size of the first TMX layer, copied once the map has loaded.
	 */
	int map_h;
	int map_w;
	float map_x;
	float map_y;
	Music gamescenebackgroundmusic;
	galvedexAudioWorker audio_sp;

	/**
	 * Moves the touchable sprite each frame by the velocity set from the left on-screen control.
	 */
	private PhysicsHandler physicsHandler;
	/**
	 * The game scene stays null until the splash timer fires and loadMainGameScenes builds it.
	 */
	private Scene scene;

	private BitmapTextureAtlas mOnScreenControlTexture;
	private ITextureRegion mOnScreenControlBaseTextureRegion;
	private ITextureRegion mOnScreenControlKnobTextureRegion;
	/**
	 * Filled during TMX loading with one rectangle per tile whose wall property is true.
	 */
	protected ArrayList<Rectangle> wall_array = new ArrayList<Rectangle>();

	/**
	 * Chooses where the rotation control goes. False keeps it on the same bottom row as the
	 * velocity control, true moves it to the top-right corner.
	 */
	private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	/**
	 * Kept in a field because both on-screen controls need the camera reference when they are
	 * built.
	 */
	private BoundCamera mCamera;
	BitmapTextureAtlas mSplashBackgroundTextureAtlas;
	ITextureRegion mSplashBackgroundTextureRegion;
	Scene mSplashScene;

	@Override
	public void onResumeGame() {
		super.onResumeGame();

		// Passing this as the listener routes sensor readings to onAccelerationChanged while the
		// game runs.
		this.enableAccelerationSensor(this);
	}

	@Override
	public synchronized void onGameCreated() {
		super.onGameCreated();

		// After 3 seconds on the splash screen, the one-shot timer unregisters
		// itself, loads the main game and switches to its scene.
		this.mEngine.registerUpdateHandler(new TimerHandler(3.0f,
				new ITimerCallback() {
					// Resources must load before loadMainGameScenes runs, because it reads mFont,
					// the sprite regions and the control regions that loadMainGameResources fills
					// in.
					public void onTimePassed(final TimerHandler pTimerHandler) {
						OneClassCheatSheet.this.mEngine
								.unregisterUpdateHandler(pTimerHandler);

						/*
						 * load fonts, textures and texture regions
						 */
						OneClassCheatSheet.this.loadMainGameResources();
						
						/*
						 * set up the game scene with the map, text, sprites,
						 * on-screen controls and sounds
						 */
						OneClassCheatSheet.this.loadMainGameScenes();

						// detach the splash scene and switch to the game scene.
						OneClassCheatSheet.this.mSplashScene.detachSelf();
						// Only here does the game scene become current. Before this, the engine
						// shows the splash scene built in onCreateScene.
						OneClassCheatSheet.this.mEngine
								.setScene(OneClassCheatSheet.this.scene);
					}
				}));
	}

	@Override
	public void onPauseGame() {
		// disable the acceleration sensor while the game is paused.
		super.onPauseGame();

		this.disableAccelerationSensor();
	}

	/*********************************************************************************
	 * Overriden methods for this SimpleBaseGameActivity.
	 *********************************************************************************/
	@Override
	public EngineOptions onCreateEngineOptions() {

		this.mCamera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RelativeResolutionPolicy(
						1), this.mCamera);
		// setting the engine options

		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		
		
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mSplashBackgroundTextureAtlas = new BitmapTextureAtlas(
				getTextureManager(), 1024, 1024);

		// loading the graphic(puctures) of the splash
		mSplashBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mSplashBackgroundTextureAtlas, this,
						"splash.jpg", 0, 0);
		
		// Uploads the splash atlas through the engine's texture manager, so the splash region can
		// be drawn in onCreateScene.
		this.mEngine.getTextureManager().loadTexture(this.mSplashBackgroundTextureAtlas);

	}

	@Override
	public Scene onCreateScene() {

		// Only the splash is built here. The game scene is created later from the timer set in
		// onGameCreated.
		this.mSplashScene = new Scene();
		splash_pic_spr = new Sprite(0, 0, mSplashBackgroundTextureRegion,
				this.getVertexBufferObjectManager());
		// The splash is stretched to 840 by 480, so with its origin at (0, 0) its last 40 units of
		// width lie past the camera's right edge.
		splash_pic_spr.setSize(CAMERA_WIDTH + 40, CAMERA_HEIGHT);
		this.mSplashScene.attachChild(splash_pic_spr);
		return this.mSplashScene;
	}

	private void loadMainGameResources() {
		mFont = FontFactory.create(getFontManager(), getTextureManager(), 256,
				256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 27);
		// here we are loading the progmatically created Font.
		mFont.load();

		this.textureAtlast_Sprite = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256);
		this.textureRegion_Sprite = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlast_Sprite, this,
						"face_box.png", 0, 0);
		this.textureAtlast_Sprite.load();

		// The 256 by 125 atlas holds the whole strip, which is cut into SPR_COLUMN by SPR_ROWS
		// tiles. For example, a 256-wide image gives 64-wide frames.
		this.textureAtlas_AnimatedSprite = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 125,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.tiledtextureRegion_AnimatedSprite = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.textureAtlas_AnimatedSprite,
						this.getAssets(), "spr_banana.png", 0, 0,SPR_COLUMN,SPR_ROWS);

		this.textureAtlas_AnimatedSprite.load();
		
		
		// The base image is placed at x 0 and the knob at x 128 in this 256 by 128 atlas, so the
		// base must be at most 128 wide or the two would overlap.
		this.mOnScreenControlTexture = new BitmapTextureAtlas(getTextureManager(), 256, 128, TextureOptions.BILINEAR);
		this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
		this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
		this.mOnScreenControlTexture.load();
		
	}

	/**
	 * Required by IAccelerationListener. Accuracy changes are ignored.
	 */
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}

	private void loadMainGameScenes() {
		
		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();
		scene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// ====================================================
		try {
			// The properties listener is called while the map loads, once for each tile that
			// carries properties, before the layer itself is attached to the scene.
			mTMXTiledMap = new TMXLoader(this.getAssets(), this.mEngine.getTextureManager(), TextureOptions.BILINEAR_PREMULTIPLYALPHA, this.getVertexBufferObjectManager(),new TMXLoader.ITMXTilePropertiesListener() {
					@Override
					public void onTMXTileWithPropertiesCreated(
							final TMXTiledMap mTMXTiledMap,
							final TMXLayer pTMXLayer, final TMXTile mTMXTile,
							final TMXProperties<TMXTileProperty> mTMXTileProperties) {

						// Every wall rectangle is 32 by 32 and placed at the tile's own x and y,
						// whatever the map's tile size.
						if (mTMXTileProperties.containsTMXProperty("wall",
								"true")) {
							// Create a red wall rectangle and add it to the scene.
							final Rectangle wall = new Rectangle(mTMXTile
																		.getTileX(),
																	mTMXTile
																		.getTileY(),
																		32, 32,
																		mEngine.getVertexBufferObjectManager());
							wall.setColor(1, 0, 0);
							wall.setZIndex(5);
							
							// The wall is kept in wall_array as well as being attached, so other
							// code can reach the walls later.
							OneClassCheatSheet.this.wall_array.add(wall);

							scene.attachChild(wall);
						}
					}

				}).loadFromAsset("tmx/land.tmx");
			
			
			
		} catch (final Exception e) {

		}
		
		//===================================================
		final TMXLayer tmxLayer = this.mTMXTiledMap.getTMXLayers().get(0);
		scene.attachChild(tmxLayer);
		// The walls (z-index 5) were attached before the layer; sorting draws them over it.
		scene.sortChildren();
		
		// The layer's position and size are kept in fields for code that needs the map bounds.
		map_x = tmxLayer.getX();
		map_y = tmxLayer.getY();
		map_w = tmxLayer.getWidth();
		map_h = tmxLayer.getHeight();

		// ====================================================


		final Text leftText = new Text(70, 20, this.mFont, "Hello Word",
				new TextOptions(HorizontalAlign.LEFT),
				vertexBufferObjectManager);
		scene.attachChild(leftText);

		sprite = new Sprite(20, 20, textureRegion_Sprite,
				mEngine.getVertexBufferObjectManager()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float arg1, float arg2) {
				if (pSceneTouchEvent.isActionDown()) {
					Log.d("output", "Sprite area press down");
				} else if (pSceneTouchEvent.isActionMove()) {
					Log.d("output", "Sprite area Move");
				} else if (pSceneTouchEvent.isActionUp()) {
					Log.d("output", "Sprite area released");
				}
				// Any touch phase detaches the sprite, but it stays registered as a touch area and
				// keeps its physics handler.
				scene.detachChild(sprite);

				return true;
			}
		};
		sprite.setCullingEnabled(true);
		scene.registerTouchArea(sprite);
		scene.attachChild(sprite);

		// animated sprite
		animatedsprite = new AnimatedSprite(20, 70,
				tiledtextureRegion_AnimatedSprite,
				this.getVertexBufferObjectManager());
		// Each frame is shown for 100 ms and the animation loops, so one pass over the 8 frames
		// takes 800 ms.
		animatedsprite.animate(100);
		animatedsprite.setCullingEnabled(true);
		scene.attachChild(animatedsprite);

		// Create two instances that we reuse all the time (to easy up garbage
		// collection):
		this.fpsCounter = new FPSCounter();
		// The counter must be registered as an update handler, or getFPS has no frames to measure.
		this.mEngine.registerUpdateHandler(fpsCounter);
		// AndEngine Text sizes its buffer from the initial string, so this long placeholder
		// reserves room. Later setText calls must not exceed its length.
		elapsedText = new Text(
				20,
				110,
				this.mFont,
				"Seconds elapsed: Seconds elapsed: Seconds elapsed:",
				this.getVertexBufferObjectManager());
		fpsText = new Text(20, 140, this.mFont,
				"FPS: FPS: FPS: FPS: FPS:",this.getVertexBufferObjectManager());
		scene.attachChild(elapsedText);
		scene.attachChild(fpsText);

		// A red 50 by 50 square and a green 5-wide line from (80, 210) to (400, 190).
		final Rectangle rectboom = new Rectangle(20, 180, 50, 50,mEngine.getVertexBufferObjectManager());
		rectboom.setColor(1, 0, 0);
		scene.attachChild(rectboom);

		final Line line = new Line(80, 210, 400, 190, 5,mEngine.getVertexBufferObjectManager());
		line.setColor(0, 1, 0);
		scene.attachChild(line);

		// PhysicsHandler applies the sprite's velocity on every update, so the sprite moves only
		// while the velocity control is off centre.
		this.physicsHandler = new PhysicsHandler(this.sprite);
		this.sprite.registerUpdateHandler(this.physicsHandler);

		final float velocityOnScreenControlBaseX = 0;
		// Places the base so its bottom edge meets the camera's bottom. For example, a 128-high
		// base gives y = 480 - 128 = 352.
		final float velocityOnScreenControlBaseY = CAMERA_HEIGHT - this.mOnScreenControlBaseTextureRegion.getHeight();
		// 0.1f is the time in seconds between control updates. The listener only forwards changes
		// and clicks to the private handler methods below.
		final AnalogOnScreenControl velocityOnScreenControl = new AnalogOnScreenControl(velocityOnScreenControlBaseX, velocityOnScreenControlBaseY, this.mCamera, this.mOnScreenControlBaseTextureRegion, this.mOnScreenControlKnobTextureRegion, 0.1f,this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
					@Override
					public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
						OneClassCheatSheet.this.onVelocityControlChange(pBaseOnScreenControl, pValueX, pValueY);
					}
					
					@Override
					public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
						OneClassCheatSheet.this.onVelocityControlClick(pAnalogOnScreenControl);
					}
				});
		// Alpha blending plus 0.5 alpha draws the control base half transparent over the game
		// scene.
		velocityOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		velocityOnScreenControl.getControlBase().setAlpha(0.5f);

		// As a child scene, the control is drawn above the game scene and gets touches before it.
		scene.setChildScene(velocityOnScreenControl);

		final float rotationOnScreenControlBaseX;
		final float rotationOnScreenControlBaseY;
		// Both branches use the same x, so the flag only changes the rotation control's height.
		if(this.mPlaceOnScreenControlsAtDifferentVerticalLocations) {
			rotationOnScreenControlBaseX = CAMERA_WIDTH - this.mOnScreenControlBaseTextureRegion.getWidth();
			rotationOnScreenControlBaseY = 0;
		} else {
			rotationOnScreenControlBaseX = CAMERA_WIDTH - this.mOnScreenControlBaseTextureRegion.getWidth();
			rotationOnScreenControlBaseY = velocityOnScreenControlBaseY;
		}
		final AnalogOnScreenControl rotationOnScreenControl = new AnalogOnScreenControl(rotationOnScreenControlBaseX, rotationOnScreenControlBaseY, this.mCamera, this.mOnScreenControlBaseTextureRegion, this.mOnScreenControlKnobTextureRegion, 0.1f, this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
					@Override
					public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
						OneClassCheatSheet.this.onRotationControlChange(pBaseOnScreenControl, pValueX, pValueY);

						// A centred knob resets the sprite to its upright rotation of 0 degrees.
						if(pValueX == 0 && pValueY == 0) {
							OneClassCheatSheet.this.sprite.setRotation(0);
						} else {
							// atan2(x, -y) measures from straight up, clockwise. Knob up (0, -1)
							// gives 0 degrees, and knob right (1, 0) gives 90 degrees.
							OneClassCheatSheet.this.sprite.setRotation(MathUtils.radToDeg((float)Math.atan2(pValueX, -pValueY)));
						}
					}

					@Override
					public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
						OneClassCheatSheet.this.onRotationControlClick(pAnalogOnScreenControl);
					}
				});
		rotationOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		rotationOnScreenControl.getControlBase().setAlpha(0.5f);

		// A scene holds one child scene, so the second control is chained under the first rather
		// than set on the game scene.
		velocityOnScreenControl.setChildScene(rotationOnScreenControl);

		
		try {
			// Music is read from mfx/game_scene.wav and loops until stopped.
			MusicFactory.setAssetBasePath("mfx/");
			this.gamescenebackgroundmusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "game_scene.wav");
			this.gamescenebackgroundmusic.setLooping(true);
			
			this.gamescenebackgroundmusic.play();
			this.gamescenebackgroundmusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer pMediaPlayer) {
				
				}
			});
		
			
		} catch (final Exception e) {
		
			
		}
		
		// The two raw resource ids are handed to the audio worker together with the application
		// context.
		int barikmusiclist_arr[]  = {R.raw.explosion,R.raw.fire};
		
		audio_sp = new galvedexAudioWorker(getApplicationContext(), barikmusiclist_arr);
		
		
		// Touches that no touch area consumes reach onSceneTouchEvent on this activity.
		scene.setOnSceneTouchListener(this);
		// ====================================================

		this.onLoopGame();

	}

	
	
	/**
	 * Control values run from -1 to 1 and are scaled by 100. For example, pValueX 0.5 sets 50
	 * units per second to the right.
	 */
	private void onVelocityControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
		this.physicsHandler.setVelocity(pValueX * 100, pValueY * 100);
	}

	private void onVelocityControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {

	}

	/**
	 * The sprite's rotation is applied in the listener right after this call, not here.
	 */
	private void onRotationControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {

	}

	private void onRotationControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {

	}

	
	
	
	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public boolean onSceneTouchEvent(Scene mScene, TouchEvent pSceneTouchEvent) {
		
		// Scene coordinates are truncated to whole units.
		int event_x = (int) pSceneTouchEvent.getX();
		int event_Y = (int) pSceneTouchEvent.getY();
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {//0
			
		} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {//2
			
		} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {//1
			
		} else {
			pSceneTouchEvent.getAction();
		}

		// Returning true marks every scene touch as handled, whatever its action.
		return true;
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {

		// The branches split the x acceleration into ranges: above -0.5, from -1.0 to -0.5, from
		// -1.5 to -1.0, and -1.5 or below.
		if(pAccelerationData.getX() > -0.5f){
			pAccelerationData.getX();
		}
		else if(pAccelerationData.getX() > -1.0f){
			
		}
		else if(pAccelerationData.getX() > -1.5f){
			
		}
		else
		{
			pAccelerationData.getX();	
		}
		
	}
	// Registers the game's periodic update handlers on the scene.
	private void onLoopGame() {
		// every 0.05 seconds, refresh the elapsed time and FPS texts
		scene.registerUpdateHandler(new TimerHandler(0.05f, true,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// The engine's total elapsed seconds and the counter's current FPS are
						// written into the texts that loadMainGameScenes created.
						elapsedText.setText("Seconds elapsed: "
								+ OneClassCheatSheet.this.mEngine
										.getSecondsElapsedTotal());
						fpsText.setText("FPS: "+fpsCounter.getFPS());
						
						
					}
				}));
		// This handler runs on every scene update, with the seconds since the last update.
		scene.registerUpdateHandler(new IUpdateHandler() {
			/*
			 * Overriden methods for the IUpdateHandler which is provided by the
			 * Engine
			 */
			public void onUpdate(float pSecondsElapsed) {

			}

			public void reset() {

			}

		});
	}
}

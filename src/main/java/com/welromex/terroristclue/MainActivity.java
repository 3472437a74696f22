/*
 * A splash activity. AndEngine calls onCreateEngineOptions, onCreateResources and onCreateScene in
 * that order, so the camera, then the font and splash texture, exist before the scene uses them.
 * The scene draws the splash image at the origin on a solid background, logs frame rates, and
 * builds three text objects that are never attached. Touching the image removes it from the scene.
 * One second after the timer is registered, MenuScene.class is passed to app.gotoActivity and this
 * activity finishes, so it does not stay on the back stack.
 */
package com.welromex.terroristclue;

import android.graphics.Typeface;
import android.util.Log;

import com.galvedex.barikandroid.galvedexAPP;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RelativeResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class MainActivity extends SimpleBaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	/**
	 * The camera spans 800 by 480 world units, and the sprite and text coordinates below use these
	 * units, with the splash drawn from (0, 0).
	 */
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	galvedexAPP app;
	/**
	 * Atlas and region are filled in onCreateResources and read in onCreateScene, which relies on
	 * the engine calling them in that order.
	 */
	private BitmapTextureAtlas textureAtlast_Sprite;
	private ITextureRegion textureRegion_Sprite;

	/**
	 * Held in a field so the anonymous touch handler can name the sprite it detaches.
	 */
	private Sprite sprite;

	private Font mFont;

	@Override
	public EngineOptions onCreateEngineOptions() {
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument turns on full-screen, and landscape is fixed to suit the
		// wider-than-tall camera.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RelativeResolutionPolicy(
						1), camera);

		// Multi-touch, dithering and music options have to be set here, before the engine is built
		// from these options.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources() {
		// The base path is static, so "splashscreen.png" below resolves under the gfx/ assets
		// folder, as does any later asset load until the path is changed.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The 256 by 256 font texture holds glyphs of a bold default face at size 32, and load()
		// must run before any Text can render with it.
		this.mFont = FontFactory.create(this.getFontManager(),
				this.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 32);
		this.mFont.load();

		// splash screen image
		this.textureAtlast_Sprite = new BitmapTextureAtlas(
				this.getTextureManager(), 1024, 1024);
		// The splash is placed at atlas position (0, 0) and must fit inside the 1024 by 1024
		// atlas.
		this.textureRegion_Sprite = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.textureAtlast_Sprite, this,
						"splashscreen.png", 0, 0);

		// Loading hands the atlas to the texture manager so the sprite's region has a texture to
		// draw from.
		this.textureAtlast_Sprite.load();

	}

	@Override
	public Scene onCreateScene() {

		// Created once the activity is running, and later used by the timer callback to switch
		// activities.
		app = new galvedexAPP(this);

		// FPSLogger periodically logs frame rates from the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		final Scene scene = new Scene();

		// Background
		scene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		// We need to obtain the VertexBufferObjectManager to be able to pass it
		// into every Text that we create.
		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// The texts are created with different alignments but not attached to the scene.
		new Text(100, 40, this.mFont,
				"Hello AndEngine!\nYou can even have multilined text!",
				new TextOptions(HorizontalAlign.CENTER),
				vertexBufferObjectManager);

		new Text(100, 170, this.mFont,
				"Also left aligned!\nLorem ipsum dolor sit amat...",
				new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager);

		new Text(100, 300, this.mFont,
				"And right aligned!\nLorem ipsum dolor sit amat...",
				new TextOptions(HorizontalAlign.RIGHT),
				vertexBufferObjectManager);
		
		// Drawn at (0, 0) at its region's size, and the anonymous subclass overrides touch
		// handling.
		sprite = new Sprite(0, 0,
				textureRegion_Sprite,
				mEngine.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Each branch only logs, and whatever the action, the code after the chain still
				// runs.
				if (pSceneTouchEvent.isActionDown()) {
					Log.d("output", "Sprite area press down");
				} else if (pSceneTouchEvent.isActionMove()) {
					Log.d("output", "Sprite area Move");
				} else if (pSceneTouchEvent.isActionUp()) {
					Log.d("output", "Sprite area released");
				}
		 
				// Any touch event, even a move, removes the sprite, while its touch area stays
				// registered.
				scene.detachChild(sprite);

				// Returning true tells the scene the event was handled.
				return true;
			}
		};

		 // Culling skips drawing the sprite when it lies outside the camera view.
		 this.sprite.setCullingEnabled(true);
		 // Registering the touch area is what makes onAreaTouched fire, because attaching alone
		 // only draws the sprite.
		 scene.registerTouchArea(sprite);
		
		
		scene.attachChild(sprite);

		// run scene timer
		this.mEngine.registerUpdateHandler(new TimerHandler(1f,
				new ITimerCallback() {
					// Fires once, one second after registration, because this TimerHandler
					// constructor does not auto-reset.
					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {

						// goto new Activity
					    app.gotoActivity(MenuScene.class);
						// Finishing after the hand-off means Back from the menu does not return to
						// the splash.
						MainActivity.this.finish();	
					}
				}));

		return scene;
	}
}

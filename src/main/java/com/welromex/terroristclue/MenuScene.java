/*
 * A menu activity. Each time its scene is built, it resets the shared GlobalVar level and
 * difficulty values, then shows a background image and two button widgets. Both buttons share the
 * clickcount field, so only the first press of either one passes its stage class to
 * app.gotoActivity and finishes this activity, and every later call just increments the counter.
 * The BoundCamera kept in mCamera is handed to each widget together with the engine and scene.
 * Resuming the game sets the shared score back to zero.
 */
package com.welromex.terroristclue;

import com.galvedex.barikandroid.galvedexAPP;
import com.galvedex.barikandroid.galvedexOptimized;

import ext.GlobalVar;
import ext.galvedexSpriteWidget;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RelativeResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.SimpleBaseGameActivity;

import stage.stage1_antiterrorist;
import stage.stage1_terrorist;

public class MenuScene extends SimpleBaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	// ===========================================================
	// Fields
	// ===========================================================

	galvedexAPP app;

	/**
	 * Kept so every galvedexSpriteWidget receives the same camera created in
	 * onCreateEngineOptions.
	 */
	private BoundCamera mCamera;
	/**
	 * Shared between onCreateScene and onLoopGame, which registers its update handler on this
	 * scene.
	 */
	private Scene scene;

	galvedexOptimized opt = new galvedexOptimized();

	@Override
	public EngineOptions onCreateEngineOptions() {
		mCamera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RelativeResolutionPolicy(
						1), mCamera);

		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);

		return engineOptions;
	}

	@Override
	protected void onCreateResources(

	) {
		// Only sets the static asset base path, and no textures are loaded here.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	}

	

	// counts button presses so only the first one starts a stage
	int clickcount = 0;

	@Override
	public Scene onCreateScene() {

		// initialise game variables
		GlobalVar.setLevel(1);
		// difficulty

		GlobalVar.setPlayerbullet(500);
		// These values are written every time the scene is built, so a stage started from this
		// menu begins with them even if an earlier stage changed GlobalVar. For example, the tank
		// interval goes from its field default of 32 to 65.
		GlobalVar.setPlayerbulletbig(100);

		GlobalVar.setCreateEnemyJetInterval(32);
		GlobalVar.setEnemyJetBombintervalrandom(25);
		GlobalVar.setEnemyJetBombintervaltoplayer(10);

		GlobalVar.setCreateEnemyTankInterval(65);
		GlobalVar.setEnemyTankBulletToRandom(30);
		GlobalVar.setEnemyTankBulletToplayer(20);

		app = new galvedexAPP(this);

		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();

		// menu Background
		scene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));

		// ///////////////////// background
		galvedexSpriteWidget background = new galvedexSpriteWidget(this, mEngine,
				mCamera, scene) {

			// An empty handler, so the background reacts to no touch.
			@Override
			public void onTouchSprite(TouchEvent pSceneTouchEvent) {

			}

		};
		background.onCreateSprite(0, 0, "menu.png", false, false);
		////// anti-terrorist button
		galvedexSpriteWidget btnanti = new galvedexSpriteWidget(this, mEngine,
				mCamera, scene) {

			@Override
			public void onTouchSprite(TouchEvent pSceneTouchEvent) {

				// The check comes before the increment, so with two quick presses the first sees 0
				// and starts the stage, while the second sees 1 and does nothing.
				if (clickcount == 0) {
					app.gotoActivity(stage1_antiterrorist.class);
					MenuScene.this.finish();
				}
				clickcount++;
			}

		};
		btnanti.onCreateSprite(230, 263, "btn_antiterrorist2.png", true, false);

		////// terrorist button
		galvedexSpriteWidget btnterrorist = new galvedexSpriteWidget(this, mEngine,
				mCamera, scene) {

			@Override
			public void onTouchSprite(TouchEvent pSceneTouchEvent) {

				// Uses the same counter as the anti-terrorist button, so pressing either button
				// blocks the other.
				if (clickcount == 0) {
					app.gotoActivity(stage1_terrorist.class);
					MenuScene.this.finish();
				}
				clickcount++;

			}

		};
		btnterrorist.onCreateSprite(230, 338, "btn_terrorist2.png", true, false);

		// Sorting runs after all widgets are created, so draw order follows z-index rather than
		// creation order.
		scene.sortChildren();

		// game loop
		onLoopGame();
		return scene;
	}

	private void onLoopGame() { //// starts Loop

		scene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
			}
		});

	}

	@Override
	public void onBackPressed() {

		System.exit(0);
		this.finish();
		app.exitApplication();

	}

	@Override
	public synchronized void onResumeGame() {
		// Each resume clears the shared score held in GlobalVar, after the superclass has resumed
		// the engine.
		super.onResumeGame();
		GlobalVar.setScore(0);
	}

}

/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.engine.options.EngineOptions;

/**
 * Makes the engine, a plain surface view, the resources and the scene on create; resuming starts
 * the engine's clock and pausing stops it.
 */
public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	private SensorEventListener mSensorEventListener;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	public abstract Scene onCreateScene();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		// A plain View stands in for AndEngine's render surface, so nothing is drawn, though
		// touches still reach the engine.
		final View surface = new View(this);
		surface.setOnTouchListener(this.mEngine);
		this.setContentView(surface);
		// Resources and the scene are made at once here; AndEngine makes them through callbacks
		// only after the render surface is created.
		this.onCreateResources();
		this.mEngine.setScene(this.onCreateScene());
		this.onGameCreated();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		this.onPauseGame();
		super.onPause();
	}

	public void onGameCreated() {
	}

	public void onResumeGame() {
		this.mEngine.start();
	}

	public void onPauseGame() {
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	/** Hands each accelerometer reading to the listener; false when the device has no accelerometer. */
	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		this.disableAccelerationSensor();
		this.mSensorEventListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				pAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values));
			}

			// Accuracy changes are dropped here, whereas AndEngine passes them to the listener's
			// onAccelerationAccuracyChanged.
			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
			}
		};
		return sensorManager.registerListener(this.mSensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerationSensor() {
		if (this.mSensorEventListener == null) {
			return false;
		}
		((SensorManager) this.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this.mSensorEventListener);
		this.mSensorEventListener = null;
		return true;
	}
}

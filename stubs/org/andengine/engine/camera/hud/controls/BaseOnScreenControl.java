/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A child scene with a base and a knob. A touch on the base sets the knob's value (-1..1 on each
 * axis from the base centre); releasing sets it back to 0; the listener gets the value every
 * timeBetweenUpdates seconds.
 */
public class BaseOnScreenControl extends Scene {
	private final Sprite mControlBase;
	private final Sprite mControlKnob;
	private float mValueX;
	private float mValueY;

	/**
	 * This control extends a plain Scene and is concrete, unlike AndEngine's abstract, HUD-based
	 * control. Any touch on the base moves the knob, without the pointer tracking AndEngine uses.
	 */
	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final ITextureRegion pControlBaseTextureRegion,
			final ITextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates,
			final VertexBufferObjectManager pVertexBufferObjectManager, final IOnScreenControlListener pOnScreenControlListener) {
		this.mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
					BaseOnScreenControl.this.setKnob(0, 0);
				} else {
					BaseOnScreenControl.this.setKnob(pTouchAreaLocalX / (this.getWidth() / 2) - 1, pTouchAreaLocalY / (this.getHeight() / 2) - 1);
				}
				return true;
			}
		};
		this.mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion, pVertexBufferObjectManager);
		this.attachChild(this.mControlBase);
		this.attachChild(this.mControlKnob);
		this.registerTouchArea(this.mControlBase);
		this.setKnob(0, 0);
		this.registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				pOnScreenControlListener.onControlChange(BaseOnScreenControl.this, BaseOnScreenControl.this.mValueX, BaseOnScreenControl.this.mValueY);
			}
		}));
	}

	public Sprite getControlBase() {
		return this.mControlBase;
	}

	private void setKnob(final float pValueX, final float pValueY) {
		this.mValueX = Math.max(-1, Math.min(1, pValueX));
		this.mValueY = Math.max(-1, Math.min(1, pValueY));
		final float halfWidth = this.mControlBase.getWidth() / 2;
		final float halfHeight = this.mControlBase.getHeight() / 2;
		this.mControlKnob.setPosition(this.mControlBase.getX() + halfWidth * (1 + this.mValueX) - this.mControlKnob.getWidth() / 2,
				this.mControlBase.getY() + halfHeight * (1 + this.mValueY) - this.mControlKnob.getHeight() / 2);
	}

	/** A release anywhere lets the knob go back to the centre. */
	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (super.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		if (pSceneTouchEvent.isActionUp()) {
			this.setKnob(0, 0);
		}
		return false;
	}

	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
	}
}

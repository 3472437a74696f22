/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

/** Frames per second, measured from the updates it sees. */
public class FPSCounter implements IUpdateHandler {
	protected int mFrames;
	protected float mSecondsElapsed;

	public float getFPS() {
		return this.mSecondsElapsed == 0 ? 0 : this.mFrames / this.mSecondsElapsed;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
	}

	@Override
	public void reset() {
		this.mFrames = 0;
		this.mSecondsElapsed = 0;
	}
}

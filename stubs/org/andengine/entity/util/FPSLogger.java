/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.entity.util;

import android.util.Log;

/** Logs the frames per second about once a second. */
public class FPSLogger extends FPSCounter {
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (this.mSecondsElapsed >= 1) {
			Log.d("AndEngine", "FPS: " + this.getFPS());
			this.reset();
		}
	}
}

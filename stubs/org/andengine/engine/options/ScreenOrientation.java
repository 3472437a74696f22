/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}

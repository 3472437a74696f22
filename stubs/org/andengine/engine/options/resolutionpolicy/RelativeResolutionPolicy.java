/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.engine.options.resolutionpolicy;

public class RelativeResolutionPolicy {
	public RelativeResolutionPolicy(final float pScale) {
	}
}

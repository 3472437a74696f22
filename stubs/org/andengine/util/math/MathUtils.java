/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.util.math;

public class MathUtils {
	public static float radToDeg(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}
}

/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

/** One layer of a map; its size in pixels is columns x tile width by rows x tile height. */
public class TMXLayer extends Entity {
	private final int mWidth;
	private final int mHeight;

	public TMXLayer(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}

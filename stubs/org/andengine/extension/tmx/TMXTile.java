/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.extension.tmx;

public class TMXTile {
	private final int mTileX;
	private final int mTileY;

	public TMXTile(final int pTileX, final int pTileY) {
		this.mTileX = pTileX;
		this.mTileY = pTileY;
	}

	public int getTileX() {
		return this.mTileX;
	}

	public int getTileY() {
		return this.mTileY;
	}
}

/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite showing one tile of its tiled region at a time, optionally animating through tiles. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private int mFrame;
	private float mFrameSecondsElapsed;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	/** Loops through every tile, each shown for the given milliseconds. */
	public void animate(final long pFrameDurationEach) {
		final long[] durations = new long[this.mTileCount];
		final int[] frames = new int[this.mTileCount];
		for (int i = 0; i < this.mTileCount; i++) {
			durations[i] = pFrameDurationEach;
			frames[i] = i;
		}
		this.animate(durations, frames, true);
	}

	/**
	 * There is no check here that both arrays have the same length, unlike AndEngine, which
	 * rejects a mismatch with IllegalArgumentException.
	 */
	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoop = pLoop;
		this.mFrame = 0;
		this.mFrameSecondsElapsed = 0;
		this.mAnimationRunning = true;
		this.mCurrentTileIndex = pFrames[0];
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.isIgnoreUpdate()) {
			return;
		}
		super.onUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mFrameSecondsElapsed += pSecondsElapsed;
		while (this.mAnimationRunning && this.mFrameSecondsElapsed * 1000 >= this.mFrameDurations[this.mFrame]) {
			this.mFrameSecondsElapsed -= this.mFrameDurations[this.mFrame] / 1000f;
			if (this.mFrame + 1 < this.mFrames.length) {
				this.mFrame++;
			} else if (this.mLoop) {
				this.mFrame = 0;
			} else {
				this.mAnimationRunning = false;
			}
			this.mCurrentTileIndex = this.mFrames[this.mFrame];
		}
	}
}

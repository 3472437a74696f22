/* AndEngine stand-in (stubs/): a plain replacement written from this project's callers; no drawing. */
package org.andengine.audio.music;

import android.media.MediaPlayer;

/** Keeps the playing, looping and completion-listener state of one piece of music. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private MediaPlayer.OnCompletionListener mOnCompletionListener;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setOnCompletionListener(final MediaPlayer.OnCompletionListener pOnCompletionListener) {
		this.mOnCompletionListener = pOnCompletionListener;
	}
}

/*
 * Stand-in for AndEngine's sound and music: the sound device is not rebuilt. The asset must open;
 * play, pause and looping change this object's state and nothing else.
 */
package org.anddev.andengine.audio;

import android.content.Context;

import java.io.IOException;

public abstract class BaseAudioEntity {
	private boolean mPlaying;
	private boolean mLooping;

	protected BaseAudioEntity(Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}

/*
 * Stand-in for AndEngine's Music: see BaseAudioEntity.
 */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	Music(Context pContext, String pAssetPath) throws IOException {
		// No MediaPlayer is made, unlike AndEngine's Music.
		super(pContext, pAssetPath);
	}
}

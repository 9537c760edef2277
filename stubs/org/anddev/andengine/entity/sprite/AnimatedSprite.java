/*
 * Stand-in for AndEngine's AnimatedSprite: starts with one tile's size and records the animation
 * it was last asked for; frames are not stepped.
 */
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stores the last animate call's durations and tile range but ignores pLoop, which AndEngine's
 * AnimatedSprite uses to decide whether the animation repeats.
 */
public class AnimatedSprite extends BaseSprite {
	private final int mTileCount;
	protected long[] mFrameDurations;
	protected int mFirstTileIndex;
	protected int mLastTileIndex;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight());
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
	}

	public void animate(long pFrameDuration, boolean pLoop) {
		long[] frameDurations = new long[mTileCount];
		Arrays.fill(frameDurations, pFrameDuration);
		animate(frameDurations, 0, mTileCount - 1, pLoop);
	}

	public void stopAnimation(int pTileIndex) {
		mFrameDurations = null;
		mFirstTileIndex = pTileIndex;
		mLastTileIndex = pTileIndex;
	}
}

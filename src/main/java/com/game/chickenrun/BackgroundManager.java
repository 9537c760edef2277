/*
 * Tiles two copies of one background texture side by side and leapfrogs them as the camera scrolls
 * right. update runs with the camera, presumably once per frame. When the camera centre passes the
 * active tile's right edge, the other tile becomes active. Once the centre passes the active
 * tile's midpoint, the next tile is moved to the active tile's right end and the listener gets its
 * new span.
 */
package com.game.chickenrun;

import com.game.sprites.characters.BackgroundSprite;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.ZoomCamera;

public class BackgroundManager {
	protected ArrayList<BackgroundSprite> mBgList;
	
	//index of active background camera is showing
	protected int mActiveBgIndex;

	//whether the next background may be aligned behind the active one
	protected boolean mCanAlignNextBg;
	
	protected IBackgroundEventListener mBgListener;

	public BackgroundManager(String in_foreBgTexture, IBackgroundEventListener listener) {
		mBgListener = listener;
		mBgList = new ArrayList<BackgroundSprite>();
		
		//initial background
		BackgroundSprite bg0 = new BackgroundSprite(0.0f, 0.0f, in_foreBgTexture);
	    mBgList.add(bg0);

		//next background
	    BackgroundSprite bg1 = new BackgroundSprite(bg0.getWidth(), 0.0f, in_foreBgTexture);
	    mBgList.add(bg1);
	    	    
	    mActiveBgIndex = 0;
	    mCanAlignNextBg = true;
	}
	
	public int getNumBg() {
		return mBgList.size();
	}
	
	/**
	 * Wraps past the last index to 0, so with the two tiles the index alternates 0, 1, 0.
	 */
	private int getNextIndex() {
		int nextIndex = mActiveBgIndex + 1;
		if(nextIndex == mBgList.size())
			nextIndex = 0;
		
		return nextIndex;
	}
	
	private void alignNextBg() {
		int nextIndex = getNextIndex();
		
		BackgroundSprite nextBg = mBgList.get(nextIndex);
		// For example, an active tile at x=0 with width 800 puts the next tile at 800, and the
		// listener receives 800 to 1600.
		float posX = mBgList.get(mActiveBgIndex).getX() + mBgList.get(mActiveBgIndex).getWidth();
		nextBg.setPosition(posX, 0.0f);
		if(mBgListener != null) mBgListener.onNextBgAvailable(posX, posX + nextBg.getWidth());
	}
	
	public void update(ZoomCamera in_cam) {
		BackgroundSprite background = mBgList.get(mActiveBgIndex);

		// At most one advance happens per call.
		if (in_cam.getCenterX() >= background.getX() + background.getWidth()) {
			mActiveBgIndex = getNextIndex();
			background = mBgList.get(mActiveBgIndex);
			mCanAlignNextBg = true;
		}

		// The flag limits alignment to once per active tile; it is set again only when the active
		// index changes.
		if (mCanAlignNextBg && in_cam.getCenterX() >= background.getX() + background.getWidth()/2) {
			alignNextBg();
			mCanAlignNextBg = false;
		}		
	}
	
	public BackgroundSprite getBackground(int in_idx) {
		// Returns null for an index at or past the end.
		if(in_idx < mBgList.size()) {
			return mBgList.get(in_idx);
		}
		
		return null;
	}
	
	public ArrayList<BackgroundSprite> getAllBackgrounds() {
		// Returns the live list itself, so changes made by the caller affect this manager.
		return mBgList;
	}
}

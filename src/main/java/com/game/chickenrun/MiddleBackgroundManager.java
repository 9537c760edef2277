/*
 * Scrolls two side-by-side middle-layer background tiles and stops them for good once the watched
 * LifeManager reports zero lives. The constructor registers an ILife watcher that sets mIsDead.
 * Each update call checks that flag, nudges both tiles right, and jumps any tile that has fallen
 * behind the camera's left edge to the far side of its partner.
 */
package com.game.chickenrun;

import android.util.Log;

import com.game.sprites.characters.BackgroundMiddleSprite;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.sprite.Sprite;

public class MiddleBackgroundManager {
	private final double SCROLL_DISTANCE = .5;
	private boolean mIsDead;
	private ArrayList<BackgroundMiddleSprite> mBgList;
	private LifeManager mLifeManager;

	public MiddleBackgroundManager(LifeManager lifeManager) {
		// populate list
		mBgList = new ArrayList<BackgroundMiddleSprite>();
		BackgroundMiddleSprite sp = new BackgroundMiddleSprite(0,0);
		mBgList.add(sp);
		// The second tile starts exactly one tile width to the right of the first, so together
		// they span two widths with no seam.
		mBgList.add(new BackgroundMiddleSprite(sp.getWidth(),0));
		// listen to lives
		mLifeManager = lifeManager;
		mIsDead = false;
		mLifeManager.addWatcher(new ILife() {
			@Override
			public void onLifeChange(int currentLife) {
				if(currentLife == 0) {
					// Nothing here clears this flag, so after lives reach zero the tiles stay
					// frozen for the rest of this object's life.
					mIsDead = true;
				}
			}
		});
	}
	
	public void update(float pElapsedTime, ZoomCamera camera) {
		// move only when alive
		if(!mIsDead) {
			// get relative viewable screen position (relative to origin)
			float screenPosX = camera.getCenterX() - (Global.instance().getDisplayWidth() / 2);
			
			for(Sprite sp : mBgList) {
				// push the background forward
				sp.setPosition((float) (sp.getX() + SCROLL_DISTANCE), 0);
				
				// if a sprite goes off screen, move it to the far right
				if(sp.getX() < (screenPosX - sp.getWidth())) {
					// Jumping by two widths puts the tile just past its partner; e.g. width 800,
					// camera left edge 1000, tile at x 150 is below 200 and moves to 1750.
					sp.setPosition(sp.getX() + sp.getWidth()*2, 0);
				}
			}
		}
	}
	
	public BackgroundMiddleSprite getBackground(int index) {
		BackgroundMiddleSprite sprite = null;
		// An index past the end logs an error and returns null instead of throwing.
		if(index < mBgList.size()) {
			sprite = mBgList.get(index);
		} else {
			Log.e("ChickenOut", "MiddleBackgroundManager:getBackground():index out of bounds");
		}
		return sprite;
	}
	
	public int getNumBg() {
		return mBgList.size();
	}
	
	public ArrayList<BackgroundMiddleSprite> getSprites() {
		return mBgList;
	}
}

package com.game.chickenrun;

import com.game.sprites.lives.LifeOffSprite;
import com.game.sprites.lives.LifeOnSprite;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Keeps an ON and an OFF sprite per life slot and shows exactly one of them per slot, and tells
 * watchers whenever the clamped life count changes.
 */
public class LifeManager {
	private final String TAG = "LIFE_";
	protected final float INITY = 6;
	protected final float GAP = 3;
	private float mSpriteWidth;
	private int mTotalLife;
	private int mCurrentLife;
	private HashMap<String, Sprite> mLifes;
	private ArrayList<ILife> mLifeWatcher;
	private LifeOnSprite mDummy;
	
	// totalLife: max number of lives
	public LifeManager(int totalLife) {
		mTotalLife = totalLife;
		mCurrentLife = totalLife;
		mLifes = new HashMap<String, Sprite>();
		mLifeWatcher = new ArrayList<ILife>();
		mDummy = new LifeOnSprite(0, 0);
		mSpriteWidth = mDummy.getWidth();
		populateLifeList();
	}
	
	public void addWatcher(ILife watcher) {
		mLifeWatcher.add(watcher);
	}
	
	public void removeWatcher(ILife watcher) {
		mLifeWatcher.remove(watcher);
	}
	
	/**
	 * Keys look like "LIFE_2_true"; every lookup in this class must build its key here so the
	 * names stay in step.
	 */
	private String generateName(int position, boolean active) {
		return TAG + Integer.toString(position) + "_" + String.valueOf(active);
	}
	
	private float getLifeBasePosX(ZoomCamera camera) {
		// base position, relative to the camera
		float camPosX = camera.getCenterX() - Global.instance().getDisplayWidth() / 2;
		
		// Right-aligns the row against the screen edge: with 3 lives, a 3 gap and 20 wide sprites
		// it starts 69 units left of the right edge.
		return Global.instance().getDisplayWidth() + camPosX - mTotalLife * (GAP + mSpriteWidth);
	}
	
	private void populateLifeList() {
		float width;
		float posX, posY;
		width = mDummy.getWidth();
		
		// start from the right
		// [mTotalLife, 1]
		for(int i = mTotalLife; i > 0; i--) {
			posX = -(i * width + i * GAP);
			posY = INITY;
			// first, put the ON sprites
			mLifes.put(generateName(i-1, true), new LifeOnSprite(posX, posY));
			// then, put the OFF sprites
			mLifes.put(generateName(i-1, false), new LifeOffSprite(posX, posY));
		}
	}
	
	/**
	 * Must run every frame the camera moves, or the life row stays where the camera used to be.
	 */
	public void update(ZoomCamera camera) {
		float lifeBasePosX = getLifeBasePosX(camera);
		String key;
		float lifeWidth;
		
		// get any life sprite
		key = generateName(0, true);
		// Slot 0 always exists only when totalLife is at least 1; with zero lives this get returns
		// null.
		lifeWidth = mLifes.get(key).getWidth();
		// start from the left
		for(int i = mTotalLife; i > 0; i--) {
			key = generateName(i-1, true);
			// Both sprites of a slot share one position, so toggling visibility swaps them in
			// place.
			mLifes.get(key).setPosition(lifeBasePosX, mLifes.get(key).getY());
			key = generateName(i-1, false);
			mLifes.get(key).setPosition(lifeBasePosX, mLifes.get(key).getY());
			// update position (keep relative gap between every life sprite)
			lifeBasePosX += GAP + lifeWidth;
		}
	}
	
	public HashMap<String, Sprite> getSprites() {
		return mLifes;
	}
	
	public void decreaseLifeBy(int num) {
		setLife(mCurrentLife - num);
	}
	
	public void increaseLifeBy(int num) {
		setLife(mCurrentLife + num);
	}
	
	public int getLife() {
		return mCurrentLife;
	}
	
	/**
	 * Clamps into [0, mTotalLife]; a request that clamps to the current value changes nothing and
	 * notifies no one.
	 */
	private void setLife(int num) {
		int actualLife = num;
		
		// update to actual life
		if(num < 0) { actualLife = 0; } 
		else if(num > mTotalLife) { actualLife = mTotalLife; }
		
		// if there's a net change in life
		if(actualLife != mCurrentLife) {
			// update life
			mCurrentLife = actualLife;
			// first, turn all off
			for(int i = 0; i < mTotalLife; i++) {
				mLifes.get(generateName(i, true)).setVisible(false);
				mLifes.get(generateName(i, false)).setVisible(false);
			}
			// activate those that should be turned on
			// start from the right
			for(int i = 1; i <= mTotalLife; i++) {
				if(i <= mCurrentLife) {
					mLifes.get(generateName(mTotalLife - i, true)).setVisible(true);
				} else {
					mLifes.get(generateName(mTotalLife - i, false)).setVisible(true);
				}
			}
			
			// notify watchers
			for(ILife watcher : mLifeWatcher) {
				watcher.onLifeChange(mCurrentLife);
			}
		}
	}

}

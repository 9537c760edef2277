/*
 * Shared game state in one lazily made instance: difficulty (Normal until set), the display size
 * copied from the camera, and collision checks forwarded to a CollisionUtility. It also provides
 * sprite sizing, y flipping and zero padding helpers.
 */
package com.game.chickenrun;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class Global {
	public enum Difficulty {
		Easy,
		Normal,
		Hard
	}
	
	private static Global mInstance = null;
	
	private CollisionUtility mCollision;
	private float mDisplayWidth;
	private float mDisplayHeight;
	private Difficulty mDifficulty;
	
	protected Global() {
		mCollision = new CollisionUtility();
		mDifficulty = Difficulty.Normal;
	}
    public static Global instance() {
    	if(null == mInstance) {    		
    		mInstance = new Global();
    	}
    	return mInstance;
    }
    
	public void setDifficulty(Difficulty n_difficulty) {
		mDifficulty = n_difficulty;
	}
	
	public Difficulty getDifficulty() {
		return mDifficulty;
	}
	
	/**
	 * Fits the sprite in the box keeping its aspect ratio: height is tried first and width caps
	 * it. A 200x100 sprite in a 150x100 box gives width 200, then 150x75.
	 */
	public void resizeSprite(BaseSprite sprite, int maxWidth, int maxHeight)
	{
		float aspectRatio = sprite.getWidth()/sprite.getHeight();
		float width = aspectRatio * maxHeight;
		float height = maxHeight;
		if (width > maxWidth) {
			width = maxWidth;
			height = maxWidth/aspectRatio;
		}
		
		sprite.setWidth(width);
		sprite.setHeight(height);
	}

	/**
	 * Until this runs, both display sizes are 0.
	 */
	public void initialize(ZoomCamera camera) {
		mDisplayWidth = camera.getWidth();
		mDisplayHeight = camera.getHeight();
	}
	
	public boolean detectCollision(ICollision obj1, ICollision obj2) {
		return mCollision.detectCollision(obj1, obj2);
	}
	
	public float getDisplayWidth()  { return mDisplayWidth; }
	public float getDisplayHeight() { return mDisplayHeight; }
	
	/**
	 * Flips y between bottom and top origins: with height 480, 100 becomes 380.
	 */
	public float transformYCoord(int y) {
		return mDisplayHeight - y;
	}
	
	/**
	 * Pads with zeros on the left: (42, 5) gives "00042", and longer numbers stay whole.
	 */
	public static String intToString(int num, int digits) {
		StringBuilder sb = new StringBuilder();
		
		String number = Integer.toString(num);
		int digits2fill = digits - number.length();
		while (digits2fill > 0) {
			sb.append('0');
			digits2fill--;
		}
		sb.append(number);
		return sb.toString();
	}
}

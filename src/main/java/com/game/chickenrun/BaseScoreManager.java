/*
 * Displays an integer counter as a row of digit sprites. Every position has one sprite for each
 * value 0 to 9, and visibility is toggled to show the right one. Subclasses supply the layout and
 * textures through getScoreInfo. initialize must run before any setValue call, because it fills
 * mScoreInfo and builds the sprite map that setValue looks names up in. setValue clamps the new
 * value, hides the sprites of the old zero-padded value, shows those of the new one and then
 * notifies every watcher.
 */
package com.game.chickenrun;

import com.game.sprites.digits.Digit0Sprite;
import com.game.sprites.digits.Digit1Sprite;
import com.game.sprites.digits.Digit2Sprite;
import com.game.sprites.digits.Digit3Sprite;
import com.game.sprites.digits.Digit4Sprite;
import com.game.sprites.digits.Digit5Sprite;
import com.game.sprites.digits.Digit6Sprite;
import com.game.sprites.digits.Digit7Sprite;
import com.game.sprites.digits.Digit8Sprite;
import com.game.sprites.digits.Digit9Sprite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.entity.sprite.Sprite;

//Format of Sprite Name: DIGIT_PositionIndex_Value
//e.g DIGIT_0_1 is a Sprite at position 0 with digit value equal 1

public abstract class BaseScoreManager {
	/**
	 * A height of 0 means the digit sprites keep their texture size and are not resized.
	 */
	private static int HEIGHT_NOT_SPECIFIED = 0;
	
	private int mCounterValue;
	protected ArrayList<IScore> mScoreWatcher;
	protected int mHeight;
	
	protected IScoreInfo.ScoreInfoStruct mScoreInfo;
	
	//prefix of the digit sprite names
	private static String TAG = "DIGIT_";  
	
	/**
	 * Keyed by names such as DIGIT_2_7. After generateSprites it holds length times ten sprites.
	 */
	private Map<String, Sprite> mDigits;

	public BaseScoreManager() {
		mCounterValue = 0;
		mDigits = new HashMap<String, Sprite>();
		mHeight = HEIGHT_NOT_SPECIFIED;
		
		mScoreWatcher = new ArrayList<IScore>();
	}

	public BaseScoreManager(int in_height) {
		mCounterValue = 0;
		mDigits = new HashMap<String, Sprite>();
		mHeight = in_height;
		
		mScoreWatcher = new ArrayList<IScore>();
	}
	
	public void addWatcher(IScore in_watcher) {
		mScoreWatcher.add(in_watcher);
	}
	
	public void removeWatcher(IScore in_watcher) {
		mScoreWatcher.remove(in_watcher);
	}
	
	protected Map<String, Sprite> getDigits() {
		return mDigits;
	}
	
	public void initialize() {
		// Info must be fetched first, because generateSprites reads positions, length and textures
		// from it.
		mScoreInfo = getScoreInfo(); 
		generateSprites();
	}
	
	public abstract Map<String, Sprite> getSprites();
	protected abstract IScoreInfo.ScoreInfoStruct getScoreInfo();
	
	public synchronized int getValue() {
		return mCounterValue;
	}

	public void increaseBy(int in_value) {
		// Goes through setValue so that clamping, the display update and watcher notification all
		// apply.
		setValue(mCounterValue + in_value);
	}
	
	public void decreaseBy(int in_value) {
		setValue(mCounterValue - in_value);
	}
	
	public synchronized void setValue(int in_value) {
		// Negative results are ignored rather than clamped to 0: decreaseBy(5) at 3 leaves 3 shown
		// and notifies no one.
		if(in_value < 0) return;
		
		// For example, with maxCounter 999 a value of 1200 becomes 999. maxCounter must fit in
		// length digits, since every position of the padded string needs a sprite.
		if(in_value > mScoreInfo.maxCounter)
			in_value = mScoreInfo.maxCounter;
		
		// Both strings are padded to the same length so positions line up. With length 3, the
		// value 42 becomes "042" and shows DIGIT_0_0, DIGIT_1_4 and DIGIT_2_2.
		String strPrevValue = getStringValue(mCounterValue, mScoreInfo.length);
		String strValue = getStringValue(in_value, mScoreInfo.length);
		
		//disable all previous digits
		for(int i = strPrevValue.length() - 1; i >= 0 ; i--) {
			char digit = strPrevValue.charAt(i);
			String name = generateName(i, digit);
			mDigits.get(name).setVisible(false);
		}

		//enable current digits
		for(int i = strValue.length() - 1; i >= 0 ; i--) {
			char digit = strValue.charAt(i);
			String name = generateName(i, digit);
			mDigits.get(name).setVisible(true);
		}
		
		//store current value
		mCounterValue = in_value;
		
		//notify the watcher current score
		for(IScore watcher : mScoreWatcher) {
			watcher.onScoreAchieved(mCounterValue);
		}
	}

	private String getStringValue(int in_value, int in_length) {
		// Pads with leading zeros up to in_length but never shortens a longer number.
		String strValue = Integer.toString(in_value);
		int strValueLength = strValue.length();
		for(int i = 0; i < in_length - strValueLength; i++) {
			strValue = '0' + strValue;
		}
		
		return strValue;
	}
	
	private String generateName(int in_position, int in_value) {
		// Used when building the map: an int value of 7 becomes "7", which gives the same name as
		// the char overload used when looking sprites up.
		return TAG + Integer.toString(in_position) + "_" + Integer.toString(in_value);
	}
	
	//returns the position index part of the name
	protected int parseName(String in_name) {
		String delimiter = "_";
		
		// "DIGIT_2_7" splits into DIGIT, 2 and 7, so the method returns 2.
		String[] split = in_name.split(delimiter);
		return Integer.parseInt(split[1]);
	}

	private String generateName(int in_position, char in_value) {
		return TAG + Integer.toString(in_position) + "_" + in_value;
	}

	private void generateSprites() {
		float posX = mScoreInfo.initX;
		float posY = mScoreInfo.initY;
		
		//calculate the distance between the digits
		Digit0Sprite flyDigit = new Digit0Sprite(posX, posY, mScoreInfo.digit0Texture);
		
		if(mHeight != HEIGHT_NOT_SPECIFIED)
			Global.instance().resizeSprite(flyDigit , 1000, mHeight);
		
		float posStep = flyDigit.getWidth();
		
		// Positions run left to right from initX. All ten value sprites at a position share the
		// same coordinates, and setValue keeps at most one of them visible.
		for(int i = 0; i < mScoreInfo.length; i++) {
			for(int j = 0; j < 10; j++) {
				String name = generateName(i, j);
				
				switch (j) {
				case 0: {
					Digit0Sprite digit0 = new Digit0Sprite(posX, posY, mScoreInfo.digit0Texture);
					
					if(mHeight != HEIGHT_NOT_SPECIFIED)
						Global.instance().resizeSprite(digit0, 1000, mHeight);
					
					// Every sprite starts hidden, so nothing shows until the first setValue.
					digit0.setVisible(false);
					mDigits.put(name, digit0);
				}
				break;
				
				case 1: {
					Digit1Sprite digit1 = new Digit1Sprite(posX, posY, mScoreInfo.digit1Texture);
					
					if(mHeight != HEIGHT_NOT_SPECIFIED)
						Global.instance().resizeSprite(digit1, 1000, mHeight);
					
					digit1.setVisible(false);
					mDigits.put(name, digit1);
				}
				break;
				
				case 2: {
					Digit2Sprite digit2 = new Digit2Sprite(posX, posY, mScoreInfo.digit2Texture);
					
					if(mHeight != HEIGHT_NOT_SPECIFIED)
						Global.instance().resizeSprite(digit2, 1000, mHeight);
					
					digit2.setVisible(false);
					mDigits.put(name, digit2);
				}
				break;
				
				case 3: {
					Digit3Sprite digit3 = new Digit3Sprite(posX, posY, mScoreInfo.digit3Texture);
					
					if(mHeight != HEIGHT_NOT_SPECIFIED)
						Global.instance().resizeSprite(digit3, 1000, mHeight);
					
					digit3.setVisible(false);
					mDigits.put(name, digit3);
				}
				break;
				
				case 4: {
					Digit4Sprite digit4 = new Digit4Sprite(posX, posY, mScoreInfo.digit4Texture);
					
					if(mHeight != HEIGHT_NOT_SPECIFIED)
						Global.instance().resizeSprite(digit4, 1000, mHeight);
					
					digit4.setVisible(false);
					mDigits.put(name, digit4);
				}
				break;
				
				case 5: {
					Digit5Sprite digit5 = new Digit5Sprite(posX, posY, mScoreInfo.digit5Texture);
					
					if(mHeight != HEIGHT_NOT_SPECIFIED)
						Global.instance().resizeSprite(digit5, 1000, mHeight);
					
					digit5.setVisible(false);
					mDigits.put(name, digit5);
				}
				break;
				
				case 6: {
					Digit6Sprite digit6 = new Digit6Sprite(posX, posY, mScoreInfo.digit6Texture);
					
					if(mHeight != HEIGHT_NOT_SPECIFIED)
						Global.instance().resizeSprite(digit6, 1000, mHeight);
					
					digit6.setVisible(false);
					mDigits.put(name, digit6);
				}
				break;
				
				case 7: {
					Digit7Sprite digit7 = new Digit7Sprite(posX, posY, mScoreInfo.digit7Texture);
					
					if(mHeight != HEIGHT_NOT_SPECIFIED)
						Global.instance().resizeSprite(digit7, 1000, mHeight);
					
					digit7.setVisible(false);
					mDigits.put(name, digit7);
				}
				break;
				
				case 8: {
					Digit8Sprite digit8 = new Digit8Sprite(posX, posY, mScoreInfo.digit8Texture);
					
					if(mHeight != HEIGHT_NOT_SPECIFIED)
						Global.instance().resizeSprite(digit8, 1000, mHeight);
					
					digit8.setVisible(false);
					mDigits.put(name, digit8);
				}
				break;
				
				case 9: {
					Digit9Sprite digit9 = new Digit9Sprite(posX, posY, mScoreInfo.digit9Texture);
					
					if(mHeight != HEIGHT_NOT_SPECIFIED)
						Global.instance().resizeSprite(digit9, 1000, mHeight);
					
					digit9.setVisible(false);
					mDigits.put(name, digit9);
				}
				break;
				
				}
			}				
			
			// Moves right by one digit width only after all ten values at this position have been
			// placed.
			posX += posStep;
		}
	}
}

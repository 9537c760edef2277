/*
 * Lays out a score label sprite followed by a row of gold digit sprites, pinned to the camera's
 * left edge. getScoreInfo tells the base class where the digits start, how many there are, the
 * maximum counter and which digit textures to use. getSprites gathers the base class's digit
 * sprites and the label into one map, and update repositions everything in that map each frame.
 * update iterates whatever map getSprites last built, so getSprites must run before digits get
 * placed.
 */
package com.game.chickenrun;

import com.game.sprites.characters.ScoreWordSprite;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.sprite.Sprite;

public class ScoreManager extends BaseScoreManager {
	protected static int GAP = 10;
	protected static float INITX = 5;
	protected static float INITY = 5;
	protected static int LENGTH = 3;
	protected static int MAX_COUNTER = 999;
	protected static int HEIGHT = 60;
	protected Map<String, Sprite> mSprites;
	protected ScoreWordSprite mScoreWordSprite;
	
	public ScoreManager() {
		super(HEIGHT);
		mSprites = new HashMap<String, Sprite>();
		mScoreWordSprite = new ScoreWordSprite(INITX, INITY);
		Global.instance().resizeSprite(mScoreWordSprite, 1000, HEIGHT);
	}
	
	@Override
	protected IScoreInfo.ScoreInfoStruct getScoreInfo() {
		// Digits begin after the label plus GAP; e.g. a label 120 wide gives 5 + 120 + 10 = 135.
		float energyWordWidth = mScoreWordSprite.getWidth();
		return new IScoreInfo.ScoreInfoStruct(
				INITX + energyWordWidth + GAP, INITY, LENGTH, MAX_COUNTER,
				GameTextureManager.DIGITGOLD_0,
				GameTextureManager.DIGITGOLD_1,
				GameTextureManager.DIGITGOLD_2,
				GameTextureManager.DIGITGOLD_3,
				GameTextureManager.DIGITGOLD_4,
				GameTextureManager.DIGITGOLD_5,
				GameTextureManager.DIGITGOLD_6,
				GameTextureManager.DIGITGOLD_7,
				GameTextureManager.DIGITGOLD_8,
				GameTextureManager.DIGITGOLD_9
		);
	}
	
	@Override
	public Map<String, Sprite> getSprites() {
		mSprites = getDigits();
		// The label is stored under "ENERGYSCORE", the key update checks to tell it apart from the
		// digits.
		mSprites.put("ENERGYSCORE", mScoreWordSprite);
		return mSprites;
	}
	
	public void update(final ZoomCamera camera) {
		float cameraPosX = camera.getCenterX() - Global.instance().getDisplayWidth()/2f;
		
		Iterator<Map.Entry<String, Sprite>> iter = mSprites.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, Sprite> pairs = iter.next();
			pairs.getValue().setPosition(
					pairs.getValue().getX() + cameraPosX,
					pairs.getValue().getY());
			
			if(pairs.getKey().equalsIgnoreCase("ENERGYSCORE")) {
				pairs.getValue().setPosition(
						INITX + cameraPosX,
						INITY);
			} else {
				// Every key other than the label is treated as a digit, and parseName turns it
				// into the digit's slot index.
				int position = parseName(pairs.getKey());
				float wordEndX = (INITX + cameraPosX) + mScoreWordSprite.getWidth();
				float digitStartX = wordEndX + GAP;
				// Each digit sits one digit width per slot past the label; e.g. camera left 500,
				// label 120, digit width 20, slot 2: word end 625, digits start 635, x = 675.
				pairs.getValue().setPosition(
						(pairs.getValue().getWidth() * position) + digitStartX,
						INITY);
			}
		}

	}

}

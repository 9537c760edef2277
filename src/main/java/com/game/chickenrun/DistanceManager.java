/*
 * Draws a five-digit distance counter on the screen, followed by a "distance" word sprite. It sits
 * one ScoreManager row plus 5 pixels below the top. The base class supplies the digit sprites
 * through getDigits and maps each digit key to its slot with parseName. getSprites must run before
 * update, because update walks mSprites and uses mDistanceWordOffset, which are only filled in
 * there. Each update pins every sprite to the camera's left edge, so the counter stays fixed on
 * screen while the camera scrolls.
 */
package com.game.chickenrun;

import com.game.sprites.characters.DistanceWordSprite;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.sprite.Sprite;

public class
DistanceManager extends BaseScoreManager
{
	
	//---------------------------------------
	// CONSTANTS
	//---------------------------------------
	protected static int GAP = 5;
	protected static float INITX = 5f;
	protected static float INITY = (float)ScoreManager.HEIGHT + 5f;
	protected static int LENGTH = 5;
	protected static int MAX_COUNTER = 99999;
	protected static int HEIGHT = 40;
	//---------------------------------------
	// VARIABLES
	//---------------------------------------
	protected Map<String,Sprite> mSprites = new HashMap<String,Sprite>();
	protected DistanceWordSprite mDistanceWordSprite = new DistanceWordSprite(0f,0f);
	protected float mDistanceWordOffset;
	//---------------------------------------
	// CONSTRUCTORS
	//---------------------------------------
	public DistanceManager()
	{
		super(HEIGHT);
		Global.instance().resizeSprite(mDistanceWordSprite, 1000, HEIGHT);
		mDistanceWordOffset = 0f;
	}


	//---------------------------------------
	// METHODS
	//---------------------------------------
	@Override
	protected IScoreInfo.ScoreInfoStruct getScoreInfo()
	{
		// MAX_COUNTER 99999 is the largest value that fits in LENGTH (5) digits, drawn with the
		// white digit textures 0 to 9.
		return (new IScoreInfo.ScoreInfoStruct(DistanceManager.INITX ,
				   							   DistanceManager.INITY ,
				   							   DistanceManager.LENGTH ,
				   							   DistanceManager.MAX_COUNTER,
				   							   GameTextureManager.DIGITWHITE_0 ,
				   							   GameTextureManager.DIGITWHITE_1 ,
				   							   GameTextureManager.DIGITWHITE_2 ,
				   							   GameTextureManager.DIGITWHITE_3 ,
				   							   GameTextureManager.DIGITWHITE_4 ,
				   							   GameTextureManager.DIGITWHITE_5 ,
				   							   GameTextureManager.DIGITWHITE_6 ,
				   							   GameTextureManager.DIGITWHITE_7 ,
				   							   GameTextureManager.DIGITWHITE_8 ,
				   							   GameTextureManager.DIGITWHITE_9));
	}
	
	@Override
	public Map<String,Sprite> getSprites()
	{
		mSprites = getDigits();
				//NOW LETS CALCULATE WHERE TO PLACE THE DISTANCE WORD
		Sprite someDigit = mSprites.entrySet().iterator().next().getValue();
		mDistanceWordOffset = INITX + LENGTH*someDigit.getWidth() + GAP ;
		mDistanceWordSprite.setPosition(mDistanceWordOffset, INITY);
		// update matches this key, ignoring case, to place the word instead of treating it as a
		// digit.
		mSprites.put("DISTANCESCORE", mDistanceWordSprite);

		return mSprites;
	}
	
	
	public void update(ZoomCamera camera)
	{
		// Left edge of the visible area: a camera centre of 1000 on an 800-wide display gives 600.
		float cameraPosX = camera.getCenterX() - Global.instance().getDisplayWidth() / 2f; 
		Iterator<Map.Entry<String, Sprite>> iter = mSprites.entrySet().iterator();
		
	    while(iter.hasNext()) 
	    {
	        final Map.Entry<String, Sprite> pairs = iter.next();
	        
	        //update the sprite coordinates
	        pairs.getValue().setPosition(pairs.getValue().getX() +cameraPosX , pairs.getValue().getY());    
	        
	        //Check if distance word, if so, then do not check the position
	        
	        if(pairs.getKey().equalsIgnoreCase("DISTANCESCORE"))
	        {
	        	// This absolute position overrides the relative shift made just above, so offsets
	        	// never pile up from frame to frame.
	        	pairs.getValue().setPosition(mDistanceWordOffset + cameraPosX , INITY);
	        }
	        else
	        {
		        //Update the digit
		    	int position = parseName(pairs.getKey());
		    	// Example: slot 2, digit width 30 and left edge 600 give 600+5+60=665.
		    	pairs.getValue().setPosition(cameraPosX + INITX + (pairs.getValue().getWidth() * position), INITY);
	        }
	    }

	}
}

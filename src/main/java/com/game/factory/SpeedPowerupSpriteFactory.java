/*
 * Creates a new SpeedPowerupSprite for a Pool at (x, y), handing the shared sprite parameters to
 * its constructor.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;
import com.game.sprites.characters.SpeedPowerupSprite;

public class SpeedPowerupSpriteFactory implements
		IPoolObjectFactory {

	@Override
	public SpeedPowerupSprite createObject(float x, float y,
			SpriteParam spriteParam) 
	{
		return new SpeedPowerupSprite(x, y, spriteParam);
	}
}

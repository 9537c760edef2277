/*
 * Creates BoltHorSprite instances for a Pool, forwarding the position and shared parameters
 * straight to the constructor.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;
import com.game.sprites.characters.BoltHorSprite;

public class BoltHorSpriteFactory implements IPoolObjectFactory {

	@Override
	public BoltHorSprite createObject(float x, float y, SpriteParam spriteParam) {
		return new BoltHorSprite(x, y, spriteParam);
	}

}

/*
 * Builds each new MissileSprite that a Pool requests, forwarding the position and shared sprite
 * parameters.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;
import com.game.sprites.characters.MissileSprite;

public class MissileSpriteFactory implements IPoolObjectFactory {

	@Override
	public MissileSprite createObject(float x, float y, SpriteParam spriteParam) {
		return new MissileSprite(x, y, spriteParam);
	}
}

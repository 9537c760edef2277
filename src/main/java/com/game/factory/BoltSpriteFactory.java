/*
 * Pool factory that constructs a new BoltSprite at the requested position, handing over the shared
 * sprite parameters unchanged.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;
import com.game.sprites.characters.BoltSprite;

public class BoltSpriteFactory implements IPoolObjectFactory {

	public BoltSpriteFactory() {
		
	}
	
	@Override
	public BoltSprite createObject(float x, float y, SpriteParam spriteParam) {
		return new BoltSprite(x, y, spriteParam);
	}

}

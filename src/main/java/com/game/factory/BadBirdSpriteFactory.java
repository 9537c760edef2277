/*
 * Builds each new BadBirdSprite a Pool requests, passing the position and shared parameters to its
 * constructor.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;
import com.game.sprites.characters.BadBirdSprite;

public class BadBirdSpriteFactory implements IPoolObjectFactory {

	@Override
	public BadBirdSprite createObject(float x, float y, SpriteParam spriteParam) {
		return new BadBirdSprite(x, y, spriteParam);
	}

}

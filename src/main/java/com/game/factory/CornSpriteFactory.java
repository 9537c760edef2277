/*
 * Creates new CornSprite objects for a Pool at (x, y) with the shared sprite parameters.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;
import com.game.sprites.characters.CornSprite;

public class CornSpriteFactory implements IPoolObjectFactory {

	@Override
	public CornSprite createObject(float x, float y, SpriteParam spriteParam) {
		return new CornSprite(x, y, spriteParam);
	}

}

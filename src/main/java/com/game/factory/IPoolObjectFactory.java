/*
 * Supplies a Pool with new objects when it has no free one to reuse, and when populatePool
 * pre-fills it.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;

public interface IPoolObjectFactory {

	IPoolObject createObject(float x, float y, SpriteParam spriteParam);

}

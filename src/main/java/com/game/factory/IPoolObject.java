/*
 * Lifecycle contract for pooled objects. Pool calls initialize whenever it hands out a reused free
 * object.
 */
package com.game.factory;

import com.game.chickenrun.SpriteParam;

public interface IPoolObject {
	void onCreated();
	void onRecycled();
	void onFreed();
	void initialize(float x, float y, SpriteParam spriteParam);
}

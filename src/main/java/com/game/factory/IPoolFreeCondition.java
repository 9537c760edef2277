/*
 * A predicate that Pool.freeOnCondition applies to each active object to pick which ones to
 * release.
 */
package com.game.factory;

public interface IPoolFreeCondition {
	
	boolean isFreeConditionTrue(IPoolObject object);
}

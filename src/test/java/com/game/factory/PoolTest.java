/*
 * Checks Pool's recycling of Coord objects made by CoordFactory. newObject reuses an inactive
 * object when there is one and sets its position. free moves an object to the inactive list while
 * there is room for the capacity given to the constructor. Marked objects and those meeting a
 * condition are freed in batches.
 */
package com.game.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.data.Coord;

import java.util.Arrays;

import org.junit.Test;

public class PoolTest {
	@Test
	public void aFreedObjectIsReusedAtItsNewPlaceWhileTheFreeListHasRoom() {
		// Capacity 1: when the free list is already full, freeing the second object leaves it in
		// the active list.
		Pool pool = new Pool(new CoordFactory(), 1);
		Coord first = (Coord) pool.newObject(1, 2, null);
		Coord second = (Coord) pool.newObject(1, 2, null);
		assertNotSame(first, second);
		pool.free(first);
		pool.free(second);
		assertEquals(Arrays.asList(first), pool.getInactiveObjs());
		assertEquals(Arrays.asList(second), pool.getActiveObjs());

		// The reused object takes the new position 3, 4 and leaves the free list.
		assertSame(first, pool.newObject(3, 4, null));
		assertEquals(3, first.x, 0);
		assertEquals(4, first.y, 0);
		assertTrue(pool.getInactiveObjs().isEmpty());
	}

	@Test
	public void markedObjectsAndThoseMeetingAConditionAreFreedTogether() {
		Pool pool = new Pool(new CoordFactory(), 10);
		Coord marked = (Coord) pool.newObject(5, 0, null);
		Coord behind = (Coord) pool.newObject(-5, 0, null);
		Coord ahead = (Coord) pool.newObject(5, 0, null);
		// Marking only defers the free: all three objects stay active until freeMarkedObjects
		// runs.
		pool.markForFree(marked);
		assertEquals(3, pool.getActiveObjs().size());
		pool.freeMarkedObjects();
		assertEquals(Arrays.asList(marked), pool.getInactiveObjs());

		// Only behind has x < 0, so only it is freed, and it is appended after the object freed
		// earlier.
		pool.freeOnCondition(new IPoolFreeCondition() {
			public boolean isFreeConditionTrue(IPoolObject object) {
				return ((Coord) object).x < 0;
			}
		});
		assertEquals(Arrays.asList(marked, behind), pool.getInactiveObjs());
		assertEquals(Arrays.asList(ahead), pool.getActiveObjs());

		// Two collisions in one frame mark the same object twice.
		pool.markForFree(ahead);
		pool.markForFree(ahead);
		// The doubly marked object ends up in the free list exactly once.
		pool.freeMarkedObjects();
		assertEquals(Arrays.asList(marked, behind, ahead), pool.getInactiveObjs());
	}
}

/*
 * Checks that DataStore keeps the highest star rating per difficulty: a lower Easy rating leaves
 * the stored 3, a higher one replaces it, and Normal stays 0.
 */
package com.game.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
	@Test
	public void aStarRatingIsOnlyEverRaised() {
		DataStore store = DataStore.getInstance();
		// The store is initialised with the Robolectric application before any save or read.
		store.initialize(RuntimeEnvironment.getApplication());
		store.saveStarRatingEasy(3);
		store.saveStarRatingEasy(2);
		assertEquals(3, store.getStarRatingEasy());
		store.saveStarRatingEasy(4);
		assertEquals(4, store.getStarRatingEasy());
		assertEquals(0, store.getStarRatingNormal());
	}
}

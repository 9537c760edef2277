/*
 * Saves a distance and a corn count, builds the score scene and checks the total it shows, the
 * Normal star rating and the best score stored in DataStore, then checks that a lower total leaves
 * both alone.
 */
package com.game.scene;

import static org.junit.Assert.assertEquals;

import com.game.chickenrun.Global;
import com.game.data.DataStore;
import com.game.factory.SceneFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreSceneTest {
	@Test
	public void theTotalPicksAStarBandForTheDifficultyPlayedAndOnlyABetterTotalIsBest() {
		new TestPlayer().toMenu();
		DataStore store = DataStore.getInstance();
		Global.instance().setDifficulty(Global.Difficulty.Normal);
		// Each pair is a total and the Normal stars expected for it, taken at both edges of a
		// band: 199 gives 0 and 200 gives 1.
		int[][] totalAndStars = {{199, 0}, {200, 1}, {499, 1}, {500, 2}, {799, 2}, {800, 3}, {1100, 4}, {1499, 4}, {1500, 5}};
		for(int[] band : totalAndStars) {
			// With 50 corn, a total of 200 needs a distance of 100, so the total is taken to be
			// distance plus twice the corn.
			store.saveDistance(band[0] - 2 * 50);
			store.saveCornCount(50);
			ScoreScene score = (ScoreScene) SceneFactory.getInstance().createScene(SceneFactory.SCORE);
			assertEquals("" + band[0], RoundTest.shown(score, "mTotalScoreText"));
			assertEquals(band[1], store.getStarRatingNormal());
			assertEquals(band[0], store.getBestScore());
		}
		// Only the Normal rating may change.
		assertEquals(0, store.getStarRatingEasy() + store.getStarRatingHard());

		// 300 + 2 * 0 is below the best of 1500, so the best score and the five stars stay.
		store.saveDistance(300);
		store.saveCornCount(0);
		ScoreScene worse = (ScoreScene) SceneFactory.getInstance().createScene(SceneFactory.SCORE);
		assertEquals("1500", RoundTest.shown(worse, "mBestScoreText"));
		assertEquals(1500, store.getBestScore());
		assertEquals(5, store.getStarRatingNormal());
	}
}

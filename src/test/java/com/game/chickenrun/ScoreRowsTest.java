/*
 * Checks the score and life managers and their rows of sprites. shown turns a sprite map into the
 * sorted set of keys whose sprites are visible. Digit keys read as DIGIT_place_value and life keys
 * as LIFE_index_state. Each test first reaches the menu so the textures exist.
 */
package com.game.chickenrun;

import static com.game.scene.TestPlayer.visible;
import static org.junit.Assert.assertEquals;

import com.game.scene.TestPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreRowsTest {
	@Before
	public void loadTextures() {
		new TestPlayer().toMenu();
	}

	/**
	 * The sorted set makes the comparisons independent of the map's iteration order.
	 */
	static TreeSet<String> shown(Map<String, Sprite> sprites) {
		TreeSet<String> shown = new TreeSet<String>();
		for(Map.Entry<String, Sprite> entry : sprites.entrySet()) {
			if(visible(entry.getValue())) {
				shown.add(entry.getKey());
			}
		}
		return shown;
	}

	@Test
	public void theScoreIgnoresNegativesStopsAtItsMaximumAndShowsOneDigitAPlace() {
		ScoreManager score = new ScoreManager();
		score.initialize();
		final List<Integer> told = new ArrayList<Integer>();
		score.addWatcher(new IScore() {
			public void onScoreAchieved(int achievedScore) { told.add(achievedScore); }
		});
		Map<String, Sprite> sprites = score.getSprites();
		// 42 is shown as 0, 4 and 2 in the three places plus the label, with exactly one digit
		// sprite visible per place.
		score.setValue(42);
		assertEquals(new TreeSet<String>(Arrays.asList("DIGIT_0_0", "DIGIT_1_4", "DIGIT_2_2", "ENERGYSCORE")), shown(sprites));
		// A decrease that would go below zero is ignored, so 42 - 50 leaves 42.
		score.decreaseBy(50);
		assertEquals(42, score.getValue());
		// An increase past the three-digit maximum stops at 999, with every place showing 9.
		score.increaseBy(5000);
		assertEquals(999, score.getValue());
		assertEquals(new TreeSet<String>(Arrays.asList("DIGIT_0_9", "DIGIT_1_9", "DIGIT_2_9", "ENERGYSCORE")), shown(sprites));
		// Watchers hear each value set, 42 and 999, but nothing for the ignored decrease.
		assertEquals(Arrays.asList(42, 999), told);
	}

	@Test
	public void livesStayInRangeTellWatchersOfChangesOnlyAndTurnOffFromTheLeft() {
		LifeManager lives = new LifeManager(3);
		final List<Integer> told = new ArrayList<Integer>();
		lives.addWatcher(new ILife() {
			public void onLifeChange(int lifeChange) { told.add(lifeChange); }
		});
		assertEquals(new TreeSet<String>(Arrays.asList("LIFE_0_true", "LIFE_1_true", "LIFE_2_true")), shown(lives.getSprites()));
		// At full lives +1 changes nothing and is not reported; the following -1 turns off the
		// leftmost light, LIFE_0.
		lives.increaseLifeBy(1);
		lives.decreaseLifeBy(1);
		assertEquals(2, lives.getLife());
		assertEquals(new TreeSet<String>(Arrays.asList("LIFE_0_false", "LIFE_1_true", "LIFE_2_true")), shown(lives.getSprites()));
		// -5 from 2 stops at 0, so the further -1 changes nothing and only 2 and 0 are ever
		// reported.
		lives.decreaseLifeBy(5);
		lives.decreaseLifeBy(1);
		assertEquals(0, lives.getLife());
		assertEquals(new TreeSet<String>(Arrays.asList("LIFE_0_false", "LIFE_1_false", "LIFE_2_false")), shown(lives.getSprites()));
		assertEquals(Arrays.asList(2, 0), told);
	}
}

/*
 * Checks when GameSoundManager loads its sounds and how play, loop and stop act, by reading its
 * mSounds and mMusics maps and the audio objects' mPlaying and mLooping fields through
 * TestPlayer.peek.
 */
package com.game.sound;

import static com.game.scene.TestPlayer.peek;
import static com.game.scene.TestPlayer.playing;
import static com.game.scene.TestPlayer.sound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.chickenrun.Global;
import com.game.scene.TestPlayer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSoundManagerTest {
	@Test
	public void theButtonSoundComesBeforeTheSplashTheRestWithTheMenuAndARoundPlaysThem() {
		Map<String, Object> loaded = peek(GameSoundManager.getInstance(), "mSounds");
		// The map belongs to the object getInstance returns, so it is cleared first and the counts
		// below reflect only what this activity loads.
		loaded.clear();
		TestPlayer player = new TestPlayer();
		// Right after setup only the button sound is present; by 3000 ms, past the splash, there
		// are 13 sounds, and the music is kept apart in mMusics.
		assertEquals(1, loaded.size());
		assertTrue(loaded.containsKey(GameSoundManager.BUTTON));
		GameSoundManager sounds = GameSoundManager.getInstance();
		player.idle(3000);
		assertEquals(13, loaded.size());
		assertTrue(TestPlayer.<Map<String, Object>>peek(sounds, "mMusics").containsKey(GameSoundManager.MUSIC));

		player.startRound(Global.Difficulty.Easy);
		// Starting an Easy round plays a bird call and the music, with the music set to loop.
		assertTrue(playing(sound(GameSoundManager.BIRDCALL1)));
		assertTrue(playing(sound(GameSoundManager.MUSIC)));
		assertTrue(TestPlayer.<Boolean>peek(sound(GameSoundManager.MUSIC), "mLooping"));
	}

	@Test
	public void aSoundKeyComesBeforeAMusicKeyAnUnknownKeyIsIgnoredAndLoopingStays() {
		new TestPlayer().toMenu();
		GameSoundManager sounds = GameSoundManager.getInstance();
		Map<String, Object> loaded = peek(sounds, "mSounds");
		Object button = loaded.get(GameSoundManager.BUTTON);
		// Putting the button sound under the music key in mSounds shows that play looks in mSounds
		// first: the button plays, while the object under that key in mMusics does not.
		loaded.put(GameSoundManager.MUSIC, button);
		sounds.play(GameSoundManager.MUSIC);
		assertTrue(playing(button));
		assertFalse(playing(TestPlayer.<Map<String, Object>>peek(sounds, "mMusics").get(GameSoundManager.MUSIC)));
		// Removed again so that later lookups of MUSIC reach mMusics.
		loaded.remove(GameSoundManager.MUSIC);

		// An unknown key must not throw.
		sounds.play("no such sound");
		// After loop and then stop, BOLT1 is not playing, and after a plain play its mLooping is
		// still true.
		sounds.loop(GameSoundManager.BOLT1);
		sounds.stop(GameSoundManager.BOLT1);
		assertFalse(playing(sound(GameSoundManager.BOLT1)));
		sounds.play(GameSoundManager.BOLT1);
		assertTrue(playing(sound(GameSoundManager.BOLT1)));
		assertTrue(TestPlayer.<Boolean>peek(sound(GameSoundManager.BOLT1), "mLooping"));
	}
}

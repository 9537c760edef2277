/*
 * Drives the activity under Robolectric: the back key's confirmation dialog, and the ad banner's
 * position and timed fade cycle. TestPlayer supplies the activity, advances the main looper's
 * clock with idle, and reads private fields with peek.
 */
package com.game.chickenrun;

import static com.game.scene.TestPlayer.peek;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.game.scene.StartScene;
import com.game.scene.TestPlayer;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ChickenOutActivityTest {
	@Test
	public void backAsksBeforeLeavingAndNoGoesOnWithTheGame() {
		TestPlayer player = new TestPlayer().toMenu();
		// Down and up are both sent, as a real key press would; the dialog must appear while the
		// activity keeps running.
		player.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(player.activity.isFinishing());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Are you sure you want to exit game?", shadowOf(dialog).getMessage());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

		// Choosing No closes the dialog, and the camera still moving afterwards shows the menu
		// scene keeps updating.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		player.idle(100);
		assertFalse(dialog.isShowing());
		assertFalse(player.activity.isFinishing());
		ZoomCamera camera = player.activity.getEngine().getCamera();
		float cameraX = camera.getCenterX();
		player.idle(500);
		assertTrue(player.scene() instanceof StartScene);
		assertTrue(camera.getCenterX() > cameraX);
	}

	@Test
	public void theBannerSitsBottomRightAndFadesOutAndInUntilTheActivityEnds() {
		TestPlayer player = new TestPlayer();
		// The banner is the second child of the layout that holds the game surface.
		View banner = ((ViewGroup) player.surface().getParent()).getChildAt(1);
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// Here each fade runs as it starts and moves the clock on by its length (a second).
		ShadowChoreographer.setPaused(false);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Each slot keeps the uptime of one visibility switch: first to GONE, then back to
		// VISIBLE, then GONE again.
		long[] changes = new long[3];
		int shown = View.VISIBLE;
		for(int i = 0; i < changes.length; i++) {
			// Polls in 100 ms steps until the visibility differs from the last value seen, giving
			// up after 400 steps (40 s).
			for(int step = 0; step < 400 && banner.getVisibility() == shown; step++) {
				player.idle(100);
			}
			shown = banner.getVisibility();
			changes[i] = SystemClock.uptimeMillis();
			assertEquals(i % 2 == 0 ? View.GONE : View.VISIBLE, shown);
		}
		// Shown 8 s from the start of the fade in, hidden 22 s from the start of the fade out.
		assertEquals(8000 + 1000, changes[0], 600);
		// Each check allows 600 ms either way, which covers the 100 ms polling step.
		assertEquals(22000, changes[1] - changes[0], 600);
		assertEquals(8000, changes[2] - changes[1], 600);

		// Once the activity is destroyed the banner's mDestroyed flag is set, and 30 s more leave
		// it hidden, so the cycle does not come back.
		player.controller.pause().stop().destroy();
		assertTrue(TestPlayer.<Boolean>peek(banner, "mDestroyed"));
		player.idle(30000);
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void aNewAdRestartsTheFadeCycleRatherThanAddingOne() {
		TestPlayer player = new TestPlayer();
		View banner = ((ViewGroup) player.surface().getParent()).getChildAt(1);
		ShadowChoreographer.setPaused(false);
		// The request comes 4 s in: at 10 s the banner is still visible, past the roughly 9 s
		// where the first cycle would have hidden it.
		player.idle(4000);
		AdManager.getInstance().startAdRequest();
		player.idle(6000);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Hidden 10 s after the request, as one cycle counted from the request, not from the
		// start.
		player.idle(4000);
		assertEquals(View.GONE, banner.getVisibility());
	}
}

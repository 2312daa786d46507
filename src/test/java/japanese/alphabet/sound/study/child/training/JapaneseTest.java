/*
 * Robolectric tests that start the Japanese activity, press its buttons or touch its screen, and
 * check which sounds play, which picture shows and the "n/15" counter. setUp records the shadow of
 * every media player the app creates, across activity instances, in one shared list. The press and
 * touch helpers first run the main looper two seconds ahead, then act, then read which recorded
 * players are in the STARTED state. A player that has reached END has been released.
 */
package japanese.alphabet.sound.study.child.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class JapaneseTest {
	/**
	 * Filled in creation order and never cleared within a test, so it also holds players from
	 * before a recreate.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
	private ActivityController<Japanese> controller;

	@Before
	public void setUp() {
		// Gives every data source a default MediaInfo, so the shadow players accept any sound
		// resource.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Set before setup(), so players created while the activity starts are recorded too.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		controller = Robolectric.buildActivity(Japanese.class).setup();
	}

	/** Lets earlier sounds end, clicks the view and returns the names of the sounds it started. */
	private String press(int id) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		controller.get().findViewById(id).performClick();
		return playing();
	}

	/**
	 * Sends one event with the given action at x 2 and half the decor view's height, then reports
	 * started sounds as press does.
	 */
	private String touch(int action) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		long now = SystemClock.uptimeMillis();
		controller.get().dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2,
				controller.get().getWindow().getDecorView().getHeight() / 2, 0));
		return playing();
	}

	/**
	 * Gives the entry names of started players, space-separated in creation order, or "" when none
	 * is playing.
	 */
	private String playing() {
		StringBuilder names = new StringBuilder();
		for (ShadowMediaPlayer player : players) {
			if (player.getState() == ShadowMediaPlayer.State.STARTED) {
				names.append(' ').append(controller.get().getResources().getResourceEntryName(player.getSourceResId()));
			}
		}
		return names.toString().trim();
	}

	/**
	 * END means release() was called on that player.
	 */
	private void assertReleased(List<ShadowMediaPlayer> released) {
		for (ShadowMediaPlayer player : released) {
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
	}

	/**
	 * Checks the drawable's source resource id, not just that some image is shown.
	 */
	private void assertShows(int picture, String counter) {
		ImageView image = (ImageView) controller.get().findViewById(R.id.image_view);
		assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(counter, ((TextView) controller.get().findViewById(R.id.status_text)).getText().toString());
	}

	@Test
	public void opensOnTheFirstPicture() {
		assertShows(R.drawable.z000, "1/15");
	}

	/** From the first picture, presses the button once round, checking each sound and picture. */
	private void stepRound(int button, int step, String sounds) {
		// One expected sound name per press, in order.
		String[] expected = sounds.split(" ");
		for (int i = 1; i <= 15; i++) {
			// Adding 15 keeps a backward step non-negative: step -1, i 1 gives 14, the last
			// picture; step 1, i 15 gives 0, back to the first. The next line assumes the drawable
			// ids run consecutively from z000.
			int index = (15 + step * i) % 15;
			assertEquals(expected[i - 1], press(button));
			// The counter is one-based: index 14 shows "15/15".
			assertShows(R.drawable.z000 + index, (index + 1) + "/15");
		}
	}

	@Test
	public void forwardArrowStepsRoundAllPicturesWithTheirOwnSounds() {
		// The fifteenth press wraps to the first picture, so the last name is that picture's
		// sound.
		stepRound(R.id.yazimigi, 1, "bb dd ee ff gg hh ii jj kk aaa bbb ccc ddd eee aa");
	}

	@Test
	public void backArrowWrapsFromTheFirstToTheLastPicture() {
		stepRound(R.id.yazihidari, -1, "eee ddd ccc bbb aaa kk jj ii hh gg ff ee dd bb aa");
	}

	@Test
	public void rabbitsStepAndPlayTheGroupedSounds() {
		// The forward round ends back on the first picture, so the backward round also starts
		// there.
		stepRound(R.id.usami, 1, "z1 z2 z3 z4 z4 z5 z5 z6 z6 z7 z7 z8 z8 z8 z1");
		stepRound(R.id.usahi, -1, "z8 z8 z8 z7 z7 z6 z6 z5 z5 z4 z4 z3 z2 z1 z1");
	}

	@Test
	public void againPlaysTheCurrentPictureSound() {
		String[] sounds = "aa bb dd ee ff gg hh ii jj kk aaa bbb ccc ddd eee".split(" ");
		for (int i = 0; i < 15; i++) {
			assertEquals(sounds[i], press(R.id.hidariue_button));
			assertShows(R.drawable.z000 + i, (i + 1) + "/15");
			// Moves on after checking, so each pass checks the next picture.
			press(R.id.yazimigi);
		}
	}

	@Test
	public void randomVoicePlaysOneOfFourAndKeepsThePicture() {
		// Repeated because the choice is random; only the name pattern is checked.
		for (int i = 0; i < 20; i++) {
			String sound = press(R.id.migiue_button);
			assertTrue(sound, sound.matches("x[abcd]"));
		}
		assertShows(R.drawable.z000, "1/15");
	}

	@Test
	public void touchDownPlaysOneTouchSoundAndMoveOrReleaseNone() {
		// Only players created by these touches are checked for release.
		int before = players.size();
		for (int i = 0; i < 20; i++) {
			String sound = touch(MotionEvent.ACTION_DOWN);
			assertTrue(sound, sound.matches("z2|oo|z8|rr|mm|ll|nn|cc|qq|pp"));
		}
		assertEquals("", touch(MotionEvent.ACTION_MOVE));
		assertEquals("", touch(MotionEvent.ACTION_UP));
		assertShows(R.drawable.z000, "1/15");
		// Each touch waits two seconds first, so by now the touch sounds have ended and their
		// players have been released.
		assertReleased(players.subList(before, players.size()));
	}

	@Test
	public void turningThePhoneKeepsThePicture() {
		// Two forward steps reach index 2, shown as "3/15".
		press(R.id.yazimigi);
		press(R.id.yazimigi);
		int first = players.size();
		// Destroys the activity and builds a new one from its saved state.
		controller.recreate();
		assertShows(R.drawable.z002, "3/15");
		// The first activity's players must have been released when it was destroyed.
		assertReleased(players.subList(0, first));
	}
}

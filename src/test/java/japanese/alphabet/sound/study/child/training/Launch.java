/*
 * Runs the app for a list of presses taken from the "press" system property and prints one line
 * per press. Each line holds the press name, the counter text and the names of the sounds then
 * playing, for example "yazimigi 2/15 bb". Each press first lets the main looper run two seconds
 * ahead, then clicks a view, sends a touch or recreates the activity. At the end it draws the
 * whole window into a PNG.
 */
package japanese.alphabet.sound.study.child.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app on Robolectric: mvn test -Dtest=Launch -Dpress=yazimigi,touch,rotate,...
 * Each press is a view id name to click, touch (a touch on the screen outside the buttons) or
 * rotate (the activity recreated from its saved state). Saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void run() throws Exception {
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		ActivityController<Japanese> controller = Robolectric.buildActivity(Japanese.class).setup();
		// With no property, split gives one empty entry, which is skipped, so only the screenshot
		// is made; empty entries between commas are skipped too.
		for (String press : System.getProperty("press", "").split(",")) {
			if (press.isEmpty()) continue;
			// Lets what an earlier press started play to its end.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			Activity activity = controller.get();
			if (press.equals("rotate")) {
				// The controller now holds a new activity, which is why it is fetched again below.
				controller.recreate();
			} else if (press.equals("touch")) {
				View decor = activity.getWindow().getDecorView();
				long now = SystemClock.uptimeMillis();
				// Only a down event is sent, at x 2 and half the window height, the same spot the
				// tests use.
				activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
						2, decor.getHeight() / 2, 0));
			} else {
				// Looks up the view id by its resource name in the app's package.
				activity.findViewById(activity.getResources().getIdentifier(press, "id",
						activity.getPackageName())).performClick();
			}
			activity = controller.get();
			StringBuilder line = new StringBuilder(press + " "
					+ ((TextView) activity.findViewById(R.id.status_text)).getText());
			// Walks players from every activity so far; released ones are no longer STARTED.
			for (ShadowMediaPlayer player : players) {
				if (player.getState() == ShadowMediaPlayer.State.STARTED) {
					line.append(' ').append(activity.getResources().getResourceEntryName(player.getSourceResId()));
				}
			}
			System.out.println(line);
		}
		// Runs pending main-looper work without moving the clock, so the last press's effects are
		// drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View decor = controller.get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

/*
 * Boots one activity under AppTestRunner and prints a text snapshot of its state. start() loads
 * the class named by the activity property and lets the main looper run for the given seconds. It
 * then prints, in order, the game's root views and last drawn frame when the game framework
 * belongs to this activity. After that come the visible view tree, any showing alert dialog, the
 * latest toast, the next started activity and whether the activity is finishing. print walks the
 * view tree depth-first, indenting each level by two spaces.
 */
package dradalin.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.JView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a start (not a test: the plain test run skips it): builds the activity named
 * by -Dactivity, runs its main looper for -Dseconds and prints what the screen shows.
 */
@RunWith(AppTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		// asSubclass throws ClassCastException when the named class is not an Activity, so a wrong
		// name fails here, before Robolectric builds anything.
		Class<? extends Activity> type = Class.forName(System.getProperty("activity", "poe.game.Main"))
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 5)));
		System.out.println("== " + type.getName());
		// The game-screen lines are printed only when Gdx's static state points at this activity,
		// not one left over from another.
		if (Gdx.gui != null && Gdx.app == activity) {
			for (JView view : Gdx.gui.getRootPanel().getJViews())
				System.out.println("screen: " + view.getClass().getName());
			System.out.println("last frame drew: " + SpriteBatch.lastFrame);
		}
		print(activity.getWindow().getDecorView(), "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		if (ShadowToast.getLatestToast() != null)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null)
			System.out.println("started: " + next.getComponent().getClassName());
		System.out.println(activity.isFinishing() ? "finished" : "running");
	}

	private static void print(View view, String indent) {
		// An invisible or gone view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Only ids whose top byte is 0x7f, the package byte of the app's own resources, are looked
		// up by name. Framework ids and generated ids print without a name instead of failing the
		// lookup.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
				? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}

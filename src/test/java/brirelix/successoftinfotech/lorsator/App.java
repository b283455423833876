/*
 * Test helpers that drive the app's activities under Robolectric. launch resolves the launcher
 * intent, start builds the activity an intent names and sets it up, and next follows the intent a
 * screen last started. waitFor polls a condition while advancing the main looper, so results
 * posted by worker threads get delivered. walkPhotos uses these to check a gallery-style screen's
 * list and then its photo overlay, in a fixed order of taps that each step relies on.
 */
package brirelix.successoftinfotech.lorsator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Runs the app's screens as the system would: from the launcher intent, and from each intent that
 * a screen starts.
 */
public class App {

    public static Launch launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The return type makes callers receive a Launch, so the manifest's launcher entry must be
        // that class or the cast at the call site throws ClassCastException.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Opens the screen that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name an explicit component; an implicit intent has none, and
            // getComponent() then returns null.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate, resume and visible, so any work the screen
            // starts in onCreate has already begun on return.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion, so callers need not declare the
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the given one started last. */
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second next for
        // the same start finds nothing and fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    /** Runs the main looper until done holds, while the HTTP and Picasso threads work. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // The deadline is 20 seconds of wall time, taken from nanoTime so that clock changes don't
        // move it.
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        // done is checked before any wait, so a condition that already holds returns at once
        // without idling the looper.
        while (!done.call()) {
            if (System.nanoTime() > end)
                fail("timed out");
            // The real sleep gives worker threads time to run; idling then delivers what they
            // posted and moves the looper's clock 20 ms, so delayed posts also come due.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Waits for a gallery screen's list of three, checks its captions, then walks the overlay as a
     * person would: opens the middle photo, steps next to the last, prev back to the first, closes,
     * and opens the middle one again. The stand-in's photos differ in width, which tells which one
     * the overlay shows.
     */
    public static void walkPhotos(Activity screen, int listId, String[] names, int[] widths) throws Exception {
        final RecyclerView list = screen.findViewById(listId);
        // More than one child means the adapter has bound rows; the tap on child 1 below needs at
        // least two.
        waitFor(() -> list.getChildCount() > 1);
        // The count comes from the adapter, so it covers every row, while the caption loop below
        // checks only the rows laid out as children.
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++)
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.pic_cat)).getText());

        View layer = screen.findViewById(R.id.leyar), tool = screen.findViewById(R.id.tool);
        View next = screen.findViewById(R.id.next), prev = screen.findViewById(R.id.prev);
        assertEquals(View.GONE, layer.getVisibility());
        // Tapping the middle row opens the overlay; list and toolbar go INVISIBLE, keeping their
        // space, and both arrows show because the photo has a neighbour on each side.
        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, tool.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());
        // With GalleryTest's widths {240, 200, 160}, index 1 means waiting for 200.
        waitForPhoto(screen, widths[1]);

        next.performClick();
        // At the last photo, the next arrow and its nx label both go GONE.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.nx).getVisibility());
        waitForPhoto(screen, widths[2]);

        prev.performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());
        // The first prev went back to the middle, so both arrows showed again; this second one
        // reaches index 0, where prev and pv go GONE.
        prev.performClick();
        assertEquals(View.GONE, prev.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.pv).getVisibility());
        waitForPhoto(screen, widths[0]);

        // Closing restores the list and toolbar to VISIBLE and hides the overlay entirely.
        screen.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, layer.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, tool.getVisibility());

        // Opened again, the middle photo shows both arrows with their labels.
        list.getChildAt(1).performClick();
        // Both labels were GONE when the overlay closed, so this shows that opening resets them
        // rather than keeping the last state.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pv).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nx).getVisibility());
    }

    private static void waitForPhoto(Activity screen, int width) throws Exception {
        final ImageView pic = screen.findViewById(R.id.pic_data);
        // A null drawable makes the poll throw, which ends the wait with a NullPointerException
        // rather than a timeout.
        waitFor(() -> pic.getDrawable().getIntrinsicWidth() == width);
    }
}

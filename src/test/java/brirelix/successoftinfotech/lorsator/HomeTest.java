/*
 * Robolectric tests for Home. They cover the launch path from the splash, the three-column
 * category grid, and the grid's cells and their extras. They also cover the response handler given
 * a non-JSON body, the six menu entries that open organ, and the timed double press that exits.
 */
package brirelix.successoftinfotech.lorsator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lorsator.successoftinfotech.lorsator.gallery;
import lorsator.successoftinfotech.lorsator.organ;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Starts Home directly, skipping the splash and its delay.
     */
    private static Home home() {
        return App.start(new Intent(RuntimeEnvironment.getApplication(), Home.class));
    }

    /** The app's start: the splash opens Home, whose grid fills from show_category.php. */
    @Test
    public void launcherOpensHomeWithTheCategoryGrid() throws Exception {
        Launch launch = App.launch();
        // Nothing may be started before the splash delay has passed.
        assertNull(shadowOf(launch).getNextStartedActivity());
        // 4000 ms of looper time is enough for the splash's delayed post to run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        Home home = App.next(launch);
        // The splash must finish itself once it has started Home.
        assertTrue(launch.isFinishing());
        assertEquals("Loading Data....", ShadowToast.getTextOfLatestToast());

        final RecyclerView grid = home.findViewById(R.id.category);
        // Waits for exactly three cells, one per category in the response.
        App.waitFor(() -> grid.getChildCount() == 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String[] names = {"Arabic", "Indian", "Bridal"};
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.cat_name)).getText());
        // The first child of the first menu entry is its label; matching a typeface made from the
        // same asset shows that Font was applied to the menu.
        TextView label = (TextView) ((LinearLayout) home.findViewById(R.id.menu_first)).getChildAt(0);
        assertEquals(Typeface.createFromAsset(home.getAssets(), "fonts/Baloo-Regular.ttf"), label.getTypeface());

        // Tapping the second cell must send the category's name under cat_id and its id as a
        // string, here Indian and 2.
        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(gallery.class.getName(), opened.getComponent().getClassName());
        assertEquals("Indian", opened.getStringExtra("cat_id"));
        assertEquals("2", opened.getStringExtra("id"));
    }

    @Test
    public void errorPageInsteadOfCategoriesKeepsTheGrid() {
        Home home = home();
        RecyclerView grid = home.findViewById(R.id.category);
        RecyclerView.Adapter shown = grid.getAdapter();
        // myrespose is an inner class, so it is created on this Home instance; a 200 whose body is
        // an HTML page is not the expected JSON, and the grid must keep the very same adapter
        // object.
        home.new myrespose().onSuccess(200, null, "<html>Error</html>".getBytes());
        assertSame(shown, grid.getAdapter());
    }

    @Test
    public void menuEntriesOpenOrganWithTheirBodyPart() {
        Home home = home();
        // Entries and names pair by index: menu_first opens organ with Finger, menu_six with Back.
        int[] entries = {R.id.menu_first, R.id.menu_second, R.id.menu_third, R.id.menu_four, R.id.menu_five, R.id.menu_six};
        String[] names = {"Finger", "Palm", "Hand", "Leg", "Foot", "Back"};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // Each tap's intent is taken from the queue before the next tap, so index i always
            // reads the intent from entry i.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(organ.class.getName(), opened.getComponent().getClassName());
            assertEquals(names[i], opened.getStringExtra("name"));
        }
        // Opening organ from a menu entry also finishes Home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        // back_pressed is static, so an earlier test could leave a time in it; 0 makes the first
        // press start a new window.
        Home.back_pressed = 0;
        Home home = home();
        home.onBackPressed();
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // The first press was 2001 ms ago: too late, so this one only starts a new window.
        Home.back_pressed -= 2001;
        home.onBackPressed();
        assertFalse(home.isFinishing());

        // This press follows the previous one at once, well inside two seconds, so Home finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}

/*
 * Tests the gallery screen when it is opened with the extras that Home's grid sends. The title and
 * first toast come from the category name, and App.walkPhotos checks the list and overlay. The
 * back icon must return to Home and finish the screen. No Data Found shows both for a category
 * without photos and for an HTML body.
 */
package lorsator.successoftinfotech.lorsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brirelix.successoftinfotech.lorsator.App;
import brirelix.successoftinfotech.lorsator.Home;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Opens gallery with the extras that a tap on Home's grid gives. */
    private static gallery open(String name, String id) {
        // An explicit component is needed, since App.start loads the class that the component
        // names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), gallery.class);
        intent.putExtra("cat_id", name);
        intent.putExtra("id", id);
        return App.start(intent);
    }

    @Test
    public void listsTheCategoryPhotosAndStepsThroughThem() throws Exception {
        gallery screen = open("Arabic", "1");
        // The title is the name followed by " Gallery ", trailing space included.
        assertEquals("Arabic Gallery ", ((TextView) screen.findViewById(R.id.tool_title)).getText());
        assertEquals("Arabic", ShadowToast.getTextOfLatestToast());

        // In list order the widths are 240, 200 and 160; the overlay opens on 200, next reaches
        // 160, and two prevs return to 240.
        App.walkPhotos(screen, R.id.gallery,
                new String[]{"Arabic Vine", "Arabic Leaf", "Arabic Bloom"}, new int[]{240, 200, 160});

        screen.findViewById(R.id.back_icon).performClick();
        assertEquals(Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void categoryWithoutPhotosShowsNoDataFound() throws Exception {
        gallery screen = open("Bridal", "3");
        // The empty answer arrives through a worker thread, so the toast is polled for rather than
        // checked at once.
        App.waitFor(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));

        // An error page on a success status holds no photos either.
        ShadowToast.reset();
        // After the reset, the toast checked next can only come from this call, not from the
        // earlier empty response.
        screen.new myrespose_gallery().onSuccess(200, null, "<html>Error</html>".getBytes());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }
}

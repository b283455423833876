/*
 * Tests the organ screen when it is opened with the name extra that Home's menu sends. The title
 * is built from the body part, a wait toast shows, and App.walkPhotos checks the list and overlay.
 * The back icon must return to Home and finish the screen. No Data Found shows both for a body
 * part without pictures and for an HTML body.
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
public class OrganTest {

    /** Opens organ with the extra that a tap on Home's menu gives. */
    private static organ open(String name) {
        // An explicit component is needed, since App.start loads the class that the component
        // names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), organ.class);
        intent.putExtra("name", name);
        return App.start(intent);
    }

    @Test
    public void listsTheBodyPartPicturesAndStepsThroughThem() throws Exception {
        organ screen = open("Palm");
        // The title is the name followed by " Organ Gallery ", trailing space included.
        assertEquals("Palm Organ Gallery ", ((TextView) screen.findViewById(R.id.tool_title)).getText());
        assertEquals("Please Wait...!", ShadowToast.getTextOfLatestToast());

        // In list order the widths are 240, 160 and 200; the overlay opens on 160, next reaches
        // 200, and two prevs return to 240.
        App.walkPhotos(screen, R.id.gallery1,
                new String[]{"Palm Circle", "Palm Net", "Palm Sun"}, new int[]{240, 160, 200});

        screen.findViewById(R.id.back_icon).performClick();
        assertEquals(Home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bodyPartWithoutPicturesShowsNoDataFound() throws Exception {
        organ screen = open("Nail");
        // The empty answer arrives through a worker thread, so the toast is polled for rather than
        // checked at once.
        App.waitFor(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));

        // An error page on a success status holds no pictures either.
        ShadowToast.reset();
        // After the reset, the toast checked here can only come from this call; myrespose_organ is
        // inner, so it is created on the screen.
        screen.new myrespose_organ().onSuccess(200, null, "<html>Error</html>".getBytes());
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }
}

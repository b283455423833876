/*
 * Tests the splash screen with no connection. After the splash delay the retry view appears, an
 * offline toast shows and no screen is started. Tapping retry then finishes the splash and starts
 * a fresh Launch.
 */
package brirelix.successoftinfotech.lorsator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void offlineShowsRetryWhichRestartsTheSplash() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, getActiveNetworkInfo returns null, the state the splash
        // treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Launch launch = App.launch();
        View refresh = launch.findViewById(R.id.refresh);
        // The retry view stays hidden until the splash delay has run.
        assertEquals(View.GONE, refresh.getVisibility());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        // After the delay the retry view shows and no screen is opened in its place.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals("Check Internate", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launch).getNextStartedActivity());

        // Retry restarts the check by finishing this splash and starting a new Launch.
        refresh.performClick();
        assertTrue(launch.isFinishing());
        assertEquals(Launch.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}

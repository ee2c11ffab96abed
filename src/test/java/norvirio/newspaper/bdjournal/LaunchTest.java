/*
 * Checks the launch path: the launcher intent starts SplashActivity, which must start HomeActivity
 * and finish itself. The intent it started is then used to build the home screen.
 */
package norvirio.newspaper.bdjournal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import norvirio.newspaper.bdjournal.all_activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashForwardsToHomeAndFinishes() throws Exception {
        AppHost.standIn();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs the whole create, start, resume and visible sequence, so the splash has
        // already sent its intent when the shadow is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The home screen is built from the splash's own intent, so that intent must be enough to
        // produce the drawer layout.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(home.findViewById(R.id.drawer_layout) != null);
    }
}

/*
 * Checks that the home screen keeps running when the in-app update check cannot reach Play. It
 * first asks AppUpdateManagerFactory for update info directly, to confirm the check fails with
 * InstallException in this environment. It then verifies that the grid loaded, that the activity
 * did not finish, and that nothing was started for result with request code 1111. Finally it feeds
 * 1111 results to onActivityResult by hand.
 */
package norvirio.newspaper.bdjournal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The immediate in-app update through Play's app-update library, on a machine without Play.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Test
    public void updateCheckFindsNoPlayAndTheAppGoesOn() throws Exception {
        HomeActivity home = AppHost.launch();
        Task<AppUpdateInfo> check = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()).getAppUpdateInfo();
        AppHost.waitFor(check::isComplete);
        assertFalse(check.isSuccessful());
        assertTrue(check.getException() instanceof InstallException);

        RecyclerView grid = home.findViewById(R.id.lead_MA_RvId);
        AppHost.waitFor(() -> grid.getAdapter() != null);
        assertFalse(home.isFinishing());
        // Drains every activity started for result; none may carry 1111, the request code passed
        // to onActivityResult below.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(1111, started.requestCode);
        }

        // A cancellation is delivered first, then success; the toast and isFinishing show that
        // neither result closes the activity.
        home.onActivityResult(1111, Activity.RESULT_CANCELED, null);
        home.onActivityResult(1111, Activity.RESULT_OK, null);
        assertEquals("onActivityResult: Update Successful!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}

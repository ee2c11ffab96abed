/*
 * Drives the home screen through losing and then regaining the network, and separately checks that
 * the offline cache keeps what it saved. The first test launches through AppHost and waits for the
 * online adapter. It then cuts the network with network(false) and expects a new adapter filled
 * from the cached lead feed, together with an Offline label. Restoring the network hides the
 * label, and the positive button of the reload dialog finishes the activity and starts
 * HomeActivity again. The second test builds two OfflineCache instances over the same application
 * context to show that saved JSON outlives the object that wrote it.
 */
package norvirio.newspaper.bdjournal;

import static norvirio.newspaper.bdjournal.AppHost.feed;
import static norvirio.newspaper.bdjournal.AppHost.hl1;
import static norvirio.newspaper.bdjournal.AppHost.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.additional_class.OfflineCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reading the lead news without a network, from the cache of the last load.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    /**
     * Holds the network info Robolectric reported at first use, so network(true) can put the same
     * connection back after network(false) set it to null.
     */
    private NetworkInfo connected;

    private void network(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured only once, because after network(false) the shadow returns null and a second
        // read would lose the original connection.
        if (connected == null) {
            connected = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setActiveNetworkInfo(on ? connected : null);
        // Changing the shadow alone only alters what later queries return; the app learns of the
        // change through this broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void offlineShowsCachedLeadAndOffersReloadWhenBack() throws Exception {
        HomeActivity home = AppHost.launch();
        RecyclerView top = home.findViewById(R.id.leadTopImage_MA_RvId);
        RecyclerView grid = home.findViewById(R.id.lead_MA_RvId);
        AppHost.waitFor(() -> grid.getAdapter() != null);
        RecyclerView.Adapter<?> online = grid.getAdapter();

        network(false);
        // A different adapter instance marks the switch to cached data. Waiting for the first view
        // holder ensures rows are bound before rowText reads them.
        AppHost.waitFor(() -> grid.getAdapter() != online && grid.findViewHolderForAdapterPosition(0) != null);
        TextView offline = home.findViewById(R.id.offlineTvId);
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertEquals("Offline", offline.getText().toString());
        assertTrue(AppState.isOffline);
        JsonObject lead = feed("https://www.news-portal.example/json-feed/lead.json");
        // The cached lead feed is split: entry 0 fills the single top row and the next twenty fill
        // the grid, so grid row 0 shows entry 1.
        assertEquals(1, top.getAdapter().getItemCount());
        assertEquals(hl1(lead, 0), rowText(top, 0, R.id.textViewName));
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals(hl1(lead, 1), rowText(grid, 0, R.id.textViewName));

        network(true);
        AppHost.waitFor(() -> offline.getVisibility() == View.GONE);
        AlertDialog reload = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reload.isShowing());
        assertEquals("Do you want to load all news?", ((TextView) reload.findViewById(android.R.id.message)).getText().toString());
        reload.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the reload finishes this activity, and the next started intent must name
        // HomeActivity again.
        AppHost.waitFor(home::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cacheGivesBackWhatWasSavedAcrossRestartsAndEmptyListBefore() {
        Context app = RuntimeEnvironment.getApplication();
        OfflineCache cache = new OfflineCache();
        cache.initLeadTopStore(app);
        cache.initLeadGridStore(app);
        // Before any save, both getters give the text of an empty JSON array rather than null.
        assertEquals("[]", cache.getLeadTop());
        assertEquals("[]", cache.getLeadGrid());
        cache.saveLeadTop("[{\"headline1\":\"top\"}]");
        cache.saveLeadGrid("[{\"headline1\":\"grid\"}]");
        // A fresh instance initialised on the same context must read what the first one wrote, so
        // the stores persist beyond a single OfflineCache object.
        OfflineCache restarted = new OfflineCache();
        restarted.initLeadTopStore(app);
        restarted.initLeadGridStore(app);
        assertEquals("[{\"headline1\":\"top\"}]", restarted.getLeadTop());
        assertEquals("[{\"headline1\":\"grid\"}]", restarted.getLeadGrid());
    }
}

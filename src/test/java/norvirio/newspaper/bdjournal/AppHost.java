/*
 * Test support shared by every Robolectric test. It starts the NewsPortalServer once per JVM from
 * the stubs folder, launches the app through SplashActivity into HomeActivity, and reads the
 * server's answers so tests can compare them with the screen. The app's network calls finish on
 * other threads while Robolectric's main looper is paused, so waitFor alternates running due
 * main-thread tasks with real sleeps until a condition holds. The server and its data are static,
 * so any change a test makes stays for later tests until undone.
 */
package norvirio.newspaper.bdjournal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import newsportal.NewsPortalServer;
import norvirio.newspaper.bdjournal.additional_class.HttpFetcher;
import norvirio.newspaper.bdjournal.all_activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part: the stand-in servers, the launcher's start, and time for answers to arrive.
 */
public final class AppHost {
    /**
     * Null until the first standIn call; restartStandIn replaces it.
     */
    private static NewsPortalServer standIn;
    /**
     * The app logs every call at BODY level; on the device that goes to logcat, here it is held back.
     */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");

    private AppHost() {
    }

    /**
     * Starts the stand-in once. On the device the VM names itself "Dalvik", so Retrofit hands its
     * callbacks to the main thread; the host's JVM shows that name while Retrofit looks.
     */
    public static NewsPortalServer standIn() throws Exception {
        if (standIn == null) {
            HTTP_LOG.setLevel(Level.WARNING);
            String vmName = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                // Loading the class runs its static setup now, while the property reads Dalvik;
                // later uses reuse that initialised class.
                Class.forName("retrofit2.Platform");
            } finally {
                // Restored even if loading fails, so later code sees the real name.
                System.setProperty("java.vm.name", vmName);
            }
            standIn = NewsPortalServer.start(Paths.get("stubs"));
        }
        return standIn;
    }

    /**
     * Stops the stand-in until restartStandIn.
     */
    public static void stopStandIn() throws Exception {
        // The field still holds the stopped server, so standIn returns it unstarted until
        // restartStandIn.
        standIn().stop();
    }

    public static void restartStandIn() throws Exception {
        standIn = NewsPortalServer.start(Paths.get("stubs"));
    }

    /**
     * What the stand-in answers at an address, to compare with what the app shows.
     */
    public static JsonObject feed(String url) {
        // Gson gives null for a null body, so this returns null when the server cannot be reached.
        return new Gson().fromJson(new HttpFetcher().fetch(url), JsonObject.class);
    }

    /**
     * The stand-in's article behind a feed entry; a change to it shows in the next answer.
     */
    public static JsonObject article(JsonObject entry) throws Exception {
        String url = entry.get("dtl_url").getAsString();
        for (JsonElement each : standIn().data().getAsJsonArray("articles")) {
            // The slash stops an id from matching the tail of a longer one: an address ending in
            // /142 matches id 142 but not 42.
            if (url.endsWith("/" + each.getAsJsonObject().get("id").getAsString())) {
                return each.getAsJsonObject();
            }
        }
        throw new AssertionError(url);
    }

    public static String hl1(JsonObject feed, int index) {
        return feed.getAsJsonObject(String.valueOf(index)).get("hl1").getAsString();
    }

    /**
     * The text of a view in the row that a list shows at a position.
     */
    public static String rowText(RecyclerView list, int position, int id) {
        // The row must already be laid out; otherwise the holder is null and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Starts the app and waits for the last batch of sections and for the drawer menu.
     */
    public static HomeActivity launchAndLoad() throws Exception {
        HomeActivity home = launch();
        ViewPager2 albums = home.findViewById(R.id.viewPagerImageSlider);
        ExpandableListView menu = home.findViewById(R.id.expandable_list);
        waitFor(() -> albums.getAdapter() != null && menu.getExpandableListAdapter() != null);
        return home;
    }

    /**
     * Starts SplashActivity as the launcher does and gives back what it starts.
     */
    public static Intent homeIntent() throws Exception {
        standIn();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The intent SplashActivity started, so HomeActivity receives whatever extras the splash
        // screen put in it.
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    public static HomeActivity launch() throws Exception {
        return Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup().get();
    }

    /**
     * Lets time pass on the main thread for the given milliseconds, for answers that should not
     * come, or for a smooth scroll to end.
     */
    public static void letTimePass(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Lets time pass on the main thread until the condition holds, for at most 30 seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before any idling, so an already true condition returns at
            // once; after 30 real seconds the test fails.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs main-thread tasks due within the next 10 ms of Robolectric's clock, then sleeps
            // in real time so network threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
    }
}

package norvirio.newspaper.bdjournal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import newsportal.NewsPortalServer;
import norvirio.newspaper.bdjournal.all_activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part: the stand-in servers, the launcher's start, and time for answers to arrive.
 */
public final class AppHost {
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
                Class.forName("retrofit2.Platform");
            } finally {
                System.setProperty("java.vm.name", vmName);
            }
            standIn = NewsPortalServer.start(Paths.get("stubs"));
        }
        return standIn;
    }

    /**
     * Starts SplashActivity as the launcher does and follows it to the screen it opens.
     */
    public static HomeActivity launch() throws Exception {
        standIn();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /**
     * Runs the main thread until the condition holds, for at most 30 seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

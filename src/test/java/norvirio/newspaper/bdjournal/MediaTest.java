package norvirio.newspaper.bdjournal;

import static norvirio.newspaper.bdjournal.AppHost.feed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import norvirio.newspaper.bdjournal.adapter.SlideshowAdapter;
import norvirio.newspaper.bdjournal.additional_class.HttpFetcher;
import norvirio.newspaper.bdjournal.all_activity.GalleryActivity;
import norvirio.newspaper.bdjournal.model.Album;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Photo albums, videos, the score picture and the ad banners of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * A playlist id is appended to this prefix, which asks for up to 50 snippet items.
     */
    private static final String PLAYLISTS = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=50&playlistId=";

    @Test
    public void albumOpensGalleryAndPhotoPopup() throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        ViewPager2 pager = home.findViewById(R.id.viewPagerImageSlider);
        JsonArray albums = new Gson().fromJson(new HttpFetcher().fetch("https://www.news-portal.example/json-feed/latest-photo-albums.json"), JsonArray.class);
        JsonObject second = albums.get(1).getAsJsonObject();
        assertTrue(pager.getAdapter() instanceof SlideshowAdapter);
        assertEquals(albums.size(), pager.getAdapter().getItemCount());
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // album_photos_title is an object keyed by string indexes, so "0" is the title shown on
        // the album's page.
        assertEquals(second.getAsJsonObject("album_photos_title").get("0").getAsString(),
                AppHost.rowText(pages, 1, R.id.title_tvId));

        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery gets the album's photos as a serializable list of Album. Its size and the
        // first description must match the album_photos array.
        List<?> photos = (List<?>) gallery.getSerializableExtra("galleryList");
        assertEquals(second.getAsJsonArray("album_photos").size(), photos.size());
        assertEquals(second.getAsJsonArray("album_photos").get(0).getAsString(), ((Album) photos.get(0)).getDescription());

        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        RecyclerView rows = activity.findViewById(R.id.photoGalleryRvId);
        // The gallery fills its list asynchronously, so row 1 is read only once it has a holder.
        AppHost.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        String caption = second.getAsJsonObject("album_photos_title").get("1").getAsString();
        assertEquals(caption, AppHost.rowText(rows, 1, R.id.textViewName));
        // Tapping a photo row must open a popup dialog whose title is that photo's caption, entry
        // "1" for row 1.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(caption, ((TextView) popup.findViewById(R.id.popupTitle_tvId)).getText().toString());
    }

    private static String lastLoaded(HomeActivity home, int id) {
        // getLastLoadData returns what was last passed to loadData or loadDataWithBaseURL, and
        // .data is the HTML text itself.
        return shadowOf((WebView) home.findViewById(id)).getLastLoadData().data;
    }

    private static String firstVideo(String playlist) {
        // The video id sits at items[0].snippet.resourceId.videoId in the playlist response.
        return feed(PLAYLISTS + playlist).getAsJsonArray("items").get(0).getAsJsonObject()
                .getAsJsonObject("snippet").getAsJsonObject("resourceId").get("videoId").getAsString();
    }

    @Test
    public void videosFillTheirWebViews() throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        // Only youtube_webview2 is awaited; the other web views are assumed to have been loaded by
        // then.
        AppHost.waitFor(() -> shadowOf((WebView) home.findViewById(R.id.youtube_webview2)).getLastLoadData() != null);
        // The closing quote after the id ensures the embed uses that exact id and not a longer one
        // that begins with it.
        assertTrue(lastLoaded(home, R.id.youtubeVideoType2).contains("youtube.com/embed/" + firstVideo("PLEXRMH-0pxwVpqK8RNHNxOuG0d3L-wJRu") + "\""));
        assertTrue(lastLoaded(home, R.id.youtubeVideoType1).contains("youtube.com/embed/" + firstVideo("PLEXRMH-0pxwUBHbj7QHjs450V4UUR-cME") + "\""));
        assertTrue(lastLoaded(home, R.id.youtube_webview).contains("youtube.com/embed/daApiibe5t4"));
        for (Object[] embed : new Object[][] {{R.id.youtube_webview1, "newspaper-review"}, {R.id.youtube_webview2, "live-event"}}) {
            JsonArray feed = new Gson().fromJson(new HttpFetcher().fetch("https://www.news-portal.example/json-feed/" + embed[1] + ".json"), JsonArray.class);
            String last = feed.get(feed.size() - 1).getAsJsonObject().get("embed_code").getAsString();
            // The id is cut from the URL-encoded embed code of the feed's last entry, from
            // "videos%2F" up to the next "%2F&". For example, "...videos%2F123%2F&..." gives
            // "videos%2F123".
            String video = last.substring(last.indexOf("videos%2F"), last.indexOf("%2F&"));
            String shown = lastLoaded(home, (Integer) embed[0]);
            assertTrue(shown.contains(video));
            // The shown HTML must include width=100% and must not include appId, so the app's page
            // is not the raw embed_code.
            assertTrue(shown.contains("width=100%"));
            assertFalse(shown.contains("appId"));
            assertEquals(View.VISIBLE, home.findViewById((Integer) embed[0]).getVisibility());
        }
    }

    @Test
    public void failedCallHidesVideoAndStopsTheChain() throws Exception {
        AppHost.stopStandIn();
        try {
            HomeActivity home = AppHost.launch();
            AppHost.waitFor(() -> home.findViewById(R.id.youtubeVideoType2).getVisibility() == View.GONE);
            // The video is hidden, but the tab fragment and the reporter list never appear, which
            // shows the failed call ends the load chain before those steps.
            assertNull(home.getSupportFragmentManager().findFragmentById(R.id.tabLayoutFragmentContainerId));
            assertNull(((RecyclerView) home.findViewById(R.id.reporter_MA_RvId)).getAdapter());
        } finally {
            AppHost.restartStandIn();
        }
    }

    @Test
    public void errorStatusStopsTheChain() throws Exception {
        JsonObject sliding = null;
        // If no category has the slug sliding-news, sliding stays null and the test fails with a
        // NullPointerException.
        for (JsonElement category : AppHost.standIn().data().getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("slug").getAsString().equals("sliding-news")) {
                sliding = category.getAsJsonObject();
            }
        }
        // The sliding news feed now answers 404.
        sliding.addProperty("slug", "gone");
        try {
            HomeActivity home = AppHost.launch();
            RecyclerView reporter = home.findViewById(R.id.reporter_MA_RvId);
            ViewPager2 special = home.findViewById(R.id.specialReportSlider_vpId);
            // The reporter list and the special report slider must load first. After two more
            // seconds, the sliding news slider and the later international list must still be
            // empty, so the chain stops at the failed feed.
            AppHost.waitFor(() -> reporter.getAdapter() != null && special.getAdapter() != null);
            AppHost.letTimePass(2000);
            assertNull(((ViewPager2) home.findViewById(R.id.slidingNewsSlider_vpId)).getAdapter());
            // Its arrows, tapped with no page to go to, do nothing.
            home.findViewById(R.id.GoRightArrow2).performClick();
            assertNull(((RecyclerView) home.findViewById(R.id.international_MA_RvId)).getAdapter());
        } finally {
            sliding.addProperty("slug", "sliding-news");
        }
    }

    @Test
    public void errorStatusHidesVideo() throws Exception {
        JsonObject data = AppHost.standIn().data();
        // The first playlist and the newspaper review feed now answer with error statuses.
        JsonElement playlist = data.getAsJsonObject("playlists").remove("PLEXRMH-0pxwUBHbj7QHjs450V4UUR-cME");
        JsonElement review = data.getAsJsonObject("embeds").remove("newspaper-review");
        try {
            HomeActivity home = AppHost.launch();
            AppHost.waitFor(() -> home.findViewById(R.id.youtubeVideoType1).getVisibility() == View.GONE
                    && home.findViewById(R.id.youtube_webview1).getVisibility() == View.GONE);
        } finally {
            data.getAsJsonObject("playlists").add("PLEXRMH-0pxwUBHbj7QHjs450V4UUR-cME", playlist);
            data.getAsJsonObject("embeds").add("newspaper-review", review);
        }
    }

    /**
     * The default zone is captured when each test instance is created and restored after every
     * test, because clockAtHour changes it for the whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Moves the local time zone to one where it is now the given hour.
     */
    private static void clockAtHour(int hour) {
        // The offset is the target hour minus the current UTC hour, wrapped into -12 to 11. For
        // example, a target of 16 at 10 UTC gives (16 - 10 + 12) mod 24 - 12 = 6, and a target of
        // 22 at 2 UTC gives (22 - 2 + 12) mod 24 - 12 = -4, which is 22 on the previous day.
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
        // %+03d always prints a sign and two digits, so an offset of 6 becomes "GMT+06:00" and -4
        // becomes "GMT-04:00".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @Test
    public void scorePictureShowsInTheAfternoon() throws Exception {
        clockAtHour(16);
        HomeActivity home = AppHost.launch();
        ImageView score = home.findViewById(R.id.specialEvent_ivId);
        AppHost.waitFor(() -> score.getDrawable() != null);
        assertEquals(View.VISIBLE, score.getVisibility());
        // The response is a data URI. Its prefix is removed, the rest is Base64-decoded into a
        // bitmap, and only the width and height are compared with the shown picture.
        String picture = new HttpFetcher().fetch("https://news.example/bpl_score.php").replace("data:image/jpg;base64,", "");
        byte[] bytes = Base64.decode(picture, Base64.DEFAULT);
        Bitmap expected = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Bitmap shown = ((BitmapDrawable) score.getDrawable()).getBitmap();
        assertEquals(expected.getWidth(), shown.getWidth());
        assertEquals(expected.getHeight(), shown.getHeight());
    }

    @Test
    public void scorePictureHiddenAtNight() throws Exception {
        clockAtHour(22);
        // launchAndLoad is used so that the missing picture is checked after loading has finished,
        // not before the picture could have arrived.
        HomeActivity home = AppHost.launchAndLoad();
        ImageView score = home.findViewById(R.id.specialEvent_ivId);
        assertEquals(View.GONE, score.getVisibility());
        assertNull(score.getDrawable());
    }

    @Test
    public void adBannerOpensAdvertiserPage() throws Exception {
        HomeActivity home = AppHost.launch();
        // Each row pairs a banner view with the page it must open. Tapping the banner must start
        // an ACTION_VIEW intent whose data is exactly that URL.
        Object[][] ads = {
                {R.id.adsOne_MA_GifId, "https://college.example/"},
                {R.id.adsTwo_MA_GifId, "https://college.example/"},
                {R.id.adsFour_MA_GifId, "https://college.example/"},
                {R.id.adsShahjalalBankGifId, "https://www.bank.example/"},
                {R.id.adsWaltonGifId, "https://www.electronics.example/"},
        };
        for (Object[] ad : ads) {
            home.findViewById((Integer) ad[0]).performClick();
            Intent browser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(ad[1], browser.getDataString());
        }
    }
}

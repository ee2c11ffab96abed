/*
 * Drives the article reader the way a user would. It loads home, taps a row in the lead grid, the
 * bangladeshTopImage list or a category page, and starts the SlideActivity that the tap launched.
 * It then checks the NewsDetailFragment pages against what the NewsPortalServer answers. Expected
 * texts come from the same feeds the app reads, so the checks hold whatever entries the feeds
 * contain, as long as the entries a test looks for exist. Tests that change shared state put it
 * back in finally blocks.
 */
package norvirio.newspaper.bdjournal;

import static norvirio.newspaper.bdjournal.AppHost.feed;
import static norvirio.newspaper.bdjournal.AppHost.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import norvirio.newspaper.bdjournal.adapter2.NewsAdapter;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.all_activity.ContentActivity;
import norvirio.newspaper.bdjournal.all_activity.SlideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The article reader: SlideActivity paging NewsDetailFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    private static final String LEAD = "https://www.news-portal.example/json-feed/lead.json";

    /**
     * Taps a row and starts the reader it opens.
     */
    private static SlideActivity openRow(android.app.Activity screen, RecyclerView list, int position) {
        // Needs the row laid out; getNextStartedActivity consumes the intent, so each tap can be
        // read only once.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent reader = shadowOf(screen).getNextStartedActivity();
        assertEquals(SlideActivity.class.getName(), reader.getComponent().getClassName());
        return Robolectric.buildActivity(SlideActivity.class, reader).setup().get();
    }

    private static View page(SlideActivity reader, int index) {
        // Assumes the fragment manager lists the page fragments in page order.
        Fragment fragment = reader.getSupportFragmentManager().getFragments().get(index);
        assertTrue(fragment instanceof NewsDetailFragment);
        return fragment.getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * A feed time as the reader shows it: "15 ডিসেম্বর 2026 03:53 PM" in Bengali digits.
     */
    private static String shown(String time) {
        // Only the twelfth month is spelled out, so any other month fails here instead of
        // producing a wrong expectation.
        assertEquals("12", time.substring(5, 7));
        int hour = Integer.parseInt(time.substring(11, 13));
        // The hour is turned into 12-hour form: 15 gives 03 PM, 0 gives 12 AM and 12 gives 12 PM;
        // the minutes keep their colon from the feed.
        return new HomeActivity().toBanglaDigits(time.substring(8, 10) + " ডিসেম্বর " + time.substring(0, 4) + " "
                + String.format("%02d", hour % 12 == 0 ? 12 : hour % 12) + time.substring(13, 16) + (hour < 12 ? " AM" : " PM"));
    }

    /**
     * Set by openLeadEntry and read afterwards by the test that called it.
     */
    private JsonObject lead;
    private int key;
    private JsonObject entry;

    /**
     * Starts the app and opens the first lead grid entry (feed keys 1 to 20) that has, or lacks,
     * both a reporter and a later update.
     */
    private SlideActivity openLeadEntry(boolean withReporterAndUpdate) throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        lead = feed(LEAD);
        for (key = 1; key <= 20; key++) {
            entry = lead.getAsJsonObject(String.valueOf(key));
            boolean reporter = !entry.get("rpt").getAsString().isEmpty();
            boolean updated = !entry.get("update_time").equals(entry.get("entry_time"));
            if (reporter == withReporterAndUpdate && updated == withReporterAndUpdate) {
                // The grid shows keys 1 to 20 in rows 0 to 19, so the row for a key is key - 1.
                return openRow(home, home.findViewById(R.id.lead_MA_RvId), key - 1);
            }
        }
        throw new AssertionError("no such entry");
    }

    @Test
    public void homeRowOpensTheArticleWithItsDetailsAndRelatedNews() throws Exception {
        SlideActivity reader = openLeadEntry(true);
        ViewPager pager = reader.findViewById(R.id.pager);
        // The reader pages from the tapped row to the end of the 20-row grid: key 3 opens at row 2
        // with 18 pages.
        assertEquals(20 - (key - 1), pager.getAdapter().getCount());
        View page = page(reader, 0);

        assertEquals(entry.get("hl1").getAsString(), text(page, R.id.title_tvId));
        assertEquals("প্রকাশ: " + shown(entry.get("entry_time").getAsString())
                + " | আপডেট: " + shown(entry.get("update_time").getAsString()), text(page, R.id.date_tvId));
        assertEquals(entry.get("rpt").getAsString(), text(page, R.id.reporter_tvId));
        assertEquals(View.VISIBLE, page.findViewById(R.id.reporter_img_id).getVisibility());
        assertEquals(entry.get("img_caption").getAsString(), text(page, R.id.imgCaption_tvId));
        String section = null;
        // Finds the drawer header whose id is the entry's parent_cat_id; the reader shows that
        // header's name after a slash.
        for (JsonElement header : feed(MenuTest.MENU).getAsJsonArray("header")) {
            if (header.getAsJsonObject().get("id").equals(entry.get("parent_cat_id"))) {
                section = header.getAsJsonObject().get("cat_name").getAsString();
            }
        }
        assertEquals(" / " + section, text(page, R.id.ChildM2));
        // Opened from home, so there is no parent name.
        assertEquals(View.GONE, page.findViewById(R.id.ParentM2).getVisibility());

        page.findViewById(R.id.facebookShare_ivId).performClick();
        Intent share = shadowOf(reader).getNextStartedActivity();
        // The share intent targets one app's package and carries the second headline as its text.
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals(entry.get("hl2").getAsString(), share.getStringExtra(Intent.EXTRA_TEXT));
        page.findViewById(R.id.adsGifId2).performClick();
        assertEquals("https://www.ads-partner.example/", shadowOf(reader).getNextStartedActivity().getDataString());

        RecyclerView related = page.findViewById(R.id.related_recycler_view);
        // Related news loads in the background, so the test waits until the first related row is
        // bound.
        AppHost.waitFor(() -> related.getAdapter() != null && related.findViewHolderForAdapterPosition(0) != null);
        assertTrue(related.getAdapter() instanceof NewsAdapter);
        JsonObject sameCategory = feed("https://news-portal.example/api/?type=news&page=1&key=YOUR_API_KEY&cat_id="
                + entry.get("parent_cat_id").getAsString());
        // A category feed has one member besides its numbered entries, so it holds size() - 1
        // articles.
        assertEquals(sameCategory.size() - 1, related.getAdapter().getItemCount());
        assertEquals(sameCategory.getAsJsonObject("0").get("hl1").getAsString(), rowText(related, 0, R.id.cardtview));
        // A related row opens another reader, which openRow checks.
        openRow(reader, related, 0);

        pager.setCurrentItem(1);
        // Waits for the page change to add fragments before page 1 is read.
        AppHost.waitFor(() -> reader.getSupportFragmentManager().getFragments().size() > 2);
        // The second page holds the next feed key.
        assertEquals(AppHost.hl1(lead, key + 1), text(page(reader, 1), R.id.title_tvId));
    }

    @Test
    public void noReporterLineAndOneDateWhenNeverUpdated() throws Exception {
        View page = page(openLeadEntry(false), 0);
        // Never updated, so only the published time appears, with no update part.
        assertEquals("প্রকাশ: " + shown(entry.get("entry_time").getAsString()), text(page, R.id.date_tvId));
        assertEquals(View.GONE, page.findViewById(R.id.reporter_img_id).getVisibility());
        // Empty reporter: the icon is gone and the line is blank.
        assertEquals("", text(page, R.id.reporter_tvId));
    }

    @Test
    public void categoryLineFollowsWhereTheArticleWasOpened() throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        View fromSection = page(openRow(home, home.findViewById(R.id.bangladeshTopImage_MA_RvId), 0), 0);
        // A home section list shows only its own name as the category.
        assertEquals(" / বাংলাদেশ", text(fromSection, R.id.ChildM2));
        assertEquals(View.GONE, fromSection.findViewById(R.id.ParentM2).getVisibility());

        ContentActivity child = ContentPageTest.open("অর্থনীতি", "ব্যাংক-বীমা");
        RecyclerView list = child.findViewById(R.id.my_recycler_view);
        AppHost.waitFor(() -> list.getAdapter() != null);
        // Opened from a child category page, the reader shows the parent name and, after a slash,
        // the child.
        View fromChildPage = page(openRow(child, list, 0), 0);
        assertEquals("অর্থনীতি", text(fromChildPage, R.id.ParentM2));
        assertEquals(" / ব্যাংক-বীমা", text(fromChildPage, R.id.ChildM2));
        assertFalse(text(fromChildPage, R.id.title_tvId).isEmpty());
    }

    @Test
    public void readerKeepsItsArticleWhenRecreated() throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        ((RecyclerView) home.findViewById(R.id.lead_MA_RvId)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<SlideActivity> reader = Robolectric.buildActivity(SlideActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // recreate destroys the reader and builds it again; the first page must still show the
        // tapped article, feed key 1 from grid row 0.
        reader.recreate();
        assertEquals(AppHost.hl1(feed(LEAD), 1), text(page(reader.get(), 0), R.id.title_tvId));
    }

    @Test
    public void articleWithoutParagraphsOrUpdateTimeStillOpens() throws Exception {
        // The arguments below fetch the feed before article can start the server, so the server
        // must be running first.
        AppHost.standIn();
        JsonObject article = AppHost.article(feed(LEAD).getAsJsonObject("1"));
        String body = article.get("body").getAsString();
        String updated = article.get("updated").getAsString();
        // Edits the server's article in place, so the next answer carries a one-paragraph body and
        // an empty update time.
        article.addProperty("body", "একটি অনুচ্ছেদ");
        article.addProperty("updated", "");
        try {
            HomeActivity home = AppHost.launchAndLoad();
            View page = page(openRow(home, home.findViewById(R.id.lead_MA_RvId), 0), 0);
            // An empty update time still leaves the update label, with nothing after it.
            assertEquals("প্রকাশ: " + shown(article.get("published").getAsString()) + " | আপডেট: ", text(page, R.id.date_tvId));
            // The HTML last loaded into the WebView, in which the single paragraph closes three
            // nested divs.
            String first = shadowOf((WebView) page.findViewById(R.id.myWebView2)).getLastLoadDataWithBaseURL().data;
            assertTrue(first.endsWith("একটি অনুচ্ছেদ</div></div></div>"));
        } finally {
            // Puts the original values back, since the server's data lasts for every later test in
            // the JVM.
            article.addProperty("body", body);
            article.addProperty("updated", updated);
        }
    }

    @Test
    public void rowsBoundWhileClicksAreDisabledOpenNothing() throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        // Set after loading so that the rows rebound below read it; the finally block clears it
        // because the static value outlives this test.
        AppState.clickDisabled = true;
        try {
            for (int id : new int[] {R.id.leadTopImage_MA_RvId, R.id.bangladeshTopImage_MA_RvId}) {
                RecyclerView list = home.findViewById(id);
                // Row 0 is rebound while the flag is true, which is the condition under which the
                // tap that follows must open nothing.
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
                ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(row, 0);
                row.itemView.performClick();
                // Null means no activity was started.
                assertNull(shadowOf(home).getNextStartedActivity());
            }
        } finally {
            AppState.clickDisabled = false;
        }
    }
}

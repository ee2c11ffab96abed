package norvirio.newspaper.bdjournal;

import static norvirio.newspaper.bdjournal.AppHost.feed;
import static norvirio.newspaper.bdjournal.AppHost.hl1;
import static norvirio.newspaper.bdjournal.AppHost.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import norvirio.newspaper.bdjournal.adapter.CardListAdapter;
import norvirio.newspaper.bdjournal.adapter.GridArticleAdapter;
import norvirio.newspaper.bdjournal.adapter.IconListAdapter;
import norvirio.newspaper.bdjournal.adapter.NewsRowAdapter;
import norvirio.newspaper.bdjournal.adapter.TopImageAdapter;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.fragments.HomeTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen: header, lead news, ticker, tabs, sections, sliders, refresh and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Feed URLs are built by appending a name and ".json" to this prefix, for example FEEDS +
     * "lead.json" or FEEDS + "bangladesh.json".
     */
    private static final String FEEDS = "https://www.news-portal.example/json-feed/";

    @Test
    public void headerAndLeadNews() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, AppHost.homeIntent()).create();
        // The dialog is taken right after create() and before start(), so it is the progress
        // dialog opened during creation, and it must already be showing at that point.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        HomeActivity home = controller.start().resume().visible().get();
        RecyclerView top = home.findViewById(R.id.leadTopImage_MA_RvId);
        RecyclerView grid = home.findViewById(R.id.lead_MA_RvId);
        // The dialog is expected to close only once the lead grid has an adapter, so this wait
        // orders the two asserts around it.
        AppHost.waitFor(() -> grid.getAdapter() != null);
        assertFalse(progress.isShowing());

        // The expected header date uses the same pattern in the bn-BD locale, then goes through
        // home.toBanglaDigits, so the action bar must show Bengali digits. The next check proves
        // AppState.currentDate has no ASCII digit left.
        String today = new SimpleDateFormat("EEEE, dd MMMM, yyyy", new Locale("bn", "BD")).format(new Date());
        assertEquals(home.toBanglaDigits(today), ((TextView) home.findViewById(R.id.actionBarDateId)).getText().toString());
        assertFalse(AppState.currentDate.matches(".*[0-9].*"));

        JsonObject lead = feed(FEEDS + "lead.json");
        // The lead feed is split across two lists: entry 0 fills the single top-image row and
        // entries 1 to 20 fill the grid. Grid row i therefore shows entry i + 1, so grid row 0
        // shows entry 1 and row 19 shows entry 20.
        assertEquals(1, top.getAdapter().getItemCount());
        assertEquals(hl1(lead, 0), rowText(top, 0, R.id.textViewName));
        assertEquals(20, grid.getAdapter().getItemCount());
        for (int i = 0; i < 20; i++) {
            assertEquals(hl1(lead, i + 1), rowText(grid, i, R.id.textViewName));
        }
    }

    @Test
    public void leadErrorStatusClosesTheDialog() throws Exception {
        // Without its articles the portal answers the lead feed with an error status.
        JsonElement articles = AppHost.standIn().data().remove("articles");
        // The test passes only if the dialog closes after the failing lead call. The removed
        // element is put back in finally even when the wait fails, so later tests get a working
        // lead feed.
        try {
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, AppHost.homeIntent()).create();
            Dialog progress = ShadowDialog.getLatestDialog();
            controller.start().resume().visible();
            AppHost.waitFor(() -> !progress.isShowing());
        } finally {
            AppHost.standIn().data().add("articles", articles);
        }
    }

    @Test
    public void tickerScrollsEightHeadlines() throws Exception {
        HomeActivity home = AppHost.launch();
        TextView ticker = home.findViewById(R.id.marqueeTxtViewId);
        AppHost.waitFor(() -> ticker.getText().length() > 0);
        JsonObject headlines = feed(FEEDS + "hl_news.json");
        StringBuilder expected = new StringBuilder();
        // Each of the first eight hl_news headlines is preceded by two spaces, one bullet
        // character and a space, and the ticker must hold exactly their concatenation, with
        // nothing before or after.
        for (int i = 0; i < 8; i++) {
            expected.append("  \u2b24 ").append(hl1(headlines, i));
        }
        assertEquals(expected.toString(), ticker.getText().toString());
        // An Android TextView runs its marquee only while it is selected, so this checks that the
        // ticker actually scrolls.
        assertTrue(ticker.isSelected());
    }

    /**
     * Shows a home tab and gives back its list once the list has its adapter.
     */
    private static RecyclerView tab(HomeActivity home, int index) throws InterruptedException {
        // The tab fragment is added later than the activity's views, so the container is polled
        // before it is read.
        AppHost.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.tabLayoutFragmentContainerId) != null);
        Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.tabLayoutFragmentContainerId);
        assertTrue(tabs instanceof HomeTabFragment);
        ((ViewPager2) tabs.getView().findViewById(R.id.fragmentHomeViewPagerID)).setCurrentItem(index, false);
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which equals the
        // position here. The && short-circuit keeps tabList from touching a page that has not been
        // created yet.
        AppHost.waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f" + index) != null
                && tabList(tabs, index).getAdapter() != null);
        return tabList(tabs, index);
    }

    @Test
    public void threeTabsOfTen() throws Exception {
        HomeActivity home = AppHost.launch();
        // titles and feeds are indexed by tab position: tab 0 must read the latest feed, tab 1
        // most-view and tab 2 featured.
        String[] titles = {"সর্বশেষ", "পঠিত", "আলোচিত"};
        String[] feeds = {"latest", "most-view", "featured"};
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView list = tab(home, tab);
            TabLayout tabLayout = home.findViewById(R.id.fragmentHomeTabLayoutID);
            assertEquals(titles[tab], tabLayout.getTabAt(tab).getText().toString());
            assertTrue(list.getAdapter() instanceof IconListAdapter);
            assertEquals(10, list.getAdapter().getItemCount());
            assertEquals(hl1(feed(FEEDS + feeds[tab] + ".json"), 0), rowText(list, 0, R.id.textViewName));
        }
    }

    @Test
    public void entryMissingAFieldIsSkipped() throws Exception {
        AppHost.standIn();
        JsonObject latest = feed(FEEDS + "latest.json");
        // The fourth latest entry, also the ticker's fourth headline.
        JsonObject article = AppHost.article(latest.getAsJsonObject("3"));
        JsonElement reporter = article.remove("reporter");
        try {
            HomeActivity home = AppHost.launch();
            TextView ticker = home.findViewById(R.id.marqueeTxtViewId);
            RecyclerView list = tab(home, 0);
            AppHost.waitFor(() -> ticker.getText().length() > 0);
            StringBuilder expected = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                // Index 3 contributes nothing, so the ticker must contain the other seven
                // headlines in order, with no separator left behind for the skipped one.
                expected.append(i == 3 ? "" : "  \u2b24 " + hl1(latest, i));
            }
            assertEquals(expected.toString(), ticker.getText().toString());
            // Rows after the skipped entry move up by one: row 2 still shows entry 2, but row 3
            // shows entry 4, and the list holds 9 rows instead of 10.
            assertEquals(9, list.getAdapter().getItemCount());
            assertEquals(hl1(latest, 2), rowText(list, 2, R.id.textViewName));
            assertEquals(hl1(latest, 4), rowText(list, 3, R.id.textViewName));
        } finally {
            article.add("reporter", reporter);
        }
    }

    @Test
    public void tabsListAShortFeedOnce() throws Exception {
        JsonObject data = AppHost.standIn().data();
        JsonArray all = data.getAsJsonArray("articles");
        // Only the first nine articles are kept. Each tab must then show nine rows, which proves a
        // short feed is neither padded nor repeated up to ten.
        JsonArray nine = new JsonArray();
        for (int i = 0; i < 9; i++) {
            nine.add(all.get(i));
        }
        data.add("articles", nine);
        try {
            HomeActivity home = AppHost.launch();
            for (int tab = 0; tab < 3; tab++) {
                assertEquals(9, tab(home, tab).getAdapter().getItemCount());
            }
        } finally {
            // The original array object is put back, so later tests see all the articles.
            data.add("articles", all);
        }
    }

    private static RecyclerView tabList(Fragment tabs, int index) {
        // findFragmentByTag returns null for a page that does not exist yet. Callers must first
        // check that the page exists, as tab does.
        return tabs.getChildFragmentManager().findFragmentByTag("f" + index).getView().findViewById(R.id.tabRecyclerView_Id);
    }

    /**
     * Each section list: its view, adapter, the feed and entries it shows, and its title.
     */
    private static final Object[][] SECTIONS = {
            {R.id.reporter_MA_RvId, NewsRowAdapter.class, "other/book-reporter-to-editor", 0, 5, "\u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f\u09be\u09b0 \u09a5\u09c7\u0995\u09c7 \u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u0995"},
            {R.id.bangladeshTopImage_MA_RvId, TopImageAdapter.class, "bangladesh", 0, 1, "\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6"},
            {R.id.bangladeshGrid_MA_RvId, GridArticleAdapter.class, "bangladesh", 1, 2, "\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6"},
            {R.id.bangladeshList_MA_RvId, IconListAdapter.class, "bangladesh", 3, 2, "\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6"},
            {R.id.international_MA_RvId, NewsRowAdapter.class, "international", 0, 5, "\u0986\u09a8\u09cd\u09a4\u09b0\u09cd\u099c\u09be\u09a4\u09bf\u0995"},
            {R.id.sportsTopImage_MA_RvId, TopImageAdapter.class, "sports", 0, 1, "\u0996\u09c7\u09b2\u09be\u09a7\u09c1\u09b2\u09be"},
            {R.id.sports_MA_RvId, GridArticleAdapter.class, "sports", 1, 4, "\u0996\u09c7\u09b2\u09be\u09a7\u09c1\u09b2\u09be"},
            {R.id.politicsTopImage_MA_RvId, TopImageAdapter.class, "politics", 0, 1, "\u09b0\u09be\u099c\u09a8\u09c0\u09a4\u09bf"},
            {R.id.politicsGrid_MA_RvId, GridArticleAdapter.class, "politics", 1, 2, "\u09b0\u09be\u099c\u09a8\u09c0\u09a4\u09bf"},
            {R.id.politicsList_MA_RvId, IconListAdapter.class, "politics", 3, 2, "\u09b0\u09be\u099c\u09a8\u09c0\u09a4\u09bf"},
            {R.id.law_MA_RvId, NewsRowAdapter.class, "law-court", 0, 5, "\u0986\u0987\u09a8-\u0986\u09a6\u09be\u09b2\u09a4"},
            {R.id.entertainmentTopImage_MA_RvId, TopImageAdapter.class, "entertainment", 0, 1, "\u09ac\u09bf\u09a8\u09cb\u09a6\u09a8"},
            {R.id.entertainment_MA_RvId, GridArticleAdapter.class, "entertainment", 1, 4, "\u09ac\u09bf\u09a8\u09cb\u09a6\u09a8"},
            {R.id.economicsTopImage_MA_RvId, TopImageAdapter.class, "finance-business", 0, 1, "\u0985\u09b0\u09cd\u09a5\u09a8\u09c0\u09a4\u09bf"},
            {R.id.economics_MA_RvId, GridArticleAdapter.class, "finance-business", 1, 2, "\u0985\u09b0\u09cd\u09a5\u09a8\u09c0\u09a4\u09bf"},
            {R.id.economicsList_MA_RvId, IconListAdapter.class, "finance-business", 3, 2, "\u0985\u09b0\u09cd\u09a5\u09a8\u09c0\u09a4\u09bf"},
            {R.id.stock_MA_RvId, NewsRowAdapter.class, "finance-business/stock-market", 0, 5, "\u09b6\u09c7\u09df\u09be\u09b0 \u09ac\u09be\u099c\u09be\u09b0"},
            {R.id.bank_MA_RvId, NewsRowAdapter.class, "finance-business/banking-insurance", 0, 5, "\u09ac\u09cd\u09af\u09be\u0982\u0995-\u09ac\u09c0\u09ae\u09be"},
            {R.id.informationTec_MA_RvId, NewsRowAdapter.class, "information-technology", 0, 5, "\u09a4\u09a5\u09cd\u09af-\u09aa\u09cd\u09b0\u09af\u09c1\u0995\u09cd\u09a4\u09bf"},
            {R.id.socialMedia_MA_RvId, NewsRowAdapter.class, "other/social-media", 0, 5, "\u09b8\u09cb\u09b6\u09cd\u09af\u09be\u09b2 \u09ae\u09bf\u09a1\u09bf\u09af\u09bc\u09be"},
            {R.id.education_MA_RvId, NewsRowAdapter.class, "education", 0, 5, "\u09b6\u09bf\u0995\u09cd\u09b7\u09be"},
            {R.id.youth_MA_RvId, NewsRowAdapter.class, "other/youth", 0, 5, "\u09a4\u09be\u09b0\u09c1\u09a3\u09cd\u09af"},
            {R.id.women_MA_RvId, NewsRowAdapter.class, "other/women", 0, 5, "\u09a8\u09be\u09b0\u09c0"},
            {R.id.lifeStyle_MA_RvId, NewsRowAdapter.class, "life-style", 0, 5, "\u099c\u09c0\u09ac\u09a8-\u09b6\u09bf\u09b2\u09cd\u09aa"},
            {R.id.corporate_MA_RvId, NewsRowAdapter.class, "economics/corporate-world", 0, 5, "\u0995\u09b0\u09cd\u09aa\u09cb\u09b0\u09c7\u099f \u099c\u0997\u09a4"},
            {R.id.emigration_MA_RvId, NewsRowAdapter.class, "emigration", 0, 5, "\u09aa\u09cd\u09b0\u09ac\u09be\u09b8"},
            {R.id.health_MA_RvId, NewsRowAdapter.class, "health", 0, 5, "\u09b8\u09cd\u09ac\u09be\u09b8\u09cd\u09a5\u09cd\u09af"},
            {R.id.job_MA_RvId, NewsRowAdapter.class, "job-market", 0, 5, "\u099a\u09be\u0995\u09b0\u09bf\u09b0 \u09ac\u09be\u099c\u09be\u09b0"},
            {R.id.opinion_MA_RvId, NewsRowAdapter.class, "other/opinion", 0, 5, "\u09ae\u09a4\u09be\u09ae\u09a4"},
            {R.id.religious_MA_RvId, NewsRowAdapter.class, "religion", 0, 5, "\u09a7\u09b0\u09cd\u09ae"},
            {R.id.culture_MA_RvId, NewsRowAdapter.class, "other/literature-and-culture", 0, 5, "\u09b6\u09bf\u09b2\u09cd\u09aa-\u09b8\u09be\u09b9\u09bf\u09a4\u09cd"},
            {R.id.readersColumn_MA_RvId, NewsRowAdapter.class, "other/mass-media", 0, 5, "\u0997\u09a3\u09ae\u09be\u09a7\u09cd\u09af\u09ae"},
    };

    @Test
    public void batchChainFillsEverySection() throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        // Each SECTIONS row holds the list id, the expected adapter class, the feed path under
        // FEEDS, the feed entry shown in row 0, the row count and the section title. For example,
        // the bangladesh feed is shared by three lists: the top image shows entry 0 (1 row), the
        // grid starts at entry 1 (2 rows) and the icon list starts at entry 3 (2 rows), so entries
        // 0 to 4 are each shown once.
        for (Object[] section : SECTIONS) {
            RecyclerView list = home.findViewById((Integer) section[0]);
            AppHost.waitFor(() -> list.getAdapter() != null);
            // The feed path is the assertion message, so a failure names the section that broke.
            assertEquals(section[2].toString(), section[1], list.getAdapter().getClass());
            assertEquals(section[2].toString(), section[4], list.getAdapter().getItemCount());
            // NewsRowAdapter rows carry their headline in title_tvId, while the other adapters use
            // textViewName.
            int title = list.getAdapter() instanceof NewsRowAdapter ? R.id.title_tvId : R.id.textViewName;
            assertEquals(hl1(feed(FEEDS + section[2] + ".json"), (Integer) section[3]), rowText(list, 0, title));
            // Tapping the first row must record the section in AppState, and its name must equal
            // this row's title column.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue(AppState.hasSection);
            assertEquals(section[5], AppState.sectionName);
        }
    }

    @Test
    public void slidersPageWithBengaliCount() throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        // Each row lists a pager, its page label, its left arrow and its right arrow, in that
        // order.
        int[][] sliders = {
                {R.id.specialReportSlider_vpId, R.id.specialReportSliderPg_tvId, R.id.GoLeftArrow1, R.id.GoRightArrow1},
                {R.id.slidingNewsSlider_vpId, R.id.slidingNewsSliderPg_tvId, R.id.GoLeftArrow2, R.id.GoRightArrow2},
        };
        for (int[] ids : sliders) {
            ViewPager2 pager = home.findViewById(ids[0]);
            TextView label = home.findViewById(ids[1]);
            FloatingActionButton left = home.findViewById(ids[2]);
            assertTrue(pager.getAdapter() instanceof CardListAdapter);
            assertEquals(10, pager.getAdapter().getItemCount());
            // The label counts pages from one and uses Bengali digits for both numbers, so page 0
            // of 10 reads as one of ten. The left arrow stays hidden until the pager leaves the
            // first page.
            assertEquals("১ / ১০", label.getText().toString());
            assertEquals(View.GONE, left.getVisibility());
            home.findViewById(ids[3]).performClick();
            // The pager moves asynchronously after an arrow tap, so the label and arrow are
            // checked only after the current item has changed.
            AppHost.waitFor(() -> pager.getCurrentItem() == 1);
            assertEquals("২ / ১০", label.getText().toString());
            assertEquals(View.VISIBLE, left.getVisibility());
            left.performClick();
            AppHost.waitFor(() -> pager.getCurrentItem() == 0);
            assertEquals("১ / ১০", label.getText().toString());

            // The first page's holder, recycled for a later page, shows that page's card.
            RecyclerView.ViewHolder first = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0);
            ((RecyclerView.Adapter) pager.getAdapter()).bindViewHolder(first, 2);
            assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.readersColumn_Row_CvId).getVisibility());
        }
    }

    private static void pullToRefresh(HomeActivity home) throws Exception {
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener. Calling
        // onRefresh directly has the same effect as a pull gesture, which Robolectric cannot
        // perform.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.pullToRefresh))).onRefresh();
    }

    private static long timerThreads() {
        // java.util.Timer names its threads "Timer-" followed by a number by default. The count
        // covers every thread in the JVM, so callers compare it against a baseline.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    @Test
    public void refreshKeepsOneScoreTimerAndClosingStopsIt() throws Exception {
        // The baseline absorbs timer threads left over from earlier tests.
        long before = timerThreads();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, AppHost.homeIntent()).setup();
        pullToRefresh(controller.get());
        // After setup and one refresh there must be exactly one extra timer thread, so refreshing
        // replaces the score timer rather than adding a second one. Destroying the activity must
        // bring the count back to the baseline.
        AppHost.waitFor(() -> timerThreads() == before + 1);
        controller.pause().stop().destroy();
        AppHost.waitFor(() -> timerThreads() == before);
    }

    @Test
    public void pullToRefreshReloadsLogoReloadsTopButtonScrollsBackTwiceExits() throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        RecyclerView grid = home.findViewById(R.id.lead_MA_RvId);
        // The old adapters are kept so that the wait can detect, by reference, that the refresh
        // installed new ones.
        RecyclerView.Adapter<?> before = grid.getAdapter();
        RecyclerView international = home.findViewById(R.id.international_MA_RvId);
        RecyclerView.Adapter<?> internationalBefore = international.getAdapter();
        pullToRefresh(home);
        // The refresh must reopen the progress dialog, just as the first load does.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppHost.waitFor(() -> grid.getAdapter() != before && international.getAdapter() != internationalBefore);
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals(5, international.getAdapter().getItemCount());

        View top = home.findViewById(R.id.floatingActionButtonID);
        androidx.core.widget.NestedScrollView scroll = home.findViewById(R.id.nestedScrollViewId);
        // Scrolling 2000 pixels down is meant to reveal the back-to-top button, but its scroll
        // listener hears of the scroll only when the observer is dispatched below.
        scroll.scrollTo(0, 2000);
        // Robolectric draws no frames: the frame after a scroll tells the scroll listeners, and
        // each frame of a smooth scroll computes its next step.
        Method frame = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        frame.setAccessible(true);
        frame.invoke(scroll.getViewTreeObserver());
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        // Each call to computeScroll advances the smooth scroll by one step, so the wait keeps
        // stepping it until the view is back at the top.
        AppHost.waitFor(() -> {
            scroll.computeScroll();
            return scroll.getScrollY() == 0;
        });

        // The first back press only shows the toast and leaves the activity running. A second
        // press straight after it finishes the activity.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // A fresh activity is launched because home is already finishing. Tapping the logo must
        // start HomeActivity again and finish the current one.
        HomeActivity again = AppHost.launch();
        again.findViewById(R.id.actionBarLogo_IvId).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}

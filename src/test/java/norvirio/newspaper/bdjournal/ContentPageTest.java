/*
 * Checks ContentActivity, the category page, by reaching it the way a user does. pageIntent loads
 * home, opens the drawer and taps a section, or expands a section and taps one of its children. It
 * then builds the page from the intent that tap started. Rows are compared with the
 * NewsPortalServer's paged category feed, fetched here by the same addresses. The tests cover
 * paging to the end, the loading dialog when the page is destroyed early, and the breadcrumb
 * linking a child page to its parent.
 */
package norvirio.newspaper.bdjournal;

import static norvirio.newspaper.bdjournal.AppHost.feed;
import static norvirio.newspaper.bdjournal.AppHost.hl1;
import static norvirio.newspaper.bdjournal.AppHost.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import norvirio.newspaper.bdjournal.adapter.ChildRowAdapter;
import norvirio.newspaper.bdjournal.all_activity.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The category page that a drawer section or child opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {
    /**
     * Followed by a category id and the page number.
     */
    private static final String API = "http://news.example/api/?type=news&key=YOUR_API_KEY&cat_id=";

    /**
     * Opens a drawer section, or with a child name its child after the arrow expands it, and
     * starts the page it opens.
     */
    static ContentActivity open(String section, String child) throws Exception {
        return Robolectric.buildActivity(ContentActivity.class, pageIntent(section, child)).setup().get();
    }

    private static Intent pageIntent(String section, String child) throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        ExpandableListView menu = home.findViewById(R.id.expandable_list);
        // MenuTest finds the group by its section name.
        int group = MenuTest.group(menu.getExpandableListAdapter(), section);
        // Opens the drawer first, as a user would.
        home.findViewById(R.id.menu_id).performClick();
        if (child == null) {
            MenuTest.tap(menu, group);
        } else {
            MenuTest.row(menu, group).findViewById(R.id.expand).performClick();
            // Expanded children follow their group, so the scan starts just below the group and
            // stops at the first child with the given name.
            int position = group + 1;
            while (!child.equals(((TextView) MenuTest.row(menu, position).findViewById(R.id.list_item_text_child)).getText().toString())) {
                position++;
            }
            MenuTest.tap(menu, position);
        }
        // Takes the intent the tap started, leaving none for the next read.
        return shadowOf(home).getNextStartedActivity();
    }

    private static RecyclerView list(ContentActivity page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.my_recycler_view);
        AppHost.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static String text(ContentActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void sectionListsItsNewsAndAppendsThePagesAfter() throws Exception {
        ContentActivity page = open("বাংলাদেশ", null);
        RecyclerView list = list(page);
        assertTrue(list.getAdapter() instanceof ChildRowAdapter);
        JsonObject first = feed(API + "1&page=1");
        // Row 0 uses the top layout and later rows use another, so each needs its own view id.
        assertEquals(hl1(first, 0), rowText(list, 0, R.id.contentChildRowTopTitleTvId));
        assertEquals(hl1(first, 4), rowText(list, 4, R.id.menuChildContentTitleId));
        assertEquals("বাংলাদেশ", text(page, R.id.ParentM));
        // A section page has no child breadcrumb.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.hideAndSeek).getVisibility());
        // A last row bound again while its page is on the way asks for that page once.
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        int last = list.getAdapter().getItemCount() - 1;
        ChildRowAdapter adapter = (ChildRowAdapter) list.getAdapter();
        ChildRowAdapter.ChildViewHolder lastRow = (ChildRowAdapter.ChildViewHolder) list.findViewHolderForAdapterPosition(last);
        // Binding the last row twice before the next page arrives must request that page only
        // once; a second request would append the page twice and break the total checked below.
        adapter.bindViewHolder(lastRow, last);
        adapter.bindViewHolder(lastRow, last);
        AppHost.waitFor(() -> list.getAdapter().getItemCount() >= 10);
        // Page 1 fills rows 0 to 4, so row 5 is page 2's first entry.
        assertEquals(hl1(feed(API + "1&page=2"), 0), rowText(list, 5, R.id.menuChildContentTitleId));

        // The pages after it follow, and a page past the end adds nothing.
        int total = 0;
        // Sums the articles on each page until a page has none: pages of 5, 5 and 3 followed by an
        // empty one give 13.
        for (int number = 1, articles; (articles = feed(API + "1&page=" + number).size() - 1) > 0; number++) {
            total += articles;
        }
        // Copied so the lambda can capture it.
        int all = total;
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == all);
        // Two more seconds show that the empty page appends nothing.
        AppHost.letTimePass(2000);
        assertEquals(all, list.getAdapter().getItemCount());
        // No loading dialog may be left open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void leavingWhileLoadingClosesTheDialog() throws Exception {
        Intent intent = pageIntent("বাংলাদেশ", null);
        // The page's task waits here, as on a slow network.
        List<Runnable> background = new ArrayList<>();
        // Background work is queued and never run, so the page stays loading.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<ContentActivity> page = Robolectric.buildActivity(ContentActivity.class, intent).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Destroying the page mid-load must dismiss the dialog.
        page.pause().stop().destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void childPageShowsParentBreadcrumbThatReopensTheParent() throws Exception {
        ContentActivity child = open("অর্থনীতি", "ব্যাংক-বীমা");
        RecyclerView childList = list(child);
        // A child page loads its own category's feed and shows the parent and child names.
        assertEquals(hl1(feed(API + "72&page=1"), 0), rowText(childList, 0, R.id.contentChildRowTopTitleTvId));
        assertEquals(View.VISIBLE, child.findViewById(R.id.hideAndSeek).getVisibility());
        assertEquals("অর্থনীতি", text(child, R.id.ParentM));
        assertEquals(" / ব্যাংক-বীমা", text(child, R.id.ChildM));

        child.findViewById(R.id.ParentM).performClick();
        // Tapping the parent name finishes the child page and starts the parent's page.
        assertTrue(child.isFinishing());
        Intent parentPage = shadowOf(child).getNextStartedActivity();
        ContentActivity parent = Robolectric.buildActivity(ContentActivity.class, parentPage).setup().get();
        RecyclerView parentList = list(parent);
        assertEquals(hl1(feed(API + "7&page=1"), 0), rowText(parentList, 0, R.id.contentChildRowTopTitleTvId));
        assertEquals("অর্থনীতি", text(parent, R.id.ParentM));
        // The parent's page hides the child breadcrumb again.
        assertEquals(View.INVISIBLE, parent.findViewById(R.id.hideAndSeek).getVisibility());
    }
}

/*
 * Tests the navigation drawer built from the menu feed. The group list must be a home entry
 * followed by the feed's headers, minus an exclusion list. Tapping a group, a child or the home
 * row must start the right page with the right extras. row, tap and group address the
 * ExpandableListView by flat position, which counts the children of expanded groups, so the tests
 * work out positions from the expansion state.
 */
package norvirio.newspaper.bdjournal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norvirio.newspaper.bdjournal.all_activity.ContentActivity;
import norvirio.newspaper.bdjournal.model.Article;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer menu built from the menu feed.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * AppHost.feed reads this URL to build the expected groups and children.
     */
    static final String MENU = "https://news.example/json-feed/all-menu.json";

    /**
     * The row of the drawer list at a flat position, scrolled into view.
     */
    static View row(ExpandableListView menu, int position) throws InterruptedException {
        // setSelection scrolls without waiting, so the row is read only after layout has settled
        // and the position lies in the visible range. getChildAt then takes an index relative to
        // the first visible row.
        menu.setSelection(position);
        AppHost.waitFor(() -> !menu.isLayoutRequested()
                && position >= menu.getFirstVisiblePosition() && position <= menu.getLastVisiblePosition());
        return menu.getChildAt(position - menu.getFirstVisiblePosition());
    }

    static void tap(ExpandableListView menu, int position) throws InterruptedException {
        // performItemClick gets the real row view, the flat position and its id, which is what the
        // list's click listeners receive.
        menu.performItemClick(row(menu, position), position, menu.getItemIdAtPosition(position));
    }

    static int group(ExpandableListAdapter adapter, String name) {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            if (name.equals(adapter.getGroup(i))) {
                return i;
            }
        }
        // A missing group fails the test, with the group's name as the message.
        throw new AssertionError(name);
    }

    @Test
    public void sectionsLeaveOutExcludedNamesAndStartWithHome() throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        ExpandableListAdapter adapter = ((ExpandableListView) home.findViewById(R.id.expandable_list)).getExpandableListAdapter();
        // The home entry comes first, followed by every header name in feed order except the five
        // excluded ones.
        List<String> expected = new ArrayList<>(Arrays.asList("হোম"));
        List<String> excluded = Arrays.asList("English", "লাইভ", "বিশেষ", "স্লাইডিং নিউজ", "রাশিফল");
        for (JsonElement header : AppHost.feed(MENU).getAsJsonArray("header")) {
            String name = header.getAsJsonObject().get("cat_name").getAsString();
            if (!excluded.contains(name)) {
                expected.add(name);
            }
        }
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            shown.add(adapter.getGroup(i));
        }
        assertEquals(expected, shown);
    }

    @Test
    public void sectionChildAndHomeOpenTheirPages() throws Exception {
        HomeActivity home = AppHost.launchAndLoad();
        ExpandableListView menu = home.findViewById(R.id.expandable_list);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        JsonObject feed = AppHost.feed(MENU);
        JsonObject economy = null;
        for (JsonElement header : feed.getAsJsonArray("header")) {
            if (header.getAsJsonObject().get("cat_name").getAsString().equals("অর্থনীতি")) {
                economy = header.getAsJsonObject();
            }
        }
        int economyGroup = group(adapter, "অর্থনীতি");
        home.findViewById(R.id.menu_id).performClick();

        // Tapping the group row itself, rather than its arrow, must open ContentActivity with the
        // url, the name and "false" in arrayValue.
        tap(menu, economyGroup);
        Intent section = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), section.getComponent().getClassName());
        assertEquals(Arrays.asList(economy.get("data-url").getAsString(), "অর্থনীতি", "false"),
                section.getStringArrayListExtra("arrayValue"));

        View arrow = row(menu, economyGroup).findViewById(R.id.expand);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        // Expanding is done through the row's arrow, so a tap on the row can open the page while
        // the arrow expands the group.
        arrow.performClick();
        assertTrue(menu.isGroupExpanded(economyGroup));
        // Once the group has expanded, flat position economyGroup + 1 must be its first child.
        AppHost.waitFor(() -> menu.getExpandableListPosition(economyGroup + 1) == ExpandableListView.getPackedPositionForChild(economyGroup, 0));
        // Another section expanded after it leaves the child's parent as it is.
        int other = group(adapter, "অন্যান্য");
        // Each expanding group starts a smooth scroll; it ends before the list is scrolled again.
        AppHost.letTimePass(1000);
        // The other group comes later in the list, so its flat position is its group index plus
        // the number of children expanded above it. For example, group 9 below a group with 4
        // children sits at flat position 13.
        row(menu, other + adapter.getChildrenCount(economyGroup)).findViewById(R.id.expand).performClick();
        assertTrue(menu.isGroupExpanded(other));
        AppHost.letTimePass(1000);
        // Children are listed under the feed's "child" object, keyed by the parent header's id.
        JsonObject child = feed.getAsJsonObject("child").getAsJsonArray(economy.get("id").getAsString()).get(0).getAsJsonObject();
        assertEquals(child.get("cat_name").getAsString(), ((Article) adapter.getChild(economyGroup, 0)).getName());
        // Expanding a group below leaves flat position economyGroup + 1 on the first child. Its
        // page gets "true" and the parent's name as well.
        tap(menu, economyGroup + 1);
        Intent childPage = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), childPage.getComponent().getClassName());
        assertEquals(Arrays.asList(child.get("data-url").getAsString(), child.get("cat_name").getAsString(), "true", "অর্থনীতি"),
                childPage.getStringArrayListExtra("arrayValue"));

        // Flat position 0 is the home row: it must restart HomeActivity and finish the current
        // one.
        tap(menu, 0);
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}

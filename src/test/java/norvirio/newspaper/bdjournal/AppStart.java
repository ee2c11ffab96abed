/*
 * Runs the app once for inspection and checks nothing. After the home feeds and the drawer load,
 * it walks the view tree and prints each visible text under a label. It then prints each drawer
 * group and renders the window into a PNG.
 */
package norvirio.newspaper.bdjournal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app as its host runs it, against the stand-in. It prints what the home screen
 * shows and writes a picture of it to target/home.png. Run with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        HomeActivity home = AppHost.launch();
        ViewPager2 albums = home.findViewById(R.id.viewPagerImageSlider);
        ExpandableListView menu = home.findViewById(R.id.expandable_list);
        AppHost.waitFor(() -> albums.getAdapter() != null && menu.getExpandableListAdapter() != null);
        // Starts at the drawer layout with no label, so the first named view supplies one.
        print(home.findViewById(R.id.drawer_layout), "", false);
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
            System.out.println("drawer: " + menu.getExpandableListAdapter().getGroup(i));
        }
        View screen = home.getWindow().getDecorView();
        // The window's size follows the w411dp-h891dp qualifiers, and native graphics mode makes
        // the drawn pixels real.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument does not change the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/home.png");
    }

    /**
     * Every shown text, under the name of the list or pager that holds it, else its own or its
     * nearest named parent's.
     */
    private static void print(View view, String label, boolean inList) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f belong to the app's own resources. Any other id, such as
        // NO_ID (-1, top byte 0xff), gets an empty name instead of a lookup that would fail.
        String name = (view.getId() >>> 24) != 0x7f ? "" : view.getResources().getResourceEntryName(view.getId());
        if (!inList && !name.isEmpty()) {
            label = name;
            // Once inside a RecyclerView or ViewPager2 the label is frozen, so every row's text
            // prints under the list's name.
            inList = view instanceof RecyclerView || view instanceof ViewPager2;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(label + ": " + ((TextView) view).getText().toString().trim().replace('\n', ' '));
        }
        // start prints the drawer's groups from its adapter, so the drawer's child views are not
        // walked.
        if (view instanceof ViewGroup && !(view instanceof ExpandableListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), label, inList);
            }
        }
    }
}

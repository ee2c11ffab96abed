/*
 * Lets the reader swipe through stories held in the shared AppState.newsList. Paging starts at the
 * index given by the "position" extra and ends before the "count" extra. SlidePagerAdapter turns
 * each page number into a list index by adding the start position, and builds a NewsDetailFragment
 * from that item using the breadcrumb names taken from the intent. Back moves one page left and
 * leaves the activity only from the first page.
 */
package norvirio.newspaper.bdjournal.all_activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.NewsDetailFragment;
import norvirio.newspaper.bdjournal.additional_class.AppState;
import norvirio.newspaper.bdjournal.model.NewsItem;

public class SlideActivity extends FragmentActivity {

    private ViewPager pager;
    private androidx.viewpager.widget.PagerAdapter pagerAdapter;
    private int count;
    int startPosition;
    int currentPosition;
    private ImageView backIcon;
    private TextView dateText;
    private String parentName, childName;

    @Override
    public void onBackPressed() {
        // Page 0 is the first page shown. It holds the item at the start position, which is not
        // necessarily list index 0.
        if (pager.getCurrentItem() == 0) {

            super.onBackPressed();

        } else {

            pager.setCurrentItem(pager.getCurrentItem() - 1);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.colorBlack));
        getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.colorBlack));

        backIcon = findViewById(R.id.actionBackIcon);
        dateText = findViewById(R.id.actionBarDate_SA_Id);
        dateText.setText(""+AppState.currentDate);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both numbers arrive as strings. Integer.valueOf throws NumberFormatException when one is
        // missing or not numeric.
        String c = getIntent().getStringExtra("count");
        String sp = getIntent().getStringExtra("position");

        String ttl = getIntent().getExtras().getString("ttl");
         parentName = getIntent().getExtras().getString("parentName");
         childName = getIntent().getExtras().getString("childName");

        // Stored in shared state before the pager builds any page.
        AppState.slideTitle = ttl;
        count = Integer.valueOf(c);
        pager = findViewById(R.id.pager);
        // Pages index into AppState.newsList from the start position. The list must therefore
        // hold at least "count" items.
        pagerAdapter = new SlidePagerAdapter(getSupportFragmentManager(), AppState.newsList, sp);
        pager.setAdapter(pagerAdapter);

    }

    private class SlidePagerAdapter extends FragmentStatePagerAdapter {
        List<NewsItem> items;
        String startPosition;

        public SlidePagerAdapter(FragmentManager fm, List<NewsItem> items, String startPosition) {
            super(fm);
            this.items = items;
            this.startPosition = startPosition;
        }

        @Override
        public int getCount() {
            // For example, count 10 with position "3" gives 7 pages, which show list items 3 to 9.
            return count - Integer.valueOf(startPosition);
        }
        @Override
        public Fragment getItem(final int position) {
            // Each call overwrites the activity's startPosition and currentPosition. The pager
            // also builds neighbouring pages ahead of time, so currentPosition holds the last page
            // built, not always the one on screen.
            SlideActivity.this.startPosition = Integer.valueOf(startPosition);

            currentPosition = SlideActivity.this.startPosition + position;

            String title = items.get(SlideActivity.this.startPosition + position).getHeadline1();
            String pubTime = items.get(SlideActivity.this.startPosition + position).getEntryTime();
            String subHeadline = items.get(SlideActivity.this.startPosition + position).getHeadline2();
            String body = items.get(SlideActivity.this.startPosition + position).getDetails();
            String headImage = items.get(SlideActivity.this.startPosition + position).getImageUrl();
            String updateTime = items.get(SlideActivity.this.startPosition + position).getUpdateTime();
            String category = items.get(SlideActivity.this.startPosition + position).getParentCatId();
            String imageCaption = items.get(SlideActivity.this.startPosition + position).getImageCaption();
            String reporterName=items.get(SlideActivity.this.startPosition + position).getReporter();

            if (!headImage.contains("http")) {

                headImage = "https://www.news-site.example/" + headImage;
            }
            Log.e("TAG", "getItem: ");

            // Each page gets the activity along with the item's fields and the breadcrumb names
            // from the intent.
            return new NewsDetailFragment(title, pubTime, reporterName, body, headImage,  updateTime,SlideActivity.this,category,parentName,childName, imageCaption,subHeadline);
        }
    }
}

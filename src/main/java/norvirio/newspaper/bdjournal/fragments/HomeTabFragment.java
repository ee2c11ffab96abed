package norvirio.newspaper.bdjournal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.lang.reflect.Field;

import norvirio.newspaper.bdjournal.R;
import norvirio.newspaper.bdjournal.adapter2.HomePagerAdapter;

public class HomeTabFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private HomePagerAdapter pagerAdapter;
    private String mParam1;
    private String mParam2;
    // the Strings that need to be added as Tab Title Names;
    private String [] tabTitles = {"সর্বশেষ","পঠিত","আলোচিত"};
    public HomeTabFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout=view.findViewById(R.id.fragmentHomeTabLayoutID);
        viewPager=view.findViewById(R.id.fragmentHomeViewPagerID);
        /*Preparing the adapter*/
        pagerAdapter = new HomePagerAdapter(this);
        // The pager gets its adapter here, before the tab mediator below is wired to it, so the
        // tabs are built against its pages.
        viewPager.setAdapter(pagerAdapter);

        //Sets the touch slop of the ViewPager2's inner RecyclerView to zero through reflection
        try{
            //the RecyclerView field is read from the viewPager object, not from this fragment
            Field mRecyclerViewField= ViewPager2.class.getDeclaredField("mRecyclerView");
            // Both reflected fields are private, so access must be opened before each get or set.
            // Any exception in this block is ignored: the pager keeps its normal slop and the tab
            // setup below still runs.
            mRecyclerViewField.setAccessible(true);
            RecyclerView mRecyclerView= (RecyclerView) mRecyclerViewField.get(viewPager);
            //mTouchSlop is of mRecyclerView not viewPager2 object...so must need to use mRecyclerView as object in set and get..
            Field mTouchSlop= RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlop.setAccessible(true);
            // Multiplying by zero always stores 0, so any finger movement starts a drag and page
            // swipes begin without the usual distance threshold.
            mTouchSlop.set(mRecyclerView, ((Integer) mTouchSlop.get(mRecyclerView))*0);
        }catch (Exception e){

        }

        //now build the Tab Layout with Titles and Page Numbers
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            // The position indexes tabTitles directly, so the pager adapter must not report more
            // pages than the three titles.
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        }).attach();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // param1 and param2 are read only when getArguments() is non-null; otherwise both stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_tab, container, false);
    }
}

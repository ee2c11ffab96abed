/*
 * Supplies a ViewPager2 with three tab pages, building a new fragment for each position when the
 * pager asks for it; FragmentStateAdapter owns those fragments and keeps their saved state tied to
 * the host fragment.
 */
package norvirio.newspaper.bdjournal.adapter2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import norvirio.newspaper.bdjournal.fragments.TabOneFragment;
import norvirio.newspaper.bdjournal.fragments.TabThreeFragment;
import norvirio.newspaper.bdjournal.fragments.TabTwoFragment;

public class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment, so the pager only asks for positions 0, 1 and 2.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new TabOneFragment();
            case 1:
                return new TabTwoFragment();
            case 2:
                return new TabThreeFragment();
            default:
                return null;
        }
    }
}

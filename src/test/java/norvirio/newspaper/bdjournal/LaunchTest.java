package norvirio.newspaper.bdjournal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashOpensHome() throws Exception {
        HomeActivity home = AppHost.launch();
        RecyclerView grid = home.findViewById(R.id.lead_MA_RvId);
        AppHost.waitFor(() -> grid.getAdapter() != null);
        assertEquals(20, grid.getAdapter().getItemCount());
        ViewPager2 albums = home.findViewById(R.id.viewPagerImageSlider);
        AppHost.waitFor(() -> albums.getAdapter() != null);
        assertNotNull(albums.getAdapter());
    }
}

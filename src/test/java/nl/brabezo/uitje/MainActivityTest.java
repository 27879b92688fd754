/*
 * Robolectric check that the main activity builds six tabs in a fixed order with upper-case titles
 * and that selecting a tab moves the view pager to the same index.
 */
package nl.brabezo.uitje;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import nl.brabezo.uitje.activity.MainActivity;
import nl.brabezo.uitje.view.UitjeViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithSixTabsAndATabChangesThePage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        UitjeViewPager pager = (UitjeViewPager) activity.findViewById(R.id.tab_pager);

        String[] titles = {"VRIJ", "ZAT", "ZON", "MAP", "ETEN", "INFO"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The Friday programme at index 0 is the page shown first.
        assertEquals(0, pager.getCurrentItem());

        tabs.getTabAt(5).select();
        // The main looper is drained so any work posted by the tab selection has run before the
        // pager is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(5, pager.getCurrentItem());
    }
}

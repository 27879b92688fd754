/*
 * Tests that items on the programme and info pages act on a tap: a Saturday item with a place
 * moves the pager to the map and centres it there at zoom 15, and a phone number starts a dial
 * intent.
 */
package nl.brabezo.uitje;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import nl.brabezo.uitje.activity.MainActivity;
import nl.brabezo.uitje.view.UitjeViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.map.android.view.MapView;
import org.mapsforge.map.model.MapViewPosition;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProgrammeTest {

    @Test
    public void aDayItemOpensTheMapCentredOnItsPlace() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();

        // Views are found by their tag, here the id of the Saturday lunch item, searched through
        // all pages held by the pager.
        activity.findViewById(R.id.tab_pager).findViewWithTag("click_zaterdag_lunch").performClick();
        ShadowLooper.idleMainLooper();

        // Index 3 is the map tab.
        assertEquals(3, ((UitjeViewPager) activity.findViewById(R.id.tab_pager)).getCurrentItem());
        MapViewPosition position = ((MapView) activity.findViewById(R.id.map)).getModel().mapViewPosition;
        assertEquals(new LatLong(35.897464, 14.517575), position.getCenter());
        assertEquals(15, position.getZoomLevel());
    }

    @Test
    public void anInfoNumberOpensTheDialer() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(5).select();
        ShadowLooper.idleMainLooper();

        View number = activity.findViewById(R.id.tab_pager).findViewWithTag("+35600000000");
        // No looper idle is needed here, since the started activity is already recorded by the tap
        // itself.
        number.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only fills the number into the dialer; no call is placed and no call
        // permission is needed.
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:+35600000000", intent.getDataString());
    }
}

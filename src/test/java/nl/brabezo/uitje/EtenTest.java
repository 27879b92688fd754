/*
 * Robolectric tests of the meals tab at index 4: choosing a guest stores its zero-based list
 * position under "persoon" in the "uitjeapp" preferences and replaces the list with that guest's
 * menu, the menu's last control removes the stored choice again, and a stored choice is read back
 * when the activity starts.
 */
package nl.brabezo.uitje;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.brabezo.uitje.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EtenTest {

    /**
     * Looks the page up by FragmentPagerAdapter's "android:switcher:<pager id>:<position>" tag and
     * is called again after each change, because the page's view differs between the guest list
     * and the menu.
     */
    private static View showEten(MainActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(4).select();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_pager + ":4").getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingAGuestShowsThatGuestsMenuAndTheButtonBringsTheListBack() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = (RecyclerView) showEten(activity);
        assertEquals(109, list.getAdapter().getItemCount());

        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // Names are one-based while the stored index is zero-based: the row at position 2 is Guest
        // 003 and is saved as 2.
        assertEquals("Guest 003", text(row, R.id.naam));
        row.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(2, activity.getSharedPreferences("uitjeapp", Context.MODE_PRIVATE).getInt("persoon", -1));
        View menu = showEten(activity);
        // Each course shows the option at this guest's index in that course's list, for example
        // the third vh entry and the second vd entry for guest 2.
        assertEquals(MenuChoices.vs.get(0), text(menu, R.id.vs));
        assertEquals(MenuChoices.vh.get(2), text(menu, R.id.vh));
        assertEquals(MenuChoices.vd.get(1), text(menu, R.id.vd));
        assertEquals(MenuChoices.zs.get(0), text(menu, R.id.zs));
        assertEquals(MenuChoices.zh.get(0), text(menu, R.id.zh));
        assertEquals(MenuChoices.zd.get(0), text(menu, R.id.zd));

        ViewGroup courses = (ViewGroup) menu.findViewById(R.id.zd).getParent();
        // The last child of the courses' parent is the control that clears the chosen guest.
        courses.getChildAt(courses.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(activity.getSharedPreferences("uitjeapp", Context.MODE_PRIVATE).contains("persoon"));
        assertTrue(showEten(activity) instanceof RecyclerView);
    }

    @Test
    public void aStoredGuestIsShownAfterARestart() {
        RuntimeEnvironment.getApplication().getSharedPreferences("uitjeapp", Context.MODE_PRIVATE).edit().putInt("persoon", 22).commit();

        View menu = showEten(Robolectric.setupActivity(MainActivity.class));

        assertEquals(MenuChoices.vh.get(3), text(menu, R.id.vh));
    }
}

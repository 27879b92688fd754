/*
 * Hosts a six-page swipe view with matching tabs: three day pages, a map page, a food page and an
 * info page, all created up front and kept alive. The food page at position 4 shows one of two
 * fragments, depending on whether the "persoon" key exists in the "uitjeapp" preferences. The
 * person click handlers change that key, remove the cached fragment for that page and tell the
 * adapter to rebuild it. onClickToMap stores the tapped view's tag in lastMapLocation, which other
 * code reads through the getter, and then switches to the map page.
 */
package nl.brabezo.uitje.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import nl.brabezo.uitje.R;
import nl.brabezo.uitje.fragment.AbstractFragment;
import nl.brabezo.uitje.fragment.InfoFragment;
import nl.brabezo.uitje.fragment.MapforgeFragment;
import nl.brabezo.uitje.fragment.MenuFragment;
import nl.brabezo.uitje.fragment.PersoonFragment;
import nl.brabezo.uitje.fragment.VrijdagFragment;
import nl.brabezo.uitje.fragment.ZaterdagFragment;
import nl.brabezo.uitje.fragment.ZondagFragment;
import nl.brabezo.uitje.view.UitjeViewPager;

public class MainActivity extends AppCompatActivity {

    /**
     * Opened in onCreate under "uitjeapp"; the adapter opens the same name separately, so both
     * names must stay the same.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Stays null until onClickToMap is called with a tagged view.
     */
    private String lastMapLocation;
    private UitjeViewPager tabsViewPager;
    private DagenPagerAdapter dagenPagerAdapter;

    public String getLastMapLocation() {
        return lastMapLocation;
    }

    public void setLastMapLocation(String lastMapLocation) {
        this.lastMapLocation = lastMapLocation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Crashlytics starts before the layout is inflated, so failures in the rest of onCreate
        // are reported too.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);

        sharedPreferences = getSharedPreferences("uitjeapp", MODE_PRIVATE);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        tabsViewPager = (UitjeViewPager) findViewById(R.id.tab_pager);
        dagenPagerAdapter = new DagenPagerAdapter(getSupportFragmentManager());
        tabsViewPager.setAdapter(dagenPagerAdapter);
        // The limit equals getCount (6), so every page is created and kept, and a fragment looked
        // up by tag is not null just because its page is off screen.
        tabsViewPager.setOffscreenPageLimit(dagenPagerAdapter.getCount());

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(tabsViewPager);
        // setOnTabSelectedListener replaces the listener that setupWithViewPager installed, so
        // onTabSelected has to call setCurrentItem itself.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // FragmentPagerAdapter tags each fragment "android:switcher:" + container id + ":"
                // + item id, and the item id equals the position because getItemId is not
                // overridden. For example, tab 3 finds the map fragment. The result is null if
                // that page has not been created yet.
                AbstractFragment fragment = (AbstractFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_pager + ":" + tab.getPosition());
                if (fragment != null) {
                    // Hands over the pager again, because a fragment that the FragmentManager
                    // restored from saved state is reused without going through getItem.
                    fragment.setViewPager(tabsViewPager);
                }
                tabsViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Does nothing for a view without a tag. Index 3 is the map page in getItem, so changing the
     * page order means changing this number too.
     */
    public void onClickToMap(View v) {
        Log.d(this.getClass().getSimpleName(), "onClick");
        if (v.getTag() != null) {
            setLastMapLocation(v.getTag().toString());
            tabsViewPager.setCurrentItem(3);
        }
    }

    public void onClickPerson(View v) {
        Log.d(this.getClass().getSimpleName(), "onClickPerson");
        if (v.getTag() != null) {
            // The tag must parse as an int or parseInt throws NumberFormatException; for example,
            // tag "12" stores persoon=12. commit writes synchronously, so getItemPosition below
            // already sees the new key.
            sharedPreferences.edit().putInt("persoon", Integer.parseInt(v.getTag().toString())).commit();
            // remove fragment
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_pager + ":" + 4);
            // FragmentPagerAdapter reattaches a fragment it finds under this tag instead of
            // calling getItem, so without this removal the old PersoonFragment would come back.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            // Now that the key exists, getItemPosition returns POSITION_NONE for the
            // PersoonFragment, so the pager drops it and getItem(4) builds a MenuFragment.
            dagenPagerAdapter.notifyDataSetChanged();
        }
    }

    public void onClickPersonList(View v) {
        Log.d(this.getClass().getSimpleName(), "onClickPersonList");
        // The reverse switch: without the key, the MenuFragment at position 4 gets POSITION_NONE
        // and getItem(4) returns a PersoonFragment.
        sharedPreferences.edit().remove("persoon").commit();
        // remove fragment
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_pager + ":" + 4);
        // Removed for the same reason as in onClickPerson, so that getItem runs again instead of
        // the stale fragment being reattached.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        dagenPagerAdapter.notifyDataSetChanged();
    }

    public void onClickInfo(View v) {
        Log.d(this.getClass().getSimpleName(), "onClickInfo");
        // The view must carry a tag, whose text becomes the number; for example, tag "0123" gives
        // "tel:0123".
        String uri = "tel:" + v.getTag().toString();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    /**
     * Inner, non-static class, so getItem can reach the activity's tabsViewPager and
     * getSharedPreferences.
     */
    public class DagenPagerAdapter extends FragmentPagerAdapter {

        public DagenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            AbstractFragment fragment;
            // Each position maps to a fixed fragment type. setViewPager returns the fragment as an
            // AbstractFragment, which allows the chained creation.
            switch (position) {
                case 0:
                    fragment = new VrijdagFragment().setViewPager(tabsViewPager);
                    break;
                case 1:
                    fragment = new ZaterdagFragment().setViewPager(tabsViewPager);
                    break;
                case 2:
                    fragment = new ZondagFragment().setViewPager(tabsViewPager);
                    break;
                case 3:
                    fragment = new MapforgeFragment().setViewPager(tabsViewPager);
                    break;
                case 4:
                    // The key is read on every call, so the fragment type always follows the
                    // current key that the click handlers change.
                    SharedPreferences sharedPreferences = getSharedPreferences("uitjeapp", MODE_PRIVATE);
                    if (sharedPreferences.contains("persoon")) {
                        fragment = new MenuFragment().setViewPager(tabsViewPager);
                    } else {
                        fragment = new PersoonFragment().setViewPager(tabsViewPager);
                    }
                    break;
                // Covers position 5, the INFO page, and any other index.
                default:
                    fragment = new InfoFragment().setViewPager(tabsViewPager);
            }

            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Only a food-page fragment that no longer matches the key gets POSITION_NONE, so
            // notifyDataSetChanged rebuilds just position 4. For example, with the key present, a
            // PersoonFragment gets POSITION_NONE while a MenuFragment stays.
            if ((object instanceof PersoonFragment && getSharedPreferences("uitjeapp", MODE_PRIVATE).contains("persoon")) || (object instanceof MenuFragment && !getSharedPreferences("uitjeapp", MODE_PRIVATE).contains("persoon"))) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // INFO is the default, which covers position 5 just like the default branch in
            // getItem.
            String tab = "INFO";
            switch (position) {
                case 0:
                    tab = "VRIJ";
                    break;
                case 1:
                    tab = "ZAT";
                    break;
                case 2:
                    tab = "ZON";
                    break;
                case 3:
                    tab = "MAP";
                    break;
                case 4:
                    tab = "ETEN";
                    break;
            }
            return tab;
        }

        @Override
        public int getCount() {
            // Must match the branches in getItem and the indexes 3 and 4 hard-coded in the click
            // handlers; it also sets the offscreen page limit in onCreate.
            return 6;
        }
    }
}

/*
 * Base page for a UitjeViewPager: each page records whether swiping should be on while it is
 * shown, and applies that to the pager when it resumes as the visible page. setUserVisibleHint
 * forwards visibility changes into onResume and onPause, so the setting also follows swipes
 * between pages that are already resumed.
 */
package nl.brabezo.uitje.fragment;

import android.support.v4.app.Fragment;

import nl.brabezo.uitje.view.UitjeViewPager;

public class AbstractFragment extends Fragment {
    private UitjeViewPager viewPager;
    private boolean defaultPagingEnabled = true;

    public UitjeViewPager getViewPager() {
        return viewPager;
    }

    public AbstractFragment setViewPager(UitjeViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public void setDefaultPagingEnabled(boolean pagingEnabled) {
        this.defaultPagingEnabled = pagingEnabled;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        // Without a pager set through setViewPager the call does nothing.
        if (getViewPager() != null) {
            getViewPager().setPagingEnabled(pagingEnabled);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager resumes the pages beside the shown one too; only the shown page sets swiping.
        if (getUserVisibleHint()) {
            setPagingEnabled(defaultPagingEnabled);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // on swipe away and back:
        if (isVisibleToUser) {
            onResume();
        } else {
            onPause();
        }
    }
}

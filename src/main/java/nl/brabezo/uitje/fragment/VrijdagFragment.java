/*
 * Supplies the Friday tab's page by inflating fragment_vrijdag and returning it unchanged, so the
 * programme items come from that layout.
 */
package nl.brabezo.uitje.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.brabezo.uitje.R;

/**
 * Friday's programme; items with a place open the map there.
 */
public class VrijdagFragment extends AbstractFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The log tag is the simple class name, so this page's lines can be filtered apart from
        // the other days.
        Log.d(getClass().getSimpleName(), "onCreateView");

        return inflater.inflate(R.layout.fragment_vrijdag, container, false);
    }
}

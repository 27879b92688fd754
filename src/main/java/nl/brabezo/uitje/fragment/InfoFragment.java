/*
 * Supplies the info tab's page: it only logs and inflates fragment_info, so the page's content is
 * defined in that layout rather than here.
 */
package nl.brabezo.uitje.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.brabezo.uitje.R;

/**
 * Phone numbers; tapping one opens the dialer.
 */
public class InfoFragment extends AbstractFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName(), "onCreateView");

        // Passing false leaves attaching the view to the fragment manager; attaching it here as
        // well would give the view two parents.
        return inflater.inflate(R.layout.fragment_info, container, false);
    }
}

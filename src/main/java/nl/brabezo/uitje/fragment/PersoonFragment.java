/*
 * Builds the guest page as a vertical RecyclerView over the shared MenuChoices.choices list,
 * handing the rows to MenuAdapter with the activity as its context.
 */
package nl.brabezo.uitje.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.brabezo.uitje.MenuChoices;
import nl.brabezo.uitje.R;
import nl.brabezo.uitje.adapter.MenuAdapter;

/**
 * Lists the guests; tapping one stores that guest and shows its menu.
 */
public class PersoonFragment extends AbstractFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName(), "onCreateView");

        // The cast requires the root of fragment_persoon to be a RecyclerView; any other root type
        // throws ClassCastException.
        final RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_persoon, container, false);
        // Without a layout manager a RecyclerView lays out no rows at all.
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.setAdapter(new MenuAdapter<>(getActivity(), MenuChoices.choices));

        return view;
    }
}

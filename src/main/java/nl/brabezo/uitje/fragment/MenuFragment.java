/*
 * Shows the menu picked by the person stored in the app's shared preferences, or sends the user to
 * the person list when no person is stored.
 */
package nl.brabezo.uitje.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.brabezo.uitje.MenuChoices;
import nl.brabezo.uitje.R;
import nl.brabezo.uitje.activity.MainActivity;

public class MenuFragment extends AbstractFragment {
    private int persoonIndex = -1;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName(), "onCreateView");

        final View view = inflater.inflate(R.layout.fragment_eten_menu, container, false);

        // The index is read each time the view is created, so a changed preference shows on the
        // next inflate; -1 is both the default and the mark for no person chosen.
        persoonIndex = getActivity().getSharedPreferences("uitjeapp", MainActivity.MODE_PRIVATE).getInt("persoon", -1);
        if (persoonIndex < 0) {
            // nog geen persoon gekozen: toon de personenlijst
            ((MainActivity) getActivity()).onClickPersonList(view);
            return view;
        }

        // The stored index selects an entry of MenuChoices.choices, and each of its six fields
        // indexes the matching course list; for example, choice.vs picks from MenuChoices.vs.
        MenuChoices.MenuChoice choice = MenuChoices.choices.get(persoonIndex);
        ((TextView) view.findViewById(R.id.vs)).setText(MenuChoices.vs.get(choice.vs));
        ((TextView) view.findViewById(R.id.vh)).setText(MenuChoices.vh.get(choice.vh));
        ((TextView) view.findViewById(R.id.vd)).setText(MenuChoices.vd.get(choice.vd));
        ((TextView) view.findViewById(R.id.zs)).setText(MenuChoices.zs.get(choice.zs));
        ((TextView) view.findViewById(R.id.zh)).setText(MenuChoices.zh.get(choice.zh));
        ((TextView) view.findViewById(R.id.zd)).setText(MenuChoices.zd.get(choice.zd));

        return view;
    }
}

/*
 * Feeds a RecyclerView with one row per element of items, each inflated from the person cell
 * layout. Rows are created in onCreateViewHolder, which looks up the cell and name views once, and
 * are filled in onBindViewHolder.
 */
package nl.brabezo.uitje.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import nl.brabezo.uitje.MenuChoices;
import nl.brabezo.uitje.R;

public class MenuAdapter<T> extends RecyclerView.Adapter<MenuAdapter.PersoonViewHolder> {

    private List<T> items;
    private Activity activity;

    public static class PersoonViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout cell;
        public TextView naam;

        public PersoonViewHolder(View itemView) {
            super(itemView);
        }
    }

    public MenuAdapter(Activity a, List<T> items) {
        this.activity = a;
        this.items = items;
    }

    @Override
    public PersoonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PersoonViewHolder ph = new PersoonViewHolder(activity.getLayoutInflater().inflate(R.layout.fragment_eten_cell_persoon, viewGroup, false));
        ph.cell = (LinearLayout) ph.itemView.findViewById(R.id.cell);
        ph.naam = (TextView) ph.itemView.findViewById(R.id.naam);
        return ph;
    }

    @Override
    public void onBindViewHolder(PersoonViewHolder persoonViewHolder, int i) {
        // Stores the row position as the cell's tag, so code that is handed the cell view can tell
        // which row it is.
        persoonViewHolder.cell.setTag(i);
        // The label comes from MenuChoices.choices at the row index, not from items, so choices
        // needs at least getItemCount() entries.
        persoonViewHolder.naam.setText(MenuChoices.choices.get(i).toString());
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}

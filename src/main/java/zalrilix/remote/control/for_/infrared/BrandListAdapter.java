/*
 * Backs the searchable brand list. The constructor loads each brand's favourite flag from a
 * private preferences file. getView binds a row's label and check box, and writes any change of
 * the box straight back to that file. The filter replaces the shown list with the matching subset,
 * then notifies the list view. brands stays the full list that every search scans, while count,
 * items and rows all read shown; until the first filter result is published, both fields point to
 * the same list object.
 */
package zalrilix.remote.control.for_.infrared;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The brand list: one row per brand, its label and a check box that marks it a favourite (kept in
 * RemoteKey.selected and stored as "CheckBox" + label, which _MyFavourites reads). The filter keeps
 * the labels that contain the typed text; the items are the labels, which _GoToRemote reads.
 */
public class BrandListAdapter extends BaseAdapter implements Filterable {

    private final ArrayList<RemoteKey> brands;
    /**
     * Swapped for a new list on every published filter result, so positions index into the last
     * search's matches rather than into brands.
     */
    private ArrayList<RemoteKey> shown;
    private final SharedPreferences prefs;

    public BrandListAdapter(Context context, ArrayList<RemoteKey> brands) {
        this.brands = brands;
        this.shown = brands;
        prefs = context.getSharedPreferences("UniversalTvRemotePrefsFile", Context.MODE_PRIVATE);
        for (RemoteKey key : brands) {
            // A brand with no stored key reads false, so nothing starts out as a favourite.
            key.setSelected(prefs.getBoolean("CheckBox" + key.getLabel(), false));
        }
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position).getLabel();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_list_row, parent, false);
        }
        final RemoteKey key = shown.get(position);
        ((TextView) convertView.findViewById(R.id.brand_label)).setText(key.getLabel());
        CheckBox favourite = (CheckBox) convertView.findViewById(R.id.brand_favourite);
        favourite.setChecked(key.selected);
        // A new listener is set on each bind, so a recycled row's box writes to the brand now
        // shown in it, not the one it showed before.
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                key.setSelected(((CheckBox) v).isChecked());
                // commit() writes synchronously, so the flag is stored before the click handler
                // returns and any screen opened next reads it.
                prefs.edit().putBoolean("CheckBox" + key.getLabel(), key.selected).commit();
            }
        });
        return convertView;
    }

    // One filter, so that its requests run in the order typed.
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<RemoteKey> found = new ArrayList<RemoteKey>();
            for (RemoteKey key : brands) {
                // Both sides are lower-cased, so typing "ab" keeps labels such as "Abc" and "Cab"
                // alike.
                if (key.getLabel().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    found.add(key);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering finishes on a worker thread; swapping
            // shown before notifying makes the redraw read only the matches.
            shown = (ArrayList<RemoteKey>) results.values;
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }
}

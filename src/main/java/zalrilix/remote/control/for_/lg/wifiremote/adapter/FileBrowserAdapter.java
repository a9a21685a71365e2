/*
 * Fills the gallery grid with names. ArrayAdapter makes each text cell from file_grid_item, and
 * getView then puts the given icon above the text when the path at the same position is a
 * directory.
 */
package zalrilix.remote.control.for_.lg.wifiremote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zalrilix.remote.control.for_.lg.wifiremote.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The gallery grid: one cell per name, with the folder icon above the names of folders.
 */
public class FileBrowserAdapter extends ArrayAdapter<String> {
	/**
	 * Parallel to the names list: paths.get(i) must be the file shown as names.get(i).
	 */
	private final ArrayList<String> paths;
	private final int iconResId;

	public FileBrowserAdapter(Context context, ArrayList<String> names, ArrayList<String> paths, int iconResId) {
		super(context, R.layout.file_grid_item, names);
		this.paths = paths;
		this.iconResId = iconResId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) super.getView(position, convertView, parent);
		// Checks the file system on each bind; a path that does not exist counts as not a folder.
		boolean folder = new File(paths.get(position)).isDirectory();
		// Passing 0 clears the top drawable, so a recycled cell that showed a folder loses its
		// icon when it now shows a file.
		cell.setCompoundDrawablesWithIntrinsicBounds(0, folder ? iconResId : 0, 0, 0);
		return cell;
	}
}

/*
 * Renders the TV's apps as check rows. Items come in through ArrayAdapter's own add methods,
 * sortByName orders them ignoring case, and setRunningAppId names the app whose row getView marks
 * checked.
 */
package zalrilix.remote.control.for_.lg.wifiremote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.connectsdk.core.AppInfo;

import java.util.Comparator;

/**
 * The TV's apps by name, one CheckedTextView row each; the running app's row is checked.
 */
public class AppListAdapter extends ArrayAdapter<AppInfo> {
	private final int resource;
	/**
	 * Null until set; while it is null, no row is checked, because equals on an app's id returns
	 * false for null.
	 */
	private String runningAppId;

	public AppListAdapter(Context context, int resource) {
		super(context, resource);
		this.resource = resource;
	}

	public void setRunningAppId(String runningAppId) {
		this.runningAppId = runningAppId;
	}

	public void sortByName() {
		sort(new Comparator<AppInfo>() {
			@Override
			public int compare(AppInfo a, AppInfo b) {
				// Ignoring case puts "apple" before "Banana", which a plain compareTo would not.
				return a.getName().compareToIgnoreCase(b.getName());
			}
		});
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false));
		AppInfo app = getItem(position);
		row.setText(app.getName());
		// Recomputed on every bind, so a recycled row never keeps the previous app's mark;
		// setRunningAppId does not notify, so rows already on screen change only when the list
		// next redraws.
		row.setChecked(app.getId().equals(runningAppId));
		return row;
	}
}

/*
 * Renders the TV's channels as check rows labelled with number and name. sortByChannelNumber
 * orders them ascending, and setSelected names the channel whose row is checked; items arrive
 * through ArrayAdapter's own add methods.
 */
package zalrilix.remote.control.for_.lg.wifiremote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.connectsdk.core.ChannelInfo;

import java.util.Comparator;

/**
 * The TV's channels as "number name", one CheckedTextView row each; the current channel's row is
 * checked.
 */
public class ChannelListAdapter extends ArrayAdapter<ChannelInfo> {
	private final int resource;
	/**
	 * Compared only by number in getView, so any ChannelInfo with the current number works; null
	 * checks no row.
	 */
	private ChannelInfo selected;

	public ChannelListAdapter(Context context, int resource) {
		super(context, resource);
		this.resource = resource;
	}

	public void setSelected(ChannelInfo selected) {
		this.selected = selected;
	}

	public void sortByChannelNumber() {
		sort(new Comparator<ChannelInfo>() {
			@Override
			public int compare(ChannelInfo a, ChannelInfo b) {
				// Integer.compare returns the sign without the overflow that subtracting two
				// extreme numbers could cause.
				return Integer.compare(a.getNumber(), b.getNumber());
			}
		});
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false));
		ChannelInfo channel = getItem(position);
		// Number 7 with name "News" shows as "7 News".
		row.setText(channel.getNumber() + " " + channel.getName());
		// The check is set on every bind, so a recycled row drops the mark when it now shows
		// another channel.
		row.setChecked(selected != null && selected.getNumber() == channel.getNumber());
		return row;
	}
}

/*
 * Lists the TV's channels, switches to the channel the user taps and keeps the current channel
 * highlighted. onResume requests the channel list and subscribes to current-channel changes, each
 * only if the device reports the matching capability. onPause and onDestroy clear the adapter and
 * end the subscription. Both requests go through the TVControl that WifiTv exposes.
 */
package zalrilix.remote.control.for_.lg.wifiremote;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import zalrilix.remote.control.for_.lg.wifiremote.adapter.ChannelListAdapter;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class ChannelList extends Activity {
	public ListView channelList;
	public ChannelListAdapter channelAdapter;
    /**
     * Set only between onResume and the next onPause or onDestroy; null otherwise.
     */
    private ServiceSubscription<TVControl.ChannelListener> channelSubscription;
    // ADMode
    AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	// A missing "selected_theme" value falls back to "themeBlack" and the default branch; the
    	// theme is set before setContentView.
    	SharedPreferences pref = getSharedPreferences("SelectThemePrefsFile", 0);
    	if (pref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
    	    setTheme(R.style.MyChoco);
    	} else
    		if (pref.getString("selected_theme", "themeBlack").equals("themeGray")) {
    		    setTheme(R.style.MyGray);
    		} else
    			if (pref.getString("selected_theme", "themeBlack").equals("themePink")) {
    			    setTheme(R.style.MyPink);
    			} else			
    			
    	{
    	//Handle black theme (default) :
    	setTheme(R.style.MyBlack);
    	}
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_list);
		channelList  = (ListView) findViewById(R.id.listViewChannels);
		channelAdapter = new ChannelListAdapter(this, R.layout.channel_list_item);
		channelList.setAdapter(channelAdapter);
		channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
			        long id) {
			        	final ChannelInfo channelInfo = (ChannelInfo) parent.getItemAtPosition(pos);
			        	
			            // No listener is passed, so the result of the switch is not reported here.
			            WifiTv.getTVControl().setChannel(channelInfo, null);
			}
		});
		// ADMODE
		// Look up the AdView as a resource and load a request.
		 adView = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		channelAdapter.clear();
		if (channelSubscription != null) {
			channelSubscription.unsubscribe();
			// Nulling the field means whichever of onPause and onDestroy runs later finds nothing
			// to unsubscribe.
			channelSubscription = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		channelAdapter.clear();
		if (channelSubscription != null) {
			channelSubscription.unsubscribe();
			channelSubscription = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (WifiTv.getDevice().hasCapability("TVControl.Channel.List"))
		{
			// A NullPointerException raised while issuing the request is printed and the screen
			// stays up with whatever the adapter holds.
			try {
				WifiTv.getTVControl().getChannelList(new TVControl.ChannelListListener(){

					@Override
					public void onError(ServiceCommandError error) {
					}

					@Override
					public void onSuccess(List<ChannelInfo> channels) {
						// Cleared before refilling so a later resume does not duplicate channels;
						// sorting runs once after all channels are added.
						channelAdapter.clear();

						for (ChannelInfo channel: channels)
							channelAdapter.add(channel);

						channelAdapter.sortByChannelNumber();
					}
				});
				} catch (NullPointerException e) {
					e.printStackTrace();}
		}

		if (WifiTv.getDevice().hasCapability("TVControl.Channel.Subscribe"))
		{
			try {
				channelSubscription = WifiTv.getTVControl().subscribeCurrentChannel(new TVControl.ChannelListener(){

					@Override
					public void onError(ServiceCommandError error) {
					}

					@Override
					public void onSuccess(ChannelInfo channel) {
						// Marks the reported channel, redraws the rows and scrolls the list to its
						// position.
						channelAdapter.setSelected(channel);
						channelAdapter.notifyDataSetChanged();

						channelList.setSelection(channelAdapter.getPosition(channel));
					}
				});			
			} catch (NullPointerException e) {
				e.printStackTrace();} 
		}
	}
}

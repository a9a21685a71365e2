package zalrilix.remote.control.for_.lg.wifiremote;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.TVControl;

/**
 * Connects to the TV that discovery finds and keeps it for AppsList, ChannelList and
 * BrowseGallery, which this screen's three buttons open.
 */
public class WifiTv extends Activity {
	/**
	 * This is static so the screens opened from here read the same device. Each onCreate replaces
	 * it, and it is null before the first one.
	 */
	static ConnectableDevice mTV;

	public static ConnectableDevice getDevice() {
		return mTV;
	}

	public static Launcher getLauncher() {
		return mTV.getLauncher();
	}

	public static TVControl getTVControl() {
		return mTV.getTVControl();
	}

	private void openOnClick(int buttonId, final Class<? extends Activity> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WifiTv.this, screen));
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	// The theme must be set before super.onCreate and setContentView, or the layout is
    	// inflated with the manifest's theme. A missing or unknown value falls back to black.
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
		setContentView(R.layout.activity_wifi_tv);
		// The TV found on the network; the other screens reach it through the statics.
		mTV = DiscoveryManager.findDevice();
		mTV.connect();
		openOnClick(R.id.btn_apps, AppsList.class);
		openOnClick(R.id.btn_channels, ChannelList.class);
		openOnClick(R.id.btn_gallery, BrowseGallery.class);
	}
}

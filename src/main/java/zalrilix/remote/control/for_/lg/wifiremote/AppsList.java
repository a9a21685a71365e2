/*
 * Shows the apps installed on the connected TV in a list, launches the app the user taps and
 * highlights the app that is running. onCreate applies the saved theme, wires the list to its
 * adapter and loads the banner ad. onResume fills the adapter from the launcher that WifiTv
 * exposes and, when the device supports it, subscribes to running-app updates. onPause and
 * onDestroy end that subscription and empty the adapter. The session from the last successful
 * launch is kept so the next tap can close it first.
 */
package zalrilix.remote.control.for_.lg.wifiremote;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import zalrilix.remote.control.for_.lg.wifiremote.adapter.AppListAdapter;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class AppsList extends Activity
{
	/**
	 * Session from the most recent successful launch; null until a launch succeeds.
	 */
	LaunchSession launchSession;
	public ListView appList;
	public AppListAdapter appAdapter;
	ServiceSubscription<Launcher.AppInfoListener> runningAppSubscription;
	AdView adView;
	
public void setLaunchSession(LaunchSession launchSession){
    this.launchSession = launchSession;	
}
@Override
protected void onCreate(Bundle savedInstanceState) {
	// A missing "selected_theme" value falls back to "themeBlack", so the final branch applies
	// MyBlack; the theme is set before setContentView so the inflated views use it.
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
	setContentView(R.layout.activity_apps_list);
	appList = (ListView) findViewById(R.id.appslistview);
	appAdapter = new AppListAdapter(this, R.layout.app_list_item);
	appList.setAdapter(appAdapter);
	appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

			// Closes the previously launched app before starting another; no callback is passed
			// for the close.
			if(launchSession != null)
				launchSession.close(null);

			final AppInfo appInfo = (AppInfo) parent.getItemAtPosition(pos);

			// Launch errors are ignored; on success the new session replaces the stored one.
			WifiTv.getLauncher().launchAppWithInfo(appInfo, null, new Launcher.AppLaunchListener() {
				
				@Override
				public void onError(ServiceCommandError error) {
				}
				
				@Override
				public void onSuccess(LaunchSession session) {
					setLaunchSession(session);
				}
			});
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

		if (runningAppSubscription != null)
			runningAppSubscription.unsubscribe();

		appAdapter.clear();
}

@Override
public void onPause() {
	super.onPause();
		if (runningAppSubscription != null)
			runningAppSubscription.unsubscribe();

		appAdapter.clear();
}

@Override
public void onResume() {
	super.onResume();
		// Each request is sent only if the device reports the matching capability string; a device
		// with neither leaves the list empty.
		if (WifiTv.getDevice().hasCapability("Launcher.RunningApp.Subscribe"))
		{
			runningAppSubscription = WifiTv.getLauncher().subscribeRunningApp(new Launcher.AppInfoListener(){

				@Override
				public void onError(ServiceCommandError error) {
				}

				@Override
				public void onSuccess(AppInfo runningAppInfo) {
					appAdapter.setRunningAppId(runningAppInfo.getId());
					appAdapter.notifyDataSetChanged();

					// Scrolls the list to the running app after the adapter has marked it.
					appList.setSelection(appAdapter.getPosition(runningAppInfo));
				}
				
			});
		}
		
		if (WifiTv.getDevice().hasCapability("Launcher.App.List"))
		{
			WifiTv.getLauncher().getAppList(new Launcher.AppListListener(){
				
				@Override
				public void onError(ServiceCommandError error) {
				}
				
				@Override
				public void onSuccess(List<AppInfo> result) {
					// Clearing before adding keeps a later resume from duplicating entries;
					// sorting runs once after every app is added.
					appAdapter.clear();

					for (int i = 0; i < result.size(); i++) {
						appAdapter.add(result.get(i));
					}

					appAdapter.sortByName();
				}
			});
		}
	}

}

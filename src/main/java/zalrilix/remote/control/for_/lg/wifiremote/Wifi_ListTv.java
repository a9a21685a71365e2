/*
 * Opening screen that lists device brands and shows the native ad view that matches the saved
 * theme. onCreate applies the theme and inflates the layout; loadAds then hides the other ad views
 * and loads a request into the chosen one. This order is needed because loadAds looks the ad views
 * up in the inflated layout. Tapping any brand shows a connected message and opens WifiTv.
 */
package zalrilix.remote.control.for_.lg.wifiremote;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.Collections;

public class Wifi_ListTv extends Activity {

	/**
	 * Fixed row labels, copied into an ArrayList for the adapter in this order.
	 */
	static final String[] brands = new String[] { "Android", "Apple", "Chromecast", "LG", "Roku"};
    ListView brandList;
    // ADMODE:
    NativeExpressAdView blackThemeAd;
    NativeExpressAdView pinkThemeAd;
    NativeExpressAdView chocoThemeAd;
    NativeExpressAdView grayThemeAd;

	/**
	 * Each theme has its own ad view: av2 black, av3 choco, av4 pink, av5 gray, as assigned below.
	 */
	private void loadAds() {
		SharedPreferences pref = getSharedPreferences("SelectThemePrefsFile", 0);
		blackThemeAd = (NativeExpressAdView) findViewById(R.id.av2);
		chocoThemeAd = (NativeExpressAdView)findViewById(R.id.av3);
		grayThemeAd = (NativeExpressAdView)findViewById(R.id.av5);
		pinkThemeAd = (NativeExpressAdView)findViewById(R.id.av4);
		
		
		
		getSharedPreferences("noAds_KEY_SP", 0);
		
		// Only one branch runs; for "themeGray" the black, choco and pink views are set GONE and
		// grayThemeAd loads. The last branch tests "themeBlack" explicitly, so a value matching
		// none of the four names hides no view and loads no ad.
		if (pref.getString("selected_theme", "themeBlack").equals("themeChoco")) {	    		    
			// always remove other Ads from the way
			blackThemeAd.setVisibility(View.GONE);
			grayThemeAd.setVisibility(View.GONE);
			pinkThemeAd.setVisibility(View.GONE);
			// Logs the unit id and size of the view about to load.
			Log.d("AdID", chocoThemeAd.getAdUnitId());
			Log.d("sizeAD", String.valueOf(chocoThemeAd.getAdSize()));
			AdRequest adRequest = new AdRequest.Builder().build();
			chocoThemeAd.loadAd(adRequest);
		} else			
			if (pref.getString("selected_theme", "themeBlack").equals("themeGray")) {
	    	    
				// always remove other Ads from the way
				blackThemeAd.setVisibility(View.GONE);
				chocoThemeAd.setVisibility(View.GONE);
				pinkThemeAd.setVisibility(View.GONE);
				Log.d("AdID", grayThemeAd.getAdUnitId());
				Log.d("sizeAD", String.valueOf(grayThemeAd.getAdSize()));
				AdRequest adRequest = new AdRequest.Builder().build();
				grayThemeAd.loadAd(adRequest);		    			
			} else
				if (pref.getString("selected_theme", "themeBlack").equals("themePink")) {	    	    
					// always remove other Ads from the way
					blackThemeAd.setVisibility(View.GONE);
					grayThemeAd.setVisibility(View.GONE);
					chocoThemeAd.setVisibility(View.GONE);
					Log.d("AdID", pinkThemeAd.getAdUnitId());
					Log.d("sizeAD", String.valueOf(pinkThemeAd.getAdSize()));	
					AdRequest adRequest = new AdRequest.Builder().build();	
					pinkThemeAd.loadAd(adRequest);	
				} else			
				if (pref.getString("selected_theme", "themeBlack").equals("themeBlack"))
		{
		//Handle black theme :
			// always remove other Ads from the way
			chocoThemeAd.setVisibility(View.GONE);
			pinkThemeAd.setVisibility(View.GONE);
			grayThemeAd.setVisibility(View.GONE);
			Log.d("AdID", blackThemeAd.getAdUnitId());		
			Log.d("sizeAD", String.valueOf(blackThemeAd.getAdSize()));	
			AdRequest adRequest = new AdRequest.Builder().build();
			blackThemeAd.loadAd(adRequest);			
		}	
	
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A missing "selected_theme" value falls back to "themeBlack" and the default branch,
		// matching the choice loadAds makes.
		SharedPreferences pref	= getSharedPreferences("SelectThemePrefsFile",0);
    	if (pref.getString("selected_theme", "themeBlack").equals("themeChoco")) 
		{ setTheme(R.style.MyChoco); } 
    	else
    		if (pref.getString("selected_theme", "themeBlack").equals("themeGray")) 
    		{ setTheme(R.style.MyGray); } 
    		else
    			if (pref.getString("selected_theme", "themeBlack").equals("themePink")) 
    			{ setTheme(R.style.MyPink); } 
    			else
    	{
    		//Handle black theme (default) :
    		setTheme(R.style.MyBlack);
    	}
    		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wifi__list_tv);
		
		// ПРОВЕРКА - КАКАЯ ТЕМА И ПОКАЗА БАНЕРА
		loadAds();
		
		// Each row is inflated from R.layout.text_view with its label placed in R.id.textView.
		brandList = (ListView)findViewById(R.id.my_list);
        ArrayList<String> brandArrayList = new ArrayList<String>();
        Collections.addAll(brandArrayList, brands);
        ArrayAdapter<String> brandArrayAdapter		= 
        		new ArrayAdapter<String>(this,R.layout.text_view,R.id.textView,brandArrayList);
        brandList.setAdapter(brandArrayAdapter);
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           // Every row does the same thing: position and id are not read.
           @Override
           public void onItemClick(AdapterView<?> parent, final View view, int position, long id) 
           { 
			    // The message comes from the tv_connected string resource and is shown for the
			    // long duration.
			    Toast.makeText(getApplicationContext(),getResources().getString(R.string.tv_connected), Toast.LENGTH_LONG).show();
			    Intent intent = new Intent(Wifi_ListTv.this, WifiTv.class);
			    startActivity(intent);
           } 
        });
	}
}

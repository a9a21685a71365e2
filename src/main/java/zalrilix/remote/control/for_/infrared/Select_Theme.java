/*
 * Lets the user pick one of four themes, saves the choice under "selected_theme" in
 * "SelectThemePrefsFile", and returns to _FirstScreen. onCreate applies the stored theme, orients
 * large screens to landscape, and registers this activity as the click handler for all four theme
 * buttons. It also loads an interstitial that is reloaded after every close. onClick saves the
 * choice before starting _FirstScreen, so the value is stored by the time the next screen
 * launches.
 */
package zalrilix.remote.control.for_.infrared;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;

public class Select_Theme extends Activity implements View.OnClickListener {

    // interstitial ad
    com.google.android.gms.ads.InterstitialAd interstitialAd;

    // Load adRequest
    private void loadAdRequest(){

        // Builds a fresh request for each load; used at startup and from the close listener.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * After the default back handling, _FirstScreen is started so the user lands back on it.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), _FirstScreen.class));
    }

    @Override
    public void onClick(View v) {

        // A single editor serves whichever branch matches. The click is matched by comparing the
        // view's identity with each button lookup, so at most one branch runs. commit writes
        // before returning, so the choice is saved before _FirstScreen starts. A click that
        // matches no button still navigates but writes nothing.
        SharedPreferences.Editor editor = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE).edit();

        ///////////////////////////////////// BLACK
        if(v == findViewById(R.id.black)){
            editor.putString("selected_theme", "themeBlack"); // value to store
            editor.commit();  // commit changes.
        }
        ///////////////////////////////////// CHOCOLATE
        if(v == findViewById(R.id.checkBoxChoco)){
            editor.putString("selected_theme", "themeChoco"); // value to store
            editor.commit();  // commit changes.
        }

        ///////////////////////////////////// GRAY
        if(v == findViewById(R.id.checkBoxGray)){
            editor.putString("selected_theme", "themeGray"); // value to store
            editor.commit();  // commit changes.
        }

        ///////////////////////////////////// PINK
        if(v == findViewById(R.id.checkBoxPink)){
            editor.putString("selected_theme", "themePink"); // value to store
            editor.commit();  // commit changes.
        }

        // -- after applying theme go back to first screen
        startActivity(new Intent(getApplicationContext(), _FirstScreen.class));
        // Finishing removes this screen, so a back press from _FirstScreen does not return here.
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // get the theme from the shared preferences file
        SharedPreferences myPrefs = this.getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The mapping is themeChoco to AppTheme2, themeGray to AppTheme6 and themePink to
        // AppTheme8. Unlike the model screens, a missing value ("themeBlack") or an unrecognised
        // one reaches the final else and gets AppTheme. This runs before super.onCreate and
        // setContentView, so the layout is inflated with the chosen style.
        if((myPrefs.getString("selected_theme", "themeBlack")).equals("themeChoco")) {
            setTheme(R.style.AppTheme2);
        }
        else if((myPrefs.getString("selected_theme", "themeBlack")).equals("themeGray")) {
            setTheme(R.style.AppTheme6);
        }

        else if((myPrefs.getString("selected_theme", "themeBlack")).equals("themePink")) {
            setTheme(R.style.AppTheme8);
        }

        else {
            setTheme(R.style.AppTheme);  // the default
        }

        // handle ui screen orientation
        int screen = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Only an exact SCREENLAYOUT_SIZE_LARGE after masking matches, so extra-large screens keep
        // their default orientation.
        if (screen == Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // -- create select theme screen
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);

        // -- attach on click listeners for the buttons
        ImageButton blackTheme=(ImageButton) findViewById(R.id.black);
        // All four buttons share this activity's onClick, which tells them apart by view.
        blackTheme.setOnClickListener(this);

        ImageButton chocoTheme=(ImageButton) findViewById(R.id.checkBoxChoco);
        chocoTheme.setOnClickListener(this);

        ImageButton grayTheme=(ImageButton) findViewById(R.id.checkBoxGray);
        grayTheme.setOnClickListener(this);

        ImageButton pinkTheme=(ImageButton) findViewById(R.id.checkBoxPink);
        pinkTheme.setOnClickListener(this);

        // *** Interstitial Ad ***************************

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(Select_Theme.this);
        // Uses the non-premium unit id and is loaded whatever the no-ads preference holds; this
        // screen does not read that preference.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_no_premium));
        loadAdRequest();

        // Reloads after each close so another ad is ready.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdClosed(){
                loadAdRequest();
            }
        });


    }


}

/*
 * Runs a screen of infrared remote buttons. onCreate applies the saved theme, wires a ViewFlipper
 * paging button, sets up interstitial ads and one theme-matched native ad, and fills patterns with
 * one converted code per button id. Each code string passes once through toFrequencyPattern at
 * startup, which yields a comma-separated "frequency,duration,..." string; irSend later looks that
 * string up by the tapped view's id. irSend sends it through ConsumerIrManager on API 19 and up,
 * or by reflection below that. The hasIrEmitter flag, set in onCreate, decides both whether a tap
 * transmits or shows a toast and which interstitial a back press shows, so onCreate must finish
 * before any tap.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoCon extends Activity {

    /**
     * Maps a button's view id to its converted pattern string. It is filled once in onCreate, and
     * an id with no entry never transmits anything.
     */
    SparseArray<String> patterns;
    ConsumerIrManager consumerIrManager;
    /**
     * Set only by initIrda below API 19 and null otherwise. irsendMethod also stays null if the
     * method lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Boxed and unboxed in every check, so it must be assigned in onCreate before any tap or back
     * press reads it.
     */
    Boolean hasIrEmitter;
    /**
     * Read from preferences in onCreate. Zero, the default, lets onBackPressed show the default
     * interstitial when an emitter is reported.
     */
    int noAds;

    InterstitialAd interstitialAd;
    InterstitialAd exitInterstitialAd;

    NativeExpressAdView blackAdView;
    NativeExpressAdView pinkAdView;
    NativeExpressAdView chocoAdView;
    NativeExpressAdView grayAdView;

    Button nextButton;
    ViewFlipper flipper;
    Animation fadeIn, fadeOut;
    int pageIndex= 0;

    @TargetApi(23)
    private void transmitIr(View v) {

        String pattern = patterns.get(v.getId());
        if(pattern !=null && hasIrEmitter){
            // The first field is the carrier frequency and the rest are durations, so the int
            // array is one shorter than the split. split drops the empty field left by
            // toFrequencyPattern's trailing comma, so for "41451,546,546," pList has three fields
            // and pattList becomes {546, 546}.
            String[] pList = pattern.split(",");
            int[] pattList = new int[pList.length-1];
            for(int i=0; i<pattList.length; i++){
                // Durations are parsed as decimal, the form toFrequencyPattern writes, and each
                // one is logged under the PATTERN tag.
                pattList[i] = Integer.parseInt(pList[i+1]);
                Log.d("PATTERN", Integer.toString(pattList[i]));
            }
            try {
                // transmit takes the frequency in hertz followed by the duration array. An
                // IllegalArgumentException is only printed, so a rejected pattern shows the user
                // nothing.
                consumerIrManager.transmit(Integer.parseInt(pList[0]), pattList);
                Log.d("FREQ", pList[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }else if (!hasIrEmitter){
            Toast.makeText(getApplicationContext(), getString(R.string.noIrdaMessage), Toast.LENGTH_LONG).show();
        }

    }

    private void sendIrda(View v){
        String pattern = patterns.get(v.getId());
        if(pattern !=null && hasIrEmitter){
            try {
                // Unlike transmitIr, the whole string is passed to the vendor method unparsed,
                // with the frequency first and the trailing comma included. All three reflection
                // failures are only logged.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else if (!hasIrEmitter){
            Toast.makeText(getApplicationContext(), getString(R.string.noIrdaMessage), Toast.LENGTH_LONG).show();
        }
    }

    private void showInterstitialAd() {
        // Shows only an ad whose load has already completed. If it is still loading, the call is
        // skipped and nothing waits for it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Builds a fresh request for the default interstitial. It is called at startup and from both
     * ad listeners after an ad closes, so a later back press can find a loaded ad.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showExitAd() {
        // Uses the same load check as showInterstitialAd, but for the ad shown when no emitter is
        // reported.
        if (exitInterstitialAd.isLoaded()) {
            exitInterstitialAd.show();
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." for the IR transmitter
    protected String toFrequencyPattern(String s) {
        List<String> tempList;
        ArrayList<String> pattList;
        String patternString = "";

        // Tokens must be separated by single spaces, and there must be at least four of them. A
        // double space yields an empty token that parseInt rejects, and fewer tokens make the
        // removals below throw.
        tempList = new ArrayList<>(Arrays.asList(s.split(" ")));
        tempList.remove(0);
        // The first token has just been dropped. This one is read as hex to become the frequency
        // word, and the next two removals leave only the durations, which the loop then rewrites
        // in place.
        int freq = Integer.parseInt(tempList.remove(0), 16);
        tempList.remove(0);
        tempList.remove(0);

        for (int i=0; i<tempList.size(); i++){
            // How each duration is converted depends on the platform. On KitKat before 4.4.3 it
            // becomes a decimal cycle count, with 0x0015 becoming "21". From 4.4.3 on, or on HTC,
            // it becomes cycles times 26, which is roughly microseconds at a 38 kHz carrier, so
            // 0x0015 becomes "546". On any other device it becomes a decimal cycle count too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text, so "4.4.2" and "4.4" both sort before "4.4.3" and
                // take this branch, while "4.4.4" falls to the times-26 branch.
                tempList.set(i, Integer.toString(Integer.parseInt(tempList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                tempList.set(i, Integer.toString(Integer.parseInt(tempList.get(i), 16) * 26));
            } else {
                tempList.set(i, Integer.toString(Integer.parseInt(tempList.get(i), 16)));
            }
        }

        // The frequency word becomes hertz as 1000000 / (word * 0.241246), truncated by the int
        // cast, and is placed in front of the durations. A word of 0064 (100) gives 1000000 /
        // 24.1246 = 41451.46, so the result starts with "41451".
        tempList.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        pattList = new ArrayList<>(tempList);

        // Every entry, the last included, gets a comma after it. transmitIr's split discards the
        // resulting empty trailing field.
        for(String p:pattList){
            patternString = patternString + p + ",";
        }

        return patternString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Only fetches the manager. transmitIr depends on it being set, which onCreate does on API
        // 19 and up before any tap.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    // Pre-KitKat devices expose IR through a vendor "irda" service, reached by reflection
    public void initIrda(){
        // The caller checks that this service exists first, because getClass on a null service
        // would throw.
        irdaService = getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class[] parameter = new Class[1];
        parameter[0] = String.class;

        try {
            // The method is looked up by name with a single String parameter. If the lookup fails,
            // irsendMethod stays null and onCreate then clears hasIrEmitter.
            irsendMethod = irdaClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void irSend(View v){

        // Both paths look up the same pattern string by the view's id. API 19 is KitKat, the level
        // from which the ConsumerIrManager path is taken.
        if (Build.VERSION.SDK_INT >= 19){
            transmitIr(v);
        }else {
            sendIrda(v);
        }
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The result depends on both flags. With an emitter and noAds 0 the default interstitial
        // may show; with an emitter and any other noAds value no ad shows; without an emitter the
        // exit interstitial may show whatever noAds holds. finish() follows in every case.
        if (noAds == 0 && hasIrEmitter) {
            showInterstitialAd();
        }else if(!hasIrEmitter){
            showExitAd();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView so the inflated layout
        // uses it. A missing key reads as themeBlack, while a stored value matching none of the
        // four names applies no theme here and later loads no native ad.
        SharedPreferences sp = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (sp.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ThemeChoco);
        }else if (sp.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.ThemeGray);
        }else if (sp.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.ThemePink);
        }else if (sp.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.ThemeBlack);
        }

        // Only screens classed exactly as large are locked to landscape. Small, normal and xlarge
        // screens keep their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_l);


        nextButton = (Button) findViewById(R.id.button_next);
        flipper = (ViewFlipper) findViewById(R.id.view_flipper);
        fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Each showNext fades the current child out and the next one in. ViewFlipper wraps from
        // the last child back to the first, so the single button cycles through the pages.
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // All four native ad views come from the layout. The theme branch below hides three of
        // them and loads only the one matching the saved theme.
        blackAdView = (NativeExpressAdView) findViewById(R.id.av_blackAD);
        chocoAdView = (NativeExpressAdView) findViewById(R.id.av_chocoAd);
        grayAdView = (NativeExpressAdView) findViewById(R.id.av_grayAd);
        pinkAdView = (NativeExpressAdView) findViewById(R.id.av_pinkAd);

        // This single flag gates both transmission and the ad choice on back press. It comes from
        // the system feature flag; below API 19 it is set again from whether the irda service
        // initialised.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences sp2 = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // A missing value reads as 0, which allows the default interstitial on back press.
        noAds = sp2.getInt("noAds_KEY", 0);

        exitInterstitialAd = new InterstitialAd(this);
        exitInterstitialAd.setAdUnitId(getString(R.string.exit_interstitial_id));
        AdRequest adRequestExit = new AdRequest.Builder().build();
        // Requested at startup so it may already be loaded when a back press happens on a device
        // without an emitter.
        exitInterstitialAd.loadAd(adRequestExit);
        exitInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.def_interstitial_id));
        // Loaded once here. Its listener reloads it after each close, so a later show can find a
        // loaded ad.
        loadInterstitialAd();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });

        // Uses the same key and default as the setTheme chain above, so the visible ad matches the
        // applied theme. The Log calls record the chosen view's unit id and size.
        if (sp.getString("selected_theme", "themeBlack").equals("themeChoco")){
            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", chocoAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoAdView.getAdSize()));
            AdRequest chocoRequest = new AdRequest.Builder().build();
            chocoAdView.loadAd(chocoRequest);
        }else if (sp.getString("selected_theme", "themeBlack").equals("themeGray")){
            blackAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", grayAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayAdView.getAdSize()));
            AdRequest grayRequest = new AdRequest.Builder().build();
            grayAdView.loadAd(grayRequest);
        }else if (sp.getString("selected_theme", "themeBlack").equals("themePink")){
            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            Log.d("AdID", pinkAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkAdView.getAdSize()));
            AdRequest pinkRequest = new AdRequest.Builder().build();
            pinkAdView.loadAd(pinkRequest);
        }else if (sp.getString("selected_theme", "themeBlack").equals("themeBlack")){
            chocoAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", blackAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackAdView.getAdSize()));
            AdRequest blackRequest = new AdRequest.Builder().build();
            blackAdView.loadAd(blackRequest);
        }

        // Every code is converted here, once per screen creation. The branch inside
        // toFrequencyPattern is therefore fixed for the device, and no parsing of hex happens on a
        // tap.
        patterns = new SparseArray<>();


        // Each value is a space-separated hex code, and each key is a button's view id, which must
        // equal the id irSend receives for that button.
        patterns.put(R.id.buttonLG_l_1, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
        patterns.put(R.id.buttonLG_l_2, toFrequencyPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0040 0016 05FA 0157 0056 0015 05FA"));
        patterns.put(R.id.buttonLG_l_3, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        patterns.put(R.id.buttonLG_l_4, toFrequencyPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44"));
        patterns.put(R.id.buttonLG_l_5, toFrequencyPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E43"));
        patterns.put(R.id.buttonLG_l_6, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E42"));
        patterns.put(R.id.buttonLG_l_7, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 05F9 0155 0055 0015 0E43"));
        patterns.put(R.id.buttonLG_l_8, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        patterns.put(R.id.buttonLG_l_9, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));
        patterns.put(R.id.buttonLG_l_10, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E49"));
        patterns.put(R.id.buttonLG_l_11, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        patterns.put(R.id.buttonLG_l_12, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        patterns.put(R.id.buttonLG_l_13, toFrequencyPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E43"));
        patterns.put(R.id.buttonLG_l_14, toFrequencyPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0016 0016 0016 0016 0016 0016 0040 0016 003F 0016 0016 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0016 0016 0016 0016 0040 0016 0016 0015 0015 0016 0016 0016 0040 0016 0015 0015 0015 0016 003F 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 05FB 0156 0056 0016 0E4C"));
        patterns.put(R.id.buttonLG_l_15, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E49"));
        patterns.put(R.id.buttonLG_l_16, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0157 0055 0016 05F8"));
        patterns.put(R.id.buttonLG_l_17, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        patterns.put(R.id.buttonLG_l_18, toFrequencyPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0016 0015 0041 0015 0040 0016 0040 0016 003F 0016 0040 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FA 0156 0056 0016 0E4B"));
        patterns.put(R.id.buttonLG_l_19, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));
        patterns.put(R.id.buttonLG_l_20, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(R.id.buttonLG_l_21, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B"));
        patterns.put(R.id.buttonLG_l_22, toFrequencyPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0041 0015 0041 0015 0016 0015 0040 0015 0040 0015 0040 0016 003F 0016 003F 0016 0016 0016 0016 0016 0040 0016 003F 0016 0016 0015 0016 0016 0040 0016 003F 0016 0016 0016 0040 0016 0015 0015 0015 0016 003F 0016 0040 0016 0016 0016 0015 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0016 0E4B"));
        patterns.put(R.id.buttonLG_l_23, toFrequencyPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0040 0015 0015 0016 0016 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 0015 0016 0040 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B"));
        // These entries are keyed by literal integers, so a tap reaches one only if the tapped
        // view's generated id equals that value.
        patterns.put(2131755308, toFrequencyPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0015 0016 0040 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0017 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0015 0E4D"));
        patterns.put(2131755318, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0016 0015 0041 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0016 0016 003F 0016 0015 0015 0040 0015 05FC 0156 0055 0015 0E4D"));
        patterns.put(2131755320, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        patterns.put(2131755321, toFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0016 05FA"));
        patterns.put(2131755322, toFrequencyPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        patterns.put(2131755323, toFrequencyPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7"));

        // The irda service is set up only when it exists. Without it, or without its
        // write_irsend method, sendIrda never reaches the reflective call because it shows the
        // toast instead.
        if(Build.VERSION.SDK_INT >= 19){
            // Only the manager is fetched on this path, and hasIrEmitter keeps the value read from
            // the system feature flag.
            initConsumerIr();
        }else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
            initIrda();
            hasIrEmitter = irsendMethod != null;
        }

    }
}

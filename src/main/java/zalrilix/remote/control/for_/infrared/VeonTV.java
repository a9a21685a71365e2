/*
 * Shows a TV remote screen that sends infrared codes when its buttons are pressed, and manages the
 * theme, banner ads and interstitial ads around it. onCreate applies the theme saved in
 * preferences, builds the screen, and creates one comma-separated pattern per button id by running
 * each hex code through convertIrCode. It then sets up the IR backend: ConsumerIrManager on API 19
 * and up, and a reflected write_irsend method on the "irda" service below 19. irSend reads the
 * view's id, looks up its pattern and sends it through whichever backend matches the API level.
 * All of this state is filled in by onCreate, so irSend and onBackPressed depend on it having run
 * first.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import java.util.Iterator;
import java.util.List;

public class VeonTV extends Activity {

    /**
     * Boxed, so it stays null until onCreate sets it, and any unboxing before then throws.
     * onCreate first sets it from the consumer IR feature flag and, below API 19, replaces that
     * with whether write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * Assigned only on API 19 and up; transmitIr is reached only on that path too.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Read from preferences in onCreate, with 0 as the default; 0 allows the back-press
     * interstitial.
     */
    int noAdsPurchased;

    /**
     * Each of the three interstitials reloads itself when closed. The first is shown on back
     * press, the second from the ad button, and the third on back press when there is no emitter.
     */
    InterstitialAd firstInterstitial;
    InterstitialAd secondInterstitial;
    InterstitialAd thirdInterstitial;

    /**
     * onCreate keeps the banner matching the saved theme visible and loads it, and hides the other
     * three.
     */
    NativeExpressAdView blackThemeAdView;
    NativeExpressAdView pinkThemeAdView;
    NativeExpressAdView chocoThemeAdView;
    NativeExpressAdView grayThemeAdView;

    /**
     * Used only below API 19: irdaService comes from getSystemService("irda"), and
     * writeIrsendMethod stays null if getMethod fails.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Keyed by button view id. Each value is a string from convertIrCode whose first field is the
     * carrier value and whose other fields are the timings.
     */
    SparseArray<String> irPatterns;

    /**
     * Pages through the layout's children when nextButton is clicked, fading between them.
     */
    ViewFlipper viewFlipper;
    Button nextButton;
    int selectedIndex = 0;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @TargetApi(23)
    private void transmitIr(View v) {
        // If the view's id is not in irPatterns, pattern is null, and nothing is sent. The toast
        // below appears only when there is also no emitter.
        String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma from convertIrCode
            // adds no element. For example, "259071,832,1664," gives three parts, which makes a
            // timing array of length 2.
            String[] pattern_array = pattern.split(",");
            int[] pattern_int_array = new int[pattern_array.length - 1];
            for (int i = 0; i < pattern_int_array.length; i++) {
                // Index i+1 skips the first part, which is passed separately as the carrier
                // frequency.
                pattern_int_array[i] = Integer.parseInt(pattern_array[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern_int_array[i]));
            }
            try
            {
                // A NumberFormatException from either parse is not caught here.
                consumerIrManager.transmit(Integer.parseInt(pattern_array[0]), pattern_int_array);
                Log.d("FREQ", pattern_array[0]);
            } catch (IllegalArgumentException ex)
            {
                // ConsumerIrManager.transmit throws IllegalArgumentException for a pattern it
                // rejects. The exception is only printed, and the user sees no error.
                ex.printStackTrace();
            }
        }
        else
        {
            // The toast shows only when there is no emitter. A missing pattern on a device that
            // has an emitter does nothing.
            if (!hasIrEmitter) {
                Toast.makeText(getApplicationContext(), getString(R.string.no_ir_toast), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Passes the stored comma string unchanged to write_irsend on the "irda" service. The string
     * comes from convertIrCode, so below API 19 it holds decimal counts, scaled by 26 on HTC.
     */
    private void sendViaIrda(View v)
    {
        String pattern = irPatterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // writeIrsendMethod is set only by initIrda, which onCreate runs below API 19 and
                // only when the "irda" service exists; hasIrEmitter is false if it was not found.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace(); // incorrect arguments
            } catch (IllegalAccessException e) {
                e.printStackTrace(); // method cannot be accessed
            } catch (InvocationTargetException e) {
                e.printStackTrace(); //error when method called
            }
        }
        else
        {
            if (!hasIrEmitter) {
                Toast.makeText(getApplicationContext(), getString(R.string.no_ir_toast), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * After a close, onAdClosed calls this so the next showThirdInterstitial finds a loaded ad.
     */
    private void loadThirdInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        thirdInterstitial.loadAd(adRequest);
    }

    private void showThirdInterstitial() {
        // If no ad has finished loading, the call does nothing and gives no feedback.
        if (thirdInterstitial.isLoaded()) {
            thirdInterstitial.show();
        }
    }

    private void loadFirstInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        firstInterstitial.loadAd(adRequest);
    }

    private void showFirstInterstitial() {
        if (firstInterstitial.isLoaded()) {
            firstInterstitial.show();
        }
    }

    private void loadSecondInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        secondInterstitial.loadAd(adRequest);
    }

    private void showSecondInterstitial() {
        if (secondInterstitial.isLoaded()) {
            secondInterstitial.show();
        }
    }

    /**
     * Converts a space-separated hex code into the comma string stored in irPatterns. The first
     * word is dropped, the second is read as a hex frequency value, and the third and fourth are
     * dropped. Each remaining word is scaled by a rule that depends on the device. Tracing "0000
     * 0010 0001 0000 0020 0040" on API 19+: irFreq is 16, the words become "832" and "1664", and
     * the result is "259071,832,1664,". Fewer than four words throws IndexOutOfBoundsException,
     * and a non-hex word throws NumberFormatException.
     */
    protected String convertIrCode(String pattern) {
        // The list is copied into an ArrayList because the fixed-size list from Arrays.asList
        // throws on remove.
        List<String> words = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // Each remove(0) shifts the list, so these four calls take the first four words in order.
        words.remove(0);
        int irFreq = Integer.parseInt(words.remove(0), 16);
        words.remove(0);
        words.remove(0);
        // The branch is checked again for each word, but it gives the same result for all of them.
        // RELEASE is compared as text, so "4.4.2" and "4.4" both sort before "4.4.3".
        for (int i = 0; i < words.size(); i++) {
            // On API 19 before 4.4.3 each word becomes its plain decimal count, so "0010" becomes
            // "16".
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
            } else {
                // This branch covers API 19 from 4.4.3 on and up, plus HTC devices below 19. Each
                // word becomes decimal times 26, so "0010" becomes "416". On other devices below
                // 19 each word becomes its plain decimal count.
                if(Build.VERSION.SDK_INT >= 19 || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))){
                    words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16) * 26));
                } else {
                    words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
                }
            }
        }
        // The frequency is inserted at index 0 only after the loop, so it is never scaled. With
        // irFreq 16, 16 * 0.241246 = 3.859936, and 1000000 / 3.859936 truncates to 259071. An
        // irFreq of 0 divides by 0.0, which gives Infinity, and the int cast turns that into
        // Integer.MAX_VALUE.
        words.add(0, Integer.toString((int) (1000000 / (irFreq * 0.241246))));
        Iterator<String> iterator = words.iterator();
        String result = "";
        while(iterator.hasNext()){
            String nextElement = iterator.next();
            // Every element, the last included, gets a trailing comma. transmitIr's split discards
            // the final one.
            result += nextElement + ",";
        }
        return result;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Called by onCreate on API 19 and up; transmitIr uses the result.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        //irda System Service
        irdaService = getSystemService("irda");
        // try and get the write_irsend method object
        Class<? extends Object> irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only a public write_irsend(String). If it is missing,
            // writeIrsendMethod stays null, and onCreate then sets hasIrEmitter to false.
            writeIrsendMethod = irdaClass.getMethod("write_irsend",paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace(); // method does not exist
        }
    }

    /**
     * The clicked view's id is the key into irPatterns. The backend is chosen with the same API 19
     * cutoff that onCreate used to initialise it.
     */
    public void irSend(View v)
    {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(v);
        }
        else {
            sendViaIrda(v);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity already. The interstitial is
        // requested after that, and finish() is called again at the end either way.
        super.onBackPressed();
        // Code here executes on main thread after user presses button
        if (noAdsPurchased == 0 && hasIrEmitter) {
            showFirstInterstitial();
        }
        else {
            if (!hasIrEmitter) {
                showThirdInterstitial();
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefsSelectedTheme = getSharedPreferences("SelectThemePrefsFile",
                MODE_PRIVATE);
        // setTheme runs before super.onCreate and setContentView so the views are inflated with
        // the chosen style. A stored value that matches none of the four leaves the manifest theme
        // in place.
        if(prefsSelectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.themeChoco);
        } else if(prefsSelectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.themeGray);
        } else if(prefsSelectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.themePink);
        } else if (prefsSelectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.themeBlack);
        }
        // Only the LARGE size bucket is locked to landscape; XLARGE and the smaller buckets are
        // left unlocked.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.veontv);
        nextButton = (Button)findViewById(R.id.veon_next_button);
        viewFlipper = (ViewFlipper)findViewById(R.id.veon_flipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        nextButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // ViewFlipper.showNext wraps from the last child back to the first, so the button
                // keeps cycling through the pages.
                viewFlipper.showNext();
            }
        });
        blackThemeAdView = (NativeExpressAdView) findViewById(R.id.adView_themeBlack);
        chocoThemeAdView = (NativeExpressAdView) findViewById(R.id.adView_themeChoco);
        grayThemeAdView = (NativeExpressAdView) findViewById(R.id.adView_themeGray);
        pinkThemeAdView = (NativeExpressAdView) findViewById(R.id.adView_themePink);
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        SharedPreferences prefsNoAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Any value other than 0 stops the first interstitial on back press. It does not stop the
        // third interstitial or the banners.
        noAdsPurchased = prefsNoAds.getInt("noAds_KEY", 0);
        thirdInterstitial = new InterstitialAd(this);
        thirdInterstitial.setAdUnitId(getString(R.string.ads_interstitial_btngrid_keys));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The first load starts before the listener is attached. The listener only matters after a
        // close, and by then it is set.
        thirdInterstitial.loadAd(adRequest);

        // Request a new ad whenever the listener fires.
        thirdInterstitial.setAdListener(new AdListener() {
            // Reloading on close lets the same InterstitialAd be shown again on the next back
            // press.
            @Override
            public void onAdClosed() {
                loadThirdInterstitial();
            }
        });

        // Each press shows the second interstitial only if its latest load has finished.
        Button adButton = (Button) findViewById(R.id.veon_interstitial_button);
        secondInterstitial = new InterstitialAd(this);
        secondInterstitial.setAdUnitId(getString(R.string.ads_interstitial_keys));
        loadSecondInterstitial();
        secondInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadSecondInterstitial();
            }
        });
        adButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                showSecondInterstitial();
            }
        });
        // Prepare an InterstitialAd
        firstInterstitial = new InterstitialAd(this);
        // This unit is the one shown from onBackPressed.
        firstInterstitial.setAdUnitId(getString(R.string.ads_interstitial_veontv_back));
        loadFirstInterstitial();
        firstInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadFirstInterstitial();
            }
        });

        // Only the banner for the saved theme is loaded; the other three are set to GONE. An
        // unknown theme value matches no branch, so all four stay visible and none loads.
        if(prefsSelectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            blackThemeAdView.setVisibility(View.GONE);
            grayThemeAdView.setVisibility(View.GONE);
            pinkThemeAdView.setVisibility(View.GONE);
            // Logs the unit id and size of the chosen banner before its request is sent.
            Log.d("AdID",chocoThemeAdView.getAdUnitId());
            Log.d("sizeAD",String.valueOf(chocoThemeAdView.getAdSize()));
            AdRequest adRequestChoco = new AdRequest.Builder()
                    .build();
            chocoThemeAdView.loadAd(adRequestChoco);
        } else if(prefsSelectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            blackThemeAdView.setVisibility(View.GONE);
            chocoThemeAdView.setVisibility(View.GONE);
            pinkThemeAdView.setVisibility(View.GONE);
            Log.d("AdID",grayThemeAdView.getAdUnitId());
            Log.d("sizeAD",String.valueOf(grayThemeAdView.getAdSize()));
            AdRequest adRequestGray = new AdRequest.Builder()
                    .build();
            grayThemeAdView.loadAd(adRequestGray);
        } else if(prefsSelectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            blackThemeAdView.setVisibility(View.GONE);
            grayThemeAdView.setVisibility(View.GONE);
            chocoThemeAdView.setVisibility(View.GONE);
            Log.d("AdID",pinkThemeAdView.getAdUnitId());
            Log.d("sizeAD",String.valueOf(pinkThemeAdView.getAdSize()));
            AdRequest adRequestPink = new AdRequest.Builder()
                    .build();
            pinkThemeAdView.loadAd(adRequestPink);
        } else if (prefsSelectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            chocoThemeAdView.setVisibility(View.GONE);
            grayThemeAdView.setVisibility(View.GONE);
            pinkThemeAdView.setVisibility(View.GONE);
            Log.d("AdID",blackThemeAdView.getAdUnitId());
            Log.d("sizeAD",String.valueOf(blackThemeAdView.getAdSize()));
            AdRequest adRequestBlack = new AdRequest.Builder()
                    .build();
            blackThemeAdView.loadAd(adRequestBlack);
        }

        // The patterns are converted once, here. Because convertIrCode reads the API level and
        // manufacturer, each stored string already fits the backend that irSend will use on this
        // device.
        irPatterns = new SparseArray<String>();
        // Each put links a layout button id to its converted code. A button whose id is not listed
        // here sends nothing.
        irPatterns.put(R.id.veon_ir_enter,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_power,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_mute,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_vol_up,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_vol_down,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_ch_up,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_ch_down,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_arrow_up,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_arrow_down,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_arrow_right,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_arrow_left,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_1,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_2,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_3,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_4,convertIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_5,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_6,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_7,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_8,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_9,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_0,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_tools,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_p_support,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_p_disconnect,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_p_buy_connect,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_source,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_samsung,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_lg,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irPatterns.put(R.id.veon_ir_bravia,convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        // The IR backend is set up last, after irPatterns. Neither one needs the other during
        // setup, but both must be ready before the first irSend.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        }
        else if ((Build.VERSION.SDK_INT < 19) && getSystemService("irda") != null){
            initIrda();
            // A failed getMethod leaves writeIrsendMethod null. That makes hasIrEmitter false, so
            // sendViaIrda shows the no-IR toast instead of invoking a null Method.
            hasIrEmitter = writeIrsendMethod != null;
        }
    }
}

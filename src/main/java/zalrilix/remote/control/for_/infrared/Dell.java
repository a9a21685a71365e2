/*
 * Screen that sends infrared remote codes from its buttons and shows ads around them. onCreate
 * applies a stored theme, sets up a fading page flipper, three interstitials and one theme-matched
 * native ad, then fills irPatterns by running each hex code string through convertToIrTimings,
 * keyed by view id. A click goes to irSend, which on API 19 and later parses the stored text into
 * a frequency and pattern for ConsumerIrManager, and below that passes the text unchanged to a
 * write_irsend method found by reflection. Both send paths check hasIrEmitter, which onCreate sets
 * from the consumerir feature and, on older devices with an irda service, from the reflection
 * lookup.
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

public class Dell extends Activity {
    /**
     * Keyed by view id; each value is the comma-separated text built by convertToIrTimings,
     * frequency first and ending in a comma. Read by both transmitIr and invokeIrSend.
     */
    SparseArray<String> irPatterns;
    /**
     * Object returned for the irda service name and the receiver for irWriteMethod; only initIrda
     * sets it.
     */
    Object irServiceObject;
    /**
     * write_irsend(String) found on irServiceObject's class, or null when the lookup throws
     * NoSuchMethodException.
     */
    Method irWriteMethod;
    /**
     * Gates both send paths and picks which interstitial onBackPressed shows; onCreate sets it
     * before any click can reach irSend.
     */
    Boolean hasIrEmitter;
    /**
     * noAds comes from preferences; only the value 0 lets interstitial one show on back press.
     */
    int noAds, counter = 0;
    Button nextButton;
    /**
     * Steps through the layout's children with the in and out fade animations; nextButton advances
     * one page.
     */
    ViewFlipper flipper;
    Animation in, out;
    /**
     * Each interstitial reloads from its onAdClosed listener, so a fresh ad is ready for its next
     * show.
     */
    InterstitialAd mInterstitialAd1,mInterstitialAd2,mInterstitialAd3;
    /**
     * Only the view matching the selected theme loads an ad; onCreate hides the other three.
     */
    NativeExpressAdView adViewBl, adViewCh, adViewPink, adViewGray;
    /**
     * Set by initConsumerIr on API 19 and later and used only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Splits the stored text at commas: part 0 is the frequency and the rest is the pattern. The
     * trailing comma yields no empty part because String.split drops trailing empty strings, so
     * "41451,260,520," gives frequency 41451 and pattern {260, 520}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String irData = irPatterns.get(v.getId());
        if (irData != null && hasIrEmitter) {
            String[] irDataParts = irData.split(",");
            // One slot fewer than the parts, since part 0 holds the frequency.
            int[] pattern = new int[irDataParts.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(irDataParts[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            try {
                // A bad frequency throws NumberFormatException, a subclass of
                // IllegalArgumentException, so it lands in the same catch as errors from transmit.
                int frequency = Integer.parseInt(irDataParts[0]);
                consumerIrManager.transmit(frequency, pattern);
                Log.d("FREQ",irDataParts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if(!hasIrEmitter){
            Toast.makeText(getApplicationContext(), getString(R.string.no_emitter_str), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the whole converted string, frequency included, through the method found by initIrda.
     * If that lookup failed, onCreate leaves hasIrEmitter false and only the toast is shown.
     */
    private void invokeIrSend(View v) {
        String irData = irPatterns.get(v.getId());
        if (irData != null && hasIrEmitter) {
            try {
                irWriteMethod.invoke(irServiceObject, irData);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }else if(!hasIrEmitter){
            Toast.makeText(getApplicationContext(), getString(R.string.no_emitter_str), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Called from the third ad's onAdClosed so a new ad replaces the one just shown.
     */
    private void loadThirdInterstitial() {
        // Request a new interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();

        //Load interstitial
        mInterstitialAd3.loadAd(adRequest);

    }
    /**
     * Used only by onBackPressed, when the device reports no emitter.
     */
    private void showThirdInterstitial() {
        // The ad is shown only when isLoaded() reports true, and does nothing otherwise.
        if (mInterstitialAd3.isLoaded()) {
            mInterstitialAd3.show();
        }
    }

    /**
     * Needs the ad unit id already set, as onCreate does just before calling it; onAdClosed calls
     * it again after each showing.
     */
    private void loadFirstInterstitial() {
        // Request a new interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();

        //Load interstitial
        mInterstitialAd1.loadAd(adRequest);

    }

    /**
     * Shows only a fully loaded ad; onBackPressed calls this when noAds is 0 and an emitter is
     * present.
     */
    private void showFirstInterstitial() {
        if (mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        }
    }

    /**
     * Loads the ad that the advanced-codes button shows; first run from onCreate after
     * setAdUnitId, then from onAdClosed.
     */
    private void loadSecondInterstitial() {

        // Request a new interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();

        //Load interstitial
        mInterstitialAd2.loadAd(adRequest);
    }

    /**
     * Its only caller is the advanced-codes button listener, so a tap before the ad has loaded
     * does nothing.
     */
    private void showSecondInterstitial() {
        if (mInterstitialAd2.isLoaded()) {
            mInterstitialAd2.show();
        }
    }

    /**
     * Turns a space-separated hex code string into "frequency,t1,t2,...," text. Word 0 is dropped,
     * word 1 becomes the frequency, words 2 and 3 are dropped, and each later word is converted by
     * the release and manufacturer rules below. With the scaled branch, "0000 0064 0000 0001 000A
     * 0014" gives frequency word 0x64 = 100 and timings 10*26 = 260 and 20*26 = 520, so the result
     * is "41451,260,520,". Fewer than four words makes remove(0) throw IndexOutOfBoundsException,
     * and a non-hex word throws NumberFormatException.
     */
    protected String convertToIrTimings(String nec) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove on
        // it would throw UnsupportedOperationException.
        List<String> necParts = new ArrayList<String>(Arrays.asList(nec.split(" ")));
        // This and the three removals below all take index 0, because each removal shifts the
        // remaining words left.
        necParts.remove(0);
        // get frequency
        int frequency = Integer.parseInt(necParts.remove(0), 16);
        // drop the two remaining header words
        necParts.remove(0);
        necParts.remove(0);
        // Each word is replaced in place by its decimal text, so the list keeps its length and
        // order.
        for (int i = 0; i < necParts.size(); i++) {
            // On API 19 before Android 4.4.3 the words are only converted from hex to decimal, with
            // no scaling. On those releases the timings are passed on as plain counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                necParts.set(i, Integer.toString(Integer.parseInt(necParts.get(i), 16)));
            } else {
                // Below API 19, only HTC devices get scaled values. On other devices the words
                // become plain decimal counts, and that text is what invokeIrSend hands to the
                // write method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // scale cycle counts to durations
                    int value = Integer.parseInt(necParts.get(i), 16);
                    // A four-digit word is at most 0xFFFF = 65535, so the product is at most
                    // 1,703,910 and fits in an int; for example 0x000A = 10 becomes 260.
                    value *= 26;
                    necParts.set(i, Integer.toString(value));
                } else {
                    // Same unscaled conversion as the pre-4.4.3 branch above.
                    necParts.set(i, Integer.toString(Integer.parseInt(necParts.get(i), 16)));
                }
            }
        }
        // start with the frequency
        necParts.add(0, Integer.toString((int) (1E06 / (frequency * 0.241246))));
        // Every part, the last one included, is followed by a comma, which is why the output
        // always ends in one.
        String irdata = "";
        Iterator<String> it = necParts.iterator();
        while (it.hasNext()) {
            irdata += it.next() + ",";
        }
        return irdata;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Has to run before any transmitIr call; onCreate runs it only on API 19 and later, the
        // same condition irSend uses to choose transmitIr.
        consumerIrManager=(ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) by reflection on the object returned for the "irda" service
     * name. onCreate only calls this below API 19 when that service exists. If the
     * method is missing, irWriteMethod stays null.
     */
    public void initIrda(){
        Class irServiceClass;
        irServiceObject = getSystemService("irda");
        Class[] irWriteMethodArgs = {String.class};
        irServiceClass = irServiceObject. getClass();
        try {
            // getMethod finds only public methods, inherited ones included.
            irWriteMethod = irServiceClass.getMethod("write_irsend", irWriteMethodArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        }
    }

    /**
     * Dispatches on the same API 19 split that onCreate used to choose initConsumerIr or initIrda,
     * so each path uses the objects its own init set up.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
        } else {
            invokeIrSend(view);
        }
    }
    /**
     * super.onBackPressed runs first, then at most one interstitial is requested, then finish.
     * With an emitter and noAds other than 0 no ad is shown; without an emitter ad three is shown
     * whatever noAds holds.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(noAds==0 && hasIrEmitter){
            showFirstInterstitial();
        }else if(!hasIrEmitter){
            showThirdInterstitial();
        }
        finish();

    }
    /**
     * Theme and orientation are applied before super.onCreate and setContentView so the inflated
     * views pick up the chosen style. Views are looked up only after setContentView, and
     * irPatterns is filled before the IR init at the end, which may replace hasIrEmitter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //File with stored style name
        // Apply activity theme
        SharedPreferences selectedStylePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing key reads as themeBlack; a stored value matching none of the four names sets
        // no theme here.
        if(selectedStylePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ATheme_ZalriLix_Chocolate);
        }else if(selectedStylePrefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.ATheme_ZalriLix_Gray);
        }else if(selectedStylePrefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.ATheme_ZalriLix_Pink);
        }else if(selectedStylePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.ATheme_ZalriLix_Black);
        }
        // Masks out the size bits of screenLayout; only the LARGE class is forced to landscape, so
        // XLARGE and smaller screens are left unchanged.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dell);
        nextButton = (Button) findViewById(R.id.nextButton);
        flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        flipper.setInAnimation(in);
        flipper.setOutAnimation(out);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves one child forward, playing the fade animations set just above.
                flipper.showNext();
            }
        });

        adViewBl = (NativeExpressAdView) findViewById(R.id.adBlack);
        adViewCh = (NativeExpressAdView) findViewById(R.id.adChocolate);
        // adViewGray is bound to adGray and adViewPink to adWhite. The themeGray and themePink
        // branches below rely on this pairing.
        adViewGray = (NativeExpressAdView) findViewById(R.id.adGray);
        adViewPink = (NativeExpressAdView) findViewById(R.id.adWhite);

        // First value only; on older devices with an irda service it is replaced at the end of
        // onCreate by the reflection result.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        SharedPreferences prefs = getSharedPreferences(
                "noAds_KEY_SP", MODE_PRIVATE);
        // A missing key reads as 0, which allows interstitial one on back press.
        noAds = prefs.getInt("noAds_KEY", 0);

        //AdMob interstitial
        mInterstitialAd3 = new InterstitialAd(this);
        mInterstitialAd3.setAdUnitId(getString(R.string.interstitial_ad_unit_id3));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded directly with the same kind of request loadThirdInterstitial builds; the close
        // listener is attached after this first load request.
        mInterstitialAd3.loadAd(adRequest);
        mInterstitialAd3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadThirdInterstitial();
            }
        });

        Button advancedButton = (Button) findViewById(R.id.advancedCodesButton);
        mInterstitialAd2 = new InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(getString(R.string.interstitial_ad_unit_id2));
        loadSecondInterstitial();
        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadSecondInterstitial();
            }
        });
        advancedButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This button's only effect here is showing the second interstitial when one is
                // loaded.
                showSecondInterstitial();
            }
        });
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_ad_unit_id1));
        loadFirstInterstitial();
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadFirstInterstitial();
            }
        });

        // The theme key is read again; each branch hides the other three ad views and loads only
        // the matching one. A stored value matching no branch leaves all four views visible with
        // none loading.
        if(selectedStylePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            adViewBl.setVisibility(View.GONE);adViewGray.setVisibility(View.GONE);adViewPink.setVisibility(View.GONE);
            Log.d("AdID", adViewCh.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewCh.getAdSize()));
            AdRequest nativeAdRequest = new AdRequest.Builder().build();
            adViewCh.loadAd(nativeAdRequest);
        }else if(selectedStylePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            adViewBl.setVisibility(View.GONE);adViewCh.setVisibility(View.GONE);adViewPink.setVisibility(View.GONE);
            Log.d("AdID", adViewGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewGray.getAdSize()));
            AdRequest nativeAdRequest = new AdRequest.Builder().build();
            adViewGray.loadAd(nativeAdRequest);
        }else if(selectedStylePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            adViewBl.setVisibility(View.GONE);adViewGray.setVisibility(View.GONE);adViewCh.setVisibility(View.GONE);
            Log.d("AdID", adViewPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewPink.getAdSize()));
            AdRequest nativeAdRequest = new AdRequest.Builder().build();
            adViewPink.loadAd(nativeAdRequest);
        }else if(selectedStylePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            adViewCh.setVisibility(View.GONE);adViewGray.setVisibility(View.GONE);adViewPink.setVisibility(View.GONE);
            Log.d("AdID", adViewBl.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewBl.getAdSize()));
            AdRequest nativeAdRequest = new AdRequest.Builder().build();
            adViewBl.loadAd(nativeAdRequest);
        }

        // button view id -> IR code converted to "frequency,pattern..."
        irPatterns = new SparseArray<String>();

        // Keys must equal the ids of the views that call irSend, since both send paths look up
        // v.getId(); a click from an id not listed here does nothing when an emitter is present.
        // Each string is converted once, using this device's release and manufacturer.
        irPatterns.put(2131755294,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 09DD"));
        irPatterns.put(2131755295,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 09DD"));
        irPatterns.put(2131755293,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 09DD"));
        irPatterns.put(2131755296,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0020 09DD"));
        irPatterns.put(2131755297,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 0020 0010 09CD"));
        irPatterns.put(2131755298,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 09DD"));
        irPatterns.put(2131755299,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0010 0010 0010 09CD"));
        irPatterns.put(2131755300,convertToIrTimings("0000 0073 0000 0020 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0020 09DD"));
        irPatterns.put(2131755301,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0020 0010 09CD"));
        irPatterns.put(2131755302,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 09DD"));
        irPatterns.put(2131755303,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 09CD"));
        irPatterns.put(2131755304,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 09DD"));
        irPatterns.put(2131755306,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 09CD"));
        irPatterns.put(2131755305,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0020 0020 0010 09CD"));
        irPatterns.put(2131755307,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 0020 0010 09CD"));
        irPatterns.put(2131755309,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09DD"));
        irPatterns.put(2131755316,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09CD"));
        irPatterns.put(2131755310,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 09CD"));
        irPatterns.put(2131755317,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09DD"));
        irPatterns.put(2131755319,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 09CD"));
        irPatterns.put(2131755313,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 09CD"));
        irPatterns.put(2131755312,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09CD"));
        irPatterns.put(2131755314,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09DD"));
        irPatterns.put(2131755308,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 09CD"));
        irPatterns.put(2131755318,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09DD"));
        irPatterns.put(2131755320,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 09DD"));
        irPatterns.put(2131755321,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0010 09CD"));
        irPatterns.put(2131755322,convertToIrTimings("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 09CD"));
        irPatterns.put(2131755323,convertToIrTimings("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 09DD"));


        // Runs last, after irPatterns is built; because irSend uses the same API 19 split,
        // transmitIr only runs where consumerIrManager was set here.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
           initConsumerIr();
        }else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT && getSystemService("irda") != null){
            initIrda();
            // Replaces the feature-check result: on these devices the emitter counts as present
            // exactly when the write_irsend lookup succeeded.
            hasIrEmitter = irWriteMethod != null;
        }
    }
}

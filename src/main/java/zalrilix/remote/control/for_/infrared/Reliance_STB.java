/*
 * Runs an infrared remote screen for a set-top box. onCreate applies the saved theme, wires a
 * page-flipping button, and sets up one banner ad and three interstitial ads. It then fills
 * irCodes with one pattern per button id, each converted once by parseIrCode into a
 * "frequency,duration,..." string. Clicks reach irSend, which uses transmitIr on KitKat and up or
 * sendIrViaIrda below it; both look the code up by the clicked view's id. hasIrSupport is shared
 * by both send paths and onBackPressed, and onCreate must set it, irCodes and the IR service
 * fields before any click is handled.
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
import java.util.List;

public class Reliance_STB extends Activity {

    // Ir Init
    SparseArray<String> irCodes;
    /**
     * Set through reflection by initIrdaService, and only below KitKat. On KitKat and up it stays
     * null and is never read, because irSend then never calls sendIrViaIrda.
     */
    Method writeIrsendMethod;
    /**
     * The object returned by getSystemService("irda"). It is the receiver passed to
     * writeIrsendMethod.invoke.
     */
    Object irdaService;
    int counter = 0;
    /**
     * First set from the consumerir system-feature check in onCreate. Below KitKat, when the irda
     * service exists, the IR setup replaces it with whether write_irsend was found. Every check
     * unboxes it, so it must be set before any send or back press.
     */
    Boolean hasIrSupport;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button nextButton;
    ViewFlipper viewFlipper;
    /**
     * Obtained in onCreate on KitKat and up, and used only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;

    // Admob
    NativeExpressAdView adViewBlack;
    /**
     * There is one banner view per theme. onCreate hides the ones that don't match the saved theme
     * and loads only the one left.
     */
    NativeExpressAdView adViewPink;
    NativeExpressAdView adViewGray;
    NativeExpressAdView adViewChoco;
    /**
     * Read from the noAds_KEY preference with a default of 0. Only onBackPressed reads it, and
     * only the value 0 lets the primary interstitial show there.
     */
    int noAdsValue;
    /**
     * Three interstitials, each reloading itself from onAdClosed. The tertiary shows on a back
     * press without IR support, the secondary on the power-back button, and the primary on a back
     * press with IR support and ads enabled.
     */
    InterstitialAd interstitialAdTertiary;
    InterstitialAd interstitialAdSecondary;
    InterstitialAd interstitialAdPrimary;

    /**
     * Splits the stored comma string into a carrier frequency and a timing pattern and sends it
     * through ConsumerIrManager. For example, "38000,100,200," splits into three values, because
     * String.split drops the trailing empty entry, giving a frequency of 38000 and a pattern of
     * {100, 200}. An id with no code does nothing when IR is supported. Without IR support, every
     * click shows the sorry toast, mapped or not.
     */
    @TargetApi(23)
    private void transmitIr(View view) {

        String irCode = irCodes.get(view.getId());
        if (irCode != null && hasIrSupport) {
            String[] values = irCode.split(",");
            // Index 0 holds the frequency, so the pattern is one entry shorter than the split and
            // is filled from values[1] onward.
            int[] pattern = new int[values.length - 1];
            for (int i = 0; i < pattern.length; ++i) {
                pattern[i] = Integer.parseInt(values[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }

            try {
                // If the manager rejects the pattern with IllegalArgumentException, only the stack
                // trace is printed and nothing is shown on screen.
                consumerIrManager.transmit(Integer.parseInt(values[0]), pattern);
                Log.d("FREQ", values[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getApplicationContext(), getString(R.string.sorry_no_irda), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Send an IR code using the <code>write_irsend()</code> method of the IRDA service.
     * Below KitKat hasIrSupport is true only when <code>writeIrsendMethod</code> was found.
     *
     * @param view the button clicked
     */
    private void sendIrViaIrda(View view) {

        // Retrieve the IR code attached to the button
        String irCode = irCodes.get(view.getId());
        if (irCode != null && hasIrSupport) {

            // The whole comma string from parseIrCode is passed unchanged as the single String
            // argument of write_irsend. Any of the three reflection failures below is printed, and
            // the press is otherwise dropped.
            try {

                // Send the IR code
                writeIrsendMethod.invoke(irdaService, irCode);

            }
            // Handle errors by printing the stack trace
            catch (IllegalArgumentException e) {

                e.printStackTrace();

            } catch (IllegalAccessException e) {

                e.printStackTrace();

            } catch (InvocationTargetException e) {

                e.printStackTrace();

            }

        } else if (!hasIrSupport) {
            Toast.makeText(getApplicationContext(), getString(R.string.sorry_no_irda), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each load helper builds a fresh request. It is called once during setup and again from
     * onAdClosed, so a later show can find a loaded ad.
     */
    private void loadInterstitialTertiary() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdTertiary.loadAd(adRequest);
    }

    private void showInterstitialTertiary() {
        // show() is called only when isLoaded() returns true. Nothing shows if the request has not
        // completed yet.
        if (interstitialAdTertiary.isLoaded()) {
            interstitialAdTertiary.show();
        }
    }

    private void loadInterstitialPrimary() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdPrimary.loadAd(adRequest);
    }

    private void showInterstitialPrimary() {
        if (interstitialAdPrimary.isLoaded()) {
            interstitialAdPrimary.show();
        }
    }

    private void loadInterstitialSecondary() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdSecondary.loadAd(adRequest);
    }

    private void showInterstitialSecondary() {
        if (interstitialAdSecondary.isLoaded()) {
            interstitialAdSecondary.show();
        }
    }

    // Ir Codes
    protected String parseIrCode(String irCode) {

        // Turns a space-separated hex code into the comma string both send paths read. The first
        // word is dropped, the second gives the carrier, the next two are dropped, and each
        // remaining word becomes a duration. The carrier is 1000000 / (word * 0.241246), cut to an
        // int. For a word of 0064 that is 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 is about
        // 41451.46, stored as 41451. Fewer than four words make remove(0) throw, and any non-hex
        // word makes parseInt throw.
        List<String> val = new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        // Remove the first value
        val.remove(0);

        // Retrieve the frequency and convert to decimal
        int freq = Integer.parseInt(val.remove(0), 16);

        // Calculate the carrier frequency in Hz
        double frequencyHz = 1000000D / (freq * 0.241246D);
        // Burst pair length (remove)
        val.remove(0);

        // Burst pair sequence
        val.remove(0);

        // Iterate and calculate
        for (int i = 0; i < val.size(); i++) {

            // The per-version conversion below is the subtle part. On API 19 before 4.4.3 each
            // value stays a plain count of carrier cycles. On 4.4.3 and up, or on HTC devices
            // below 19, each count is multiplied by 26 to turn it into microseconds, since one
            // cycle is taken as about 26 µs. For example "0008" becomes 8 * 26 = 208. Any other
            // device below 19 gets the plain counts in decimal.
            if (Build.VERSION.SDK_INT != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // For example, "001A" is 26 in decimal and becomes 26 * 26 = 676 here.
                    val.set(i, Integer.toString(Integer.parseInt(val.get(i), 16) * 26));
                } else {
                    // Same hex-to-decimal step with no scaling, so "001A" stays 26.
                    val.set(i, Integer.toString(Integer.parseInt(val.get(i), 16)));
                }
            } else {
                val.set(i, Integer.toString(Integer.parseInt(val.get(i), 16)));
            }

        }
        // Store initial frequency
        val.add(0, Integer.toString((int) frequencyHz));

        // Return compiled code
        String result = "";
        // The frequency was inserted at index 0 only after the loop, so it is never scaled as a
        // duration. Every entry, the last included, gets a trailing comma; transmitIr relies on
        // split discarding the empty tail.
        for (String s : val)
            result += s + ",";
        return result;

    }

    /**
     * Initialize the IR transmitter service.
     * Only supported for KitKat and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIrManager() {

        // Stores the platform IR service for transmitIr. No feature check is done here;
        // hasIrSupport gates each use of this field.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    public void initIrdaService() {

        // This is only called before KitKat and only when the irda service exists. If the service
        // is absent, getSystemService returns null and getClass below throws.
        irdaService = getSystemService("irda");

        // Retrieve the write_irsend method
        Class<?> irdaClass = irdaService.getClass();
        // getMethod looks for a public method named write_irsend that takes exactly one String,
        // matching the one-argument invoke in sendIrViaIrda.
        Class<?>[] argClasses = new Class<?>[1];
        argClasses[0] = String.class;
        try {

            // If the method is missing, the field stays null and onCreate then clears
            // hasIrSupport.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", argClasses);

        } catch (NoSuchMethodException e) {

            e.printStackTrace();

        }

    }

    /**
     * Routes a click by platform level: KitKat and up take the ConsumerIrManager path, and older
     * releases take the reflected irda call. The view is passed on only for its id.
     */
    public void irSend(View view) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            transmitIr(view);

        } else {

            sendIrViaIrda(view);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // With ads enabled (0) and IR support, the primary shows. Without IR support, the tertiary
        // shows whatever noAdsValue holds. Any nonzero noAdsValue with IR support shows nothing.
        if (noAdsValue == 0 && hasIrSupport) {
            showInterstitialPrimary();
        } else if (!hasIrSupport) {
            showInterstitialTertiary();
        }

        // The interstitial is asked to show before finish, and it shows only if isLoaded()
        // reports true at that moment.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView so the inflated views
        // take its style. A missing key reads as themeBlack. A stored value matching none of the
        // four leaves the manifest theme in place.
        SharedPreferences selected_theme = getSharedPreferences("SelectThemePrefsFile", 0);
        if (selected_theme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.AppThemeChocolate);
        } else if (selected_theme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.AppThemeGray);
        } else if (selected_theme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.AppThemePink);
        } else if (selected_theme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.AppTheme);
        }

        // Only SCREENLAYOUT_SIZE_LARGE forces landscape. Small, normal and xlarge screens keep the
        // default orientation.
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if(size == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.myicon);

        nextButton = (Button) findViewById(R.id.buttonpower);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflip);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // Every flip fades the outgoing page out and the incoming page in, using the platform fade
        // animations loaded above.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // This listener replaces any click handler the layout gives this view, so a click on it
        // only advances the flipper.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // showNext wraps from the last child back to the first, so repeated presses cycle
                // through the pages.
                viewFlipper.showNext();
            }
        });

        adViewBlack = (NativeExpressAdView)findViewById(R.id.adView);
        adViewChoco = (NativeExpressAdView)findViewById(R.id.adViewChoco);
        adViewGray = (NativeExpressAdView)findViewById(R.id.adViewGray);
        adViewPink = (NativeExpressAdView)findViewById(R.id.adViewPink);

        // This value may be replaced below KitKat by the IR setup at the end of onCreate.
        hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsValue = prefs.getInt("noAds_KEY", 0);

        // Each interstitial gets its own unit id and an immediate load. Its onAdClosed() override issues
        // a fresh request, so another ad can be loaded after each callback.
        interstitialAdTertiary = new InterstitialAd(this);
        // Each interstitial reads its unit id from a different string resource, so the three use
        // separate ad units.
        interstitialAdTertiary.setAdUnitId(getString(R.string.banner_ad_unit_id_7));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is sent before the listener is attached. onAdClosed can fire only after a shown
        // ad closes, which requires this load to have finished, so no reload is lost.
        interstitialAdTertiary.loadAd(adRequest);
        interstitialAdTertiary.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialTertiary();
            }
        });

        Button backToPower = (Button) findViewById(R.id.buttonPowerBack);
        interstitialAdSecondary = new InterstitialAd(this);
        interstitialAdSecondary.setAdUnitId(getString(R.string.banner_ad_unit_id_5));
        loadInterstitialSecondary();
        interstitialAdSecondary.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialSecondary();
            }
        });
        // The power-back button shows the secondary interstitial only. It is not gated by
        // noAdsValue or hasIrSupport.
        backToPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialSecondary();
            }
        });

        // The primary follows the same load-then-listen pattern as the other two. Only
        // onBackPressed shows it.
        interstitialAdPrimary = new InterstitialAd(this);
        interstitialAdPrimary.setAdUnitId(getString(R.string.banner_ad_unit_id_2));
        loadInterstitialPrimary();
        interstitialAdPrimary.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialPrimary();
            }
        });

        // Uses the same theme key and default as at the top. When the stored value matches a
        // theme, the other three banners are hidden, the matching one's unit id and size are
        // logged, and only that one is loaded. Otherwise all four stay visible and none is loaded.
        if (selected_theme.getString("selected_theme", "themeBlack").equals("themeChoco")) {

            adViewBlack.setVisibility(View.GONE);
            adViewGray.setVisibility(View.GONE);
            adViewPink.setVisibility(View.GONE);

            Log.d("AdID", adViewChoco.getAdUnitId());

            Log.d("sizeAD", String.valueOf(adViewChoco.getAdSize()));

            AdRequest adRequest1 = new AdRequest.Builder().build();
            adViewChoco.loadAd(adRequest1);

        } else if (selected_theme.getString("selected_theme", "themeBlack").equals("themeGray")) {

            adViewBlack.setVisibility(View.GONE);
            adViewChoco.setVisibility(View.GONE);
            adViewPink.setVisibility(View.GONE);

            Log.d("AdID", adViewGray.getAdUnitId());

            Log.d("sizeAD", String.valueOf(adViewGray.getAdSize()));

            AdRequest adRequest1 = new AdRequest.Builder().build();
            adViewGray.loadAd(adRequest1);

        } else if (selected_theme.getString("selected_theme", "themeBlack").equals("themePink")) {

            adViewBlack.setVisibility(View.GONE);
            adViewGray.setVisibility(View.GONE);
            adViewChoco.setVisibility(View.GONE);

            Log.d("AdID", adViewPink.getAdUnitId());

            Log.d("sizeAD", String.valueOf(adViewPink.getAdSize()));

            AdRequest adRequest1 = new AdRequest.Builder().build();
            adViewPink.loadAd(adRequest1);

        } else if (selected_theme.getString("selected_theme", "themeBlack").equals("themeBlack")) {

            adViewChoco.setVisibility(View.GONE);
            adViewGray.setVisibility(View.GONE);
            adViewPink.setVisibility(View.GONE);

            Log.d("AdID", adViewBlack.getAdUnitId());

            Log.d("sizeAD", String.valueOf(adViewBlack.getAdSize()));

            AdRequest adRequest1 = new AdRequest.Builder().build();
            adViewBlack.loadAd(adRequest1);

        }

        // Setup IR codes
        irCodes = new SparseArray<>();
        // Each button id maps to a pattern already converted by parseIrCode, so the per-version
        // duration choice happens once here rather than on every click. For an id missing from
        // this table, a click does nothing when IR is supported.
        irCodes.put(R.id.buttonstbpower, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0046 0008 001D 0008 003C 0008 001D 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 001D 0008 0046 0008 003C 0008 001D 0008 0022 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.informationButton, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0022 0008 001D 0008 003C 0008 0032 0008 0032 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 004B 0008 0046 0008 003C 0008 0032 0008 0032 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.numberone, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 001D 0008 003C 0008 0032 0008 004B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 0046 0008 003C 0008 0032 0008 004B 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.numbertwo, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 001D 0008 003C 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 0046 0008 003C 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.numberthree, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0022 0008 001D 0008 003C 0008 0037 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 004B 0008 0046 0008 003C 0008 0037 0008 002C 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.numberfour, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 001D 0008 003C 0008 0032 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 0046 0008 003C 0008 0032 0008 001D 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.numberfive, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 0032 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 0032 0008 0022 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.numbersix, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 0032 0008 0027 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 0032 0008 0027 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.numberseven, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0027 0008 001D 0008 003C 0008 0032 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0051 0008 0046 0008 003C 0008 0032 0008 002C 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.numbereight, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 001D 0008 003C 0008 002C 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 0046 0008 003C 0008 002C 0008 001D 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.numbernine, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 001D 0008 003C 0008 002C 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 0046 0008 003C 0008 002C 0008 0022 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttondash, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 002C 0008 0027 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 002C 0008 0027 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttontv, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 002C 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 002C 0008 002C 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonpc, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonred, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 0027 0008 002C 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 0027 0008 002C 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttongreen, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0022 0008 001D 0008 003C 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 004B 0008 0046 0008 003C 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonblue, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 006A 0008 001D 0008 003C 0008 0027 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0041 0008 0046 0008 003C 0008 0027 0008 0046 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonz, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 001D 0008 001D 0008 003C 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0046 0008 0046 0008 003C 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttone, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0041 0008 001D 0008 003C 0008 0027 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 006A 0008 0046 0008 003C 0008 0027 0008 001D 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonvolup, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 001D 0008 003C 0008 0027 0008 0027 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 0046 0008 003C 0008 0027 0008 0027 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttoncc, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0027 0008 001D 0008 003C 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0051 0008 0046 0008 003C 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonvoldown, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 002C 0008 001D 0008 003C 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0056 0008 0046 0008 003C 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonchup, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0032 0008 001D 0008 003C 0008 0037 0008 001D 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 005B 0008 0046 0008 003C 0008 0037 0008 001D 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttoninfo, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0027 0008 001D 0008 003C 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0051 0008 0046 0008 003C 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttontext, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 001D 0008 003C 0008 0027 0008 0022 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 0046 0008 003C 0008 0027 0008 0022 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonfav, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 001D 0008 003C 0008 0032 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 0046 0008 003C 0008 0032 0008 0046 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonup, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 001D 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 0046 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttondown, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0060 0008 001D 0008 003C 0008 002C 0008 004B 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0037 0008 0046 0008 003C 0008 002C 0008 004B 0008 001D 0008 001D 0008 0BEF"));
        irCodes.put(R.id.buttonleft, parseIrCode("0000 006D 0012 0012 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 0065 0008 001D 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF 0008 0022 0008 003C 0008 003C 0008 006A 0008 0032 0008 0032 0008 0027 0008 0051 0008 020C 0008 0022 0008 003C 0008 0046 0008 003C 0008 002C 0008 0046 0008 001D 0008 001D 0008 0BEF"));

        // Android platform with Infrared support
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and up, hasIrSupport stays as the feature flag set earlier.
            initConsumerIrManager();
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrdaService();
            // This must run after initIrdaService has tried the lookup. A null method then turns
            // every later send into the sorry toast instead of an invoke call.
            hasIrSupport = writeIrsendMethod != null;
        }
    }
}

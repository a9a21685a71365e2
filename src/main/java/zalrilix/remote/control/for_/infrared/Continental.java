/*
 * Shows a themed remote-control screen whose buttons send infrared codes, alongside interstitial
 * and per-theme native ads. onCreate applies the stored theme, wires the view flipper and ads,
 * builds irCodes by passing each hex pattern through convertIrPattern, and only then prepares the
 * transmit back end for the API level. A button press reaches irSend, which routes to
 * transmitConsumerIr on API 19 and up or to sendIrViaIrda below it. Both senders look up the
 * pressed view's id in irCodes and read hasIrEmitter, so onCreate must have finished before any
 * send. The back key tries to show one of two interstitials before closing.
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
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Continental extends Activity {

    /**
     * Ad suppression flag read from the noAds_KEY preference in onCreate. 0, which is also the
     * default when the key is unset, lets onBackPressed show interstitial one when an emitter is
     * present.
     */
    int noAds;
    ConsumerIrManager consumerIrManager;
    /**
     * Set in onCreate from the platform feature on API 19 and up, or from the presence of the irda
     * service below it, and then narrowed below 19 to whether write_irsend was found. It is a
     * Boolean object that the send and back-key paths unbox, so it must be assigned before either
     * runs.
     */
    Boolean hasIrEmitter;
    com.google.android.gms.ads.InterstitialAd interstitialAdOne;
    com.google.android.gms.ads.InterstitialAd interstitialAdTwo;
    com.google.android.gms.ads.InterstitialAd interstitialAdThree;
    NativeExpressAdView blackThemeAd;
    NativeExpressAdView pinkThemeAd;
    NativeExpressAdView chocoThemeAd;
    NativeExpressAdView grayThemeAd;
    Button nextButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    // Under is the old code for under KitKat
    Method irsendMethod;
    /**
     * The object returned for the irda system service and the receiver that irsendMethod is
     * invoked on; it stays null on API 19 and above.
     */
    Object irdaService;
    int mode = 0;
    // Ir codes
    SparseArray<String> irCodes;

    /**
     * Take IR signal pattern and transmit through the ConsumerIrManager
     * transmit method.
     *
     * @param v the button which was pressed.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        // The pressed view's id is the key, so a view with no entry yields null and sends nothing.
        // The stored string is convertIrPattern's output: the frequency first, then the durations,
        // e.g. 38028,884,884,...,68224, for the first button on API 19 and later.
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the final comma from convertIrPattern
            // adds no empty element, and the length minus one is exactly the number of durations.
            String[] regex_Splitted_irCode = irCode.split(",");
            int[] pattern_int = new int[regex_Splitted_irCode.length - 1];
            for (int i = 0; i < pattern_int.length; i++) {
                // convertIrPattern has already turned every value into decimal.
                pattern_int[i] = Integer.parseInt(regex_Splitted_irCode[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern_int[i]));
            }
            try {
                // Element 0 is the carrier frequency in hertz and the rest are the on/off
                // durations in listed order. Only IllegalArgumentException is caught; it is
                // printed and the press is dropped instead of ending the activity.
                consumerIrManager.transmit(Integer.parseInt(regex_Splitted_irCode[0]), pattern_int);
                Log.d("FREQ", regex_Splitted_irCode[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.irUnsupported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Below is the old method for transmitting IR commands.
     */
    private void sendIrViaIrda(View v) {
        // Sends the same converted comma-separated string used on newer APIs. Below API 19,
        // convertIrPattern leaves durations as plain decimal counts, or multiplies them by 26 on
        // HTC devices.
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrEmitter) {
            try {
                // This relies on initIrda having found write_irsend. onCreate leaves hasIrEmitter
                // true below 19 only when it did, and this call is only reached when it is true.
                irsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.irUnsupported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Load the third interstitial ad.
     */
    private void loadInterstitialAdThree() {
        // Called from the close listener set in onCreate, so a fresh ad is fetched after each one
        // is dismissed.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdThree.loadAd(adRequest);
    }

    /**
     * Show the third interstitial ad.
     */
    private void showInterstitialAdThree() {
        // show() is called only once an ad has loaded, so a call made before loading finishes, or
        // after a failed load, does nothing.
        if (interstitialAdThree.isLoaded()) {
            interstitialAdThree.show();
        }
    }

    /**
     * Load the interstitial ad.
     */
    private void loadInterstitialAdOne() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdOne.loadAd(adRequest);
    }

    /**
     * Show the interstitial ad.
     */
    private void showInterstitialAdOne() {
        if (interstitialAdOne.isLoaded()) {
            interstitialAdOne.show();
        }
    }

    /**
     * Load the interstitial ad.
     */
    private void loadInterstitialAdTwo() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdTwo.loadAd(adRequest);
    }

    /**
     * Show the interstitial ad.
     */
    private void showInterstitialAdTwo() {
        if (interstitialAdTwo.isLoaded()) {
            interstitialAdTwo.show();
        }
    }

    /**
     * Converts a raw IR pattern of 16 bit unsigned values, in hex,
     * into the format required by ConsumerIrManager's transmit method.
     *
     * @param irPattern the space separated hex pattern
     * @return the frequency followed by the pattern values, each followed by a comma
     */
    protected String convertIrPattern(String irPattern) {
        // The ArrayList copy makes the list resizable, which the remove, set and add calls below
        // need. The first word is dropped, the second is read as the hex carrier code (006D, i.e.
        // 109, in every pattern here), and the third and fourth are dropped, leaving only the
        // durations. Input with fewer than four words throws IndexOutOfBoundsException.
        List<String> convertedPattern = new ArrayList<>(Arrays.asList(irPattern.split(" ")));
        convertedPattern.remove(0);

        int carrierFrequencyCode = Integer.parseInt(convertedPattern.remove(0), 16);
        convertedPattern.remove(0);
        convertedPattern.remove(0);

        for (int i = 0; i < convertedPattern.size(); i++) {
            // On API 19 before release 4.4.3 the durations stay as raw cycle counts, only converted
            // from hex to decimal, e.g. 0022 becomes 34.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                convertedPattern.set(i, Integer.toString(Integer.parseInt(convertedPattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Applies on API 19 from release 4.4.3 on, on every later API, and on HTC devices
                // below 19. Each count is scaled by 26: 0022 becomes 34 × 26 = 884, 0044 becomes
                // 1768, and the final 0A40 becomes 2624 × 26 = 68224. The release check compares
                // version strings character by character.
                convertedPattern.set(i, Integer.toString(Integer.parseInt(convertedPattern.get(i), 16) * 26));
            } else {
                // Below API 19 on other makers the value stays a decimal count, which is what the
                // irda path receives.
                convertedPattern.set(i, Integer.toString(Integer.parseInt(convertedPattern.get(i), 16)));
            }
        }

        // The frequency is prepended after the loop so it is not scaled with the durations. For
        // 109 this is 1e6 / (109 × 0.241246), about 38028.9, which the int cast truncates to
        // 38028.
        convertedPattern.add(0, Integer.toString((int) (1e6 / (carrierFrequencyCode * 0.241246))));
        // Every value, including the last, gets a trailing comma, so the result always ends in
        // one; transmitConsumerIr relies on split discarding that empty tail.
        String output = "";
        for (String s : convertedPattern) {
            output += s + ",";
        }
        return output;
    }

    /**
     * Initialise the ConsumerIr service
     */
    @TargetApi(23)
    public void initConsumerIr() {
        // Must run before any transmitConsumerIr call. onCreate calls it on API 19 and above,
        // after irCodes is built.
        consumerIrManager = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Initialise the irda service (pre KitKat).
     */
    public void initIrda() {
        // Precondition: the irda service must exist, because getClass on a null result would
        // throw. onCreate calls this only when hasIrEmitter is true, which below API 19 means that
        // lookup returned non-null.
        irdaService = getSystemService("irda");
        Class irdaServiceClass = irdaService.getClass();
        Class[] argTypes = new Class[]{String.class};
        try {
            // Looks up a public write_irsend(String). When it is absent, the exception is printed
            // and irsendMethod stays null, which onCreate turns into hasIrEmitter = false.
            irsendMethod = irdaServiceClass.getMethod("write_irsend",
                    argTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Determine API level and use corresponding Method for IR transmission.
     *
     * @param v The button which was pressed.
     */
    public void irSend(View v) {
        // Only the API level chooses the path; each sender checks for the emitter and the code
        // itself.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitConsumerIr(v);
        } else {
            sendIrViaIrda(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With an emitter and noAds at 0, interstitial one is tried. Without an emitter,
        // interstitial three is tried whatever noAds holds. With an emitter and a non-zero noAds,
        // nothing is shown. finish follows in every case.
        if ((noAds == 0) && hasIrEmitter) {
            showInterstitialAdOne();
        } else if (!hasIrEmitter) {
            showInterstitialAdThree();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read the selected theme from SharedPreferences
        SharedPreferences themePrefs = getSharedPreferences(
                "SelectThemePrefsFile", Activity.MODE_PRIVATE);

        // Apply the theme according to the stored value
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            // The theme is set before super.onCreate and setContentView so the layout is inflated
            // with it. A stored value matching none of the four names sets no theme here.
            setTheme(R.style.Theme_Chocolate);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.Theme_GT);
        } else if (themePrefs.getString("selected_theme", "themeBlack")
                .equals("themePink")) {
            setTheme(R.style.Theme_Pink);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.Theme_Black);
        }

        // Force the Screen Orientation to Landscape on large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // The masked size is compared for equality, so only the LARGE size class is forced to
            // landscape; extra-large screens keep their default.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continental);

        nextButton = (Button) findViewById(R.id.nextButton);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each tap moves to the next child with the fade animations set above; showNext
                // wraps from the last child back to the first.
                viewFlipper.showNext();
            }

        });

        // All four theme ad views come from the one layout. The block further down hides three of
        // them and loads only the one matching the stored theme.
        blackThemeAd = (NativeExpressAdView) findViewById(R.id.adViewBlackTheme);
        chocoThemeAd = (NativeExpressAdView) findViewById(R.id.adViewChocoTheme);
        grayThemeAd = (NativeExpressAdView) findViewById(R.id.adViewGreyTheme);
        pinkThemeAd = (NativeExpressAdView) findViewById(R.id.adViewPinkTheme);

        // Check this device has an IR blaster.
        hasIrEmitter = Build.VERSION.SDK_INT >= 19
                ? getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getSystemService("irda") != null;

        // Makes sure the SharedPreference is correctly used to control if the ads are showing or not
        SharedPreferences noAdsShared = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // Defaults to 0 when unset. In this class only onBackPressed reads it; the ads set up
        // below load whatever its value.
        noAds = noAdsShared.getInt("noAds_KEY", 0);

        // 3rd Interstitial Ad request
        interstitialAdThree = new com.google.android.gms.ads.InterstitialAd(this);
        // Loaded directly here. Its close listener reloads it, so a new ad is fetched after each
        // dismissal for the next no-emitter back press.
        interstitialAdThree.setAdUnitId(getString(R.string.interstitialAdUnitIdThree));

        // Create an ad request.
        AdRequest adRequest3 = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAdThree.loadAd(adRequest3);

        interstitialAdThree.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAdThree();
            }
        });

        Button helpButton = (Button) findViewById(R.id.help_InstructionAdButton);

        // 2nd Interstitial Ad request
        interstitialAdTwo = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdTwo.setAdUnitId(getString(R.string.interstitialAdUnitIdTwo));
        loadInterstitialAdTwo();
        interstitialAdTwo.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAdTwo();
            }
        });

        // The help button shows interstitial two if one has loaded; its close listener has already
        // been set to reload it.
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAdTwo();
            }

        });

        // Interstitial Ad 1st request
        interstitialAdOne = new com.google.android.gms.ads.InterstitialAd(this);
        // Interstitial one is the ad tried on back press when an emitter is present and noAds is
        // 0.
        interstitialAdOne.setAdUnitId(getString(R.string.interstitialAdUnitId));
        loadInterstitialAdOne();
        interstitialAdOne.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAdOne();
            }
        });
        // Just checking if the ad is loading & fetching the correct ad loading adUnitID
        // AdLoading Condition for CHOCOLATE THEME
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {

            // Making the other themes' ads invisible for whole activity
            blackThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);

            // These logs only report the chosen view's unit id and size; they do not affect
            // loading.
            Log.d("AdID", chocoThemeAd.getAdUnitId());

            Log.d("sizeAD", String.valueOf(chocoThemeAd.getAdSize()));

            AdRequest chocoThemeAdReq = new AdRequest.Builder().build();

            // Only the view matching the stored theme gets an ad request. An unrecognised theme
            // value matches no branch, so all four views stay visible and none loads.
            chocoThemeAd.loadAd(chocoThemeAdReq);

            // AdLoading Condition for GRAY THEME
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {

            // Making the other themes' ads invisible for whole activity
            blackThemeAd.setVisibility(View.GONE);
            chocoThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);

            Log.d("AdID", grayThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayThemeAd.getAdSize()));

            AdRequest grayThemeAdReq = new AdRequest.Builder().build();
            grayThemeAd.loadAd(grayThemeAdReq);

            // AdLoading Condition for PINK THEME
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {

            // Making the other themes' ads invisible for whole activity
            blackThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            chocoThemeAd.setVisibility(View.GONE);

            Log.d("AdID", pinkThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkThemeAd.getAdSize()));

            AdRequest pinkThemeAdReq = new AdRequest.Builder().build();
            pinkThemeAd.loadAd(pinkThemeAdReq);
        }

        // AdLoading Condition for BLACK THEME
        else if ((themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack"))) {

            // Making the other themes' ads invisible for whole activity
            chocoThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);

            Log.d("AdID", blackThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackThemeAd.getAdSize()));

            AdRequest blackThemeAdReq = new AdRequest.Builder().build();
            blackThemeAd.loadAd(blackThemeAdReq);
        }

        // Ir codes
        irCodes = new SparseArray<>();
        // Each entry maps a button's view id to a pattern converted once here. The third word
        // differs between patterns but is discarded by convertIrPattern, so the number of
        // durations comes from the words actually present.
        irCodes.put(R.id.contConfia_Btn1, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Btn2, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.contConfia_Btn3, convertIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Btn4, convertIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.contConfia_Btn5, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.contConfia_Btn6, convertIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Btn7, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Btn8, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.contConfia_Btn9, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.contConfia_BtnMute, convertIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Button0, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_ButtonDot, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.contConfia_Input, convertIrPattern("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Mts, convertIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.contConfia_Enter, convertIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.contConfia_Ch_Up, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_AudioUp, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.contConfia_Ch_Down, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_AudioDown, convertIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.contConfia_Mute, convertIrPattern("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Arrow1, convertIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Arrow2, convertIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.contConfia_Menu, convertIrPattern("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.contConfia_Set, convertIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Back, convertIrPattern("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.contConfia_Up, convertIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Down, convertIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.contConfia_Right, convertIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40"));
        irCodes.put(R.id.contConfia_Left, convertIrPattern("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0044 0022 0A40"));

        // Runs after irCodes is filled. Conversion does not need the IR back end, but sending
        // does, so this must finish before a button press can send.
        if (Build.VERSION.SDK_INT >= 19) {
            // Initialise the consumerIrManager.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && hasIrEmitter) {
            // Get the irda service and get its write_irsend method, if the
            // device supports it at all.
            initIrda();
            // Narrows the earlier irda-service check. A device that has the service but lacks the
            // method then gets the unsupported toast on each press.
            hasIrEmitter = irsendMethod != null;
        }
    }
}

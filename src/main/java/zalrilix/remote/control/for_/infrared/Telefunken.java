/*
 * Drives an activity whose buttons send infrared patterns, along with a help slideshow, banner ads
 * that depend on the theme, and three interstitial ads. onCreate applies the saved theme and wires
 * the views and ads. It then runs parsePattern on each hex code string and stores the resulting
 * comma-separated "frequency,duration,..." text under a button view id. Last, it sets up the IR
 * path for the device's API level. irSend looks up the clicked view's text and either turns it
 * into ints for ConsumerIrManager on KitKat and later, or hands it unchanged to a write_irsend
 * method found by reflection below KitKat. hasIrEmitter, which onCreate sets, gates both send
 * paths and decides which interstitial onBackPressed shows.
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

public class Telefunken extends Activity {

    /**
     * One banner view per theme. onCreate hides the three that don't match the saved theme and
     * loads an ad only into the one that remains.
     */
    NativeExpressAdView bannerBlack, bannerPink, bannerChoco, bannerGray;

    /**
     * The onAdClosed listener of each interstitial reloads it, so after one is shown a fresh ad is
     * requested for the next show call.
     */
    InterstitialAd interstitialAdButton, interstitialAdHome, interstitialAdStart;
    ViewFlipper slideFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button nextButton;
    int adCounter = 0;
    /**
     * Set only by initIrda below KitKat. irsendWriter stays null when the service object has no
     * public write_irsend(String) method.
     */
    Object irdaService;
    Method irsendWriter;
    /**
     * Maps a button's view id to text made by parsePattern: the carrier frequency followed by the
     * durations, each ending in a comma. It is filled once in onCreate and read by both send
     * methods.
     */
    SparseArray<String> patternsByButton;
    /**
     * Set only on KitKat and later, by initConsumerIr at the end of onCreate.
     */
    ConsumerIrManager consumerIr;
    /**
     * Starts as the FEATURE_CONSUMER_IR check in onCreate. Below KitKat, when an "irda" service
     * exists, it is replaced by whether write_irsend was found. It is a boxed Boolean that the
     * conditions below unbox, so it has to be assigned before any of them run.
     */
    Boolean hasIrEmitter;
    /**
     * Read from the "noAds_KEY" preference, and 0 when that key is absent. Only the value 0 lets
     * onBackPressed show the home interstitial.
     */
    int noAdsState;

    /**
     * Runs on KitKat and later, reached through irSend. It turns the mapped text back into
     * numbers: field 0 becomes the carrier frequency and the rest become the pattern array. A view
     * id with no entry gets null from SparseArray.get. In that case nothing is sent, and the toast
     * appears only if the emitter flag is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {
        String pattern = patternsByButton.get(v.getId());
        if (pattern != null && hasIrEmitter) {

            String[] split = pattern.split(",");
            // parsePattern ends every value with a comma, and String.split drops trailing empty
            // strings, so split.length is one more than the number of durations. For example,
            // "41451,416,416," splits into three items and this array gets two.
            int[] intArrayPattern = new int[(split.length) - 1];
            for(int i = 0; i < intArrayPattern.length; i++) {
                // Each value must be decimal, which parsePattern produces; a value that is not
                // throws NumberFormatException here. That exception is not caught.
                intArrayPattern[i] = Integer.parseInt(split[i + 1]);
                Log.d("PATTERN", Integer.toString(intArrayPattern[i]));
            }
            try {
                // The carrier goes to ConsumerIrManager in hertz, and the array holds alternating
                // on and off durations in microseconds. An IllegalArgumentException from transmit
                // is only printed, so that press sends nothing.
                consumerIr.transmit(Integer.parseInt(split[0]), intArrayPattern);
                Log.d("FREQ", split[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if(!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.noIrTrms), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the same mapped pattern text through the method found by reflection in initIrda. It is
     * used below KitKat, where parsePattern has produced either scaled decimal values (HTC) or
     * unscaled decimal counts.
     */
    private void sendIrdaCommand(View v) {
        String pattern = patternsByButton.get(v.getId());
        // When initIrda ran, hasIrEmitter is true only if write_irsend was found, so in that case
        // this guard keeps invoke from being called on a null method.
        if (pattern != null && hasIrEmitter) {
            try {
                // The text is passed whole, trailing comma included. Any exception thrown inside
                // write_irsend arrives wrapped in InvocationTargetException and is only printed.
                irsendWriter.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if(!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.noIrTrms), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each load method sends a new empty AdRequest. onCreate calls these once, and the onAdClosed
     * listeners call them again after every close.
     */
    private void loadInterstitialAdStart() {
        AdRequest adInterstitial = new AdRequest.Builder().build();
        interstitialAdStart.loadAd(adInterstitial);
    }

    /**
     * Each show method does nothing when its ad has not finished loading, so a tap or a back press
     * can pass without any ad.
     */
    private void showInterstitialAdStart() {
        if (interstitialAdStart.isLoaded()) {
            interstitialAdStart.show();
        }
    }

    private void loadInterstitialAdHome() {
        AdRequest adInterstitial = new AdRequest.Builder().build();
        interstitialAdHome.loadAd(adInterstitial);
    }

    private void showInterstitialAdHome() {
        if (interstitialAdHome.isLoaded()) {
            interstitialAdHome.show();
        }
    }

    private void loadInterstitialAdButton() {
        AdRequest adInterstitial = new AdRequest.Builder().build();
        interstitialAdButton.loadAd(adInterstitial);
    }

    private void showInterstitialAdButton() {
        if (interstitialAdButton.isLoaded()) {
            interstitialAdButton.show();
        }
    }

    /**
     * Converts a space-separated hex code into the comma-separated text both send paths use. The
     * first four words are a header: word 2 gives the frequency, and words 1, 3 and 4 are dropped.
     * Each remaining word is converted from hex, with or without a scale of 26 depending on the
     * device, and the converted frequency is put in front. Fewer than four words throws
     * IndexOutOfBoundsException, and a word that isn't hex throws NumberFormatException.
     */
    protected String parsePattern(String input) {
        List<String> split = new ArrayList<String>(Arrays.asList(input.split(" ")));
        // drop the header words, keeping only the frequency word
        split.remove(0);
        int freq = Integer.parseInt(split.remove(0), 16); // read freq
        split.remove(0);
        split.remove(0);

        // parse based on API version (KitKat before 4.4.3 / 4.4.3 and later differences)
        // HTC devices also get the scaled values
        for (int i = 0; i < split.size(); i++) {
                // On API 19 before 4.4.3, and below KitKat on non-HTC devices, the value is only
                // converted from hex to decimal and is not scaled: "0015" becomes "21".
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                    // Taken when the release string sorts before "4.4.3". The comparison is
                    // lexicographic, so "4.4" and "4.4.2" both qualify.
                    split.set(i, Integer.toString(Integer.parseInt(split.get(i), 16)));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // Reached on 4.4.3 and later, and on HTC devices below KitKat. An HTC device
                    // on KitKat before 4.4.3 takes the branch above instead. Example: "0010" is
                    // 16, and times 26 gives "416".
                    split.set(i, Integer.toString(Integer.parseInt(split.get(i), 16) * 26));
                } else {
                    split.set(i, Integer.toString(Integer.parseInt(split.get(i), 16)));
                }
        }
        // Added after the loop so it lands at index 0, ahead of the durations. Example: a
        // frequency word of 0064 is 100, and 1000000 / (100 * 0.241246) is about 41451.46, which
        // the int cast truncates to 41451. A word of 0000 divides by zero in double arithmetic and
        // gives Infinity, which the cast turns into Integer.MAX_VALUE.
        split.add(0, Integer.toString((int) (1000000 / (freq * 0.241246)))); // convert freq word to carrier frequency

        // final result
        String pattern = "";
        for (String number : split) {
            // Every value, the last one included, gets a trailing comma, so [41451, 416, 416]
            // becomes "41451,416,416,". transmitIr relies on split dropping the final empty field.
            pattern = pattern + number + ",";
        }
        return pattern;
    }

    /**
     * onCreate calls this only on KitKat and later. transmitIr depends on the field it sets.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a "write_irsend(String)" method on whatever object the "irda" system service
     * returns. onCreate calls this only below KitKat and only when the "irda" service exists.
     */
    public void initIrda() {
        // getSystemService with a custom name returns a plain Object, so the method has to be
        // found by reflection on its runtime class.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] writeSignature = {String.class};
        try {
            // getMethod finds only public methods, inherited ones included, and here only one
            // taking a single String. If none matches, the stack trace is printed and irsendWriter
            // stays null, which the end of onCreate turns into hasIrEmitter being false.
            irsendWriter = irdaClass.getMethod("write_irsend", writeSignature);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same API split as the end of onCreate, so each branch uses the object set up there:
     * consumerIr on KitKat and later, and the reflected method below that.
     */
    public void irSend(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(v);
        } else {
            sendIrdaCommand(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, then an interstitial may be shown, then finish is
        // called. With an emitter, the home ad is shown only when noAdsState is 0. Without one,
        // the start ad is shown whatever noAdsState holds.
        if ((noAdsState == 0) && hasIrEmitter)  {
            showInterstitialAdHome();
        } else if (!hasIrEmitter) {
            showInterstitialAdStart();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is read before super.onCreate because setTheme has to come before the layout
        // is inflated. A missing key falls back to "themeBlack". Any other unknown value sets no
        // theme here, and further down it leads to no banner being hidden or loaded.
        SharedPreferences SelectThemePrefs = getSharedPreferences("SelectThemePrefsFile", 0);

        if ((SelectThemePrefs.getString("selected_theme", "themeBlack").equals("themeChoco"))) {
            setTheme(R.style.myAppThemeChoco);
        } else if ((SelectThemePrefs.getString("selected_theme", "themeBlack").equals("themeGray"))){
            setTheme(R.style.myAppThemeGray);
        } else if ((SelectThemePrefs.getString("selected_theme", "themeBlack").equals("themePink"))){
            setTheme(R.style.myAppThemePink);
        } else if ((SelectThemePrefs.getString("selected_theme", "themeBlack").equals("themeBlack"))){
            setTheme(R.style.myAppThemeBlack);
        }

        // Large screens are locked to landscape, and other sizes keep the default orientation.
        if (((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_telefunken);

        nextButton = (Button) findViewById(R.id.nextHelpPage);
        slideFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        fadeInAnimation  = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        slideFlipper.setInAnimation(fadeInAnimation);
        slideFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap moves the help flipper to its next child, using the fade animations set above.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slideFlipper.showNext();
            }
        });

        bannerBlack = (NativeExpressAdView) findViewById(R.id.adView1);
        bannerChoco = (NativeExpressAdView) findViewById(R.id.adView2);
        bannerGray = (NativeExpressAdView) findViewById(R.id.adView3);
        bannerPink = (NativeExpressAdView) findViewById(R.id.adView4);
        // Initial value only. Below KitKat the end of onCreate may replace it, while on KitKat and
        // later this feature check stays in force.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences preferences = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsState = preferences.getInt("noAds_KEY",0);

        // The start interstitial's first request is built inline here, the same kind of request
        // loadInterstitialAdStart builds. The listener then reloads it after each close.
        interstitialAdStart = new InterstitialAd(this);
        interstitialAdStart.setAdUnitId(getString(R.string.tv_telefunken_interAd_start_ID));
        AdRequest adInterstitialRequest = new AdRequest.Builder().build();
        interstitialAdStart.loadAd(adInterstitialRequest);
        interstitialAdStart.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAdStart();
            }
        });

        // The ads button shows the button interstitial only if it has loaded by the time of the
        // tap.
        final Button bnAds = (Button) findViewById(R.id.button_ads_instals);
        interstitialAdButton = new InterstitialAd(this);
        interstitialAdButton.setAdUnitId(getString(R.string.tv_telefunken_interAd_ID));
        loadInterstitialAdButton();
        interstitialAdButton.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAdButton();
            }
        });

        bnAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAdButton();
            }
        });

        // The home interstitial takes its ad unit id from a different string than the other two.
        // It is shown only from onBackPressed.
        interstitialAdHome = new InterstitialAd(this);
        interstitialAdHome.setAdUnitId(getString(R.string.menu_activity_inter_ID));
        loadInterstitialAdHome();
        interstitialAdHome.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAdHome();
            }
        });


        // Only the banner matching the theme stays visible and gets an AdRequest. The log lines
        // print that banner's ad unit id and size.
        if ((SelectThemePrefs.getString("selected_theme", "themeBlack").equals("themeChoco"))) {
            bannerBlack.setVisibility(View.GONE);
            bannerGray.setVisibility(View.GONE);
            bannerPink.setVisibility(View.GONE);
            Log.d("AdID", bannerChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerChoco.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerChoco.loadAd(adRequest);
        } else if ((SelectThemePrefs.getString("selected_theme", "themeBlack").equals("themeGray"))){
            bannerBlack.setVisibility(View.GONE);
            bannerChoco.setVisibility(View.GONE);
            bannerPink.setVisibility(View.GONE);
            Log.d("AdID", bannerGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerGray.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerGray.loadAd(adRequest);
        } else if ((SelectThemePrefs.getString("selected_theme", "themeBlack").equals("themePink"))){
            bannerBlack.setVisibility(View.GONE);
            bannerGray.setVisibility(View.GONE);
            bannerChoco.setVisibility(View.GONE);
            Log.d("AdID", bannerPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerPink.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerPink.loadAd(adRequest);
        } else if ((SelectThemePrefs.getString("selected_theme", "themeBlack").equals("themeBlack"))){
            bannerChoco.setVisibility(View.GONE);
            bannerGray.setVisibility(View.GONE);
            bannerPink.setVisibility(View.GONE);
            Log.d("AdID", bannerBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerBlack.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerBlack.loadAd(adRequest);
        }




        // IR patterns keyed by button view id, given as Pronto hex codes
        patternsByButton = new SparseArray<String>();
        // The send methods compare each key with the clicked view's getId(), so a key must equal
        // the id of the button meant to send that code. put replaces any earlier value under the
        // same key. Parsing happens once here, so the version and manufacturer checks in
        // parsePattern decide the form of every stored text for the life of the activity.
        patternsByButton.put(2131755294,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0632 0154 0055 0015 0E4E"));
        patternsByButton.put(2131755295,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0632 0154 0055 0015 0E4E"));
        patternsByButton.put(2131755293,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0632 0154 0055 0015 0E4E"));
        patternsByButton.put(2131755296,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755297,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755298,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755299,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755300,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755301,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0154 0055 0015 0E51"));
        patternsByButton.put(2131755302,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755303,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755304,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0632 0154 0055 0015 0E4E"));
        patternsByButton.put(2131755306,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0634 0155 0055 0015 0E51"));
        patternsByButton.put(2131755307,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0632 0154 0055 0015 0E4E"));
        patternsByButton.put(2131755309,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0632 0154 0055 0015 0E4F"));
        patternsByButton.put(2131755316,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0632 0154 0055 0015 0E4F"));
        patternsByButton.put(2131755310,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755317,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755319,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0632 0154 0055 0015 0E4F"));
        patternsByButton.put(2131755313,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755312,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755314,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755308,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0634 0155 0055 0015 0E51"));
        patternsByButton.put(2131755318,
                parsePattern(
                        "0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0633 0155 0055 0015 0E51"));
        patternsByButton.put(2131755320,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0632 0154 0055 0015 0E4F"));
        patternsByButton.put(2131755321,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0632 0154 0055 0015 0E4E"));
        patternsByButton.put(2131755322,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0632 0154 0055 0014 0E4F"));
        patternsByButton.put(2131755323,
                parsePattern(
                        "0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0632 0154 0055 0015 0E4E"));
        // This runs after the patterns are built. Below KitKat without an "irda" service or its
        // write_irsend method, the button handlers show only the no-IR toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, hasIrEmitter keeps the FEATURE_CONSUMER_IR result, and only the
            // manager is fetched.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            // From here the flag depends only on the reflective lookup, overriding the earlier
            // feature check.
            hasIrEmitter = irsendWriter != null;
        }
    }
}

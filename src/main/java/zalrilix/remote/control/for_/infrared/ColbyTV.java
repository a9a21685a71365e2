/*
 * Runs a TV remote screen that sends infrared codes and shows ads. A press on a mapped key goes
 * through irSend. On API 19 and later it hands a frequency and pulse list to ConsumerIrManager;
 * below 19 it passes the whole comma-separated string by reflection to the "irda" service.
 * onCreate builds the button table once with buildFrequencyPattern from space-separated hex codes,
 * and sets hasIrEmitter, which decides whether a press transmits or shows a toast and which
 * interstitial the back key shows. Both transmit paths depend on the last step of onCreate, which
 * sets up the IR manager or finds the reflected method.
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

public class ColbyTV extends Activity {

    /**
     * Shown on back press when ads are enabled and an emitter exists; reloaded by loadAdRequest
     * after each close.
     */
    InterstitialAd backPressInterstitial;
    /**
     * Shown on back press when no usable IR emitter was found, whatever the purchase flag holds.
     */
    InterstitialAd noIrInterstitial;
    /**
     * One banner per theme; onCreate hides the other three and loads only the one that matches the
     * saved theme.
     */
    NativeExpressAdView blackThemeAd, pinkThemeAd, chocoThemeAd, grayThemeAd;
    /**
     * Maps a key's view id to its comma-separated list, with the carrier value first and then the
     * pulse lengths. It is filled once in onCreate, and a view whose id is absent sends nothing.
     */
    SparseArray<String> buttonCodes;
    /**
     * Read from preferences in onCreate; 0 keeps the back-press ad, and any other value skips it.
     */
    int noAdsPurchased;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper remoteFlipper;
    /**
     * Boxed, so it must be set before any press or back key; onCreate always sets it, and unboxing
     * null would throw.
     */
    Boolean hasIrEmitter;
    Object irdaService;
    ConsumerIrManager consumerIrManager;
    /**
     * Found by reflection below API 19 and left null when the lookup fails, which onCreate then
     * turns into hasIrEmitter false.
     */
    Method writeIrsendMethod;
    int pendingCount = 0;

    @TargetApi(23)
    private void transmitPattern(View view) {
        // Null for a view that onCreate did not put into buttonCodes; with an emitter present,
        // such a press then does nothing at all.
        String buttonCode = buttonCodes.get(view.getId());
        if (buttonCode != null && hasIrEmitter) {
            String[] stringArray = buttonCode.split(",");
            // One slot fewer than the parts, because part 0 is the frequency. The trailing comma
            // from buildFrequencyPattern yields no empty last part, since String.split drops
            // trailing empty strings. For example, "41451,21,22," gives frequency 41451 and the
            // pattern {21, 22}.
            int[] patternArray = new int[stringArray.length - 1];

            for (int i = 0; i < patternArray.length; i++) {
                // Values are already decimal here, so they are parsed in base 10; a
                // NumberFormatException is not caught.
                patternArray[i] = Integer.parseInt(stringArray[i + 1]);
                Log.d("PATTERN", Integer.toString(patternArray[i]));
            }

            try {
                // Relies on consumerIrManager, which initConsumerIr sets in onCreate. An
                // IllegalArgumentException is only printed, so a rejected pattern fails quietly.
                consumerIrManager.transmit(Integer.parseInt(stringArray[0]), patternArray);
                Log.d("FREQ", stringArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Context context = getApplicationContext();
            Toast toast = Toast.makeText(context, getString(R.string.NoIRemitterMessage), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Used below API 19. The whole comma-separated string goes to the "irda" system service
     * through the write_irsend method found by reflection in initIrdaService. If that lookup
     * failed, onCreate sets hasIrEmitter to false.
     */
    private void sendViaIrda(View view) {
        String message = buttonCodes.get(view.getId());
        // Unlike transmitPattern, the string is passed unchanged, trailing comma included.
        if (message != null && hasIrEmitter) {
            try {
                // Reflection failures are caught and logged, so a missing or incompatible irda
                // service does not crash the press.
                writeIrsendMethod.invoke(irdaService, message);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Context context = getApplicationContext();
            Toast toast = Toast.makeText(context, getString(R.string.NoIRemitterMessage), Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Shows nothing when the ad has not finished loading; the request is not queued for later.
     */
    private void showBackAd() {
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    /**
     * Reloads only backPressInterstitial; it is called at creation and from both interstitials'
     * onAdClosed listeners.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        backPressInterstitial.loadAd(adRequest);
    }

    /**
     * Like showBackAd, this skips an ad that is still loading.
     */
    private void showNoIrAd(){
        if (noIrInterstitial.isLoaded()) {
            noIrInterstitial.show();
        }
    }

    // Converts a space-separated hex IR code into a comma-separated frequency and pulse list.
    protected String buildFrequencyPattern(String dataString) {
        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and remove
        // is needed below. Input needs at least four tokens, or a remove throws
        // IndexOutOfBoundsException.
        List<String> extracStrings = new ArrayList<>(Arrays.asList(dataString.split(" ")));
        extracStrings.remove(0);
        // The second token is the frequency field, read as hex; the first, third and fourth are
        // dropped, so the loop sees only the pulse values.
        int frequency = Integer.parseInt(extracStrings.remove(0), 16);
        extracStrings.remove(0);
        extracStrings.remove(0);

        for (int i = 0; i < extracStrings.size(); i++) {
            // On API 19 before Android 4.4.3 each value is only converted from hex to decimal, so
            // the 0x15 burst becomes 21. On Android 4.4.3 and later, and on HTC devices below 19, it
            // is also multiplied by 26, so 0x15 becomes 546. On any other device below 19 the
            // entry is only converted to decimal as well.
            if ((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // RELEASE is compared as a string, character by character, so "4.4.2" sorts below
                // "4.4.3" and takes this branch.
                extracStrings.set(i, Integer.toString(Integer.parseInt(extracStrings.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) extracStrings.set(i, Integer.toString(Integer.parseInt(extracStrings.get(i), 16) * 26));
            else extracStrings.set(i, Integer.toString(Integer.parseInt(extracStrings.get(i), 16)));

        }

        // Turns the hex frequency field into the number placed first. With a field of 0x64 (100),
        // 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 = 41451.46, which the int cast cuts to
        // 41451. A field of 0 divides by zero in double math, giving Infinity, which the cast
        // turns into Integer.MAX_VALUE.
        extracStrings.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Puts a comma after every item, the last one included, so [41451, 546] becomes
        // "41451,546,".
        String bufferString = "";
        for (String item : extracStrings) {
            bufferString += item + ",";
        }

        return bufferString;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Stored for transmitPattern and only called from onCreate on API 19 and later.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
        // Only called after onCreate saw a non-null "irda" service, so getClass does not meet null
        // here.
        irdaService = getSystemService("irda");
        Class cls = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // Looks up a public write_irsend(String). If it is absent, the exception is printed
            // and writeIrsendMethod stays null, which onCreate checks afterwards.
            writeIrsendMethod = cls.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the path by API level alone; both paths show the no-emitter toast when hasIrEmitter is
     * false.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitPattern(view);
        } else sendViaIrda(view);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first; the ad is then shown over the finishing activity,
        // and finish is called explicitly.
        super.onBackPressed();

        // Three outcomes: with no purchase and an emitter, the back-press ad shows; with no
        // emitter, the no-IR ad shows whether or not ads were bought; with a purchase and an
        // emitter, nothing shows.
        if ((noAdsPurchased == 0) && (hasIrEmitter)) showBackAd();
        else if (!hasIrEmitter)  showNoIrAd();

        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the views inflate with it.
        // A missing preference counts as themeBlack; any other unknown value sets no theme.
        SharedPreferences selecTheme = getSharedPreferences("SelectThemePrefsFile", 0);

        if (selecTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.Theme_Sample_Choco);
        } else if (selecTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.Theme_Sample_Gray);
        } else if (selecTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.Theme_Sample_Pink);
        } else if (selecTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.Theme_Sample_Black);
        }

        // Only the SIZE_LARGE class is pinned to landscape; other size classes keep the default
        // orientation.
        int layoutSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (layoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dont_catch_me);

        flipButton = (Button) findViewById(R.id.flipper);
        remoteFlipper = (ViewFlipper) findViewById(R.id.remote_flipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        remoteFlipper.setInAnimation(fadeInAnimation);
        remoteFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap moves to the next child of the flipper, using the fade animations set above.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remoteFlipper.showNext();
            }

        });

        blackThemeAd = (NativeExpressAdView) findViewById(R.id.tv_black_theme_ad);
        chocoThemeAd = (NativeExpressAdView) findViewById(R.id.tv_choco_theme_ad);
        grayThemeAd = (NativeExpressAdView) findViewById(R.id.tv_gray_theme_ad);
        pinkThemeAd = (NativeExpressAdView) findViewById(R.id.tv_pink_theme_ad);

        // From API 19 this uses the PackageManager consumer-IR feature; below 19 it checks for
        // the "irda" system service used by the legacy path.
        if (Build.VERSION.SDK_INT >= 19) {
            hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        } else hasIrEmitter = getSystemService("irda") != null;

        // Mode 0 is MODE_PRIVATE; a missing key reads as 0, which keeps ads on.
        SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsPurchased = noAdsPrefs.getInt("noAds_KEY", 0);

        // Loaded right away so it can be ready if back is pressed on a device without an emitter.
        noIrInterstitial = new InterstitialAd(this);
        noIrInterstitial.setAdUnitId(getString(R.string.no_ir_interstitial_ad_unit_id));
        AdRequest noIrAdRequest = new AdRequest.Builder().build();
        noIrInterstitial.loadAd(noIrAdRequest);
        // On close, this reloads the back-press ad through loadAdRequest.
        noIrInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdRequest();
            }
        });

        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.back_press_interstitial_ad_unit_id));
        // First load of the back-press ad; the listener below requests a new one after each close.
        loadAdRequest();
        backPressInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdRequest();
            }
        });

        // Repeats the four-way theme choice from the top: the three other banners are hidden, and
        // only the matching one gets a request. An unknown theme leaves all four visible and none
        // loaded.
        if (selecTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            blackThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);
            Log.d("AdID", chocoThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoThemeAd.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            chocoThemeAd.loadAd(adRequest);
        } else if (selecTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            blackThemeAd.setVisibility(View.GONE);
            chocoThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);
            Log.d("AdID", grayThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayThemeAd.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            grayThemeAd.loadAd(adRequest);
        } else if (selecTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            blackThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            chocoThemeAd.setVisibility(View.GONE);
            Log.d("AdID", pinkThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkThemeAd.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            pinkThemeAd.loadAd(adRequest);
        } else if (selecTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            chocoThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);
            Log.d("AdID", blackThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackThemeAd.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            blackThemeAd.loadAd(adRequest);
        }

        // Each key is compared against view.getId() in the send paths. Every string goes through
        // buildFrequencyPattern once here, so its API and manufacturer branches are fixed when the
        // activity is created.
        buttonCodes = new SparseArray<>();
        buttonCodes.put(R.id.key_0, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.key_1, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.key_2, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755296, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755297, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.key_4, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.key_5, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755300, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755301, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755302, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755303, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755304, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755306, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755305, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755307, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755309, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755316, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755310, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.key_power, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.key_last, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755313, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755312, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(R.id.key_wide, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755308, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        buttonCodes.put(2131755318, this.buildFrequencyPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // Runs last, after the table exists. On 19 and later the manager is fetched even when the
        // feature is absent, but transmitPattern then never uses it because hasIrEmitter is false.
        // Below 19, the flag becomes false if write_irsend was not found, so later presses show
        // the toast instead of calling a null method.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < 19) && hasIrEmitter) {
            initIrdaService();
            hasIrEmitter = writeIrsendMethod != null;
        }
    }
}

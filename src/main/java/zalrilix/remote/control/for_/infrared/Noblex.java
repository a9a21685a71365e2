/*
 * Runs a remote-control screen that turns a fixed table of hex IR codes into transmit patterns and
 * sends the pattern mapped to a tapped view, alongside interstitial and native ads. onCreate
 * applies the saved theme, builds the layout and ads, and fills patternMap by running each code
 * through parseIrCode. It then prepares the sender for the device's API level. irSend is the click
 * entry point: on API 19 and above it hands the pattern to ConsumerIrManager, and below that it
 * invokes a write_irsend method found by reflection on the "irda" system service. hasIrEmitter
 * gates both senders and also decides which interstitial onBackPressed shows.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Noblex extends Activity {
    /**
     * Set by initConsumerIr on API 19 and above and used only by sendConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Found by initIrda through reflection and stays null if the lookup fails; onCreate treats a
     * non-null value as proof that an emitter exists.
     */
    Method writeIrsendMethod;
    Object irdaService;
    /**
     * Its keys are compared against the tapped view's getId() in both senders. Its values come
     * from parseIrCode: the frequency first, then the durations, comma-separated with a trailing
     * comma. It is filled once in onCreate.
     */
    SparseArray<String> patternMap;
    Button nextButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    com.google.android.gms.ads.InterstitialAd firstInterstitialAd;
    com.google.android.gms.ads.InterstitialAd secondInterstitialAd;
    com.google.android.gms.ads.InterstitialAd thirdInterstitialAd;
    int counter = 0;
    /**
     * Read from the "noAds_KEY" preference; only the value 0 lets onBackPressed show the first
     * interstitial.
     */
    int noAdsState;
    NativeExpressAdView blackThemeAdView;
    NativeExpressAdView pinkThemeAdView;
    NativeExpressAdView chocoThemeAdView;
    NativeExpressAdView grayThemeAdView;
    /**
     * Boxed, and unboxed by both senders and by onBackPressed, so it must be assigned before they
     * run; onCreate assigns it.
     */
    Boolean hasIrEmitter;
    /**
     * Splits the stored pattern at commas and transmits element 0 as the frequency and the rest as
     * the duration array. String.split drops the trailing empty piece left by parseIrCode's final
     * comma, so "36044,832,832," gives a frequency of 36044 and data {832, 832}. With an emitter
     * present, a view with no pattern does nothing. Without an emitter, a toast is shown for any
     * view.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        String pattern = patternMap.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            String[] splitted = pattern.split(",");
            int[] data = new int[splitted.length - 1];
            for (int i = 0; i < data.length; i++) {
                data[i] = Integer.parseInt(splitted[i + 1]);
                android.util.Log.d("PATTERN", Integer.toString(data[i]));
            }
            try {
                // IllegalArgumentException from transmit is only printed, so a rejected pattern
                // gives the user no feedback.
                consumerIrManager.transmit(Integer.parseInt(splitted[0]), data);
                android.util.Log.d("FREQ", splitted[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else  if (!hasIrEmitter){
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Passes the whole parsed string, trailing comma included, as the single String argument of
     * the reflected write_irsend method. Reflection failures are printed and swallowed. The
     * null-pattern and toast rules match those of sendConsumerIr.
     */
    private void sendIrdaCommand(View v) {
        String pattern = patternMap.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter){
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter_toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each loader builds a fresh default AdRequest. The listeners set in onCreate call these
     * loaders again after an ad closes.
     */
    private void loadThirdInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        thirdInterstitialAd.loadAd(adRequest);
    }

    private void showThirdInterstitialAd() {
        // The ad is shown only when isLoaded() is true, so calling this before loading finishes does
        // nothing.
        if (thirdInterstitialAd.isLoaded()) {
            thirdInterstitialAd.show();
        }
    }

    private void loadFirstInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        firstInterstitialAd.loadAd(adRequest);
    }

    private void showFirstInterstitialAd() {
        if (firstInterstitialAd.isLoaded()) {
            firstInterstitialAd.show();
        }
    }

    private void loadSecondInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        secondInterstitialAd.loadAd(adRequest);
    }

    private void showSecondInterstitialAd() {
        if (secondInterstitialAd.isLoaded()) {
            secondInterstitialAd.show();
        }
    }

    /**
     * Turns a space-separated hex code into the comma-separated decimal string that patternMap
     * stores. Tokens 0, 2 and 3 are dropped, token 1 becomes the frequency, and every remaining
     * token is parsed as hex and, depending on the platform, scaled by 26. With fewer than four
     * tokens a remove(0) throws IndexOutOfBoundsException, and any non-hex token throws
     * NumberFormatException; onCreate catches neither.
     */
    protected String parseIrCode(String irCode) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove on
        // it would throw UnsupportedOperationException.
        List<String> items = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        items.remove(0); // Remove first, reserved, null
        int freq = Integer.parseInt(items.remove(0), 16); // Grab frequency
        items.remove(0); // Remove Seq1
        items.remove(0); // Remove Seq2
        // Now, convert all elements to dec and calculate
        for (int i = 0; i < items.size(); i++) {
            // API 19 before 4.4.3 takes each value as a plain decimal count, with no scaling.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) { // Values are only converted to decimal, without scaling
                // RELEASE.compareTo is a plain string comparison, so release strings such as
                // "4.4.2" or "4.4" sort before "4.4.3" and take this branch.
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) { // Values are converted to decimal and multiplied by 26
                // This branch is reached on API 19 at release 4.4.3 or later, on any higher API,
                // or on an HTC device below API 19. For example, hex 0020 is 32, and 32 times 26
                // gives 832.
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16) * 26));
            } else { // Other cases are only converted to decimal, without scaling
                items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
            }
        }
        // Inserted at index 0 after the loop, so the frequency is never scaled by 26. For a
        // frequency token of 0064 (100), 1000000 / (100 * 0.241246) is about 41451.3, and the int
        // cast truncates it to 41451. A token of 0000 divides by zero in double arithmetic, giving
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        items.add(0, Integer.toString((int)(1000000 / (freq * 0.241246))));
        // Join all elements and return
        Iterator<String> itr = items.iterator();
        String value = "";
        while (itr.hasNext()) {
            // Every element, including the last, gets a comma after it. sendConsumerIr relies on
            // split discarding the empty piece after that last comma.
            value += itr.next() + ",";
        }
        return value;
    }

    /**
     * Called from onCreate on API 19 and above. It only fetches the service; the emitter check is
     * done separately through hasIrEmitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) method on the runtime class of the "irda" service
     * object and keeps it for sendIrdaCommand. If the method is absent, the exception is only
     * printed and writeIrsendMethod stays null, so onCreate leaves hasIrEmitter as it was.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] single = new Class[1];
        single[0] = String.class;
        try {
            writeIrsendMethod = c.getMethod("write_irsend", single);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Dispatches on API level alone. The chosen sender then checks hasIrEmitter and looks up v's
     * id in patternMap.
     */
    public void irSend(View v) {
        if (Build.VERSION.SDK_INT >= 19) { // Kitkat and bigger must use ConsumerIr
            sendConsumerIr(v);
        } else {
            sendIrdaCommand(v);
        }
    }
    /**
     * Shows the first interstitial only when noAdsState is 0 and an emitter exists, and the third
     * whenever there is no emitter. When an emitter exists but noAdsState is non-zero, no ad is
     * shown. Each show is skipped if that ad has not finished loading, and finish() always
     * follows.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (noAdsState == 0 && hasIrEmitter) {
            showFirstInterstitialAd();
        } else if (!hasIrEmitter) {
            showThirdInterstitialAd();
        }

        finish();
    }
    /**
     * setTheme runs before super.onCreate and setContentView so the chosen style applies to the
     * inflated views, and patternMap is filled before the IR setup at the end. A missing theme
     * preference falls back to themeBlack. A stored value matching none of the four names sets no
     * theme and leaves all four native ad views visible, with none of them loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", 0);
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ThemeChoco);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.ThemeGray);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.ThemePink);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.ThemeBlack);
        }

        // Only the large screen-size bucket is forced to landscape; every other bucket keeps its
        // default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ir_keys);

        this.nextButton = (Button) findViewById(R.id.nextButton);
        this.viewFlipper = (ViewFlipper) this.findViewById
                (R.id.v_flipper);

        this.fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        this.viewFlipper.setInAnimation(this.fadeInAnimation);
        this.viewFlipper.setOutAnimation(this.fadeOutAnimation);

        // Each click advances the flipper with the fade animations set above; ViewFlipper wraps
        // from the last child back to the first.
        this.nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        blackThemeAdView = (NativeExpressAdView) findViewById(R.id.nativeExpressAdView_Black);
        chocoThemeAdView = (NativeExpressAdView) findViewById(R.id.nativeExpressAdView_Choco);
        grayThemeAdView = (NativeExpressAdView) findViewById(R.id.nativeExpressAdView_Gray);
        pinkThemeAdView = (NativeExpressAdView) findViewById(R.id.nativeExpressAdView_Pink);

        // This is only the feature check. Below API 19 the end of onCreate may still set the flag
        // to true.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        SharedPreferences adsKeyPrefs = getSharedPreferences("noAds_KEY_SP", 0);
        // Defaults to 0 when nothing is stored, which enables the first interstitial on back
        // press.
        noAdsState = adsKeyPrefs.getInt("noAds_KEY", 0);

        this.thirdInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        this.thirdInterstitialAd.setAdUnitId(getString(R.string.interstitial_c_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        thirdInterstitialAd.loadAd(adRequest);

        // Each listener's onAdClosed() callback loads a fresh ad, so the next show() call has one ready.
        thirdInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdClosed() {
                loadThirdInterstitialAd();
            }
        });

        // This button's click only shows the second interstitial if it is loaded; it sends no IR.
        Button secondAdButton = (Button) findViewById(R.id.noblexButton);
        this.secondInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        this.secondInterstitialAd.setAdUnitId(getString(R.string.interstitial_b_unit_id));

        loadSecondInterstitialAd();

        secondInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdClosed() {
                loadSecondInterstitialAd();
            }
        });

        secondAdButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showSecondInterstitialAd();
            }
        });

        this.firstInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        this.firstInterstitialAd.setAdUnitId(getString(R.string.interstitial_a_unit_id));

        loadFirstInterstitialAd();

        firstInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadFirstInterstitialAd();
            }
        });


        // Repeats the theme lookup from the start of onCreate. Only the ad view for the active
        // theme stays visible and gets a load request; the other three are set GONE.
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {

            blackThemeAdView.setVisibility(View.GONE);
            grayThemeAdView.setVisibility(View.GONE);
            pinkThemeAdView.setVisibility(View.GONE);

            android.util.Log.d("AdID", this.chocoThemeAdView.getAdUnitId());
            android.util.Log.d("sizeAD", String.valueOf(this.chocoThemeAdView.getAdSize()));

            AdRequest adRequestChoco = new AdRequest.Builder().build();
            chocoThemeAdView.loadAd(adRequestChoco);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {

            blackThemeAdView.setVisibility(View.GONE);
            chocoThemeAdView.setVisibility(View.GONE);
            pinkThemeAdView.setVisibility(View.GONE);

            android.util.Log.d("AdID", this.grayThemeAdView.getAdUnitId());
            android.util.Log.d("sizeAD", String.valueOf(this.grayThemeAdView.getAdSize()));

            AdRequest adRequestGray = new AdRequest.Builder().build();
            grayThemeAdView.loadAd(adRequestGray);

        }  else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {

            blackThemeAdView.setVisibility(View.GONE);
            grayThemeAdView.setVisibility(View.GONE);
            chocoThemeAdView.setVisibility(View.GONE);

            android.util.Log.d("AdID", this.pinkThemeAdView.getAdUnitId());
            android.util.Log.d("sizeAD", String.valueOf(this.pinkThemeAdView.getAdSize()));

            AdRequest adRequestPink = new AdRequest.Builder().build();
            pinkThemeAdView.loadAd(adRequestPink);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {

            chocoThemeAdView.setVisibility(View.GONE);
            grayThemeAdView.setVisibility(View.GONE);
            pinkThemeAdView.setVisibility(View.GONE);

            android.util.Log.d("AdID", this.blackThemeAdView.getAdUnitId());
            android.util.Log.d("sizeAD", String.valueOf(this.blackThemeAdView.getAdSize()));

            AdRequest adRequestBlack = new AdRequest.Builder().build();
            blackThemeAdView.loadAd(adRequestBlack);

        }

        // The entries are parsed once here, so a malformed code string would throw out of
        // onCreate. A view whose id has no entry gets no pattern in the senders.
        patternMap = new SparseArray<String>();

        patternMap.put(2131755294,parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        patternMap.put(2131755295,parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        patternMap.put(2131755293,parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternMap.put(2131755296,parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        patternMap.put(2131755297,parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        patternMap.put(2131755298,parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        patternMap.put(2131755299,parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        patternMap.put(2131755300,parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        patternMap.put(2131755301,parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        patternMap.put(2131755302,parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        patternMap.put(2131755303,parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        patternMap.put(2131755304,parseIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        patternMap.put(2131755306,parseIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        patternMap.put(2131755307,parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patternMap.put(2131755309,parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        patternMap.put(2131755316,parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        patternMap.put(2131755310,parseIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patternMap.put(2131755317,parseIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patternMap.put(2131755319,parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        patternMap.put(2131755313,parseIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        patternMap.put(2131755312,parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        patternMap.put(2131755314,parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        patternMap.put(2131755308,parseIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        patternMap.put(2131755318,parseIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        patternMap.put(2131755320,parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));
        patternMap.put(2131755321,parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        patternMap.put(2131755322,parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
        patternMap.put(2131755323,parseIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));

        // On API 19 and above, consumerIrManager is set even when the device has no emitter. Below
        // 19, initIrda runs only when the emitter feature or an irda service is present.
        if (Build.VERSION.SDK_INT >= 19) { // Kitkat and bigger must use ConsumerIr
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && (hasIrEmitter || getSystemService("irda") != null)) {
            initIrda();
            // hasIrEmitter is only ever raised here, never cleared, so a device without the
            // feature flag can still send when reflection finds the method.
            if (writeIrsendMethod != null) {
                hasIrEmitter = true;
            }
        }
    }
}

/*
 * Shows a themed, ad-supported remote screen whose buttons send infrared codes. onCreate applies a
 * theme from shared preferences, builds the layout and its ViewFlipper paging, and loads the
 * interstitial and banner ads. It then converts each hex code string into a comma-separated
 * frequency-and-durations string keyed by view id, and initializes one of two emitter back ends.
 * irSend picks the sender by API level. From API 19 transmitPattern parses the stored string for
 * ConsumerIrManager; below that, invokeIrsend passes the same string to a reflected write_irsend
 * method on the "irda" system service. hasIrEmitter is set in onCreate and is read by both
 * senders, by their toasts and by the back-press ad choice.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import java.util.List;

public class Hisense extends Activity{

    ViewFlipper viewFlipper;
    Button nextButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    int counter = 0;
    /**
     * Holds the "irda" system service object, set only by initIrda; it is the receiver passed to
     * writeIrsendMethod.invoke.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Set by initConsumerIr on API 19 and above and left null below it; transmitPattern uses it
     * only when hasIrEmitter is true.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * A boxed Boolean that stays null until onCreate assigns it; transmitPattern, invokeIrsend and
     * onBackPressed unbox it, so they rely on onCreate having run first.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a view id to its converted code string, e.g. "41451,546,546,", with the carrier
     * frequency first. It is filled once in onCreate.
     */
    SparseArray<String> codesByButtonId;
    /**
     * Read from the "noAds_KEY" preference with default 0; only the value 0 lets a back press show
     * the first interstitial when an emitter is present.
     */
    int noAdsFlag;
    /**
     * firstInterstitial is shown on back press with an emitter, secondInterstitial from
     * interstitialButton, and thirdInterstitial on back press without an emitter.
     */
    com.google.android.gms.ads.InterstitialAd firstInterstitial;
    com.google.android.gms.ads.InterstitialAd secondInterstitial;
    com.google.android.gms.ads.InterstitialAd thirdInterstitial;
    /**
     * There is one banner per theme; onCreate hides three of them and loads only the one that
     * matches the chosen theme.
     */
    NativeExpressAdView blackBannerAd;
    NativeExpressAdView pinkBannerAd;
    NativeExpressAdView chocoBannerAd;
    NativeExpressAdView grayBannerAd;



    /**
     * Sends the stored code for the tapped view through ConsumerIrManager. Token 0 of the string
     * is the frequency in hertz and the remaining tokens are the durations. If the view has no
     * stored code but an emitter is present, the method does nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitPattern(View v) {
        String pattern = codesByButtonId.get(v.getId());

        if ((pattern != null) && hasIrEmitter) {
            // buildIrPattern ends every value with a comma, so "41451,546,546," splits into three
            // tokens; String.split drops the trailing empty string.
            String[] tokens = pattern.split(",");
            // The array has one slot fewer than the token count because the frequency in token 0
            // is not a duration; for the example above that gives two durations.
            int[] durations = new int[tokens.length - 1];
            for (int i = 0; i < durations.length; i++) {
                durations[i] = Integer.parseInt(tokens[i + 1]);
                Log.d("PATTERN",Integer.toString(durations[i]));
            }

            // The try also catches a NumberFormatException from parsing the frequency, since it
            // extends IllegalArgumentException. Parse errors in the loop above fall outside this
            // try.
            try {
                consumerIrManager.transmit(Integer.parseInt(tokens[0]), durations);
                Log.d("FREQ",tokens[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_have_ir_toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This is the path below API 19. It passes the same comma string that buildIrPattern built to
     * write_irsend, unparsed. Any reflection failure is printed and swallowed, so the user gets no
     * feedback when a send fails.
     */
    private void invokeIrsend(View v) {
        String code = codesByButtonId.get(v.getId());

        if ((code != null) && hasIrEmitter) {
            try {
                // writeIrsendMethod is set only by initIrda, and onCreate calls that only below
                // API 19 with an emitter present; if the lookup failed hasIrEmitter is false.
                writeIrsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_have_ir_toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loaded again from onAdClosed(), so each later show uses a fresh request.
     */
    private void loadThirdInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        thirdInterstitial.loadAd(adRequest);
    }

    private void showThirdInterstitial() {
        // show() runs only if isLoaded() is true, so a tap or back press before the ad is ready
        // shows nothing.
        if (thirdInterstitial.isLoaded()) {
            thirdInterstitial.show();
        }
    }

    /**
     * Called once in onCreate and again from the listener's onAdClosed, so a closed ad is replaced
     * by a new request.
     */
    private void loadFirstInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        firstInterstitial.loadAd(adRequest);
    }

    /**
     * Called only from onBackPressed, when noAdsFlag is 0 and an emitter is present.
     */
    private void showFirstInterstitial() {
        if (firstInterstitial.isLoaded()) {
            firstInterstitial.show();
        }
    }

    /**
     * Same load pattern as the other two interstitials: once in onCreate and again after each
     * close.
     */
    private void loadSecondInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        secondInterstitial.loadAd(adRequest);
    }

    /**
     * Triggered by the interstitialButton click listener set in onCreate.
     */
    private void showSecondInterstitial() {
        if (secondInterstitial.isLoaded()) {
            secondInterstitial.show();
        }
    }

    /**
     *
     * @param irPattern e.g. "0000 006C 0022 0002 015B 00AD 0015 0606 ..."
     * @return ConsumerIrManager-compatible pattern
     */
    protected String buildIrPattern(String irPattern) {
        // Takes a space-separated hex string with four header words followed by burst words. It
        // drops the first header word, converts the second to a frequency in hertz, drops the next
        // two, converts each remaining word to decimal (scaled on some devices), and puts the
        // frequency in front. The input needs at least four words, otherwise List.remove throws
        // IndexOutOfBoundsException. A non-hex word throws NumberFormatException, and since
        // onCreate calls this method, that exception surfaces during onCreate.
        List<String> rawIr = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));

        rawIr.remove(0);// 0000 constant

        // The second header word is read as hex, e.g. "0064" gives 100.
        int frequency = Integer.parseInt(rawIr.remove(0), 16);
        // The frequency word is scaled by 0.241246 and inverted. For 100: 100 * 0.241246 =
        // 24.1246, and 1000000 / 24.1246 ≈ 41451.46, which the int cast truncates to 41451.
        int frequencyHz = (int) (1000000 / (frequency * 0.241246));

        // These two removals discard the third and fourth header words, so only the burst words
        // reach the loop.
        rawIr.remove(0);
        rawIr.remove(0);

        /* On API 19 before Android 4.4.3, and on older non-HTC devices, the hex values are used
         * as they are; on Android 4.4.3+ (and on older HTC devices) they are multiplied by 26.
         */

        for(int i=0; i<rawIr.size(); i++) {
            // API 19 before 4.4.3 gets the plain decimal value of each hex word, e.g. "0015" becomes 21.
            if(android.os.Build.VERSION.SDK_INT == 19 && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                rawIr.set(i, Integer.toString(Integer.parseInt(rawIr.get(i), 16)));
            }
            else if(android.os.Build.VERSION.SDK_INT >= 19 ||
                    android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // On Android 4.4.3+ and on HTC devices each value is scaled, e.g. "0015" becomes 21 * 26
                // = 546.
                rawIr.set(i, Integer.toString(Integer.parseInt(rawIr.get(i), 16) * 26));
            }
            else {
                // Below API 19 on a device whose manufacturer is not HTC, each value stays
                // unscaled, e.g. "0040" becomes 64.
                rawIr.set(i, Integer.toString(Integer.parseInt(rawIr.get(i), 16)));
            }
        }

        // The frequency goes in at index 0 so that transmitPattern reads it as token 0 and the
        // durations as the rest.
        rawIr.add(0, Integer.toString(frequencyHz));

        // Each element is appended with a comma after it, the last one included, so the result
        // always ends in a comma; an empty list would give just the frequency and a comma.
        String out = "";

        for (String s: rawIr) {
            out += s + ",";
        }

        return out;
    }

    /**
     * Initialize IR emitter on Kitkat devices
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreate on every device at API 19 or above, whether or not hasIrEmitter is
        // true.
        consumerIrManager = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Initialize IR emitter on pre-KitKat devices
     */
    public void initIrda() {
        // Looks up the "irda" service and its public write_irsend(String) method by reflection. If
        // the method is missing, writeIrsendMethod stays null, and onCreate then sets hasIrEmitter
        // to false. getClass is called on the service without a null check, so this relies on
        // onCreate calling it only when an emitter was reported.
        irdaService = getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] param = new Class[1];
        param[0] = String.class;

        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void irSend(View v) {
        // Dispatches the tapped view to the sender that matches the back end onCreate initialized
        // for this API level.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitPattern(v);
        } else {
            invokeIrsend(v);
        }
    }

    @Override
    public void onBackPressed() {

        // The default handling of super.onBackPressed finishes the activity; the interstitial is
        // shown after that call.
        super.onBackPressed();

        // noAdsFlag only gates the emitter case; without an emitter, the third interstitial is
        // shown whatever the flag holds.
        if (noAdsFlag == 0 && hasIrEmitter) {
            showFirstInterstitial();
        } else if (!hasIrEmitter){
            showThirdInterstitial();
        }

        Hisense.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme preference is read here and read again for the banner choice further down,
        // with "themeBlack" as the default both times.
        SharedPreferences mSettings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // setTheme is called before super.onCreate and setContentView so that the layout inflates
        // with the chosen theme. A stored value that matches none of the four leaves the theme
        // unchanged.
        if (mSettings.getString("selected_theme","themeBlack").equals("themeChoco")) {
            setTheme(R.style.AppThemeChoco);
        } else if (mSettings.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.AppThemeGray);
        } else if (mSettings.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.AppThemePink);
        } else if (mSettings.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.AppThemeBlack);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.hisense);

        nextButton = (Button) findViewById(R.id.nextButton);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

        // The platform fade animations are applied to each flip, so one page fades out while the
        // next fades in.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap moves the flipper to its next child view.
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //Flip the view
                viewFlipper.showNext();
            }
        });

        blackBannerAd = ((NativeExpressAdView)findViewById(R.id.bannerAd));
        chocoBannerAd = (NativeExpressAdView)findViewById(R.id.chocoBanner);
        grayBannerAd = (NativeExpressAdView)findViewById(R.id.grayBanner);
        pinkBannerAd = (NativeExpressAdView)findViewById(R.id.pinkBanner);
        // Below API 19, the presence of an "irda" service also counts as an emitter. That value is
        // refined at the end of onCreate once the reflected method lookup has been tried.
        hasIrEmitter = (getApplicationContext()).getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                || (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null);
        SharedPreferences noAdsKeySP = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // A missing preference reads as 0, which allows the back-press interstitial.
        noAdsFlag = noAdsKeySP.getInt("noAds_KEY", 0);

        // This interstitial uses its own ad unit id resource, separate from the two below, and
        // serves the no-emitter back press.
        thirdInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        thirdInterstitial.setAdUnitId(getString(R.string.ad_interstitial_unit_id_no_ir));
        AdRequest adRequest3 = new AdRequest.Builder().build();
        // The listener is attached after loadAd, so a close can only come from an ad shown later
        // through showThirdInterstitial.
        thirdInterstitial.loadAd(adRequest3);
        // The listener is set after the first load; its onAdClosed() loads a fresh ad into the
        // same object.
        thirdInterstitial.setAdListener(new com.google.android.gms.ads.AdListener () {
            @Override
            public void onAdClosed() {
                loadThirdInterstitial();
            }
        });

        // Initialize the InterstitialAd located at the click button.
        final Button interstitialButton = (Button) findViewById(R.id.interstitialButton);
        // The load is requested here, but showing depends on isLoaded at the time of the button
        // tap.
        secondInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        secondInterstitial.setAdUnitId(getString(R.string.ad_interstitial_unit_id2));
        loadSecondInterstitial();

        secondInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadSecondInterstitial();
            }
        });

        interstitialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSecondInterstitial();
            }
        });

        // Initialize the InterstitialAd located at the back button press.
        firstInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // Loaded at startup so it may be ready by the time the user presses back.
        firstInterstitial.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        loadFirstInterstitial();

        firstInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadFirstInterstitial();
            }
        });

        // The same four-way theme test selects a banner: the matching one is loaded and the other
        // three are hidden with GONE. A theme value that matches none of the four leaves all four
        // banners visible and none loaded.
        if (mSettings.getString("selected_theme","themeBlack").equals("themeChoco")) {

            blackBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", chocoBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoBannerAd.getAdSize()));

            AdRequest adRequest = new AdRequest.Builder().build();
            chocoBannerAd.loadAd(adRequest);

        } else if (mSettings.getString("selected_theme","themeBlack").equals("themeGray")) {

            blackBannerAd.setVisibility(View.GONE);
            chocoBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", grayBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayBannerAd.getAdSize()));

            AdRequest adRequest = new AdRequest.Builder().build();
            grayBannerAd.loadAd(adRequest);

        } else if (mSettings.getString("selected_theme","themeBlack").equals("themePink")) {

            blackBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            chocoBannerAd.setVisibility(View.GONE);
            Log.d("AdID", pinkBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkBannerAd.getAdSize()));

            AdRequest adRequest = new AdRequest.Builder().build();
            pinkBannerAd.loadAd(adRequest);

        } else if (mSettings.getString("selected_theme","themeBlack").equals("themeBlack")) {

            chocoBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", blackBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackBannerAd.getAdSize()));

            AdRequest adRequest = new AdRequest.Builder().build();
            blackBannerAd.loadAd(adRequest);
        }

        // The keys are raw integers that must equal the getId() of the tapped views. A button
        // whose id has no key sends nothing, and the toast appears only when no emitter exists.
        codesByButtonId = new SparseArray<String>();



        // Each code is converted once here. The device checks in buildIrPattern therefore run at
        // startup, and the scaling they choose is fixed for this activity instance.
        codesByButtonId.put(2131755294, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        codesByButtonId.put(2131755295, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755293, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755296, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755297, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755298, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755299, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        codesByButtonId.put(2131755300, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755301, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755302, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        codesByButtonId.put(2131755303, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755304, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755306, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755305, buildIrPattern("0000 006D 0022 0002 0154 00AD 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0604 0154 0055 0015 0E61"));
        codesByButtonId.put(2131755307, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755309, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755316, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        codesByButtonId.put(2131755310, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EC 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755317, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05EB 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755319, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755313, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755312, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755314, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        codesByButtonId.put(2131755308, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0055 0015 0E42"));
        codesByButtonId.put(2131755318, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EC 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755320, buildIrPattern("0000 006D 0022 0002 0155 00AB 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 05EB 0155 0056 0014 0E42"));
        codesByButtonId.put(2131755321, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0056 0015 0E42"));
        codesByButtonId.put(2131755322, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42"));
        codesByButtonId.put(2131755323, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05EB 0155 0055 0015 0E42"));


        // The codes are built before the back end is set up, but irSend reads them only later, on
        // taps. Below API 19, initIrda runs only when an emitter was reported.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < 19) && hasIrEmitter) {
            initIrda();
            // A failed write_irsend lookup turns hasIrEmitter false, so later taps show the toast
            // instead of calling invoke on a null method.
            hasIrEmitter = writeIrsendMethod != null;
        }
    }
}

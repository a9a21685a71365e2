/*
 * Turns taps on a TV remote layout into infrared transmissions and surrounds it with themed ads.
 * onCreate applies the saved theme, sets up a fading flipper, loads the banner matching the theme
 * and three interstitials. It then fills irCodes, converting each hex code string through
 * parseIrCode into a comma list of frequency and pulse lengths keyed by button id. irSend picks
 * ConsumerIrManager on API 19 and up or a reflective irda call below that. onCreate must finish
 * setting up that sender last, before any tap reaches irSend.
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

public class BekoTV extends Activity
{
    ConsumerIrManager consumerIr;
    /**
     * irService and irSendMethod are set only by initIrdaReflection. irSendMethod stays null if
     * the service has no write_irsend(String).
     */
    Object irService;
    Method irSendMethod;
    /**
     * Starts as the system IR feature flag. On pre-19 devices with an irda service, it is replaced
     * by whether write_irsend was found. It gates both send paths and the choice of back-press ad.
     */
    Boolean hasConsumerIr;
    ViewFlipper flipper;
    Animation fadeIn, fadeOut;
    Button flipButton;
    NativeExpressAdView bannerBlack, bannerChoco, bannerGray, bannerPink;
    /**
     * Maps a button view id to its converted code: the carrier frequency first, then the pulse
     * lengths, each followed by a comma.
     */
    SparseArray<String> irCodes;
    int noAdsFlag;

    int exitPressCount = 0;

    /**
     * firstAd plays on back press when ads are on and IR exists, thirdAd on back press without IR,
     * and secondAd from the secondAdButton.
     */
    InterstitialAd
            firstAd,
            secondAd,
            thirdAd;

    /**
     * Splits the stored code on commas, taking element 0 as the frequency and the rest as the
     * pattern. For the stored string 41451,260,520, split drops the trailing empty field, giving
     * pattern {260, 520} sent at 41451. A view with no stored code does nothing when IR exists.
     */
    @TargetApi(23)
    private void transmitIr(View v) {
        String irCode = irCodes.get(v.getId());

        if (irCode != null && hasConsumerIr) {
            String[] pattern_freq_array = irCode.split(",");

            // One shorter than the split array because the first slot holds the frequency, which
            // is why each pattern element reads index i + 1.
            int[] pattern = new int[pattern_freq_array.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(pattern_freq_array[i + 1]);

                Log.d("PATTERN", Integer.toString(pattern[i]));
            }

            try {
                // An IllegalArgumentException from transmit is printed and the tap otherwise
                // ignored. A malformed number would instead throw NumberFormatException, which is
                // not caught here.
                consumerIr.transmit(Integer.parseInt(pattern_freq_array[0]), pattern);

                Log.d("FREQ", pattern_freq_array[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasConsumerIr) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.no_consumer_ir_toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the whole comma string, frequency included, to the reflected write_irsend method.
     * Argument, access and invocation failures are each printed and swallowed.
     */
    private void sendIrReflective(View v) {
        String irCode = irCodes.get(v.getId());

        if (irCode != null && hasConsumerIr) {
            try {
                irSendMethod.invoke(irService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasConsumerIr) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.no_consumer_ir_toast), Toast.LENGTH_LONG).show();
        }
    }

    private void loadThirdAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        thirdAd.loadAd(adRequest);
    }

    /**
     * Each show helper does nothing until its ad has loaded, so an early tap or back press shows
     * nothing.
     */
    private void showThirdAd(){
        if (thirdAd.isLoaded()){
            thirdAd.show();
        }
    }

    private void loadFirstAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        firstAd.loadAd(adRequest);
    }

    private void showFirstAd(){
        if (firstAd.isLoaded()){
            firstAd.show();
        }
    }

    private void loadSecondAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        secondAd.loadAd(adRequest);
    }

    private void showSecondAd(){
        if (secondAd.isLoaded()){
            secondAd.show();
        }
    }

    /**
     * Reads space-separated hex words: the first is dropped, the second sets the frequency, the
     * next two are dropped, and each remaining word is a pulse count. Fewer than four words throws
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException. Either would
     * escape onCreate, which calls this directly.
     */
    protected String parseIrCode(String irCode) {
        List<String> pattern_freq =
                new ArrayList<String>(Arrays.asList(irCode.split(" ")));

        pattern_freq.remove(0);

        int freq = Integer.parseInt(pattern_freq.remove(0), 16);

        pattern_freq.remove(0);
        pattern_freq.remove(0);

        // The branch is chosen again for every word but depends only on the device, so all counts
        // in one code are treated alike. RELEASE is compared as text, so "4.4.2" sorts before
        // "4.4.3" and takes the raw branch.
        for (int i = 0; i < pattern_freq.size(); i++) {

            //API 19 before 4.4.3 and other pre-19 devices take the raw counts; 4.4.3+ and HTC scale each count by 26
            if (android.os.Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern_freq.set(i, Integer.toString(Integer.parseInt(pattern_freq.get(i), 16)));
            } else if (android.os.Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattern_freq.set(i, Integer.toString(Integer.parseInt(pattern_freq.get(i), 16) * 26));
            } else {
                pattern_freq.set(i, Integer.toString(Integer.parseInt(pattern_freq.get(i), 16)));
            }
        }

        // Added at index 0 after the loop so the frequency is not scaled with the counts. Worked
        // through "0000 0064 0000 0001 000A 0014": 0x64 = 100, 1E6 / (100 * 0.241246) is about
        // 41451.46 and truncates to 41451. Counts 0x0A and 0x14 become 260 and 520 on the scaling
        // branch, giving 41451,260,520.
        pattern_freq.add(0, Integer.toString((int) (1E6 / (freq * 0.241246))));

        // Concatenation leaves a comma after the last value, and split in transmitIr discards that
        // trailing empty field.
        String result = "";

        for (String string : pattern_freq) {
            result += string + ",";
        }

        return result;
    }

    //initializing ConsumerIr service
    @TargetApi(23)
    public void initConsumerIr() {
        // consumerIr stays null until this runs, and transmitIr depends on onCreate having called
        // it.
        consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    //initializing access to IrdaService if phone has it
    public void initIrdaReflection() {
        // onCreate calls this only after confirming getSystemService("irda") is not null, so
        // getClass has an object to work on.
        irService = getSystemService("irda");
        Class irService_class = irService.getClass();
        Class[] paramIr = new Class[1];
        paramIr[0] = String.class;

        try {
            // When the lookup fails, irSendMethod stays null, and onCreate then sets hasConsumerIr
            // to false so sendIrReflective never invokes it.
            irSendMethod = irService_class.getMethod("write_irsend", paramIr);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    //choosing method of IR transmitting & executing it
    public void irSend(View v) {
        // API 19 and later go through ConsumerIrManager, and older devices go through the
        // reflected irda method. Each path relies on the setup done at the end of onCreate.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(v);
        } else {
            sendIrReflective(v);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Ads off with IR present shows nothing. Without IR, thirdAd is tried whatever noAdsFlag
        // holds.
        if (noAdsFlag == 0 && hasConsumerIr){
            showFirstAd();
        } else if (!hasConsumerIr){
            showThirdAd();
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing preference defaults to themeBlack, and an unknown value leaves the manifest
        // theme. setTheme must precede super.onCreate and setContentView to affect the inflated
        // views.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile",0);

        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")){
            this.setTheme(R.style.AppThemeChoco);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")){
            this.setTheme(R.style.AppThemeGray);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")){
            this.setTheme(R.style.AppThemePink);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")){
            this.setTheme(R.style.AppThemeBlack);
        }

        // After masking, only SIZE_LARGE forces landscape, and xlarge and smaller sizes keep the
        // default.
        final int screenLayout = getResources().getConfiguration().screenLayout;

        //Landscape on large screens
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_button_layout);

        flipButton = (Button) findViewById(R.id.flipButton);

        flipper = (ViewFlipper) findViewById(R.id.ViewFlipper);
        fadeIn = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this,android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);

        // Each tap advances the flipper by one child, using the fade animations set just above.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        // The layout holds one native banner per theme. The theme check further down keeps and
        // loads the matching one and sets the other three GONE.
        bannerBlack = (NativeExpressAdView)findViewById(R.id.nativeExpressAdViewBlack);
        bannerChoco = (NativeExpressAdView)findViewById(R.id.nativeExpressAdViewChoco);
        bannerGray = (NativeExpressAdView)findViewById(R.id.nativeExpressAdViewGray);
        bannerPink = (NativeExpressAdView)findViewById(R.id.nativeExpressAdViewPink);

        // On pre-19 devices with an irda service, this value is overwritten at the end of
        // onCreate.
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences noAds_KEY_SP = getSharedPreferences("noAds_KEY_SP",0);
        // Here noAdsFlag only affects onBackPressed, and the banners and all three interstitials
        // load regardless of it.
        noAdsFlag = noAds_KEY_SP.getInt("noAds_KEY",0);

        thirdAd = new InterstitialAd(this);
        thirdAd.setAdUnitId(getString(R.string.secondAdUnitId));
        AdRequest adRequest = new AdRequest.Builder().build();
        thirdAd.loadAd(adRequest);
        // Each interstitial requests a new ad when dismissed, so a later back press or button tap
        // can find one loaded.
        thirdAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadThirdAd();
            }
        });

        final Button secondAdButton = (Button) findViewById(R.id.secondAdButton);
        secondAd = new InterstitialAd(this);
        secondAd.setAdUnitId(getString(R.string.secondSurpriseAdUnitId));
        loadSecondAd();
        secondAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadSecondAd();
            }
        });

        // secondAd appears only from this button, and only once it has loaded.
        secondAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                showSecondAd();
            }
        });

        firstAd = new InterstitialAd(this);
        firstAd.setAdUnitId(getString(R.string.firstAdUnitId));
        loadFirstAd();
        firstAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadFirstAd();
            }
        });

        // A missing preference picks the black banner. An unrecognised value matches no branch,
        // leaving all four banners as the layout has them with none loaded.
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")){
            bannerBlack.setVisibility(View.GONE);
            bannerGray.setVisibility(View.GONE);
            bannerPink.setVisibility(View.GONE);
            Log.d("AdID", bannerChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerChoco.getAdSize()));
            AdRequest adRequest99 = new AdRequest.Builder().build();
            bannerChoco.loadAd(adRequest99);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")){
            bannerBlack.setVisibility(View.GONE);
            bannerChoco.setVisibility(View.GONE);
            bannerPink.setVisibility(View.GONE);
            Log.d("AdID", bannerGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerGray.getAdSize()));
            AdRequest adRequest99 = new AdRequest.Builder().build();
            bannerGray.loadAd(adRequest99);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")){
            bannerBlack.setVisibility(View.GONE);
            bannerGray.setVisibility(View.GONE);
            bannerChoco.setVisibility(View.GONE);
            Log.d("AdID", bannerPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerPink.getAdSize()));
            AdRequest adRequest99 = new AdRequest.Builder().build();
            bannerPink.loadAd(adRequest99);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")){
            bannerChoco.setVisibility(View.GONE);
            bannerGray.setVisibility(View.GONE);
            bannerPink.setVisibility(View.GONE);
            Log.d("AdID", bannerBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerBlack.getAdSize()));
            AdRequest adRequest99 = new AdRequest.Builder().build();
            bannerBlack.loadAd(adRequest99);
        }

        // Codes are converted once here rather than on each tap, keyed by button view id, so
        // irSend finds a code through the pressed view's id. A view without an entry gets null
        // from get.
        irCodes = new SparseArray<String>();

        irCodes.put(R.id.volume_up_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));

        irCodes.put(R.id.volume_down_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));

        irCodes.put(R.id.channel_up_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.channel_down_button_beko,
                parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.power_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));

        irCodes.put(R.id.button_0_beko,
                parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));

        irCodes.put(R.id.button_3_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));

        irCodes.put(R.id.button_4_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));

        irCodes.put(R.id.button_5_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));

        irCodes.put(R.id.button_6_beko,
                parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.button_7_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.button_8_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.button_9_beko,
                parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.up_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0CA4"));

        irCodes.put(R.id.next_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.previous_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.mute_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.right_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.left_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.list_button_beko,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 0CA4"));

        irCodes.put(R.id.source_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));

        irCodes.put(R.id.enter_button_beko,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC5"));

        irCodes.put(R.id.home_button_beko,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC5"));

        irCodes.put(R.id.ok_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.down_button_beko,
                parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.back_button_beko,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC5"));

        irCodes.put(R.id.button_1_beko,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC5"));

        irCodes.put(R.id.exit_button_beko,
                parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC5"));

        // The manager or reflection must be set up before any button reaches irSend. Below 19,
        // reflection is set up only when the irda service exists.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
            initIrdaReflection();
            // After this, hasConsumerIr reflects whether write_irsend was found, so
            // sendIrReflective never reaches a null method on this path.
            hasConsumerIr = irSendMethod != null;
        }
    }
}

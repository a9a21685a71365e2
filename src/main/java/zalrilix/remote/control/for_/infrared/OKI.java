/*
 * Turns button presses into infrared signals and also runs this screen's theme and ads. onCreate
 * applies the saved theme, sets up a ViewFlipper of button pages, creates three interstitials and
 * four themed banners, and fills patterns with view-id-to-timing strings built by parseIrCode.
 * irSend sends a press through ConsumerIrManager on KitKat and later, or through a reflected
 * write_irsend method of the "irda" service below it. hasIrSupport is shared by both send paths
 * and by onBackPressed. onCreate must finish before any send, because patterns and the IR handles
 * are only set there.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OKI extends Activity {

    com.google.android.gms.ads.InterstitialAd exitAd, remoteAd, themeAd;
    NativeExpressAdView blackBannerAd, chocoBannerAd, grayBannerAd, pinkBannerAd;
    /**
     * Read from the "noAds_KEY" preference in onCreate with default 0; onBackPressed shows the
     * theme ad only while it is 0.
     */
    int noAdsState;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation, fadeOutAnimation;
    int pressCount = 0;
    ConsumerIrManager irManager;
    /**
     * Set only below KitKat when an "irda" system service exists; it is the receiver for
     * writeIrsendMethod.
     */
    Object irdaService;
    /**
     * Boxed flag set in onCreate from the consumer-IR system feature. Below KitKat with an irda
     * service, it is replaced by whether write_irsend was found.
     */
    Boolean hasIrSupport;
    /**
     * Stays null when the irda service has no write_irsend(String) method.
     */
    Method writeIrsendMethod;
    /**
     * Maps a button's view id to the string built by parseIrCode: the carrier frequency first,
     * then one duration per field, with a trailing comma.
     */
    SparseArray<String> patterns;

    /**
     * Looks up the clicked view's pattern and sends it through ConsumerIrManager. With IR support,
     * a view that has no pattern does nothing. Without IR support, a toast is shown whatever view
     * was pressed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View view) {

        String timingString = patterns.get(view.getId());

        if (timingString != null && this.hasIrSupport) {

            // split drops trailing empty strings, so the trailing comma from parseIrCode adds no
            // field: "38028,884,884," gives three parts, a frequency and two durations.
            String[] parts = timingString.split(",");
            int[] pattern = new int[parts.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // Fields after the first become the timing array; a non-numeric field throws here,
                // outside the try below.
                pattern[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }

            try {
                // The first field is the carrier frequency. An IllegalArgumentException from
                // parsing it or from transmit is caught and only printed, so the user sees nothing
                // when a pattern is rejected.
                irManager.transmit(Integer.parseInt(parts[0]), pattern);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!this.hasIrSupport) {
            Toast.makeText(getApplicationContext(), getString(R.string.Toast_Message_3),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends a press on devices below KitKat. The stored string, frequency prefix and trailing
     * comma included, goes unchanged to the reflected write_irsend method. A missing pattern or
     * missing IR support is handled the same way as in transmitIrPattern.
     */
    private void sendIrdaCommand(View view) {

        String timingString = patterns.get(view.getId());
        if (timingString != null && this.hasIrSupport) {
            try {
                // Below KitKat hasIrSupport is true only when initIrda found the irda service and
                // its write_irsend method, so both are set here.
                writeIrsendMethod.invoke(irdaService, timingString);
            } catch (IllegalArgumentException e) {
                // Reflection failures, including exceptions thrown inside write_irsend (which
                // arrive wrapped as InvocationTargetException), are only printed.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!this.hasIrSupport) {
            Toast.makeText(getApplicationContext(), getString(R.string.Toast_Message_3),
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Requests a fresh exit interstitial; the ad's onAdClosed listener calls this so that a shown
     * ad is replaced by the next one.
     */
    private void loadExitAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        exitAd.loadAd(adRequest);
    }

    /**
     * Shows the exit interstitial only if a load has completed; otherwise nothing happens. The
     * theme and remote helpers below use the same check.
     */
    private void showExitAd() {
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    private void loadThemeAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        themeAd.loadAd(adRequest);
    }

    private void showThemeAd() {
        if (themeAd.isLoaded()) {
            themeAd.show();
        }
    }

    private void loadRemoteAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        remoteAd.loadAd(adRequest);
    }

    private void showRemoteAd() {
        if (remoteAd.isLoaded()) {
            remoteAd.show();
        }
    }

    /**
     * Converts a space-separated hex word string into the comma list used by both send paths. The
     * first four words are removed: the second, parsed as hex, becomes the frequency, and the
     * other three are dropped without being checked. At least four words are needed, each valid
     * hex, or remove or parseInt throws.
     */
    protected String parseIrCode(String srcPattern) {
        List<String> pattern = new ArrayList<>(Arrays.asList(srcPattern.split(" ")));
        pattern.remove(0);
        int freq = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0);
        pattern.remove(0);
        for (int i = 0; i < pattern.size(); i++) {
            // On API 19 before 4.4.3 each word is only converted from hex to decimal; on 4.4.3 or
            // later, or on HTC, it is also multiplied by 26. Any other device only converts it to
            // decimal.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {//KIKAT 4.4 - 4.4.2
                // RELEASE is compared as a string, so "4.4", "4.4.1" and "4.4.2" sort before
                // "4.4.3" and take this branch, while "4.4.4" does not.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {//KITKAT 4.4.3 이상 또는 HTC
                // Example: "0022" is 34 and becomes 884, "0044" is 68 and becomes 1768, and "0A40"
                // is 2624 and becomes 68224.
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * 26));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }
        // The frequency is put in front. With "006D": 109 × 0.241246 = 26.295814, and 1000000 /
        // 26.295814 ≈ 38028.87, which the cast truncates to 38028.
        pattern.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        String fixedString = "";
        for (String d : pattern) {
            // Each value, the last one included, is followed by a comma, so the result ends in
            // ","; the split in transmitIrPattern ignores that empty tail.
            fixedString += d + ",";
        }
        return fixedString;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // getSystemService returns null for an unknown service name, which would throw on
        // getClass; the caller only runs this when the irda service exists.
        irdaService = getSystemService("irda");
        // Finds a public write_irsend(String) method on the service's runtime class.
        Class<?> clazz = irdaService.getClass();
        Class<?>[] param = new Class[1];
        param[0] = String.class;
        try {
            writeIrsendMethod = clazz.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            // If the method is absent, the exception is printed and writeIrsendMethod stays null.
            // onCreate then turns hasIrSupport false.
            e.printStackTrace();
        }
    }

    /**
     * Entry point for IR buttons. It picks the send path by API level, the same split onCreate
     * uses when it sets up irManager or the irda method.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(view);
        } else {
            sendIrdaCommand(view);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // At most one interstitial is shown on the way out. The theme ad is shown when noAdsState
        // is 0 and IR is supported. The exit ad is shown when IR is unsupported, whatever
        // noAdsState is. No ad is shown when IR is supported and noAdsState is not 0.
        if (noAdsState == 0 && hasIrSupport) {
            showThemeAd();
        } else if (!hasIrSupport) {
            showExitAd();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the inflated views use it.
        // A missing preference counts as "themeBlack"; a stored value matching none of the four
        // leaves the theme unchanged.
        SharedPreferences sharedPref =
                getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (sharedPref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.themeChoco);
        } else if (sharedPref.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.themeGray);
        } else if (sharedPref.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.themePink);
        } else if (sharedPref.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.themeBlack);
        }
        // Only the exact large size class is locked to landscape; xlarge and smaller screens keep
        // the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity24);

        nextButton = (Button) findViewById(R.id.button_next);
        flipper = (ViewFlipper) findViewById(R.id.irView_flipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // The next button steps the flipper's pages with the fade animations; showNext wraps from
        // the last page back to the first.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });

        blackBannerAd = (NativeExpressAdView) findViewById(R.id.remoteActivityAd0);
        chocoBannerAd = (NativeExpressAdView) findViewById(R.id.remoteActivityAd1);
        grayBannerAd = (NativeExpressAdView) findViewById(R.id.remoteActivityAd2);
        pinkBannerAd = (NativeExpressAdView) findViewById(R.id.remoteActivityAd3);

        // This is the starting value of the support flag; below KitKat it may be replaced at the
        // end of onCreate.
        hasIrSupport = getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences spfs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsState = spfs.getInt("noAds_KEY", 0);

        // The exit interstitial is created and loaded at once. Its listener reloads it after each
        // close, so onBackPressed can find it loaded again.
        exitAd = new com.google.android.gms.ads.InterstitialAd(this);
        exitAd.setAdUnitId(getString(R.string.ad_unit_id_interstitial_backButtonActivity));

        AdRequest adRequest = new AdRequest.Builder().build();
        exitAd.loadAd(adRequest);
        exitAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadExitAd();
            }
        });

        Button remoteAdButton = (Button) findViewById(R.id.button_Vol);
        remoteAd = new com.google.android.gms.ads.InterstitialAd(this);
        remoteAd.setAdUnitId(getString(R.string.ad_unit_id_interstitial_setActivity));
        loadRemoteAd();
        remoteAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadRemoteAd();
            }
        });
        // This listener only shows the remote interstitial, and only when it has loaded.
        remoteAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showRemoteAd();
            }
        });

        themeAd = new com.google.android.gms.ads.InterstitialAd(this);
        themeAd.setAdUnitId(getString(R.string.ad_unit_id_interstitial));
        loadThemeAd();
        themeAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadThemeAd();
            }
        });

        // Only the banner for the selected theme stays visible and is loaded; the other three are
        // hidden. A theme value matching no branch leaves all four visible and none loaded.
        if (sharedPref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            blackBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", chocoBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoBannerAd.getAdSize()));
            AdRequest bannerRequest = new AdRequest.Builder().build();
            chocoBannerAd.loadAd(bannerRequest);
        } else if (sharedPref.getString("selected_theme", "themeBlack").equals("themeGray")) {
            blackBannerAd.setVisibility(View.GONE);
            chocoBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", grayBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayBannerAd.getAdSize()));
            AdRequest bannerRequest = new AdRequest.Builder().build();
            grayBannerAd.loadAd(bannerRequest);
        } else if (sharedPref.getString("selected_theme", "themeBlack").equals("themePink")) {
            blackBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            chocoBannerAd.setVisibility(View.GONE);
            Log.d("AdID", pinkBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkBannerAd.getAdSize()));
            AdRequest bannerRequest = new AdRequest.Builder().build();
            pinkBannerAd.loadAd(bannerRequest);
        } else if (sharedPref.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            chocoBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", blackBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackBannerAd.getAdSize()));
            AdRequest bannerRequest = new AdRequest.Builder().build();
            blackBannerAd.loadAd(bannerRequest);
        }

        // Initialize the IR pattern holder
        patterns = new SparseArray<>();

        // Each code is converted once here at startup, so parseIrCode's device check does not run
        // on each press.
        patterns.put(R.id.button_Power, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        patterns.put(R.id.button_Source, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        // Several keys are literal integers instead of R.id constants. irSend finds a pattern for
        // them only when the number equals the clicked view's id.
        patterns.put(2131755293, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        patterns.put(2131755296, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        patterns.put(2131755297, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        patterns.put(2131755298, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        patterns.put(2131755299, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        patterns.put(2131755300, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        patterns.put(2131755301, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        patterns.put(2131755302, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        patterns.put(2131755303, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        patterns.put(2131755304, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        patterns.put(2131755306, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        patterns.put(2131755305, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0A40"));
        patterns.put(2131755307, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        patterns.put(2131755309, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        patterns.put(2131755316, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        patterns.put(2131755310, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        patterns.put(2131755317, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        patterns.put(2131755319, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        patterns.put(2131755313, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0044 0022 0A40"));
        patterns.put(2131755312, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        patterns.put(2131755314, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        patterns.put(2131755308, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0A40"));
        patterns.put(2131755318, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        patterns.put(2131755320, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        patterns.put(R.id.button_Pmode, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        patterns.put(R.id.button_Smode, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
        patterns.put(R.id.button_Sleep, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));

        // KitKat and later use ConsumerIrManager. Below KitKat the irda path is set up only when
        // that service exists, and hasIrSupport then becomes true exactly when write_irsend was
        // found. Without that service, the feature flag read above is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            hasIrSupport = writeIrsendMethod != null;
        }
    }// onCreate
}

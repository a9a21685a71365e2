/*
 * Runs a themed remote-control screen that turns hex code strings into comma-separated
 * frequency-and-duration patterns at startup, then sends the pattern stored under a tapped view's
 * id through a platform IR service. onCreate applies the saved theme before inflating the layout
 * and wires a fade-animated view flipper. It then sets up three interstitial ads and the one
 * native ad view that matches the theme. Last, it fills the pattern table and picks the IR back
 * end by SDK level. irSend routes to ConsumerIrManager on API 19 and up, and below that to a
 * reflected write_irsend method on the "irda" service, so the setup in onCreate and the split in
 * irSend must agree. hasIrEmitter is shared by both send paths and by the choice of ad on a back
 * press.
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
import java.util.Iterator;
import java.util.List;

public class ASUS extends Activity {
    
    int adCount = 0;
    /**
     * Read from the noAds_KEY preference in onCreate, defaulting to 0; only onBackPressed checks
     * it, and only 0 lets the exit interstitial show.
     */
    int noAdsState;

    /**
     * Starts as the package manager's consumer-IR feature flag; below API 19 with an irda service
     * it is replaced by whether write_irsend was found. As a Boolean it is unboxed in every check,
     * so onCreate must set it before any send or back press.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a view id to the string buildPattern returns: the carrier frequency first, then the
     * durations, each value followed by a comma.
     */
    SparseArray<String> patterns;

    /**
     * Each interstitial is loaded in onCreate and reloaded from its own onAdClosed listener, so
     * after one is shown a fresh one starts loading for the next show.
     */
    InterstitialAd exitAd;
    InterstitialAd noIrAd;
    InterstitialAd buttonAd;

    Button showAdButton;
    ViewFlipper flipper;
    Button nextButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Only the native ad view that matches the saved theme is loaded; onCreate sets the other
     * three to GONE.
     */
    NativeExpressAdView blackAdView;
    NativeExpressAdView chocoAdView;
    NativeExpressAdView grayAdView;
    NativeExpressAdView pinkAdView;

    /**
     * onCreate sets up only one IR back end, chosen by SDK level: consumerIrManager from API 19,
     * or irdaService and its write_irsend Method below it, while the other fields stay null.
     */
    ConsumerIrManager consumerIrManager;
    Object irdaService;
    Method irsendMethod;

    /**
     * Splits the stored string on commas; split drops the trailing empty piece, so element 0 is
     * the frequency and the rest become the int durations. For example, "38028,8918,4472," gives
     * frequency 38028 and the pattern {8918, 4472}. A view with no stored pattern does nothing
     * when an emitter exists; with no emitter a toast is shown instead. An
     * IllegalArgumentException from transmit is printed and dropped.
     */
    @TargetApi(23)
    private void transmitIr(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] patternArray = pattern.split(",");
            int[] pattern10 = new int[patternArray.length - 1];

            for (int j = 0; j < pattern10.length; j++) {

                pattern10[j] = Integer.parseInt(patternArray[j + 1]);

                Log.d("PATTERN", Integer.toString(pattern10[j]));
            }

            try {
                consumerIrManager.transmit(Integer.parseInt(patternArray[0]), pattern10);
                Log.d("FREQ", patternArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_detected), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the whole stored string unchanged, trailing comma included, to write_irsend on the
     * irda service object. The three reflection exceptions are printed and dropped. Missing
     * patterns and a missing emitter are handled the same way as in transmitIr.
     */
    private void invokeIrSend(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_detected), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each load helper builds a fresh default AdRequest. The onAdClosed listeners call the helpers
     * again, so a shown ad is replaced by a new load.
     */
    private void loadNoIrAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        noIrAd.loadAd(adRequest);
    }

    /**
     * Each show helper does nothing when the ad has not finished loading, so a tap or back press
     * may show no ad at all.
     */
    private void showNoIrAd() {
        if (noIrAd.isLoaded()) {
            noIrAd.show();
        }
    }

    private void loadExitAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        exitAd.loadAd(adRequest);
    }

    private void showExitAd() {
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    private void loadButtonAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        buttonAd.loadAd(adRequest);
    }

    private void showButtonAd() {
        if (buttonAd.isLoaded()) {
            buttonAd.show();
        }
    }

    /**
     * Expects space-separated hex words. The first word is dropped, the second is the frequency
     * word, and the third and fourth are dropped. Every word after them is a duration. The method
     * returns decimal values with the computed frequency in front, each followed by a comma. Too
     * few words, or a word that is not hex, makes it throw.
     */
    protected String buildPattern(String hex) {
        // The copy into an ArrayList is required because the list from Arrays.asList has a fixed
        // size and would reject the remove and add calls below.
        List<String> pattern10 = new ArrayList<String>(Arrays.asList(hex.split(" ")));
        pattern10.remove(0);
        // Parsed as hex, so a word of 006D gives 109; it is used only for the frequency computed
        // after the loop.
        int freq = Integer.parseInt(pattern10.remove(0), 16);
        pattern10.remove(0);
        pattern10.remove(0);

        // Each remaining word is a hex duration rewritten as a decimal string.
        for (int i = 0; i < pattern10.size(); i++) {
            // On API 19 before Android 4.4.3 the durations are kept as plain carrier-cycle counts,
            // for example "0015" becomes 21.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern10.set(i, String.valueOf(Integer.parseInt(pattern10.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattern10.set(i, Integer.toString(Integer.parseInt(pattern10.get(i), 16) * 26));
            } else {
                // Below API 19 on any other maker the counts stay unscaled, and that is the form
                // later handed to write_irsend.
                pattern10.set(i, Integer.toString(Integer.parseInt(pattern10.get(i), 16)));
            }
        }

        // The frequency word is multiplied by 0.241246, then 1000000 is divided by the result and
        // truncated. For 109 this gives 26.2958 and then 38028, which transmitIr passes to
        // transmit as the carrier frequency.
        double dtemp = (freq * 0.241246);
        int itemp = (int) (1000000 / dtemp);
        // Inserted at index 0 only after the loop, so the frequency is not run through the
        // duration conversion.
        pattern10.add(0, Integer.toString(itemp));
        // Appends a comma after every element, so the list "38028", "8918" becomes "38028,8918,"
        // with the trailing comma kept.
        String patternString = "";
        Iterator<String> iterator = pattern10.iterator();
        while (iterator.hasNext()) {
            patternString += iterator.next() + ",";
        }

        return patternString;
    }

    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up a public write_irsend(String) on whatever object the "irda" service returns. If the
     * method is absent, the stack trace is printed, irsendMethod stays null and onCreate turns
     * hasIrEmitter off. A null service would throw at getClass, which is why onCreate checks for
     * it first.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the clicked View so it can act as a click handler. It uses the same API 19 split that
     * onCreate used to set up the back ends, so each path finds its own fields set.
     */
    public void irSend(View v) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(v);
        } else {
            invokeIrSend(v);
        }
    }

    /**
     * The ad is shown after the default back handling and before finish. With an emitter, the exit
     * ad shows only when noAdsState is 0. Without one, the no-IR ad is shown whatever noAdsState
     * holds. In both cases nothing appears unless the ad has loaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (noAdsState == 0 && hasIrEmitter) {
            showExitAd();
        } else if (!hasIrEmitter) {
            showNoIrAd();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views use it. A missing value counts as themeBlack, and a stored value matching none of
        // the four names leaves the theme unchanged.
        SharedPreferences currentTheme = getSharedPreferences("SelectThemePrefsFile",
                        MODE_PRIVATE);

        if (currentTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.themeChoco);
        } else if (currentTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.themeGray);
        } else if (currentTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.themePink);
        } else if (currentTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.themeBlack);
        }

        // Masks screenLayout down to its size bits so the value can be compared with the size
        // constants.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on large screens we force landscape orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asus);

        // The next button steps the flipper through its children with the fade animations, and
        // showNext wraps from the last child back to the first.
        nextButton = (Button) findViewById(R.id.imageButton);
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipper.showNext();
            }
        });

        // The view ids do not follow the theme order: adView2 is black, adView5 choco, adView4
        // gray and adView3 pink.
        blackAdView = (NativeExpressAdView) findViewById(R.id.adView2);
        chocoAdView = (NativeExpressAdView) findViewById(R.id.adView5);
        grayAdView = (NativeExpressAdView) findViewById(R.id.adView4);
        pinkAdView = (NativeExpressAdView) findViewById(R.id.adView3);

        // This is only the initial emitter flag; below API 19 it is overwritten further down when
        // the irda service exists.
        hasIrEmitter = this.getApplicationContext().getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP",
                        Context.MODE_PRIVATE);

        // Defaults to 0 when the key was never written, which leaves the exit ad enabled.
        noAdsState = noAds.getInt("noAds_KEY", 0);

        // The no-IR ad is loaded here directly rather than through loadNoIrAd, and its close
        // listener reloads it so one stays ready for later back presses.
        noIrAd = new InterstitialAd(this);

        noIrAd.setAdUnitId(getString(R.string.AdID_NoIr));

        AdRequest adRequest = new AdRequest.Builder().build();

        noIrAd.loadAd(adRequest);
        noIrAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadNoIrAd();
            }
        });

        showAdButton = (Button) findViewById(R.id.button);

        buttonAd = new InterstitialAd(this);

        buttonAd.setAdUnitId(getString(R.string.AdID_Button));

        loadButtonAd();

        buttonAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadButtonAd();
            }
        });

        // Each tap shows the button interstitial, but only once a load has finished; the noAds
        // preference is not checked here.
        showAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showButtonAd();
            }
        });

        exitAd = new InterstitialAd(this);

        exitAd.setAdUnitId(getString(R.string.AdID_Exit));

        loadExitAd();

        exitAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadExitAd();
            }
        });

        // Reads the same preference again so the visible native ad matches the theme set above. A
        // value matching none of the four names hides none of the views and loads none. The ad
        // unit id and size are only logged.
        if (currentTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);

            Log.d("AdID", chocoAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoAdView.getAdSize()
            ));

            AdRequest adRequest1 = new AdRequest.Builder().build();

            chocoAdView.loadAd(adRequest1);

        } else if (currentTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            blackAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);

            Log.d("AdID", grayAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayAdView.getAdSize()
            ));

            AdRequest adRequest1 = new AdRequest.Builder().build();

            grayAdView.loadAd(adRequest1);
        } else if (currentTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);

            Log.d("AdID", pinkAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkAdView.getAdSize()
            ));

            AdRequest adRequest1 = new AdRequest.Builder().build();

            pinkAdView.loadAd(adRequest1);
        } else if (currentTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            chocoAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);

            Log.d("AdID", blackAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackAdView.getAdSize()
            ));

            AdRequest adRequest1 = new AdRequest.Builder().build();

            blackAdView.loadAd(adRequest1);
        }

        // Each pattern is converted once here, whether or not an emitter exists, using this
        // device's SDK and maker checks. The keys are the view ids irSend receives, so a view
        // missing from this table sends nothing.
        patterns = new SparseArray<String>();

        patterns.put(R.id.power, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0040 0015 0016 0015 003F 0016 003F 0016 0040 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 05FA 0156 0055 0016 05FA"));
        patterns.put(R.id.hdmi2, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F6 0155 0055 0015 0E41"));
        patterns.put(R.id.pc, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05FB 0156 0055 0016 05FB"));
        patterns.put(R.id.jumpdot5, buildPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0040 0015 0041 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0016 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0015 0016 0016 0040 0016 0015 0016 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0015 0040 0015 0041 0015 0041 0015 05FD 0156 0055 0015 0E4C"));
        patterns.put(R.id.jumpdot4, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        patterns.put(R.id.jumpdot33, buildPattern("0000 006D 0022 0002 0154 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F2 0155 0055 0016 0E38"));
        patterns.put(R.id.jumpdot2, buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F5 0155 0055 0015 0E3F"));
        patterns.put(R.id.jumpdot26, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        patterns.put(R.id.jumpdot25, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
        patterns.put(R.id.jumpdot2433, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
        patterns.put(R.id.jumpdot24, buildPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E47"));
        patterns.put(R.id.jumpdot23, buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0015 0E40"));
        patterns.put(R.id.jumpdot206, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E48"));
        patterns.put(R.id.jumpdot2c5, buildPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0015 0E47"));
        patterns.put(R.id.jumpdot4c4, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        patterns.put(R.id.jumpdot2c2, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
        patterns.put(R.id.jumpdot1c2, buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 05F4 0155 0055 0016 0E3D"));
        patterns.put(R.id.jumpdot206dot, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E47"));
        patterns.put(R.id.hdmi7, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 0E3D"));
        patterns.put(R.id.repeat, buildPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        patterns.put(R.id.subtitle, buildPattern("0000 006D 0022 0002 0157 00AC 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 0040 0016 0015 0016 003F 0016 05FA 0156 0055 0015 0E4A"));
        patterns.put(R.id.blocked, buildPattern("0000 006D 0022 0002 0155 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F1 0154 0055 0015 0E36"));
        patterns.put(R.id.astrik, buildPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F3 0155 0055 0016 0E39"));
        patterns.put(R.id.clock, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0155 0055 0015 0E43"));
        patterns.put(R.id.hdmi8, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F6 0155 0055 0016 0E40"));
        patterns.put(R.id.teletext, buildPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F8 0155 0055 0016 05F8"));
        patterns.put(R.id.mts, buildPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F4 0154 0055 0016 05F4"));
        patterns.put(R.id.lang, buildPattern("0000 006E 0022 0002 0154 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 05F0 0155 0055 0016 05F0"));
        patterns.put(R.id.ant, buildPattern("0000 006D 0022 0002 0154 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F3 0154 0055 0016 05F3"));

        // This must match irSend's SDK split; below API 19 without an irda service neither service
        // is set up, and the hasIrEmitter checks keep the null fields from being used.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
            initIrda();
            // Below API 19 this replaces the feature flag outright, so the irda path counts as an
            // emitter exactly when write_irsend was found.
            hasIrEmitter = irsendMethod != null;
        }
    }
}

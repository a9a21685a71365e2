/*
 * Runs a themed infrared remote-control screen: onCreate applies the saved theme, maps button view
 * ids to IR patterns through buildPattern, sets up a page flipper, banner and interstitial ads,
 * and then picks an IR back end. irSend is the shared entry for key presses. On API 19 and later
 * it goes through ConsumerIrManager in transmitIr. Below that it calls a reflectively found
 * write_irsend method on the "irda" service. Both paths read the patterns map and the hasIrEmitter
 * flag that onCreate fills, so they depend on onCreate having finished. Three interstitials reload
 * themselves when closed and are shown from the back key and a submenu button.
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

public class Sansui extends Activity {

    int themeIndex = 0;
    /**
     * Set only on API 19 and later, by initConsumerIr during onCreate.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its comma-separated pattern from buildPattern, with the carrier
     * frequency first and then the durations.
     */
    SparseArray<String> patterns;
    /**
     * Object returned for the "irda" service name below API 19; its methods are reached only
     * through reflection.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Boxed flag read by both IR back ends and by onBackPressed. onCreate sets it from the
     * consumer-IR feature check and, below API 19, may replace it with the result of the
     * reflective lookup.
     */
    Boolean hasIrEmitter;
    Button nextButton;
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    NativeExpressAdView blackAdView;
    NativeExpressAdView pinkAdView;
    NativeExpressAdView chocoAdView;
    NativeExpressAdView grayAdView;
    /**
     * Value stored under noAds_KEY, or 0 when the key is absent.
     */
    int noAdsState;
    /**
     * Each interstitial reloads itself in its onAdClosed listener. The first and third are shown
     * on back press, and the second from the submenu button.
     */
    InterstitialAd firstInterstitial;
    InterstitialAd secondInterstitial;
    InterstitialAd thirdInterstitial;


    /**
     * Sends the key's pattern through ConsumerIrManager. The string from buildPattern is split on
     * commas, and split drops the empty piece after the final comma, so split[0] is the frequency
     * and the rest are durations. For example, "38000,416,416," becomes transmit(38000, {416,
     * 416}). Without an emitter a long toast appears for any id. With an emitter but an id missing
     * from patterns, nothing happens.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] split = pattern.split(",");
            // One slot fewer than split, because the first item is the frequency and not a
            // duration.
            int[] pat = new int[split.length - 1];
            for (int i = 0; i < pat.length; i++) {
                pat[i] = Integer.parseInt(split[i + 1]);
                Log.d("PATTERN", Integer.toString(pat[i]));
            }
            try {
                // transmit reports bad arguments with IllegalArgumentException, which is printed
                // and dropped so a rejected pattern does not end the activity.
                consumerIrManager.transmit(Integer.parseInt(split[0]), pat);
                Log.d("FREQ", split[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_no_irda), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Below API 19, passes the whole stored comma string, frequency first, to the reflected
     * write_irsend on the irda service object. Reflection failures are printed and ignored. The
     * toast and missing-id rules match transmitIr.
     */
    private void sendIrsendCommand(View view) {
        String pattern = patterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // irdaService and irsendMethod are set only by initIrda. When the irda service
                // exists, onCreate makes hasIrEmitter true only if the method lookup succeeded.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_no_irda), Toast.LENGTH_LONG).show();
        }
    }

    //BEGIN first interstitial ad
    private void requestFirstAd() {
        // Builds a fresh request each time; onAdClosed calls this so that a later showFirstAd can
        // find a loaded ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        firstInterstitial.loadAd(adRequest);
    }

    /**
     * Shows the ad only once it has finished loading; otherwise the call does nothing and does not
     * wait for the network.
     */
    private void showFirstAd() {
        if (firstInterstitial.isLoaded()) {
            firstInterstitial.show();
        }
    }
    //END first interstitial ad

    //BEGIN third interstitial ad
    private void requestThirdAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        thirdInterstitial.loadAd(adRequest);
    }

    /**
     * Same load check as showFirstAd, used from onBackPressed.
     */
    private void showThirdAd() {
        if (thirdInterstitial.isLoaded()) {
            thirdInterstitial.show();
        }
    }
    //END third interstitial ad

    //BEGIN second interstitial ad
    private void requestSecondAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        secondInterstitial.loadAd(adRequest);
    }

    /**
     * Same load check as showFirstAd, used by the submenu button.
     */
    private void showSecondAd() {
        if (secondInterstitial.isLoaded()) {
            secondInterstitial.show();
        }
    }
    //END second interstitial ad

    protected String buildPattern(String irdata) {
        // Turns a space-separated hex string into the comma string that both back ends read. The
        // ArrayList copy is needed because Arrays.asList is fixed-size and would throw on remove.
        // Word 0 is dropped, word 1 gives the frequency, words 2 and 3 are dropped, and each
        // remaining word becomes one duration. For example, "0000 0064 0000 0001 0010 0010" gives
        // "41451,416,416," on API 19 from 4.4.3 onward.
        List<String> data = new ArrayList<>(Arrays.asList(irdata.split(" ")));
        data.remove(0);
        // The hex word times 0.241246 is treated as a period in microseconds, and one million
        // divided by it gives hertz, truncated by the cast. Worked example: 0064 is 100; 100 *
        // 0.241246 = 24.1246; 1000000 / 24.1246 = 41451.46, which becomes 41451. A word of 0000
        // divides by 0.0, giving infinity, which the cast turns into Integer.MAX_VALUE.
        int freq = (int) (1000000 / (Integer.parseInt(data.remove(0), 16) * 0.241246));
        // Each remove(0) shifts the list, so these two calls discard the original words 2 and 3.
        // After them, index 0 holds the first duration.
        data.remove(0);
        data.remove(0);
        for (int i = 0; i < data.size(); i++) {
            // RELEASE is compared as a plain string, so "4.4.2" and "4.4" both sort before "4.4.3"
            // and take this branch.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3 the hex word is only converted to decimal, so durations
                // stay in carrier cycles. For example, "0015" becomes 21.
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From API 19 onward (outside the early case above), and on HTC devices below it,
                // each count is multiplied by 26, so "0010" (16) becomes 416.
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16) * 26));
            } else {
                // Below API 19 on other makers the durations also stay in carrier cycles.
                data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
            }
        }
        // The frequency goes back in front so that consumers read it as the first comma field.
        data.add(0, Integer.toString(freq));
        String pattern = "";
        for (String s : data) {
            // Every item, including the last, gets a trailing comma. transmitIr's split discards
            // the empty piece this leaves at the end.
            pattern += s + ",";
        }
        return pattern;
    }

    /**
     * Only fetches the service. onCreate calls it on API 19 and later, before any key press can
     * reach transmitIr.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and its write_irsend(String) method by reflection.
     * onCreate calls it only after checking that the service is not null. If the method is
     * missing, the exception is printed and irsendMethod stays null, and onCreate then sets
     * hasIrEmitter to false.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void irSend(View view) {
        // Uses the same API 19 boundary that onCreate uses to set up the back ends, so the manager
        // or reflected method this branch needs is already in place.
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(view);
        } else {
            sendIrsendCommand(view);
        }
    }

    /**
     * Shows at most one interstitial and then ends the activity. With an emitter, the third ad
     * appears only when noAdsState is 0. Without an emitter, the first ad appears whatever
     * noAdsState holds. An emitter with a non-zero noAdsState shows nothing. Either ad is skipped
     * if it has not loaded yet.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (noAdsState == 0 && hasIrEmitter) {
            showThirdAd();
        } else if (!hasIrEmitter) {
            showFirstAd();
        }
        finish();
    }

    /**
     * Setup order matters here. The emitter check and noAdsState are read before the ads are set
     * up, and the patterns map is filled before the IR back end is chosen. That back-end choice
     * runs last and may overwrite hasIrEmitter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme defaults to "themeBlack" when none is saved. A stored value outside the four
        // known names sets no theme here, and further down it loads no banner and hides none of
        // the four ad views.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", 0);
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.AppTheme_Choco);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.AppTheme_Gray);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.AppTheme_Pink);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.AppTheme_Black);
        }
        int screenLayout = getResources().getConfiguration().screenLayout;
        // The mask keeps only the size bits of screenLayout, so the comparison ignores the other
        // layout flags packed into it.
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Large screens are locked to landscape; other sizes keep whatever orientation they
            // would otherwise get.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // setTheme above must run before this call and before setContentView, or the inflated
        // views would not use the chosen style.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sansui);
        //BEGIN ViewFlipper with animation
        nextButton = (Button)findViewById(R.id.button_flip);
        flipper=(ViewFlipper)findViewById(R.id.myFlipper);
        fadeInAnimation= AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation=AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // Each tap advances one page, and ViewFlipper wraps from the last child back to the first.
        nextButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                flipper.showNext();
            }
        });
        //END ViewFlipper with animation

        //BEGIN ads
        //Get AdViews
        blackAdView = (NativeExpressAdView) findViewById(R.id.ad_view_black);
        pinkAdView = (NativeExpressAdView) findViewById(R.id.ad_view_pink);
        grayAdView = (NativeExpressAdView) findViewById(R.id.ad_view_gray);
        chocoAdView = (NativeExpressAdView) findViewById(R.id.ad_view_choco);

        //Check if IR Blaster hardware available
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //Get No Ads State from SharedPrefs
        SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", 0);
        // onBackPressed shows the third ad only while this value is 0.
        noAdsState = noAdsPrefs.getInt("noAds_KEY", 0);

        //Create first interstitial, load it and reload it when closed
        firstInterstitial = new InterstitialAd(this);
        firstInterstitial.setAdUnitId(getString(R.string.ad_unit_id_close));
        AdRequest adRequest = new AdRequest.Builder().build();
        // The first load starts before the listener is attached; the listener only handles the
        // reloads that follow each close.
        firstInterstitial.loadAd(adRequest);
        firstInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading on close keeps one ad ready for the next showFirstAd.
                requestFirstAd();
            }
        });

        //Create second interstitial and a button that shows it
        Button secondAdButton = (Button)findViewById(R.id.button_go_auxiliary_submenu);
        secondInterstitial = new InterstitialAd(this);
        secondInterstitial.setAdUnitId(getString(R.string.ad_unit_id_interstitial));
        requestSecondAd();
        secondInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestSecondAd();
            }
        });
        // A tap shows the second ad only if it is already loaded and does nothing else.
        secondAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSecondAd();
            }
        });

        //Create third interstitial, load it and reload it when closed
        thirdInterstitial = new InterstitialAd(this);
        thirdInterstitial.setAdUnitId(getString(R.string.ad_unit_id));
        requestThirdAd();
        // The third ad reloads on close the same way as the first, ready for the next back press.
        thirdInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestThirdAd();
            }
        });

        //Setup Ads
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            // Only the banner matching the theme stays visible and gets a request. The other three
            // are set to GONE so they take no layout space.
            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", chocoAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoAdView.getAdSize()));
            AdRequest adRequestChoco = new AdRequest.Builder().build();
            chocoAdView.loadAd(adRequestChoco);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            blackAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", grayAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayAdView.getAdSize()));
            AdRequest adRequestGray = new AdRequest.Builder().build();
            grayAdView.loadAd(adRequestGray);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            Log.d("AdID", pinkAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkAdView.getAdSize()));
            AdRequest adRequestPink = new AdRequest.Builder().build();
            pinkAdView.loadAd(adRequestPink);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            chocoAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", blackAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackAdView.getAdSize()));
            AdRequest adRequestBlack = new AdRequest.Builder().build();
            blackAdView.loadAd(adRequestBlack);
        }
        //END ads

        //SPARSE ARRAY OF BUTTONS, IDs AND PATTERN

        patterns = new SparseArray<String>();
        patterns.put(R.id.btn_mt_down, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_up, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_input, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_power, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_mute, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_sleep, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_ch_down, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_ch_up, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_0, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_1, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_2, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_3, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_4, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_5, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_6, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_7, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_8, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.btn_mt_9, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.browse, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.search, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.flip, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.main_menu, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.menu, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.down, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.up, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        patterns.put(R.id.left, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.right, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.ok, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        patterns.put(R.id.blue, buildPattern("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));

        // The IR service is chosen by the same API 19 boundary that irSend uses. The reflective
        // service is looked up only when the "irda" service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // getSystemService returns null for an unknown name, so devices without this service
            // never call initIrda and keep the hasIrEmitter value from the feature check.
            if (getSystemService("irda") != null) {
                initIrda();
                // On this path the flag records whether write_irsend was found, replacing the
                // feature-check result.
                hasIrEmitter = irsendMethod != null;
            }
        }
    }
}

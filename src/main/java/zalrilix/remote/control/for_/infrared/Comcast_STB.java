/*
 * Shows a themed remote-control screen that sends an infrared code when a mapped button is tapped,
 * and hosts banner and interstitial ads. onCreate must run first. It applies the stored theme and
 * builds each button's code string with buildPattern into patterns, keyed by view id. It also
 * decides hasIrEmitter and prepares either the ConsumerIrManager (API 19 and above) or the
 * reflected irda method (below 19). irSend then routes a tap to transmitIr or sendIrda, which look
 * the string up by the tapped view's id, while onBackPressed uses counter and hasIrEmitter to pick
 * an interstitial before finishing.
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

public class Comcast_STB extends Activity {

    /**
     * Maps a view id to the string buildPattern returns, "<frequency>,<duration>,<duration>,...,".
     * When an emitter is present, an id with no entry makes both send paths do nothing.
     */
    SparseArray<String> patterns;

    /**
     * Filled by initConsumerIr only when SDK_INT is 19 or more, and read only by transmitIr, which
     * irSend calls on those same versions.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set by initIrda below API 19; it stays null when the service class has no public
     * write_irsend(String), and onCreate then sets hasIrEmitter to false.
     */
    Method irsendMethod;
    Object irdaService;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeIn;
    Animation fadeOut;
    /**
     * Read from preferences once in onCreate; onBackPressed shows the exit ad only when it is 0.
     */
    int counter;
    /**
     * Boxed, so it is null until onCreate assigns it; the send paths and onBackPressed unbox it
     * and rely on onCreate having run.
     */
    Boolean hasIrEmitter;
    int noAds = 0;

    /**
     * One banner per theme: onCreate hides the three that don't match the stored theme and loads
     * only the matching one.
     */
    NativeExpressAdView bannerBlack;
    NativeExpressAdView bannerPink;
    NativeExpressAdView bannerChoco;
    NativeExpressAdView bannerGray;

    /**
     * Each interstitial is loaded in onCreate and reloaded by its listener after it closes, so a
     * show method finds a fresh ad once a load has finished.
     */
    com.google.android.gms.ads.InterstitialAd startupAd;
    com.google.android.gms.ads.InterstitialAd buttonAd;
    com.google.android.gms.ads.InterstitialAd exitAd;

    /**
     * Sends the tapped view's code through ConsumerIrManager; only irSend calls it, on API 19 and
     * above, where onCreate has already set consumerIrManager.
     */
    @TargetApi(23)
    private void transmitIr(View view) {

        String pattern = patterns.get(view.getId());
        // With an emitter present but no entry for this id, neither branch acts: no signal is sent
        // and no toast is shown.
        if ((pattern != null) && (hasIrEmitter)) {

            // Break pattern into parts
            String[] parts = pattern.split(",");

            // Remaining elements are pattern
            int[] irSignal = new int[parts.length - 1];
            // The trailing comma from buildPattern adds no empty part, because String.split drops
            // trailing empty strings. For example "38000,208,884," splits into three parts, giving
            // irSignal {208, 884} and frequency 38000.
            for(int i = 0; i < irSignal.length; i++) {
                irSignal[i] = Integer.parseInt(parts[i+1]);
                Log.d("PATTERN", Integer.toString(irSignal[i]));
            }

            // NumberFormatException extends IllegalArgumentException, so a bad frequency field and
            // a pattern that transmit rejects are both printed here rather than ending the
            // activity.
            try {
                // First element is frequency
                int frequency = Integer.parseInt(parts[0]);
                this.consumerIrManager.transmit(frequency, irSignal);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else {
            // This branch is also reached when the id has no pattern; the toast appears only for a
            // missing emitter.
            if (!hasIrEmitter) {
                Toast.makeText(getApplicationContext(), getString(R.string.StringIrNotFound), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Path for devices below API 19. It hands the whole built string, trailing comma included, to
     * the reflected write_irsend on the irda service object.
     */
    private void sendIrda(View v) {

        String pattern = patterns.get(v.getId());
        if (pattern != null && hasIrEmitter) {

            // Every failure of the reflective call, including an exception thrown inside
            // write_irsend (arriving wrapped as InvocationTargetException), is only printed, so
            // the tap then ends silently.
            try {
                // irsendMethod is null when initIrda failed to find the method or never ran. In
                // that case onCreate leaves hasIrEmitter false, so this is not reached.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else {
            if (!hasIrEmitter) {
                Toast.makeText(getApplicationContext(), getString(R.string.StringIrNotFound), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Requests a fresh startup interstitial; the listener attached in onCreate calls this after
     * each close.
     */
    private void loadStartupAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        startupAd.loadAd(adRequest);
    }

    private void showStartupAd() {
        // Calls show() only when isLoaded() returns true. With no ad ready, nothing is shown.
        if (startupAd.isLoaded()) {
            startupAd.show();
        }
    }

    /**
     * Same reload step as loadStartupAd, for the ad shown on leaving the screen.
     */
    private void loadExitAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        exitAd.loadAd(adRequest);
    }

    /**
     * Shows the exit ad only if a load has completed; otherwise leaving goes ahead without an ad.
     */
    private void showExitAd() {
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    /**
     * Reload step for the ad shown from the btntest button, called once in onCreate and again
     * after each close.
     */
    private void loadButtonAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        buttonAd.loadAd(adRequest);
    }

    /**
     * A click before any load has finished does nothing.
     */
    private void showButtonAd() {
        if (buttonAd.isLoaded()) {
            buttonAd.show();
        }
    }


    /**
     * Turns a string of space-separated hex words into the comma-joined form transmitIr splits. It
     * drops four header words, keeping the second as the carrier value, converts each remaining
     * word from hex, scales it by 26 or not depending on Android version and maker, and puts the
     * computed frequency in front. Input needs at least four words with single spaces between
     * them; fewer make remove(0) throw, and a word that is not hex throws NumberFormatException.
     */
    protected String buildPattern(String irBeginSequence) {

        // <frequency>,<pattern sequence of integers separated by commas>,
        // e.g: "38000,251,250,251,3768,251,250,502,502"

        List irBeginArray = new ArrayList<>(Arrays.asList(irBeginSequence.split(" ")));
        irBeginArray.remove(0);                                                 // Remove first element from irBeginArray - 0000
        // The word is parsed base 16, so "0064" gives 100; this value is used only for the
        // frequency inserted at the front below.
        int startFrequency = Integer.parseInt((String) irBeginArray.remove(0), 16);        // Calculate start frequency and remove first element
        irBeginArray.remove(0);                                                 // Remove the next two header elements
        irBeginArray.remove(0);

        // The branches differ only in scaling, and the first must come before the broader second
        // test to catch API 19 releases below 4.4.3. compareTo is lexical, so both "4.4.2" and
        // "4.4" sort before "4.4.3".
        for (int i = 0; i < irBeginArray.size(); i++) {
            if ((Build.VERSION.SDK_INT == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                irBeginArray.set(i, Integer.toString(Integer.parseInt((String) irBeginArray.get(i), 16)));
            }
            else if ((Build.VERSION.SDK_INT >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // Worked example on Android 4.4.3 and above: "0008" becomes 8 * 26 = 208 and "0022"
                // becomes 34 * 26 = 884. On API 19 before 4.4.3, and below 19 on other makers, the
                // same words stay unscaled as 8 and 34.
                irBeginArray.set(i, Integer.toString(Integer.parseInt((String) irBeginArray.get(i), 16) * 26));
            }
            else {
                // Below API 19 on makers other than HTC, durations stay as raw counts.
                irBeginArray.set(i, Integer.toString(Integer.parseInt((String) irBeginArray.get(i), 16)));
            }
        }

        // Worked example: a frequency word of 100 gives 100 * 0.241246 = 24.1246, and 1000000 /
        // 24.1246 = 41451.4, cut to 41451 by the int cast. A frequency word of 0 makes the
        // division give Infinity, which the cast turns into Integer.MAX_VALUE.
        irBeginArray.add(0, Integer.toString((int) (1000000 / (startFrequency * 0.241246))));  // Hz

        String result = "";

        // Every element, the last included, is followed by a comma, so "41451,208,884," is a
        // typical result.
        Iterator iter = irBeginArray.iterator();
        while (iter.hasNext()) {
            result = result + iter.next() + ",";
        }

        return result;

    }

    /**
     * Stores the system ConsumerIrManager; onCreate calls this only on API 19 and above, and
     * transmitIr depends on it having run.
     */
    @TargetApi(23)
    public void initConsumerIr() {

        // KitKat
        this.consumerIrManager =
                (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the "irda" system service and, by reflection, its write_irsend(String) method.
     * getMethod finds only public methods, inherited ones included. onCreate calls this only after
     * checking that the service is not null, since getClass on null would throw.
     */
    public void initIrda() {

        irdaService = getSystemService("irda");
        Class irdaManagerClass = irdaService.getClass();

        Class irsendTypes[] = new Class[1];
        irsendTypes[0] = String.class;

        try {
            irsendMethod = irdaManagerClass.getMethod("write_irsend", irsendTypes);
        } catch (NoSuchMethodException e) {
            // On a missing method irsendMethod keeps its old value, null on the first call, which
            // onCreate reads as no emitter.
            e.printStackTrace();
        }
    }

    /**
     * Chooses the send path by the same API 19 boundary onCreate used to prepare it, so the
     * manager or method that path needs has been set up.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            transmitIr(view);
        }
        else {
            sendIrda(view);
        }
    }

    /**
     * Shows at most one interstitial before finishing. It shows the exit ad when counter is 0 and
     * an emitter is present, the startup ad when there is no emitter, and none when counter is
     * non-zero with an emitter.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ((counter == 0) && (hasIrEmitter)) {
            showExitAd();
            }
        else {
            if (!hasIrEmitter) {
                showStartupAd();
            }
        }
        finish();
    }

    /**
     * Order matters: setTheme runs before super.onCreate and setContentView so the layout is
     * inflated with the chosen theme, and the views must exist before findViewById and the ad
     * setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Check Theme before starting App
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", 0);
        // selected_theme defaults to themeBlack; a stored value matching none of the four leaves
        // the manifest's theme in place.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.AppTheme_Choco);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.AppTheme_Gray);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.AppTheme_Pink);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.AppTheme_Black);
        }
        //Set orientation for tablets
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Only screens whose size class is exactly large are locked to landscape; xlarge has
            // its own value under the size mask and keeps its usual orientation.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_comcast_stb);


        //Set ViewFlipper
        flipperButton = (Button)findViewById(R.id.flipperButton);
        // Each tap of flipperButton moves background_up to its next child, using the fade
        // animations set here.
        viewFlipper = (ViewFlipper)findViewById(R.id.background_up);
        fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);
        flipperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                viewFlipper.showNext();
            }
        });

        //Get IDs
        bannerBlack = (NativeExpressAdView) findViewById(R.id.adView1);
        // The ids are not in theme order: adView2 is the Choco banner, adView3 the Pink one and
        // adView4 the Gray one.
        bannerChoco = (NativeExpressAdView) findViewById(R.id.adView2);
        bannerGray = (NativeExpressAdView) findViewById(R.id.adView4);
        bannerPink = (NativeExpressAdView) findViewById(R.id.adView3);


        //Check whether the device has an IR emitter
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        //Read the stored no-ads value
        SharedPreferences prefs1 = getSharedPreferences("noAds_KEY_SP", 0);
        // Defaults to 0 when the key was never stored, which lets onBackPressed show the exit ad.
        counter = prefs1.getInt("noAds_KEY", 0);

        //Load Background App Ready ads on start
        startupAd = new com.google.android.gms.ads.InterstitialAd(this);
        startupAd.setAdUnitId(getString(R.string.interstAd_start_background));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // This first load is issued before the listener is attached; the listener only affects
        // later closes.
        startupAd.loadAd(adRequest);
        // The listener calls loadStartupAd, so each time onAdClosed() is invoked a fresh request
        // is made for the same unit.
        startupAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadStartupAd();
            }
        });


        //Load by click  Background ads
        final Button adButton = (Button) findViewById(R.id.btntest);
        // This ad is shown only from btntest clicks, through showButtonAd.
        buttonAd = new com.google.android.gms.ads.InterstitialAd(this);
        buttonAd.setAdUnitId(getString(R.string.interstAd_button));
        loadButtonAd();
        buttonAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadButtonAd();
            }
        });

        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showButtonAd();
            }
        });

        //Load Background ads for close app
        exitAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The exit ad is shown only from onBackPressed, and only when counter is 0 and an emitter
        // is present.
        exitAd.setAdUnitId(getString(R.string.interstAd_closeApp));
        loadExitAd();
        exitAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadExitAd();
            }
        });


        //Banner Ad View
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            // These blocks repeat the theme checks above, so the visible banner matches the
            // applied theme; an unknown theme value loads no banner and hides none.
            bannerBlack.setVisibility(View.GONE);
            bannerGray.setVisibility(View.GONE);
            bannerPink.setVisibility(View.GONE);
            Log.d("AdID", bannerChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerChoco.getAdSize()));
            AdRequest ade = new AdRequest.Builder()
                    .build();
            bannerChoco.loadAd(ade);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            bannerBlack.setVisibility(View.GONE);
            bannerChoco.setVisibility(View.GONE);
            bannerPink.setVisibility(View.GONE);
            Log.d("AdID", bannerGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerGray.getAdSize()));
            AdRequest ade = new AdRequest.Builder()
                    .build();
            bannerGray.loadAd(ade);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            bannerBlack.setVisibility(View.GONE);
            bannerGray.setVisibility(View.GONE);
            bannerChoco.setVisibility(View.GONE);
            Log.d("AdID", bannerPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerPink.getAdSize()));
            AdRequest ade = new AdRequest.Builder()
                    .build();
            bannerPink.loadAd(ade);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            bannerChoco.setVisibility(View.GONE);
            bannerGray.setVisibility(View.GONE);
            bannerPink.setVisibility(View.GONE);
            Log.d("AdID", bannerBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerBlack.getAdSize()));
            AdRequest ade = new AdRequest.Builder()
                    .build();
            bannerBlack.loadAd(ade);
        }


        //Build IR patterns
        patterns = new SparseArray<>();

        // Each entry keys a button's view id to its buildPattern result. The version and maker
        // checks inside buildPattern therefore run here once per button, when the activity is
        // created.
        patterns.put(R.id.button0, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 001D 0008 001D 0008 001D 0008 001D 0008 006A 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0046 0008 0046 0008 001D 0008 001D 0008 006A 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button1, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 002C 0008 001D 0008 001D 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0056 0008 0046 0008 001D 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button2, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0037 0008 001D 0008 001D 0008 0046 0008 0027 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0060 0008 0046 0008 001D 0008 0046 0008 0027 0008 001D 0008 001D 0008 0BF2"));
        // This entry's header words differ from the others', but buildPattern discards the first,
        // third and fourth words whatever their values, so only the second word changes the
        // result.
        patterns.put(R.id.buttonPower, buildPattern("0000 006D 0000 0024 0008 0022 0008 0041 0008 001D 0008 006B 0008 0032 0008 0031 0008 002D 0008 0066 0008 01EF 0008 0022 0008 003C 0008 0046 0008 001D 0008 001D 0008 0022 0008 001D 0008 001D 0008 0C1B 0008 0022 0008 0041 0008 001D 0008 006B 0008 0031 0008 0032 0008 002C 0008 0065 0008 01F0 0008 0022 0008 003C 0008 0047 0008 001D 0008 001D 0008 0022 0008 001D 0008 001D 0008 0C19"));
        patterns.put(R.id.button3, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0060 0008 001D 0008 001D 0008 001D 0008 0027 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0037 0008 0046 0008 001D 0008 001D 0008 0027 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button4, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 005B 0008 001D 0008 001D 0008 001D 0008 002C 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0032 0008 0046 0008 001D 0008 001D 0008 002C 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button5, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0056 0008 001D 0008 001D 0008 001D 0008 0032 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 002C 0008 0046 0008 001D 0008 001D 0008 0032 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button6, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0051 0008 001D 0008 001D 0008 001D 0008 0037 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0027 0008 0046 0008 001D 0008 001D 0008 0037 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button7, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 004B 0008 001D 0008 001D 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0022 0008 0046 0008 001D 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button8, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0046 0008 001D 0008 001D 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 001D 0008 0046 0008 001D 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button9, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0041 0008 001D 0008 001D 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 006A 0008 0046 0008 001D 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button10, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 003C 0008 001D 0008 001D 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0065 0008 0046 0008 001D 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button11, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 006A 0008 001D 0008 001D 0008 001D 0008 001D 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0041 0008 0046 0008 001D 0008 001D 0008 001D 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button12, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0041 0008 001D 0008 001D 0008 0027 0008 003C 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 006A 0008 0046 0008 001D 0008 0027 0008 003C 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button13, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 004B 0008 001D 0008 001D 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0022 0008 0046 0008 001D 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button15, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0037 0008 001D 0008 001D 0008 001D 0008 0051 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0060 0008 0046 0008 001D 0008 001D 0008 0051 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.SRB, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0032 0008 001D 0008 001D 0008 001D 0008 0056 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 005B 0008 0046 0008 001D 0008 001D 0008 0056 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.HRW, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0027 0008 001D 0008 001D 0008 001D 0008 0060 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0051 0008 0046 0008 001D 0008 001D 0008 0060 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.button0c, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0022 0008 001D 0008 001D 0008 001D 0008 0065 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 004B 0008 0046 0008 001D 0008 001D 0008 0065 0008 001D 0008 001D 0008 0BF2"));
        patterns.put(R.id.THT, buildPattern("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0046 0008 001D 0008 001D 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 001D 0008 0046 0008 001D 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BF2"));

        // Mirrors irSend's API 19 split: on 19 and above hasIrEmitter keeps the consumerir feature
        // result and only the manager is fetched.
        if (Build.VERSION.SDK_INT >= 19) {
            initConsumerIr();
        }
        else {
            // On older devices the emitter counts as present when the irda service exists and
            // initIrda finds its method. sendIrda checks hasIrEmitter before invoking the method.
            if ((Build.VERSION.SDK_INT < 19) && (getSystemService("irda") != null)) {
                initIrda();
                hasIrEmitter = irsendMethod != null;
            }
        }

    }


}

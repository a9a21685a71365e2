/*
 * Shows a TV remote whose buttons send infrared codes, along with themed banner ads and
 * interstitials. onCreate reads the saved theme and the ad flag, and sets up the page flipper and
 * the ads. It then converts each button's hex code with buildIrPattern into a
 * "frequency,duration,...," string keyed by view id, and picks a sender: ConsumerIrManager from
 * KitKat on, or a reflected write_irsend method on an "irda" service below it. irSend routes each
 * press by API level to transmitIrPattern or transmitViaIrda, which both read irPatterns and
 * hasIrEmitter, so onCreate must have run first. hasIrEmitter also decides which interstitial
 * onBackPressed shows.
 */
package zalrilix.remote.control.for_.infrared;

import android.annotation.TargetApi;
import android.app.Activity;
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

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdRequest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MicromaxTV extends Activity{

    /**
     * Set only by initIrdaService, which onCreate calls below KitKat when an irda service exists;
     * it stays null otherwise or when write_irsend is not found.
     */
    Method irsendMethod;
    Object irdaService;
    /**
     * Set only by initConsumerIr on KitKat and later, and used only by transmitIrPattern.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Maps a button view id to the string built by buildIrPattern: the carrier frequency first,
     * then the durations, each followed by a comma.
     */
    SparseArray<String> irPatterns;
    /**
     * Starts as the consumer-IR feature check; below KitKat onCreate replaces it with whether
     * write_irsend was found. Both send paths and onBackPressed read it.
     */
    Boolean hasIrEmitter;

    com.google.android.gms.ads.InterstitialAd buttonInterstitial;
    com.google.android.gms.ads.InterstitialAd exitInterstitial;
    com.google.android.gms.ads.InterstitialAd nonIrInterstitial;
    /**
     * Read from the noAds_KEY preference, 0 when absent; in this activity it gates only the exit
     * interstitial in onBackPressed.
     */
    int noAdsFlag;

    NativeExpressAdView blackThemeAd;
    NativeExpressAdView chocoThemeAd;
    NativeExpressAdView grayThemeAd;
    NativeExpressAdView pinkThemeAd;

    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper flipper;
    Button flipButton;

    int pageIndex = 0;

    /**
     * Reads the stored string for the pressed view, such as "38029,156,7358,...,", and sends it
     * through ConsumerIrManager. A view with no entry does nothing when an emitter is present;
     * without an emitter a toast is shown whatever was pressed.
     */
    @TargetApi(23)
    private void transmitIrPattern(View view) {

        String pattern = irPatterns.get(view.getId()); //try to find pattern for pressed button


        if (pattern != null && hasIrEmitter) {  //and if everything is ok, start transmitting
            // The trailing comma from buildIrPattern yields no empty last element, because
            // String.split drops trailing empty strings, so every element parses as an int.
            String[] numbers = pattern.split(",");   //transform it to pulse intervals

            // One slot fewer than the split parts, since element 0 is the frequency; the 12-pair
            // codes in onCreate give 24 durations.
            int[] pulsePattern = new int[numbers.length - 1];

            for (int i = 0; i < pulsePattern.length; i++) {
                pulsePattern[i] = Integer.parseInt(numbers[i + 1]);

                Log.d("PATTERN", Integer.toString(pulsePattern[i]));
            }

            try {
                consumerIrManager.transmit(Integer.parseInt(numbers[0]), pulsePattern);  // frequency is the first
                // element

                Log.d("FREQ", numbers[0]);

            } catch (IllegalArgumentException e) {
                // A pattern rejected by transmit is only printed; the press is dropped and no
                // toast tells the user.
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.irasa_are_nuasa), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This is the path below KitKat. It passes the built pattern string unchanged to the reflected
     * write_irsend method. Below KitKat hasIrEmitter is true only when onCreate found the irda
     * service and its irsendMethod, which matches the guard below.
     */
    private void transmitViaIrda(View view) {
        String pattern = irPatterns.get(view.getId());//try to find pattern for pressed button

        if (pattern != null && hasIrEmitter) {//and if everything is ok, start transmitting
            try {
                // If write_irsend was not found, hasIrEmitter is false, so the guard above skips
                // this call and the toast shows.
                irsendMethod.invoke(irdaService, pattern); //invoke irda method

            } catch (IllegalArgumentException e) {
                // Reflection failures, including exceptions thrown inside write_irsend and wrapped
                // as InvocationTargetException, are only printed and the press is dropped.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.irasa_are_nuasa), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Each load builds a fresh request; the onAdClosed listeners set in onCreate call these
     * loaders again, so another ad is fetched after every close.
     */
    private void loadNonIrInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        nonIrInterstitial.loadAd(adRequest);
    }

    /**
     * Showing is skipped when no ad has finished loading, so an early press or exit shows nothing.
     */
    private void showNonIrInterstitial(){
        if (nonIrInterstitial.isLoaded()) {
            nonIrInterstitial.show();
        }
    }
    private void loadExitInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        exitInterstitial.loadAd(adRequest);
    }

    private void showExitInterstitial(){
        if (exitInterstitial.isLoaded()) {
            exitInterstitial.show();
        }
    }

    private void loadButtonInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        buttonInterstitial.loadAd(adRequest);
    }

    private void showButtonInterstitial(){
        if (buttonInterstitial.isLoaded()) {
            buttonInterstitial.show();
        }
    }

    /**
     * Converts a space-separated hex code into "frequency,duration,...,". The first four words are
     * header words and are removed. Every word after them is converted, so the string's length,
     * not the pair-count word, decides how many durations come out. A word that is not valid hex
     * makes parseInt throw NumberFormatException, which is not caught here.
     */
    protected String buildIrPattern(String pattern) {
        List<String> numbers = new ArrayList<>(Arrays.asList(pattern.split(" "))); //split into hex words

        numbers.remove(0);  //drop the leading zero word
        // The second word is the carrier word, not a frequency in hertz. For "006D" it is 109, and
        // the code below turns it into 1000000 / (109 * 0.241246), which truncates to 38029.
        int frequency = Integer.parseInt(numbers.remove(0), 16); //get frequency
        // One word is removed per call, so with the two removals above, four header words are gone
        // before the loop starts.
        numbers.remove(0);  //drop burst pair count
        numbers.remove(0);  //drop burst pair count

        // Each duration is a carrier-cycle count in hex. Whether it becomes a plain decimal count
        // or count * 26 depends only on the API level, release and manufacturer checks below.
        for (int i = 0; i < numbers.size(); i++) {  //convert each pulse length
            // RELEASE is compared as a string, so "4.4.2" sorts below "4.4.3" and takes the
            // unscaled else branch, while "4.4.4" takes this one. On the scaled path "0006" gives
            // 6 * 26 = 156 and "011B" gives 283 * 26 = 7358.
            if ((Build.VERSION.SDK_INT != 19) || (Build.VERSION.RELEASE.compareTo("4.4.3") >= 0)) { //all versions except 19 before 4.4.3
                // Below API 19 on a non-HTC device the words become plain decimal counts, such as
                // "011B" becoming "283", and go to the irda method unscaled.
                if ((Build.VERSION.SDK_INT < 19) && (!Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {    //below KitKat and not HTC:
                    numbers.set(i, Integer.toString(Integer.parseInt(numbers.get(i), 16)));

                } else {    //KitKat 4.4.3 and later, or HTC
                    // HTC devices below KitKat also land here and get scaled values, such as
                    // "00BB" becoming 187 * 26 = 4862.
                    numbers.set(i, Integer.toString(Integer.parseInt(numbers.get(i), 16) * 26));//multiply pulse count by 26
                }
            } else { //API 19 before 4.4.3: pulse counts are not multiplied
                // On API 19 before 4.4.3 the hex count becomes a plain decimal count with no
                // scaling, so "00BB" becomes "187".
                numbers.set(i, Integer.toString(Integer.parseInt(numbers.get(i), 16)));
            }
        }
        // Inserted after the loop so the loop converts only durations, and index 0 ends up holding
        // the computed frequency.
        numbers.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));   //add frequency value to beginning
        // Joined with a comma after every element, including the last, for example
        // "38029,156,7358,...,". transmitIrPattern's split ignores the final comma, while the irda
        // path receives the string exactly as built.
        String irPattern = "";                                                                 //of the pattern
        for (String s : numbers)
            irPattern += s + ",";                                                              //join as comma-separated string

        return irPattern;
    }




    /**
     * Must run before transmitIrPattern, which calls transmit on the manager stored here; onCreate
     * calls it only from KitKat on.
     */
    @TargetApi(23)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE); //init ConsumerIrManager
    }

    /**
     * The "irda" service is looked up by name. onCreate calls this only when that service exists,
     * so getClass has an object.
     */
    public void initIrdaService(){
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] parTypes = new Class[1];
        parTypes[0] = String.class;
        try {
            // If write_irsend is missing, the exception is printed and irsendMethod stays null,
            // which onCreate turns into hasIrEmitter being false.
            irsendMethod = irdaClass.getMethod("write_irsend", parTypes); //define irda method
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the code stored for the pressed view, choosing the sender by API level: KITKAT (19)
     * and above use ConsumerIrManager, lower levels use the reflected irda method. This is the
     * same cut-off onCreate uses to initialise the sender.
     */
    public void irSend(View view) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(view);

        } else {
            transmitViaIrda(view);
        }
    }

    /**
     * super.onBackPressed already finishes the activity, and any interstitial is shown after that.
     * With an emitter, the exit ad shows only when noAdsFlag is 0; without one, the non-IR ad
     * shows whatever the flag is. An ad that has not loaded is skipped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(noAdsFlag == 0 && hasIrEmitter) {
            showExitInterstitial();
        }else if(!hasIrEmitter){
            showNonIrInterstitial();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // use it. A missing preference reads as themeBlack; a value matching none of the four
        // leaves setTheme uncalled.
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.chocoTheme);

        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.grayTheme);

        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.pinkTheme);

        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.blackTheme);

        }

        // Only the LARGE size class is locked to landscape; the equality test leaves small, normal
        // and xlarge screens free to rotate.
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_LARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micromaxtv);

        //PAGE FLIPPER
        flipButton = (Button) findViewById(R.id.flip);

        // Each tap on flipButton shows the next child with the fade animations, and showNext wraps
        // from the last child back to the first.
        flipper = (ViewFlipper) findViewById((R.id.vf));

        //create and assign animations
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);

        //initialize the click listener to trigger the flip
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //change the child displayed
                flipper.showNext();
            }
        });

        //INIT ADS
        blackThemeAd = (NativeExpressAdView) findViewById(R.id.adView1);
        // Each theme has its own ad view; adView3 is the pink one and adView4 the gray one. Later
        // in onCreate three are hidden and only the one matching the theme is loaded.
        chocoThemeAd = (NativeExpressAdView) findViewById(R.id.adView2);
        grayThemeAd = (NativeExpressAdView) findViewById(R.id.adView4);
        pinkThemeAd = (NativeExpressAdView) findViewById(R.id.adView3);


        // Here this is only the platform feature check; below KitKat the end of onCreate may
        // overwrite it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // In this activity the flag gates only the exit interstitial; the button and non-IR
        // interstitials and the themed banner load either way.
        noAdsFlag = noAds.getInt("noAds_KEY", 0);

        nonIrInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        nonIrInterstitial.setAdUnitId(getString(R.string.non_ir_device));
        AdRequest adRequestForNonIr = new AdRequest.Builder().build();
        // Loaded whether or not the device has an emitter, though onBackPressed shows it only when
        // there is none.
        nonIrInterstitial.loadAd(adRequestForNonIr);

        // The listener's onAdClosed() reloads the ad each time it fires, so a new one is ready the next
        // time it is shown.
        nonIrInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadNonIrInterstitial();
            }
        });

        // Tapping btnPrevious shows the button interstitial when one is loaded, and the listener
        // set below fetches a new one after each close.
        Button interstitialButton = (Button) findViewById(R.id.btnPrevious);

        //create button_interstitial and set ad unit ID
        buttonInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        buttonInterstitial.setAdUnitId(getString(R.string.interstitial_for_button));

        loadButtonInterstitial();

        buttonInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadButtonInterstitial();
            }
        });

        interstitialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButtonInterstitial();
            }
        });

        //create exit_interstitial and set ad unit ID
        exitInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        exitInterstitial.setAdUnitId(getString(R.string.interstitial_for_exit));

        loadExitInterstitial();

        exitInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                loadExitInterstitial();
            }
        });

        // Hides the other three ad views and loads only the one for the saved theme, using the
        // same key and default as the theme choice above. A value matching none leaves all four ad
        // views visible and none loaded.
        if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            blackThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);

            // Logs the unit id and size of the chosen ad view before its request is sent.
            Log.d("AdID", chocoThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoThemeAd.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            chocoThemeAd.loadAd(adRequest);

        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            chocoThemeAd.setVisibility(View.GONE);
            blackThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);

            Log.d("AdID", grayThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayThemeAd.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            grayThemeAd.loadAd(adRequest);

        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            chocoThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            blackThemeAd.setVisibility(View.GONE);

            Log.d("AdID", pinkThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkThemeAd.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            pinkThemeAd.loadAd(adRequest);

        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            chocoThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);

            Log.d("AdID", blackThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackThemeAd.getAdSize()));

            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
            blackThemeAd.loadAd(adRequest);

        }


        //PATTERNATOR
        irPatterns = new SparseArray<>();//init store for ir patterns

        // Every code below starts with the header 0000 006D 0000 000C and uses 0006 for each mark,
        // so all share one carrier word. They differ in which gaps are 011B or 00BB and in the
        // long final gap. Each string is converted once here with the device's build checks
        // applied, so the map holds ready-to-send strings.
        irPatterns.put(R.id.b00_00, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B "
                + "0006 00BB 0006 011B 0006 06AA"));

        irPatterns.put(R.id.b00_01, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B "
                + "0006 011B 0006 011B 0006 064A"));

        irPatterns.put(R.id.b00_up, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B "
                + "0006 011B 0006 011B 0006 06AA"));

        // On the scaled path, this final gap 07CB (1995 cycles) becomes 1995 * 26 = 51870.
        irPatterns.put(R.id.b00_down, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB "
                + "0006 00BB 0006 00BB 0006 07CB"));

        irPatterns.put(R.id.btnTvOff_1, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB "
                + "0006 00BB 0006 00BB 0006 00BB 0006 07CB"));

        irPatterns.put(R.id.b00_02, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB "
                + "0006 00BB 0006 011B 0006 07CB"));

        irPatterns.put(R.id.b00_03, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB "
                + "0006 00BB 0006 011B 0006 076A"));

        irPatterns.put(R.id.b00_04, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB "
                + "0006 00BB 0006 00BB 0006 011B 0006 076A"));

        irPatterns.put(R.id.b00_05, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB "
                + "0006 00BB 0006 011B 0006 00BB 0006 07CB"));

        irPatterns.put(R.id.b00_06, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B "
                + "0006 00BB 0006 011B 0006 00BB 0006 076A"));

        irPatterns.put(R.id.b00_07, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB "
                + "0006 00BB 0006 011B 0006 00BB 0006 076A"));

        irPatterns.put(R.id.b00_08, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B "
                + "0006 011B 0006 011B 0006 00BB 0006 070A"));

        irPatterns.put(R.id.b00_10, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B "
                + "0006 00BB 0006 00BB 0006 00BB 0006 076A"));

        irPatterns.put(R.id.b00_09, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B "
                + "0006 011B 0006 011B 0006 011B 0006 064A"));

        irPatterns.put(R.id.b00_11, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB "
                + "0006 011B 0006 00BB 0006 011B 0006 076A"));

        irPatterns.put(R.id.b00_13, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B "
                + "0006 011B 0006 011B 0006 064A"));

        irPatterns.put(R.id.b00_20, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB "
                + "0006 011B 0006 00BB 0006 00BB 0006 076A"));

        irPatterns.put(R.id.b00_14, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B "
                + "0006 011B 0006 00BB 0006 00BB 0006 070A"));

        irPatterns.put(R.id.b00_21, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B "
                + "0006 00BB 0006 011B 0006 06AA"));

        irPatterns.put(R.id.b00_23, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 00BB 0006 070A"));

        irPatterns.put(R.id.b00_17, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB "
                + "0006 011B 0006 00BB 0006 011B 0006 070A"));

        irPatterns.put(R.id.b00_16, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB "
                + "0006 011B 0006 00BB 0006 00BB 0006 076A"));

        irPatterns.put(R.id.b00_18, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 064A"));

        irPatterns.put(R.id.b00_12, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B "
                + "0006 011B 0006 00BB 0006 00BB 0006 070A"));

        irPatterns.put(R.id.b00_22, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B "
                + "0006 011B 0006 00BB 0006 011B 0006 06AA"));

        irPatterns.put(R.id.b00_24, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB "
                + "0006 00BB 0006 011B 0006 011B 0006 06AA"));

        irPatterns.put(R.id.b00_25, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B "
                + "0006 00BB 0006 00BB 0006 011B 0006 070A"));

        irPatterns.put(R.id.b00_26, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B "
                + "0006 011B 0006 011B 0006 00BB 0006 06AA"));

        irPatterns.put(R.id.b00_27, buildIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB "
                + "0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B "
                + "0006 00BB 0006 011B 0006 00BB 0006 070A"));

        // Below KitKat without the irda service, neither sender is initialised. The send paths rely
        // on hasIrEmitter being false in that case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && getSystemService("irda") != null) {
            initIrdaService();
            // Below KitKat, hasIrEmitter now means write_irsend was found and replaces the feature
            // check; on KitKat and later the feature check stands.
            hasIrEmitter = irsendMethod != null;
        }

    }
}

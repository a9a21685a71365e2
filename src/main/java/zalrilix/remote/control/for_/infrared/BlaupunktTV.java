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

public class BlaupunktTV extends Activity
{
    ConsumerIrManager mCIR;
    Boolean hasIr;

    Object irdaService;
    Method m_write_irsend;

    //create sparsearray to store ir patterns by view id
    SparseArray<String> irCodes;

    //native express ads to show depending on selected theme
    NativeExpressAdView banner_native_black;
    NativeExpressAdView banner_native_choco;
    NativeExpressAdView banner_native_gray;
    NativeExpressAdView banner_native_pink;

    //ads reference
    int noAdsFlag;
    InterstitialAd mInterstitialAd_click; //on back pressed if device has no IR_blaster
    InterstitialAd mInterstitialAd_noIR; //shown by the ad click button
    InterstitialAd mInterstitialAd_advice; //on back pressed if device has IR_blaster and ads are not removed

    Button advice_ok_button;
    ViewFlipper vf;
    int count = 0;
    Animation in;
    Animation out;

    //use xml attribute android:onClick="irSend" to determine which method to invoke on button press
    //check for android api version and specify irSend method accordingly
    //consumerirmanager works on api 19 and above, irdaservice works on api below 19

    public void irSend(View view) {

        // The choice of API is made again on every press, and it must match the branch in onCreate
        // that picks which of initConsumerIr and initIrda runs.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            transmitConsumerIr(view);
        }
        else
        {
            sendIrdaCommand(view);
        }

    }

    /**
     * Converts an IR code in the form of a String to a pattern that
     * ConsumerIrManager.transmit can use.
     *
     * @param codeString
     * @return pattern
     */
    protected String convertIrCodeToPattern(String codeString) {

        // split each hex code into its own string and add them to an ArrayList
        List<String> codesList = new ArrayList<String>(Arrays.asList(codeString.split(" ")));

        // remove first string, because it is of no use
        codesList.remove(0);

        // get the frequency code and convert it to an integer
        int freqCode = Integer.parseInt(codesList.remove(0), 16);
        // remove the two sequence length values that follow the frequency code
        codesList.remove(0);
        codesList.remove(0);

        // convert the remaining hex pulse/pause values to integer
        for (int ii = 0; ii < codesList.size(); ++ii) {
            // On API 19 before Android 4.4.3 the values stay as raw carrier-cycle counts; on later
            // API 19 releases and above, and on any HTC device, each is multiplied by the carrier
            // period (freqCode * 0.241246 microseconds) to give the duration in microseconds.
            // Values on any other device below API 19 are converted to decimal carrier-cycle counts
            // without scaling.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                codesList.set(ii, Integer.toString(Integer.parseInt(codesList.get(ii), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example with freqCode 0x88: 0x000F = 15 cycles becomes 492 and 0x01AB = 427 becomes 14010.
                codesList.set(ii, Integer.toString((int) Math.round(Integer.parseInt(codesList.get(ii), 16) * freqCode * 0.241246)));
            } else {
                codesList.set(ii, Integer.toString(Integer.parseInt(codesList.get(ii), 16)));
            }
        }
        //auto calculate frequency from freqCode

        double c = 0.241246;
        // freqCode * 0.241246 is the carrier period in microseconds, so this yields hertz; with
        // the codes used here, freqCode 0x88 = 136 gives 1000000 / 32.81 ≈ 30478 Hz, truncated by
        // the int cast below. A freqCode of 0 divides by zero and gives Infinity, which the cast
        // turns into Integer.MAX_VALUE.
        double theFreq = 1000000 / (freqCode * c);
        // store frequency as the first index
        codesList.add(0, Integer.toString((int) theFreq));

        //iterate and construct the pattern string to be returned - each entry is followed by a comma
        String thePattern = "";
        // The result keeps a trailing comma, for example "30478,492,2494,...,". String.split drops
        // the trailing empty entry, so transmitConsumerIr sees only the frequency and the pulse
        // values.
        for (String ii : codesList) {
            thePattern += ii + ",";
        }

        return thePattern;
    }

    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        String irData = irCodes.get(view.getId());

        // Nothing is sent for a view id that has no stored code. The toast appears only when the
        // device has no IR emitter. hasIr is set in onCreate, so it must not be null when a button
        // press arrives.
        if (irData != null && hasIr)
        {
            String[] pieces = irData.split(",");
            // The pattern array is one shorter than pieces because pieces[0] is the frequency. A
            // pattern with an odd number of entries, or with an invalid value, makes transmit
            // throw IllegalArgumentException, which is caught and only logged.
            int[] pattern = new int[pieces.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // start at offset 1, because first index is actually the frequency,
                // not a pattern value
                pattern[i] = Integer.parseInt(pieces[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            try {
                // mCIR is set only by initConsumerIr, which onCreate calls only on API 19 and
                // above. That matches the branch in irSend that leads here.
                mCIR.transmit(Integer.parseInt(pieces[0]), pattern);//pieces[0] is the frequency string, which has to be converted to int
                Log.d("FREQ", pieces[0]);//debug
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        } else if (!hasIr) {
            Toast.makeText(getApplicationContext(),getString(R.string.no_ir),Toast.LENGTH_LONG).show();
        }
    }

    private void sendIrdaCommand(View view) {
        String irData = irCodes.get(view.getId());

        if (irData != null && hasIr)
        {
            try {
                // On this path the stored string is the comma pattern built by
                // convertIrCodeToPattern, not the original pronto text. irdaService and
                // m_write_irsend are set only when initIrda ran, which needs API below 19 and
                // hasIr; if getMethod failed, onCreate sets hasIr to false.
                m_write_irsend.invoke(irdaService, irData);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIr) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        mCIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        // The "irda" service is looked up by name and its write_irsend(String) method is found by
        // reflection, because there is no public API for it. If the service is absent, irdaService
        // is null and getClass throws.
        irdaService = getSystemService("irda");//initialize irda service if less than api 19 and device has IR_blaster
        Class c = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            m_write_irsend = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a fresh ad for the click unit. This is called again from the ad listener so that
     * another ad is ready after one is shown.
     */
    private void loadFirst()
    {
        AdRequest adRequest = new AdRequest.Builder().build();//create new request

        //load an ad into first ad unit
        mInterstitialAd_click.loadAd(adRequest);//load ad initiated from this point on

    }

    /**
     * An ad is shown only when isLoaded() reports it loaded, so a press that comes before loading
     * finishes shows nothing.
     */
    private void showFirst()
    {
        if (mInterstitialAd_click.isLoaded())
        {
            mInterstitialAd_click.show();//show loaded ad
        }
    }

    private void loadAdvice()
    {
        AdRequest adRequest = new AdRequest.Builder().build();//create new request

        //load an ad into advice ad unit
        mInterstitialAd_advice.loadAd(adRequest);//load ad initiated from this point on

    }

    private void showAdvice()
    {
        if (mInterstitialAd_advice.isLoaded())
        {
            mInterstitialAd_advice.show();//show loaded ad
        }
    }

    private void loadNoIR()
    {
        AdRequest adRequest = new AdRequest.Builder().build();//create new request

        //load an ad into no IR ad unit
        mInterstitialAd_noIR.loadAd(adRequest);//load ad initiated from this point on

    }

    private void showNoIR()
    {
        if (mInterstitialAd_noIR.isLoaded())
        {
            mInterstitialAd_noIR.show();//show loaded ad
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Devices with an emitter see the advice ad only when noAdsFlag is 0. Devices without one
        // see the click ad whatever the flag is.
        if(noAdsFlag == 0 && hasIr){//device has IR emitter and ads are not removed

            showAdvice();
        } else if (!hasIr){

                showFirst();
        }
        // super.onBackPressed already finishes the activity, so this call is a second request for
        // the same finish.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme must be applied before super.onCreate and setContentView, or the styled
        // attributes are not used. An unknown stored value applies no theme here and, further
        // down, hides no banner and loads none.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if(selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco"))
        {
            setTheme(R.style.ThemeSelect_Choco);
        }
        else if(selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray"))
        {
            setTheme(R.style.ThemeSelect_Gray);
        }


        else if(selectedTheme.getString("selected_theme", "themeBlack").equals("themePink"))
        {
            setTheme(R.style.ThemeSelect_Pink);

        }
        else if(selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack"))
        {
            setTheme(R.style.ThemeSelect_Black);

        }



        //THEME CHECK FOR SUB-ACT ENDS

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
        {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.blaup);

        advice_ok_button = (Button) findViewById(R.id.advice_ok_button);

        vf = (ViewFlipper)findViewById(R.id.view_flipper);

        in = AnimationUtils.loadAnimation(BlaupunktTV.this, android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(BlaupunktTV.this, android.R.anim.fade_out);

        vf.setInAnimation(in);
        vf.setOutAnimation(out);

        advice_ok_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                vf.showNext();

            }
        });

        //bannerAD
        // Look up the AdView as a resource and load a request.
        banner_native_black = (NativeExpressAdView) findViewById(R.id.adView);
        banner_native_choco = (NativeExpressAdView)findViewById(R.id.adView2);
        banner_native_gray = (NativeExpressAdView)findViewById(R.id.adView4);
        banner_native_pink = (NativeExpressAdView)findViewById(R.id.adView3);

        // This must be set before any ad or IR step, since onBackPressed, the send methods and the
        // init choice below all read it.
        hasIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null);


        //read the no_ads flag
        SharedPreferences noAdsFlagPref = this.getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // 0 means ads are shown. A missing preference counts as 0.
        noAdsFlag = noAdsFlagPref.getInt("noAds_KEY", 0);


        // Insert the Ad Unit ID
        mInterstitialAd_click = new InterstitialAd(this);
        mInterstitialAd_click.setAdUnitId(getString(R.string.interstitial_ad_TV_blaup_click));
        //create new request
        AdRequest adRequest = new AdRequest.Builder().build();

        //load an ad into first ad unit
        mInterstitialAd_click.loadAd(adRequest);//load ad initiated from this point on

        //to load first adunit again after closing
        mInterstitialAd_click.setAdListener(new AdListener() {
            // This handler is wired to the ad-closed event, so each unit reloads after it is
            // shown.
            @Override
            public void onAdClosed() {
                loadFirst();
            }
        });

        Button button = (Button) findViewById(R.id.ad_click_tv_blaup);

        //NO IR AD ID
        mInterstitialAd_noIR = new InterstitialAd(this);
        mInterstitialAd_noIR.setAdUnitId(getString(R.string.interstitial_ad_noIR_blaup));

        loadNoIR();

        //to load no IR adunit again after closing
        mInterstitialAd_noIR.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadNoIR();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showNoIR();
            }
        });


        //Advice AD
        mInterstitialAd_advice = new InterstitialAd(this);
        mInterstitialAd_advice.setAdUnitId(getString(R.string.interstitial_ad_advice));

        //load ad
        loadAdvice();

        //to load advice adunit again after closing
        mInterstitialAd_advice.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdvice();
            }
        });


        // The banner matching the theme is the only one left visible and the only one that gets a
        // request. The other three are hidden without ever loading.
        if(selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")){
            banner_native_black.setVisibility(View.GONE);
            banner_native_gray.setVisibility(View.GONE);
            banner_native_pink.setVisibility(View.GONE);

            Log.d("AdID", banner_native_choco.getAdUnitId());//debug
            Log.d("sizeAD", String.valueOf(banner_native_choco.getAdSize()));//debug
            AdRequest adRequest_banner = new AdRequest.Builder()
                    .build();
            banner_native_choco.loadAd(adRequest_banner);
        }
        else if(selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")){

            banner_native_black.setVisibility(View.GONE);
            banner_native_choco.setVisibility(View.GONE);
            banner_native_pink.setVisibility(View.GONE);

                Log.d("AdID", banner_native_gray.getAdUnitId());//debug
                Log.d("sizeAD", String.valueOf(banner_native_gray.getAdSize()));//debug
                AdRequest adRequest_banner = new AdRequest.Builder()
                        .build();
                banner_native_gray.loadAd(adRequest_banner);
        }
        else if(selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")){
            banner_native_black.setVisibility(View.GONE);
            banner_native_gray.setVisibility(View.GONE);
            banner_native_choco.setVisibility(View.GONE);

                Log.d("AdID", banner_native_pink.getAdUnitId());//debug
                Log.d("sizeAD", String.valueOf(banner_native_pink.getAdSize()));//debug
                AdRequest adRequest_banner = new AdRequest.Builder()
                        .build();
                banner_native_pink.loadAd(adRequest_banner);
        }
        else if(selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")){
            banner_native_choco.setVisibility(View.GONE);
            banner_native_gray.setVisibility(View.GONE);
            banner_native_pink.setVisibility(View.GONE);

                Log.d("AdID", banner_native_black.getAdUnitId());//debug
                Log.d("sizeAD", String.valueOf(banner_native_black.getAdSize()));//debug
                AdRequest adRequest_banner = new AdRequest.Builder()
                        .build();
                banner_native_black.loadAd(adRequest_banner);
        }


        // The map is filled after the ad setup. Before this point irCodes is null, so a button
        // press would throw.
        irCodes = new SparseArray<>();

        // store the pattern of the pronto hex ir code associated with each button view id in the sparsearray
        irCodes.put(2131755294,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755295,
                convertIrCodeToPattern("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755293,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755296,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755297,
                convertIrCodeToPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755298,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755299,
                convertIrCodeToPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755300,
                convertIrCodeToPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755301,
                convertIrCodeToPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755302,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755303,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755304,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755306,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755305,
                convertIrCodeToPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 001F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755309,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755316,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755310,
                convertIrCodeToPattern("0000 0088 000B 0008 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755317,
                convertIrCodeToPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 001F 001E 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755319,
                convertIrCodeToPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 001E 001F 001E 0010 000F 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755313,
                convertIrCodeToPattern("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755312,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755314,
                convertIrCodeToPattern("0000 0088 000B 000B 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 001F 000F 000F 000F 000F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755308,
                convertIrCodeToPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 001E 0010 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755318,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 001F 001E 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755320,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755321,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 000F 000F 001F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755322,
                convertIrCodeToPattern("0000 0088 000B 000A 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 000F 000F 000F 000F 000F 000F 001E 0010 000F 001F 000F 000F 000F 000F 000F 019C"));
        irCodes.put(2131755323,
                convertIrCodeToPattern("0000 0088 000B 0009 000F 004C 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 01AB 000F 004C 000F 001F 001E 001F 001E 0010 000F 000F 000F 001F 000F 000F 000F 000F 000F 019C"));

        // The emitter check applies only below API 19. On API 19 and above the manager is fetched
        // whatever hasIr says, and the send methods check hasIr themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIr)
        {
            initIrda();
            hasIr = m_write_irsend != null;
        }
    }
}

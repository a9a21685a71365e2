/*
 * Shows a themed infrared remote screen whose buttons send stored infrared codes, surrounded by
 * banner and full-screen ads. onCreate applies the saved theme, builds the layout and the ad
 * objects, and converts each space-separated hex code into a comma-joined string with
 * buildPatternString. It then sets up the infrared service that suits the Android version. irSend
 * routes each press to ConsumerIrManager on API 19 and above, or to a reflected write_irsend
 * method on the irda service below that. Both paths read the patterns map and the hasIrEmitter
 * flag that onCreate fills, and pressing back shows an interstitial chosen by the no-ads
 * preference and emitter presence.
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
import android.view.View.OnClickListener;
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

public class Ecco extends Activity {
    /**
     * Set only on API 19 and above, by initConsumerIr at the end of onCreate.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag that onCreate must assign before any press or back press, because the transmit
     * methods and onBackPressed unbox it and a null would throw NullPointerException.
     */
    Boolean hasIrEmitter;
    /**
     * irdaService and irsendMethod are filled only below API 19, by initIrda.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Maps a button's view id to its comma-joined code: the frequency first, then the durations,
     * with a trailing comma.
     */
    SparseArray<String> patterns;

    /**
     * Read from the noAds_KEY preference, 0 when the key is absent; only the value 0 lets
     * onBackPressed show the first interstitial.
     */
    int noAdsFlag;

    /**
     * Four banner slots, one per theme; onCreate hides three of them and loads only the one that
     * matches the saved theme.
     */
    NativeExpressAdView adBlack, adChoco, adGray, adPink;
    /**
     * Each interstitial reloads itself in onAdClosed, so a later show call can find a loaded ad.
     */
    InterstitialAd interstitialThird, interstitialSecond, interstitialFirst;
    Button nextButton;
    ViewFlipper flipper;
    Animation inAnimation, outAnimation;
    int currentIndex = 0;

    /**Устройство поддерживает Android API 19 и выше*/
    @TargetApi(android.os.Build.VERSION_CODES.M)
    private void transmitWithConsumerIr(View view) {

        // A view with no entry in patterns yields null, so the press does nothing when an emitter
        // exists.
        String code = patterns.get(view.getId()); //ИК-код
        if ((code != null) && hasIrEmitter) {
            // split drops the trailing empty string left by buildPatternString's final comma, so
            // parts holds exactly the frequency plus the durations; for example, "38000,10,20,"
            // gives three parts and a two-element pattern.
            String[] parts = code.split(",");
            int[] pattern = new int[parts.length - 1];
            // Copies parts[1] onward into pattern; a non-numeric entry here throws
            // NumberFormatException outside the try below.
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(parts[i + 1]); //формируем pattern из паттерна кнопки
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            try {
                // The frequency goes as a separate argument; a NumberFormatException from parsing
                // it is an IllegalArgumentException, so it is caught and printed along with any
                // rejection from transmit.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern); //запускаем ИК-сигнал
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter)
            Toast.makeText(getApplicationContext(), getString(R.string.no_infrared), Toast.LENGTH_LONG).show();
    }

    /**Устройство на Android API ниже 19*/
    private void transmitWithIrda(View view) {

        String code = patterns.get(view.getId()); //ИК-код
        if ((code != null) && hasIrEmitter) {
            try {
                // The whole comma-joined string, frequency first, goes to the vendor method
                // through reflection. irsendMethod and irdaService are only set when initIrda ran
                // and found the method; otherwise onCreate leaves hasIrEmitter false.
                irsendMethod.invoke(irdaService, code); //запускаем ИК-сигнал
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps any exception thrown inside write_irsend itself;
                // like the other two exceptions, it is only printed.
                e.printStackTrace();
            }
        } else if (!hasIrEmitter)
            Toast.makeText(getApplicationContext(), getString(R.string.no_infrared), Toast.LENGTH_LONG).show();
    }

    /**
     * Requests a fresh ad for the third slot; the onAdClosed listener calls this again because an
     * interstitial that has been shown must be reloaded before it can show again.
     */
    private void loadThirdInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialThird.loadAd(adRequest);
    }

    /**
     * Shows nothing if the load requested in onCreate or after the last close has not completed
     * yet; the other two show methods behave the same way.
     */
    private void showThirdInterstitial() {
        if (interstitialThird.isLoaded()) {
            interstitialThird.show();
        }
    }

    private void loadFirstInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialFirst.loadAd(adRequest);

    }

    private void showFirstInterstitial() {
        if (interstitialFirst.isLoaded()) {
            interstitialFirst.show();
        }
    }

    private void loadSecondInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialSecond.loadAd(adRequest);
    }

    private void showSecondInterstitial() {
        if (interstitialSecond.isLoaded()) {
            interstitialSecond.show();
        }
    }

    /** Формируем паттерн для ИК-сигнала
     * @param s - полученный паттерн*/
    protected String buildPatternString(String s) {
        // Splits on single spaces, so the input needs exactly one space between hex words; a
        // double space would produce an empty word and make parseInt throw.
        List<String> words = new ArrayList<String>(Arrays.asList(s.split(" ")));

        // Of the four header words only the second is kept, parsed from hex as freq; removing the
        // other three leaves only duration words in the list.
        words.remove(0);
        int freq = Integer.parseInt(words.remove(0), 16);
        words.remove(0);
        words.remove(0);
        // API 19 before Android 4.4.3 gets plain decimal counts, Android 4.4.3 and later and HTC
        // get counts multiplied by 26, and any other device gets plain decimal counts too.
        // Example: "0022" becomes "34" on API 19 before 4.4.3 and "884" on 4.4.3+.
        for (int i = 0; i < words.size(); i++) {
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
            else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16) * 26));
            else
                words.set(i, Integer.toString(Integer.parseInt(words.get(i), 16)));
        }
        // The computed frequency is prepended and truncated by the int cast: a freq word of "0064"
        // is 100, 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.46, giving "41451". A
        // freq of 0 divides by 0.0, yields Infinity and casts to Integer.MAX_VALUE.
        words.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        Iterator<String> iterator = words.iterator();
        String pattern = "";
        // Every word, the last one included, is followed by a comma, so the result always ends in
        // ','; for example, frequency 41451 with durations 10 and 20 gives "41451,10,20,".
        while (iterator.hasNext()) {
            pattern += iterator.next() + ",";
        }
        return pattern;
    }

    /**Устройство поддерживает Android API 19 и выше*/
    @TargetApi(android.os.Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Only the manager is fetched here; whether a press may transmit is decided by
        // hasIrEmitter, not by this call.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE); //получаем сервис IR_SERVICE
    }

    /**Устройство на Android API ниже 19*/
    public void initIrda() {
        // getClass is called on the result, so a null irda service would throw
        // NullPointerException here.
        irdaService = getSystemService("irda"); //получаем сервис LG
        Class c = irdaService.getClass();
        Class[] parameterTypes = new Class[1];
        parameterTypes[0] = String.class;
        try {
            // Looks up a public write_irsend(String); if it is absent, irsendMethod stays null and
            // onCreate then sets hasIrEmitter to false.
            irsendMethod = c.getMethod("write_irsend", parameterTypes); //получаем метод из сервиса LG
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**при нажатии запускаем отправку ИК-сигнала*/
    public void irSend(View view) {
        // API 19 and above always use ConsumerIrManager, even on devices that also expose an irda
        // service.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
            transmitWithConsumerIr(view);
        else {
            transmitWithIrda(view);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // With an emitter, the first ad shows only when noAdsFlag is 0; without an emitter, the
        // third ad shows whatever noAdsFlag holds; with an emitter and a nonzero flag, no ad
        // shows.
        if (noAdsFlag == 0 && hasIrEmitter) {
            showFirstInterstitial();
        } else if (!hasIrEmitter) {
            showThirdInterstitial();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, because setTheme affects
        // only views inflated afterwards. A stored value matching none of the four names skips
        // setTheme entirely.
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile",
                Context.MODE_PRIVATE);

        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.Theme_Choco);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.Theme_Gray);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.Theme_Pink);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.Theme_);
        }
        // Only the LARGE size class matches this exact comparison, so extra-large screens are not
        // locked to landscape.
        if ((this.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ecco);

        nextButton = (Button) findViewById(R.id.button_next);
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);

        // Each tap advances the flipper to its next child with the fade animations, and showNext
        // wraps from the last child back to the first.
        nextButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        adBlack = (NativeExpressAdView) findViewById(R.id.adView);
        adChoco = (NativeExpressAdView) findViewById(R.id.adViewChoco);
        adGray = (NativeExpressAdView) findViewById(R.id.adViewGray);
        adPink = (NativeExpressAdView) findViewById(R.id.adViewPink);

        // Below API 19, a non-null irda service counts as an emitter; the end of onCreate narrows
        // this once the reflected method is known.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                || (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && getSystemService("irda") != null);

        SharedPreferences prefs2 = getSharedPreferences(
                "noAds_KEY_SP", Context.MODE_PRIVATE);

        noAdsFlag = prefs2.getInt("noAds_KEY", 0);

        // The third interstitial is loaded unconditionally, but onBackPressed shows it only when
        // no emitter exists.
        interstitialThird = new InterstitialAd(this);
        interstitialThird.setAdUnitId(getString(R.string.interstitial_no_ir));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialThird.loadAd(adRequest);

        interstitialThird.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadThirdInterstitial();
            }
        });

        Button interstitialButton = (Button) findViewById(R.id.interstitial_button);

        interstitialSecond = new InterstitialAd(this);
        interstitialSecond.setAdUnitId(getString(R.string.interstitial_second));
        loadSecondInterstitial();

        interstitialSecond.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadSecondInterstitial();
            }
        });

        // This button shows the second interstitial on demand, whatever noAdsFlag and the emitter
        // state are.
        interstitialButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showSecondInterstitial();
            }
        });

        interstitialFirst = new InterstitialAd(this);
        interstitialFirst.setAdUnitId(getString(R.string.interstitial_first));
        loadFirstInterstitial();

        interstitialFirst.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadFirstInterstitial();
            }
        });

        // An unrecognised theme value matches none of these branches, so all four banners stay
        // visible and none is loaded.
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            adBlack.setVisibility(View.GONE);
            adGray.setVisibility(View.GONE);
            adPink.setVisibility(View.GONE);
            Log.d("AdID", adChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adChoco.getAdSize()));
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adChoco.loadAd(adRequest2);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            adBlack.setVisibility(View.GONE);
            adChoco.setVisibility(View.GONE);
            adPink.setVisibility(View.GONE);
            Log.d("AdID", adGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adGray.getAdSize()));
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adGray.loadAd(adRequest2);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            adBlack.setVisibility(View.GONE);
            adGray.setVisibility(View.GONE);
            adChoco.setVisibility(View.GONE);
            Log.d("AdID", adPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adPink.getAdSize()));
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adPink.loadAd(adRequest2);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            adChoco.setVisibility(View.GONE);
            adGray.setVisibility(View.GONE);
            adPink.setVisibility(View.GONE);
            Log.d("AdID", adBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adBlack.getAdSize()));
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adBlack.loadAd(adRequest2);
        }

        /**Список ИК-кодов*/
        patterns = new SparseArray<>();
        // Each code is converted once here, so the duration scaling is fixed by the device's SDK
        // level, release and manufacturer at startup, and a press only splits and parses the
        // stored string.
        patterns.put(R.id.button_ok, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0D78"));
        patterns.put(R.id.button_1, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
        patterns.put(R.id.button_up, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0022 0022 0D78"));
        patterns.put(R.id.button_4, buildPatternString("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
        patterns.put(R.id.button_5, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
        patterns.put(R.id.button_left, buildPatternString("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));
        patterns.put(R.id.button_right, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78"));
        patterns.put(R.id.button_7, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56"));
        patterns.put(R.id.button_9, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78"));
        patterns.put(R.id.button_10, buildPatternString("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56"));
        patterns.put(R.id.button_last, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78"));
        patterns.put(R.id.button_back, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56"));
        patterns.put(R.id.button_source, buildPatternString("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78"));
        patterns.put(R.id.button_power, buildPatternString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0044 0043 0022 0D56"));
        patterns.put(R.id.button_red, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0022 0022 0022 0D56"));
        patterns.put(R.id.button_green, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        patterns.put(R.id.button_1_plus, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        patterns.put(R.id.button_2, buildPatternString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0044 0D78"));
        patterns.put(R.id.button_2_plus, buildPatternString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0043 0022 0D56"));
        patterns.put(R.id.button_3, buildPatternString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0044 0D78"));
        patterns.put(R.id.button_6, buildPatternString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0022 0022 0044 0D78"));
        patterns.put(R.id.button_8, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        patterns.put(R.id.button_yellow, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        patterns.put(R.id.button_blue, buildPatternString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0022 0044 0D78"));
        patterns.put(R.id.button_menu, buildPatternString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0043 0022 0D56"));
        patterns.put(R.id.button_exit, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        patterns.put(R.id.button_red_blue, buildPatternString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0044 0043 0022 0022 0022 0D56"));
        patterns.put(R.id.button_red_mirror, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0022 0022 0D56"));
        patterns.put(R.id.button_red_blue_left, buildPatternString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0022 0D56"));

        /**Если API Android 19 и выше*/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
            initConsumerIr();
            /**Если API Android ниже 19 и есть ИК-порт*/
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrEmitter) {
            // hasIrEmitter is narrowed right after this call, so a device whose irda service lacks
            // write_irsend gets the no-infrared toast on every press and the third interstitial on
            // back.
            initIrda();
            hasIrEmitter = irsendMethod != null;
        }
    }
}

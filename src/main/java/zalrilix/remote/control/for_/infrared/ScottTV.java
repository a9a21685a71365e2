/*
 * Drives an on-screen infrared remote. onCreate applies the theme stored in shared preferences,
 * builds a table that maps view ids to comma-separated IR patterns, and chooses a transmit path by
 * API level. A click that reaches irSend looks up the clicked view's pattern and sends it through
 * ConsumerIrManager on API 19 and up, or through the reflected "irda" service below that. The
 * hasIrEmitter flag, set in onCreate, gates both send paths and decides which interstitial appears
 * on Back. Three interstitials and one theme-matched banner are loaded in onCreate; each
 * interstitial requests a new ad when it is closed, and the show methods display an ad only once
 * it has finished loading.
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

public class ScottTV extends Activity {
    /**
     * Used by sendIrPattern to transmit; it is assigned only by initConsumerIr and stays null
     * until that runs.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a view id to the string made by buildPatternString: the carrier frequency first, then
     * the durations, comma-separated with a trailing comma. It is filled once in onCreate; an id
     * with no entry gives null, and both send methods then send nothing.
     */
    SparseArray<String> patternsByButtonId;
    Method writeIrsendMethod;
    Object irdaService;
    /**
     * Four banners are declared in the layout; the selected theme decides which one stays visible
     * and is loaded, and the other three are hidden.
     */
    NativeExpressAdView blackBannerAd;
    NativeExpressAdView pinkBannerAd;
    NativeExpressAdView chocoBannerAd;
    NativeExpressAdView grayBannerAd;
    /**
     * A boxed Boolean that is unboxed in both send methods and in onBackPressed, so it must be
     * assigned before any of them runs. onCreate sets it from the consumer IR feature and, below
     * API 19 when an "irda" service exists, overwrites it with whether write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * Read from the noAds_KEY_SP preferences. 0, which is also the default when the key is unset,
     * allows the Back-press interstitial; any other value suppresses it.
     */
    int noAdsFlag;
    /**
     * Shown on Back only when the device has no IR emitter.
     */
    InterstitialAd exitAd;
    /**
     * Shown when the view with id action_button_ad is tapped.
     */
    InterstitialAd buttonAd;
    /**
     * Shown on Back only when noAdsFlag is 0 and an IR emitter is present.
     */
    InterstitialAd backPressAd;
    /**
     * Steps through its children with the fade animations each time nextButton is tapped.
     */
    ViewFlipper flipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button nextButton;
    int currentIndex = 0;

    @TargetApi(23)
    //метод передачи инфракрасной комманды через интерфейс ConsumerIr
    private void sendIrPattern(View view) {
        // The clicked view's id is the key into the table built in onCreate. If the result is null
        // while an emitter is present, neither branch runs and the method returns without any
        // feedback.
        String pattern = patternsByButtonId.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] numStrings = pattern.split(",");
            // The array is one slot shorter than the token count because token 0 is the frequency.
            // String.split drops the trailing empty string left by the final comma, so no empty
            // token is parsed: "41451,21,22," gives three tokens and the signal [21, 22].
            int[] mIrSignal = new int[numStrings.length - 1];
            //создаем паттерн для передачи на основании строки паттерна, первый элемент которой - частота
            for (int i = 0; i < mIrSignal.length; i++) {
                // This parse sits outside the try block, so a non-numeric token throws
                // NumberFormatException out of the method.
                mIrSignal[i] = Integer.parseInt(numStrings[i + 1]);
                Log.d("PATTERN", Integer.toString(mIrSignal[i]));
            }
            //передаем инфракрасную коммманду
            try {
                // The frequency parse is inside the try, so a NumberFormatException from it is
                // caught here (it extends IllegalArgumentException), along with any
                // IllegalArgumentException thrown by transmit.
                this.consumerIrManager.transmit(Integer.parseInt(numStrings[0]), mIrSignal);
                Log.d("FREQ", numStrings[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // Reached only when there is no emitter; a missing pattern on a device with an emitter
            // shows nothing.
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used below API 19. writeIrsendMethod and irdaService are set only by initIrda, which
     * onCreate calls only when the "irda" service exists; reflection errors are logged and swallowed.
     */
    private void sendIrViaService(View view) {
        String pattern = patternsByButtonId.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // Passes the whole comma-separated pattern string, frequency included, as the
                // single String argument of write_irsend; this path builds no int array.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir), Toast.LENGTH_LONG).show();
        }
    }

    //загрузка и показ межстраничной рекламы
    private void loadExitAd() {
        // Builds a new request on every load. It is called from the exit ad's onAdClosed listener,
        // so a new ad is requested once the previous one has been shown and closed.
        AdRequest exitAdRequest = new AdRequest.Builder().build();
        exitAd.loadAd(exitAdRequest);
    }

    private void showExitAd() {
        // isLoaded keeps show from running before the asynchronous load completes; in that case
        // nothing is displayed and the call is not retried.
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
    }

    private void loadBackPressAd() {
        AdRequest backPressAdRequest = new AdRequest.Builder().build();
        backPressAd.loadAd(backPressAdRequest);
    }

    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    private void loadButtonAd() {
        AdRequest buttonAdRequest = new AdRequest.Builder().build();
        buttonAd.loadAd(buttonAdRequest);
    }

    private void showButtonAd() {
        if (buttonAd.isLoaded()) {
            buttonAd.show();
        }
    }

    //переопределяем методы для работы с рекламой при кнопке Назад
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // An emitter with noAdsFlag 0 shows the Back-press ad; no emitter shows the exit ad,
        // whatever noAdsFlag holds; an emitter with a nonzero flag shows no ad.
        if (noAdsFlag == 0 && hasIrEmitter ) {
            showBackPressAd();
        } else if (!hasIrEmitter) {
            showExitAd();
        }
        // Called on every branch, whether or not an ad was shown.
        finish();
    }

    //метод преобразования заданных заранее строк кодов соответствующих кнопкам на пульте в соответствующей поддержку Ir API паттерн
    protected String buildPatternString(String scanIrSignal) {
        // Tokens are split on single spaces, so the input needs exactly one space between hex
        // words. The copy into an ArrayList is needed because the fixed-size Arrays.asList view
        // throws UnsupportedOperationException on remove.
        List<String> stringList = new ArrayList<String>(Arrays.asList(scanIrSignal.split(" ")));
        // Drops the first word, which takes no part in the result.
        stringList.remove(0);
        // The second word, read as hex, becomes the frequency code. After this remove, the head of
        // the list is the third word.
        int frequencyTcode = Integer.parseInt(stringList.remove(0), 16);
        // Double division followed by truncation: a code of 100 gives 1000000 / 24.1246 ≈
        // 41451.46, stored as 41451. A code of 0 divides by zero in double arithmetic, giving
        // Infinity, which the cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (frequencyTcode * 0.241246));
        // Together with the line below, this discards the third and fourth words, so only the
        // duration words remain for the loop.
        stringList.remove(0);
        stringList.remove(0);

        for (int i = 0; i < stringList.size(); i++) {
            // On API 19 before 4.4.3, and below 19 on non-HTC devices, the hex values are sent as
            // raw carrier cycle counts; from 4.4.3 on, and on HTC, they are scaled by 26, so 0x0015
            // (21) becomes 546. Changing either branch changes the signal timing the receiver sees.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text, not as a version number: "4.4.2" and "4.4" both
                // sort before "4.4.3" and take this branch, while "4.4.4" does not.
                stringList.set(i, Integer.toString((Integer.parseInt(stringList.get(i), 16))));
            } else if (Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                stringList.set(i, Integer.toString((Integer.parseInt(stringList.get(i), 16)) * 26));
            } else {
                stringList.set(i, Integer.toString((Integer.parseInt(stringList.get(i), 16))));
            }
        }

        // The frequency is inserted at the front only after the loop, so it is never hex-parsed or
        // scaled.
        stringList.add(0, Integer.toString(frequency));
        // Appends a comma after every element, which leaves a trailing comma that sendIrPattern's
        // split ignores. Frequency 41451 with words 0015 0016 on an unscaled branch yields
        // "41451,21,22,".
        String patternToSend = "";
        for (String sig : stringList) {
            patternToSend += sig + ",";
        }
        return patternToSend;
    }

    //метод инициализации Ir API
    @TargetApi(23)
    public void initConsumerIr() {
        // Called from onCreate only when SDK_INT is 19 or higher, which matches the branch in
        // irSend that uses sendIrPattern.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    //метод инициализации Android devices with IR API
    public void initIrda() {
        // The "irda" system service is looked up by name; if it is absent, getClass throws
        // NullPointerException, so onCreate calls this only when the service exists.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        // Parameter types for the reflective lookup: write_irsend must take exactly one String,
        // matching the single pattern string that sendIrViaService passes.
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            // If the method is missing, writeIrsendMethod stays null and onCreate clears
            // hasIrEmitter, so sendIrViaService only shows the toast.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }


    /**
     * Single entry point for a remote-button click. Its SDK_INT threshold is the same one onCreate
     * uses to decide which init method runs, so each send path uses the state its init step
     * prepared.
     */
    public void irSend(View view) {
        //если Android версии 4.4 и выше, воспользуемся Ir API, для версий ниже интерфейсом Android devices with IR API
        if (Build.VERSION.SDK_INT >= 19) {
            sendIrPattern(view);
        } else {
            sendIrViaService(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This preference file holds the theme name. A missing key falls back to themeBlack; a
        // value that matches none of the four names leaves the activity's default theme in place.
        SharedPreferences selectedTheme=getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        // setTheme runs before super.onCreate and setContentView because a theme has to be set
        // before the layout is inflated.
        if (selectedTheme.getString("selected_theme","themeBlack").equals("themeChoco"))setTheme(R.style.ChocoTheme);
        else if (selectedTheme.getString("selected_theme","themeBlack").equals("themeGray"))setTheme(R.style.GrayTheme);
        else if (selectedTheme.getString("selected_theme","themeBlack").equals("themePink"))setTheme(R.style.PinkTheme);
        else if (selectedTheme.getString("selected_theme","themeBlack").equals("themeBlack"))setTheme(R.style.BlackTheme);
        //на большом экране переключаемся в ландшафтный режим
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Only an exact SCREENLAYOUT_SIZE_LARGE match forces landscape; XLARGE screens keep the
        // default orientation.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scott_tv);
        nextButton = (Button) findViewById(R.id.next_button);
        flipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // create the fade animations and apply them to the flipper
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        flipper.setInAnimation(fadeInAnimation);
        flipper.setOutAnimation(fadeOutAnimation);
        // showNext moves to the next child and wraps from the last child back to the first.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        //поиск баннеров рекламы, а также чтение значения флага, по которому показывается реклама
        blackBannerAd = (NativeExpressAdView) this.findViewById(R.id.blackBannerAd);
        // All four banner views are looked up whatever the theme; the theme branch further down
        // hides three of them and loads one.
        chocoBannerAd = (NativeExpressAdView) this.findViewById(R.id.chocoBannerAd);
        grayBannerAd = (NativeExpressAdView) this.findViewById(R.id.grayBannerAd);
        pinkBannerAd = (NativeExpressAdView) this.findViewById(R.id.pinkBannerAd);

        //проверка наличия ИК-передатчика
        PackageManager packageManager = getApplicationContext().getPackageManager();
        // On API 19 and up this value stands. Below that, onCreate may overwrite it after probing
        // the irda service.
        hasIrEmitter = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences settings = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // 0 when the key has never been written.
        noAdsFlag = settings.getInt("noAds_KEY", 0);


       //реклама при нажатии кнопки Назад
        exitAd = new InterstitialAd(this);
        exitAd.setAdUnitId(getString(R.string.exit_banner_ad_id));
        AdRequest adRequestExit = new AdRequest.Builder().build();
        // Loaded directly rather than through loadExitAd; both build the same default request.
        exitAd.loadAd(adRequestExit);
        // The listener is attached after loadAd. It acts only when the ad closes, requesting a
        // replacement so that a later showExitAd can display a new ad.
        exitAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadExitAd();
            }
        });

        //действие кнопки на отображение дополнительной рекламы, а также ее размещение и проигрывание
        Button adButton = (Button) findViewById(R.id.action_button_ad);
        buttonAd = new InterstitialAd(this);
        buttonAd.setAdUnitId(getString(R.string.button_ad_id));
        loadButtonAd();
        // buttonAd follows the same cycle as exitAd: it loads once here and requests a new ad each
        // time it is closed.
        buttonAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadButtonAd();
            }
        });
        adButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // If the ad is still loading, the tap shows nothing and is not queued.
                showButtonAd();
            }
        });

        //реклама при нажатии кнопки Назад
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.back_press_banner_ad_id));
        loadBackPressAd();
        // After the Back-press ad closes, a new one is requested; it can appear only if the
        // activity is still running when a later Back press comes.
        backPressAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadBackPressAd();
            }
        });

        //показываем баннер, соответствующий выбранной теме
        if (selectedTheme.getString("selected_theme","themeBlack").equals("themeChoco")) {
            // Each theme branch hides the other three banners, logs the chosen banner's unit id
            // and size, and loads only that banner. A theme name that matches no branch hides
            // nothing and loads no banner.
            blackBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", chocoBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoBannerAd.getAdSize()));
            AdRequest adChocoBannerRequest = new AdRequest.Builder().build();
            chocoBannerAd.loadAd(adChocoBannerRequest);
        }
        else if (selectedTheme.getString("selected_theme","themeBlack").equals("themeGray")) {
            blackBannerAd.setVisibility(View.GONE);
            chocoBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", grayBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayBannerAd.getAdSize()));
            AdRequest adGrayBannerRequest = new AdRequest.Builder().build();
            grayBannerAd.loadAd(adGrayBannerRequest);
        }
        else if (selectedTheme.getString("selected_theme","themeBlack").equals("themePink")) {
            blackBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            chocoBannerAd.setVisibility(View.GONE);
            Log.d("AdID", pinkBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkBannerAd.getAdSize()));
            AdRequest adPinkBannerRequest = new AdRequest.Builder().build();
            pinkBannerAd.loadAd(adPinkBannerRequest);
        }
        else if (selectedTheme.getString("selected_theme","themeBlack").equals("themeBlack")) {
            chocoBannerAd.setVisibility(View.GONE);
            grayBannerAd.setVisibility(View.GONE);
            pinkBannerAd.setVisibility(View.GONE);
            Log.d("AdID", blackBannerAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackBannerAd.getAdSize()));
            AdRequest adBlackBannerRequest = new AdRequest.Builder().build();
            blackBannerAd.loadAd(adBlackBannerRequest);
        }

        //создание паттернов кодов для кнопок пульта
        patternsByButtonId = new SparseArray<String>();
        // Every pattern is parsed once here, at startup, so a malformed string would throw
        // NumberFormatException during onCreate. Keys must equal the ids of the views whose clicks
        // reach irSend, or the lookup returns null and the press sends nothing. A later put with a
        // key already present replaces the earlier pattern.
        patternsByButtonId.put(2131755294, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755295, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755293, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755296, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755297, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755298, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755299, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755300, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755301, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755302, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755303, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755304, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755306, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755309, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755316, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755310, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755317, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755319, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755313, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755312, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755314, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755308, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755318, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755320, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755321, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755322, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        patternsByButtonId.put(2131755323, buildPatternString("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        //запуск процедуры инициализации Android devices with IR API в зависимости от версии Android
        if (Build.VERSION.SDK_INT >= 19) {
            // The same SDK_INT threshold as irSend, so the manager is obtained exactly when
            // sendIrPattern will be the send path.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null) {
            // Reached only below API 19 when the irda lookup returns non-null, which is the
            // condition initIrda needs before it calls getClass on the service.
            initIrda();
            // Replaces the feature-based value: below API 19 the emitter counts as present only if
            // reflection found write_irsend.
            hasIrEmitter = writeIrsendMethod != null;
        }
    }
}

/*
 * Builds a remote-control screen. onCreate applies the saved theme, sets up a page flipper,
 * interstitial ads and one banner, and converts one Pronto hex code per button into a
 * "frequency,duration,..." string stored in patterns under that button's view id. It also chooses
 * the IR back end by API level. A press reaches irSend, which looks up the string and sends it
 * through ConsumerIrManager on KitKat and later, or below that through a reflected write_irsend
 * call on an "irda" system service. hasIrEmitter, set in onCreate, gates both senders and decides
 * which interstitial onBackPressed shows.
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

public class EchoStar extends Activity {
    /**
     * Three interstitials, each reloaded by its own onAdClosed listener: buttonAd is shown from
     * the AdButton, exitAd on back press with an emitter and no purchase, and launchAd on back
     * press when no emitter was found.
     */
    InterstitialAd
            buttonAd,
            launchAd,
            exitAd;
    Button flipButton;
    ViewFlipper flipper;
    Animation fadeIn, fadeOut;
    int counter = 0;
    /**
     * One banner per theme; onCreate hides the three that do not match the saved theme and loads
     * only the remaining one.
     */
    NativeExpressAdView
            blackThemeAd,
            chocoThemeAd,
            grayThemeAd,
            pinkThemeAd;
    /**
     * Read from noAds_KEY and 0 when the key is missing; in this activity it only decides whether
     * onBackPressed may show the exit ad.
     */
    int noAdsState;
    /**
     * Maps a button's view id to its converted string; both senders look it up with v.getId(), so
     * a view with no entry sends nothing.
     */
    SparseArray<String>
            patterns;

    /**
     * Boxed flag: from FEATURE_CONSUMER_IR on KitKat and later; below KitKat it is overwritten
     * with whether the irda service and its write_irsend method were both found.
     */
    Boolean hasIrEmitter;

    /**
     * Set only by initConsumerIr, so it exists only on KitKat and later, the same condition under
     * which irSend calls transmitIr.
     */
    ConsumerIrManager consumerIrManager;


    @TargetApi(Build.VERSION_CODES.M)

    private void transmitIr(View v) {
        // Token 0 of the stored string is the carrier frequency in Hz and the remaining tokens are
        // the alternating on/off durations. With no entry for the view but an emitter present
        // nothing happens; without an emitter a toast reports it.
        String rawPattern = patterns.get(v.getId());
        if (rawPattern != null && hasIrEmitter) {
            String[] tokenedPattern = rawPattern.split(",");
            // convertPattern ends the string with a comma, but String.split drops trailing empty
            // strings, so the array holds exactly the durations: 28 for a code with 28 duration
            // words.
            int[] intPattern = new int[tokenedPattern.length - 1];
            for (int j = 0; j < intPattern.length; j++) {
                // Durations must be decimal here; convertPattern writes every value in decimal.
                intPattern[j] = Integer.parseInt(tokenedPattern[j + 1]);
                Log.d("PATTERN", Integer.toString(intPattern[j]));
            }
            // A frequency or pattern that transmit rejects is only logged. So is a frequency token
            // that fails to parse, since NumberFormatException is an IllegalArgumentException.
            try {
                consumerIrManager.transmit((Integer.parseInt(tokenedPattern[0])), intPattern);
                Log.d("FREQ", tokenedPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.NoIRReport), Toast.LENGTH_LONG).show();
        }
    }

    Object irdaService;
    Method writeIrsendMethod;

    /**
     * Passes the whole converted string, frequency first and with its trailing comma, unchanged to
     * write_irsend. On this path convertPattern left the durations as decimal cycle counts unless
     * the maker is HTC. Reflection failures are printed and the press is dropped.
     */
    private void sendViaIrda(View v) {
        String sendString = patterns.get(v.getId());
        if (sendString != null && hasIrEmitter) {
            try {
                writeIrsendMethod.invoke(irdaService, sendString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            Toast.makeText(getApplicationContext(), getString(R.string.NoIRReport), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each load helper builds a fresh default AdRequest; the matching show helper does nothing
     * until that load has finished, so a press before then shows no ad.
     */
    private void loadLaunchAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        launchAd.loadAd(adRequest);
    }

    private void showLaunchAd() {
        if (launchAd.isLoaded()) {
            launchAd.show();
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

    //Преобразует код Pronto в строку: частота, затем длительности через запятую
    protected String convertPattern(String rawPattern) {
        // The input is space-separated hex words. Word 0 is dropped, word 1 is the frequency word,
        // and words 2 and 3, the burst-pair counts, are dropped without being checked against how
        // many words follow. An ArrayList copy is needed because the list from Arrays.asList
        // cannot shrink.
        List<String> tokenedPattern = new ArrayList<>(Arrays.asList(rawPattern.split(" ")));
        tokenedPattern.remove(0);
        // Example: 006D parses as hex to 109.
        int freqWord = Integer.parseInt(tokenedPattern.remove(0), 16);
        tokenedPattern.remove(0);
        tokenedPattern.remove(0);
        // Each remaining word is replaced in place by its decimal value in either cycles or
        // microseconds. On API 19 RELEASE is compared as a string, so "4.4.2" and "4.4" sort below
        // "4.4.3", while "4.4.4" does not.
        for (int k = 0; k < tokenedPattern.size(); k++) {
            // On API 19 before Android 4.4.3, and below 19 on non-HTC devices, the durations stay
            // as carrier-cycle counts in decimal, so 000C becomes 12.
            if (Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                tokenedPattern.set(k, Integer.toString(Integer.parseInt(tokenedPattern.get(k), 16)));
            } else if (Build.VERSION.SDK_INT >= 19 || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // Multiplying by 26 turns carrier cycles into microseconds, about one period of a
                // 38 kHz carrier. For example, 000C gives 12 * 26 = 312 and 0D36 gives 3382 * 26 =
                // 87932.
                tokenedPattern.set(k, Integer.toString(Integer.parseInt(tokenedPattern.get(k), 16) * 26));
            } else {
                tokenedPattern.set(k, Integer.toString(Integer.parseInt(tokenedPattern.get(k), 16)));
            }
        }
        // The frequency is inserted first: 1000000 / (109 * 0.241246) = 1000000 / 26.2958, about
        // 38028.9, which the int cast truncates to 38028.
        tokenedPattern.add(0, Integer.toString((int) (1000000 / (freqWord * 0.241246))));
        // Every token, the last one included, gets a comma after it, for example
        // "38028,312,312,...,87932,".
        Iterator<String> itr = tokenedPattern.iterator();
        String convertedPattern = "";
        while (itr.hasNext()) {
            convertedPattern += itr.next() + ",";
        }
        return convertedPattern;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda() {
        irdaService = getSystemService("irda");
        // getSystemService("irda") is assumed to return an object. This is called only when
        // that service exists and the API level is below KitKat.
        Class clazz = irdaService.getClass();
        // write_irsend is looked up with one String parameter, which matches the single string
        // that sendViaIrda passes to invoke.
        Class[] paramTypes = {String.class};
        try {
            // If the method is missing, writeIrsendMethod stays null and onCreate clears
            // hasIrEmitter, so sendViaIrda only shows the toast.
            writeIrsendMethod = clazz.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same KitKat split as the end of onCreate, so each branch reaches the sender whose
     * object onCreate set up.
     */
    public void irSend(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
        } else {
            sendViaIrda(view);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With no purchase flag and an emitter, the exit ad is shown. Without an emitter, the
        // launch ad is shown whatever noAdsState holds. With an emitter and a nonzero noAdsState,
        // no ad is shown. finish() runs in every case.
        if (noAdsState == 0 && hasIrEmitter) {
            showExitAd();
        } else if (!hasIrEmitter) {
            showLaunchAd();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A missing selected_theme reads as themeBlack. A stored value matching none of the four
        // names sets no theme, and later leaves all four banners visible with none loaded.
        // setTheme runs before super.onCreate and setContentView so the layout inflates with the
        // chosen style.
        final SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.themeChoco);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.themeGrey);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.themePinky);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.themeBlack);
        }

        //Если экран размера large - форсируем landscape
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.echostar);
        flipButton = (Button) findViewById(R.id.buttonFlip);
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        // The fade animations are attached once. Each flipButton press moves to the next child,
        // and showNext wraps from the last child back to the first.
        fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        });

        blackThemeAd = (NativeExpressAdView) findViewById(R.id.nativeExpressAdView_black);
        chocoThemeAd = (NativeExpressAdView) findViewById(R.id.nativeExpressAdView_choco);
        grayThemeAd = (NativeExpressAdView) findViewById(R.id.nativeExpressAdView_grey);
        pinkThemeAd = (NativeExpressAdView) findViewById(R.id.nativeExpressAdView_pink);

        // Taken from the platform feature only; below KitKat the block at the end of onCreate
        // overwrites it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //Проверим, покупал ли пользователь вариант с отсутствием рекламы
        SharedPreferences noAdsKeyFile = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsState = noAdsKeyFile.getInt("noAds_KEY", 0);
        // The launch ad is created and loaded on every start, although only onBackPressed shows
        // it, and only when no emitter is present.
        launchAd = new InterstitialAd(this);
        launchAd.setAdUnitId(getString(R.string.launch_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        launchAd.loadAd(adRequest);
        launchAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadLaunchAd();
            }
        });
        // All three interstitials here are created and loaded whatever noAdsState holds.
        final Button buttonAdButton = (Button) findViewById(R.id.AdButton);
        buttonAd = new InterstitialAd(this);
        buttonAd.setAdUnitId(getString(R.string.button_ad_unit_id));
        loadButtonAd();
        buttonAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadButtonAd();
            }
        });
        buttonAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButtonAd();
            }
        });
//Окно при выходе из приложения
        exitAd = new InterstitialAd(this);
        exitAd.setAdUnitId(getString(R.string.exit_ad_unit_id));
        loadExitAd();
        exitAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadExitAd();
            }
        });

//Закачка и показ баннеров. НЕ удалять
        //1. Скрываем неиспользуемые баннеры
        //2. Загружаем баннер для активной темы


        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            blackThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);
            // The ad unit id and size logged here come from the view itself, since this code sets
            // neither.
            Log.d("AdID", chocoThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoThemeAd.getAdSize()));
            AdRequest adRequestForBanners = new AdRequest.Builder().build();
            chocoThemeAd.loadAd(adRequestForBanners);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            blackThemeAd.setVisibility(View.GONE);
            chocoThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);
            Log.d("AdID", grayThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayThemeAd.getAdSize()));
            AdRequest adRequestForBanners = new AdRequest.Builder().build();
            grayThemeAd.loadAd(adRequestForBanners);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            blackThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            chocoThemeAd.setVisibility(View.GONE);
            Log.d("AdID", pinkThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkThemeAd.getAdSize()));
            AdRequest adRequestForBanners = new AdRequest.Builder().build();
            pinkThemeAd.loadAd(adRequestForBanners);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            chocoThemeAd.setVisibility(View.GONE);
            grayThemeAd.setVisibility(View.GONE);
            pinkThemeAd.setVisibility(View.GONE);
            Log.d("AdID", blackThemeAd.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackThemeAd.getAdSize()));
            AdRequest adRequestForBanners = new AdRequest.Builder().build();
            blackThemeAd.loadAd(adRequestForBanners);
        }

        // Every code is converted once at startup, so convertPattern's device branch is fixed for
        // the activity's life and a press only parses the stored string. Each key must equal the
        // id of the view whose press should send that code.
        patterns = new SparseArray<String>();
        patterns.put(R.id.imageButtonEchoStar0, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 0018 000C 000C 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStar1, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 0018 000C 000C 0018 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStar2, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 000C 000C 0018 000C 000C 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStar3, convertPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 000C 000C 000C 000C 0018 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStar4, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 000C 000C 0018 0018 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStar5, convertPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 000C 000C 0018 000C 000C 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStar6, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 0018 0018 000C 000C 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStar7, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStar8, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 0018 000C 000C 0018 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStar9, convertPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStarArrowLeft, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 000C 000C 000C 000C 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStarArrowRight, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 000C 000C 0018 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStarBack, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 0018 0018 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStarRecorded, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 0018 0018 000C 000C 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStarGuide, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 000C 000C 000C 000C 0018 0018 000C 0D36"));
        patterns.put(2131755309, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 000C 000C 0018 000C 000C 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStarMute, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 0018 0018 0018 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStarOK, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 0018 0018 000C 000C 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStarChannelUp, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 0018 000C 000C 0018 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStarChannelDown, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 000C 000C 0018 0018 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStarVolumeDown, convertPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStarVolumeUp, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C 000C 000C 000C 0018 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStarKey1, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 000C 000C 000C 000C 000C 000C 0018 0D42"));
        patterns.put(2131755308, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C 000C 0018 000C 000C 0018 0D42"));
        patterns.put(2131755318, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C 000C 0018 0018 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStarKey7, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 000C 000C 0018 0018 0018 0018 000C 0D36"));
        patterns.put(R.id.imageButtonEchoStarKey8, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 000C 000C 0018 000C 000C 0018 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStarKey9, convertPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 0018 000C 000C 000C 000C 0018 0D42"));
        patterns.put(R.id.imageButtonEchoStarKey0, convertPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C 000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 000C 000C 0018 000C 000C 000C 000C 0018 000C 0D36"));


        // Only one back end is set up. Below KitKat the assignment inside the condition replaces
        // the feature check with whether an irda service exists. If it does, hasIrEmitter ends up
        // true only when write_irsend was found; if not, initIrda is skipped and the flag stays
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && (hasIrEmitter = getSystemService("irda") != null)) {
            initIrda();
            hasIrEmitter = writeIrsendMethod != null;
        }
    }

}

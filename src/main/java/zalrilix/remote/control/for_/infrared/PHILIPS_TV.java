/*
 * Runs one TV remote-control screen. onCreate applies the saved theme, builds the layout, starts
 * loading ads, fills patternMap with button-id-to-signal entries and picks an IR backend; button
 * clicks then send the signal stored for the clicked view. Each signal starts as a space-separated
 * hex word string, and encodeIrCode turns it into comma-separated text holding a frequency
 * followed by durations, computed once at startup for the running device. irSend sends a click
 * through ConsumerIrManager on API 19 and up, or through a reflected irda service method below 19;
 * both paths read the shared patternMap and hasIrEmitter, so onCreate must have run first. Back
 * navigation shows an interstitial chosen by the ad-free flag and emitter presence, then finishes.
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

/**
 * All state lives in instance fields set up in onCreate; none are static, so each new instance of
 * the screen rebuilds its patterns, ads and IR handles from scratch.
 */
public class PHILIPS_TV extends Activity {
    ViewFlipper viewFlipper;
    Button flipButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Keyed by view id; each value is encodeIrCode output, frequency first, and every field
     * including the last is followed by a comma.
     */
    SparseArray<String> patternMap;
    /**
     * Held as Object because its class is reached only through reflection; it is set only below
     * API 19 when an irda service exists.
     */
    Object irdaService;
    /**
     * Set only on API 19 and up, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Reflected write_irsend(String) method of irdaService; it stays null on API 19 and up or when
     * the lookup fails.
     */
    Method irWriteMethod;
    /**
     * Boxed Boolean that every send and back press unboxes, so onCreate must assign it before
     * those run; below API 19 with an irda service it is replaced by whether write_irsend was
     * found.
     */
    Boolean hasIrEmitter;
    int retryCount = 0;
    /**
     * Read from the noAds_KEY preference in onCreate, defaulting to 0; onBackPressed treats 0 as
     * ads shown and any other value as ad-free.
     */
    int noAdsPurchased;
    /**
     * One banner per theme; onCreate hides three of them and sends a request only for the one
     * matching the saved theme.
     */
    NativeExpressAdView bannerAdBlack;
    NativeExpressAdView bannerAdChoco;
    NativeExpressAdView bannerAdGray;
    NativeExpressAdView bannerAdPink;
    /**
     * Each interstitial reloads itself from its onAdClosed listener, so a fresh ad can be ready
     * for the next show call.
     */
    InterstitialAd firstInterstitial;
    InterstitialAd secondInterstitial;
    InterstitialAd exitInterstitial;

    @TargetApi(23)
    //Определяем какая кнопка была нажата, получаем соответствующий Id
    //Передаем полученный Id кнопки в "patternMap.get", который возвращает закодированную строку
    private void sendViaConsumerIr(View v) {
        // The clicked view's id is the key. A view with no entry yields null, and then nothing is
        // sent; a message appears only when the device has no emitter.
        String pattern = patternMap.get(v.getId());
        if (pattern != null && hasIrEmitter){
            // The encoded text ends with a comma, and String.split drops trailing empty strings,
            // so "f,a,b," splits into three parts: part 0 is the frequency and the rest are
            // durations.
            String[] patternArr = pattern.split(",");
            // One slot fewer than the parts, because the frequency at part 0 goes to transmit
            // separately; for "f,a,b," this gives two durations, copied from parts 1 and 2.
            int[] irSignal = new int[patternArr.length-1];
            for(int i=0; i<irSignal.length; i++){
                irSignal[i] = Integer.parseInt(patternArr[i+1]);
                // Logs every duration on every click, one line per value, under the PATTERN tag.
                Log.d("PATTERN", Integer.toString(irSignal[i]) );
            }
            try {
                // The frequency goes as the first argument and the parsed durations as the pattern
                // array.
                consumerIrManager.transmit(Integer.parseInt(patternArr[0]), irSignal);
                Log.d("FREQ", patternArr[0] );
            }
            catch (IllegalArgumentException e){
                // A pattern that transmit rejects with IllegalArgumentException is only logged, so
                // a bad entry does not crash the click handler.
                e.printStackTrace();
            }
        }
        else if (!hasIrEmitter){
            // Shown on every click when the feature check found no emitter, even for views that
            // have no pattern.
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the same encoded text, frequency field and trailing comma included, as one String to
     * the reflected write_irsend method; unlike the ConsumerIr path, the durations are not split
     * out here.
     */
    private void sendViaIrdaService(View v) {
        String pattern = patternMap.get(v.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // irWriteMethod is set only by initIrdaService, which onCreate calls only below
                // API 19 and only when the irda service exists. The checks above keep this call
                // to that same case.
                irWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Reflection failures are only logged; the click then sends nothing and shows no
                // message.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if (!hasIrEmitter){
            Toast.makeText(getApplicationContext(), getString(R.string.no_ir_emitter_message), Toast.LENGTH_LONG).show();
        }
    }

    //exitInterstitial
    private void requestExitInterstitial() {
        // Builds a fresh default request on each call; the ad's onAdClosed listener calls this so
        // a new ad is loading for the next exit.
        AdRequest adRequest = new AdRequest.Builder().build();
        exitInterstitial.loadAd(adRequest);
    }

    private void showExitInterstitial() {
        // Does nothing while the ad is still loading or has failed to load, so the back press goes
        // on without an ad in that case.
        if (exitInterstitial.isLoaded()) {
            exitInterstitial.show();
        }
    }
    //firstInterstitial
    private void requestFirstInterstitial() {
        // Same reload pattern as the exit ad, called at startup and again after each close of the
        // first interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        firstInterstitial.loadAd(adRequest);
    }

    private void showFirstInterstitial() {
        // A first interstitial that has not loaded yet is silently skipped.
        if (firstInterstitial.isLoaded()) {
            firstInterstitial.show();
        }
    }
    //secondInterstitial
    private void requestSecondInterstitial() {
        // Called once in onCreate and then from the listener after each close of the second
        // interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        secondInterstitial.loadAd(adRequest);
    }

    private void showSecondInterstitial() {
        // A second interstitial that has not loaded yet is silently skipped, so its button click
        // then does nothing.
        if (secondInterstitial.isLoaded()) {
            secondInterstitial.show();
        }
    }

    //Метод для анализа кода в hex. Возвращает код, подходящий для ConsumerIr или IrdaService
    protected String encodeIrCode(String pattern){
        // Splitting on single spaces means the words must be separated by exactly one space; a
        // double space yields an empty word that parseInt rejects. The input also needs at least
        // four words, since four are removed before the loop.
        List<String> list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        //Удаляем первый элемент из списка, который всегда равен 0000
        list.remove(0);
        //Удаляем второй элемент из списка по которому опрделяется частота, и определяем её саму
        double freq = (1000000/(Integer.parseInt(list.remove(0),16)*0.241246));
        //Удаляем 3 и 4 элемент ибо они нам не нужны
        list.remove(0);
        // By now freq holds 1000000 divided by the second word times 0.241246; a second word of
        // 0064 (100) gives 1000000 / 24.1246 ≈ 41451.46, which the cast further down truncates to
        // 41451. Every word after the removed third and fourth is treated as a duration, whatever
        // those two held.
        list.remove(0);
        //В цикле заменяем каждый элемент списка с hex на dec
        for (int i=0; i<list.size() ;i++){
            // On API 19 before 4.4.3 (and below 19 on non-HTC devices) the duration is written as
            // the raw decimal value of the hex word. For example, 001f becomes 31.
            if(Build.VERSION.SDK_INT == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                // RELEASE is compared as text: "4.4.2" and "4.4" (a shorter prefix) both sort
                // before "4.4.3" and take this branch, while "4.4.4" does not.
                list.set(i, Integer.toString(Integer.parseInt(list.get(i),16)));
            }
            else if(Build.VERSION.SDK_INT >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 19 from 4.4.3, on any later API, and on HTC devices below 19; the
                // hex word is multiplied by 26, so 000a (10) becomes 260.
                list.set(i, Integer.toString((Integer.parseInt(list.get(i), 16))*26));
            }
            else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i),16)));
            }
        }
        //Нулевым элементом списка ставим частоту, остальные элементы - длительности импульсов и пауз
        list.add(0, Integer.toString((int) freq));
        //Записываем результирующий список with help of iterator into a string
        String resStr = "";
        // Every field is followed by a comma, giving text such as "41451,260,260,";
        // sendViaConsumerIr splits this on commas, while sendViaIrdaService passes it unchanged.
        Iterator<String> iterator = list.iterator();
        while(iterator.hasNext()){
            resStr += iterator.next() + ",";
        }
        // Computed once per button while onCreate fills patternMap, so the Build checks above are
        // fixed for the life of this instance.
        return resStr;
    }

    @TargetApi(23)
    public void initConsumerIr(){
        // Called from onCreate only on API 19 and up.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrdaService() {
            // onCreate checks that the irda service is non-null before calling this; without that
            // check, a missing service would make getClass fail.
            irdaService = getSystemService("irda");
            Class irdaClass = irdaService.getClass();
            Class[] parameter = new Class[1];
            parameter[0] = String.class;
            try {
                // Looks up a public method named write_irsend that takes one String. If it is
                // absent, the exception is logged and irWriteMethod stays null, and onCreate then
                // sets hasIrEmitter to false.
                irWriteMethod = irdaClass.getMethod("write_irsend", parameter);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
    }

    public void irSend(View v){
        // Uses the same API 19 threshold that onCreate uses to choose a backend; in either path
        // the view's id selects the pattern.
        if (Build.VERSION.SDK_INT >= 19) {
            sendViaConsumerIr(v);
        }
        else{
            sendViaIrdaService(v);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handler runs before any ad is shown, and finish is called explicitly
        // afterwards as well.
        super.onBackPressed();
        // When ads are not bought, a device with an emitter gets the first interstitial and one
        // without gets the exit interstitial.
        if(noAdsPurchased == 0){
            if(hasIrEmitter) {
                showFirstInterstitial();
            }
            else {
                showExitInterstitial();
            }
        }
        else{
            // Ad-free users still see the exit interstitial when the device has no emitter; with
            // an emitter, nothing is shown.
            if(!hasIrEmitter){
            showExitInterstitial();
            }
        }
        PHILIPS_TV.this.finish();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // take its style; the same preference is read again later to pick which banner to load.
        SharedPreferences sp_theme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Defaults to themeBlack when unset. Any other stored value matches no branch, which
        // leaves the activity's default theme here and, further down, loads or hides no banner.
        if (sp_theme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sp_theme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sp_theme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (sp_theme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        //Альбомная ориентация для больших экранов
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            // Only the LARGE size class passes this masked equality test; XLARGE and smaller
            // screens keep their default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_for_lg_lg_smart_tv_only);
        //assign id of button and viewFlipper
        flipButton = (Button) findViewById(R.id.buttonFlip);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        //create animation for fade in and fade out
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        //assign fade in and fade out animation to viewFlipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        //get event for clicking button
        flipButton.setOnClickListener(new Button.OnClickListener() {
            // Each click advances the flipper to its next child, using the fade animations
            // assigned just above.
            @Override
            public void onClick(View view) {
                //show next screen
                viewFlipper.showNext();
            }
        });
        //Code for ADS
        bannerAdBlack = (NativeExpressAdView) findViewById(R.id.banner_ad_view_black);
        bannerAdChoco = (NativeExpressAdView) findViewById(R.id.banner_ad_view_choco);
        bannerAdGray = (NativeExpressAdView) findViewById(R.id.banner_ad_view_gray);
        bannerAdPink = (NativeExpressAdView) findViewById(R.id.banner_ad_view_pink);
        //Определяем наличие ИК передатчика
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        //По шареду определяем, куплена ли версия без рекламы (1 - true, 0 - false)
        noAdsPurchased = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY", 0);

        //start exit Interstitial
        // Prepare an exitInterstitial object.
        exitInterstitial = new InterstitialAd(this);
        // Unit ids come from string resources. The ad is requested right away so it can be ready
        // by the first back press, and the listener added next reloads it after each close.
        exitInterstitial.setAdUnitId(getString(R.string.exitInterstitial));
        // Загружаем interstitial сразу при создании активности.
        AdRequest adRequest = new AdRequest.Builder().build();
        exitInterstitial.loadAd(adRequest);
        exitInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed(){
                // Загружаем следующий interstitial.
                requestExitInterstitial();
            }
        });
        //end exit Interstitial

        //start вторая
        // Button which tries to show an interstitial when clicked.
        final Button secondAdButton = (Button) findViewById(R.id.buttonSearchForUnused);
        // Create the interstitial.
        secondInterstitial = new InterstitialAd(this);
        // This ad is shown only through the click handler on buttonSearchForUnused below, and it
        // reloads after each close.
        secondInterstitial.setAdUnitId(getString(R.string.secondInterstitial));
        // Загружаем interstitial сразу при создании активности.
        requestSecondInterstitial();
        secondInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Загружаем следующий interstitial.
                requestSecondInterstitial();
            }
        });
        // Prepare the button's click handler.
        secondAdButton.setOnClickListener(new View.OnClickListener() {
            // A click before the ad has loaded shows nothing.
            public void onClick(View v) {
                showSecondInterstitial();

            }
        });
        //finish вторая

        //start перша
        // Create the interstitial.
        firstInterstitial = new InterstitialAd(this);
        // Shown only from onBackPressed, when ads are not bought and the device has an emitter.
        firstInterstitial.setAdUnitId(getString(R.string.firstInterstitial));
        // Загружаем interstitial сразу при создании активности.
        requestFirstInterstitial();
        firstInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Загружаем следующий interstitial.
                requestFirstInterstitial();
            }
        });
        //finish перша

        //Создаем новый рекламный объект и выполняем related tasks
        if (sp_theme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            // These branches mirror the theme choice at the top: three banners are hidden and only
            // the matching one gets a request, so at most one ad view loads.
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            // Logs the banner's unit id and size before the request is sent.
            Log.d("AdID", bannerAdChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdChoco.getAdSize()));
            AdRequest bannerRequest = new AdRequest.Builder().build();
            bannerAdChoco.loadAd(bannerRequest);
        } else if (sp_theme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            Log.d("AdID", bannerAdGray.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdGray.getAdSize()));
            AdRequest bannerRequest = new AdRequest.Builder().build();
            bannerAdGray.loadAd(bannerRequest);
        } else if (sp_theme.getString("selected_theme", "themeBlack").equals("themePink")) {
            bannerAdBlack.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdChoco.setVisibility(View.GONE);
            Log.d("AdID", bannerAdPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdPink.getAdSize()));
            AdRequest bannerRequest = new AdRequest.Builder().build();
            bannerAdPink.loadAd(bannerRequest);
        } else if (sp_theme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            bannerAdChoco.setVisibility(View.GONE);
            bannerAdGray.setVisibility(View.GONE);
            bannerAdPink.setVisibility(View.GONE);
            Log.d("AdID", bannerAdBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(bannerAdBlack.getAdSize()));
            AdRequest bannerRequest = new AdRequest.Builder().build();
            bannerAdBlack.loadAd(bannerRequest);
        }

        // Filled after the ad setup and before the IR backend is chosen; each put runs
        // encodeIrCode immediately, so a malformed string would throw here during onCreate rather
        // than on click.
        patternMap = new SparseArray<String>();
        //Заполняем patternMap', который хранит пары в виде: ключ = id кнопки и значение = строка, содержащая закодированный в hex ИК-код кнопки
        //Дополнительно через encodeIrCode кодируем этот код, чтобы он стал допустимым для ConsumerIrManager.transmit(pattern)
        patternMap.put(R.id.power_off, encodeIrCode("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 001f 0021 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 001f 0021 0693"));
        patternMap.put(R.id.channel_plus, encodeIrCode("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 003e 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 003e 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 003e 0021 0c97 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 003e 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 003e 0021 0674"));
        patternMap.put(R.id.volume_plus, encodeIrCode("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 001f 0021 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 001f 0021 0ca6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 001f 0021 067f"));
        patternMap.put(R.id.channel_minus, encodeIrCode("0000 0074 0000 0041 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 0662"));
        patternMap.put(R.id.volume_minus, encodeIrCode("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 0cb7 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 0694"));
        patternMap.put(R.id.mute, encodeIrCode("0000 0074 0000 0027 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 0c84 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 0184"));
        patternMap.put(R.id.AV, encodeIrCode("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 0cb7 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 0681"));
        patternMap.put(R.id.key1, encodeIrCode("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 0674"));
        patternMap.put(R.id.key2, encodeIrCode("0000 0074 0000 0024 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 01a3"));
        patternMap.put(R.id.key3, encodeIrCode("0000 0074 0000 0041 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0021 0c84 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0021 0c97 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0021 0c84 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0021 0676"));
        patternMap.put(R.id.key4, encodeIrCode("0000 0074 0018 000c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 0cb6 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 0ca4"));
        patternMap.put(R.id.key5, encodeIrCode("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 003e 0021 0c98 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 003e 0021 0661"));
        patternMap.put(R.id.key6, encodeIrCode("0000 0074 001a 000d 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 0cb6"));
        patternMap.put(R.id.key7, encodeIrCode("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0021 001f 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0021 001f 0021 0c97 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0021 001f 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0021 001f 0021 0c84 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0021 001f 0021 0673"));
        patternMap.put(R.id.key8, encodeIrCode("0000 0074 0000 0037 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0041 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0041 0cb7 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0041 0ca6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0041 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0041 0692"));
        patternMap.put(R.id.key0, encodeIrCode("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 0cb7 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 0681"));
        patternMap.put(R.id.key9, encodeIrCode("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 0680"));
        patternMap.put(R.id.guide, encodeIrCode("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 001f 0021 0cb7 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 001f 0021 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 001f 0021 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 001f 0021 0cb6 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 001f 0021 0681"));
        patternMap.put(R.id.list, encodeIrCode("0000 0074 0000 0037 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0041 001f 0021 0681"));
        patternMap.put(R.id.back, encodeIrCode("0000 0073 0000 000b 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0cbf"));
        patternMap.put(R.id.netflix, encodeIrCode("0000 0074 0016 000b 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0041 003e 0021 001f 0021 0c84 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0041 003e 0021 001f 0021 0c97 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0041 003e 0021 001f 0021 0c84"));
        patternMap.put(R.id.back_up, encodeIrCode("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0021 0675"));
        patternMap.put(R.id.three_ds, encodeIrCode("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 003e 0021 0c84 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 003e 0021 0674"));
        patternMap.put(R.id.source, encodeIrCode("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 003e 0021 0662"));
        patternMap.put(R.id.red, encodeIrCode("0000 0074 0000 0037 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0041 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0041 0cb6 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0041 0cb6 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0041 0ca5 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0041 0680"));
        //Конец заполнения
        if (Build.VERSION.SDK_INT >= 19) {
            // Only the manager is obtained here; hasIrEmitter keeps the result of the feature
            // check.
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < 19 && getSystemService("irda") != null){
            // Below API 19 without an irda service, neither backend is set up and hasIrEmitter
            // keeps the feature check result.
            initIrdaService();
            // Below 19 the feature flag is overridden: the emitter counts as present only if
            // write_irsend was found.
            hasIrEmitter = irWriteMethod != null;
        }
    }
}

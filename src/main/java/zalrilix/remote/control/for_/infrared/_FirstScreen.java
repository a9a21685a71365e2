/*
 * Runs a menu screen that applies the saved theme, shows one theme-matched native ad, and wires
 * buttons to rate, email, share, Select_Theme, _MyFavourites, _GoToRemote and Wifi_ListTv; the
 * back key opens a three-choice dialog instead of leaving. A public static brand list and adapter
 * are rebuilt in onCreate and again on every onResume, each time by clearing the list and
 * refilling it through loadBrands. Two interstitials are created in onCreate and request a new ad
 * after each close. The resumed flag, set false in onCreate, lets onResume tell its first pass
 * from later ones when it swaps the email and rate buttons.
 */
package zalrilix.remote.control.for_.infrared;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import zalrilix.remote.control.for_.lg.wifiremote.Wifi_ListTv;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class _FirstScreen extends Activity {

    /**
     * Public and static, so code outside this class can reach it. Each onCreate and onResume
     * replaces it with a new adapter rather than updating the old one.
     */
    public static BrandListAdapter brandAdapter;
    /**
     * Static list filled by loadBrands. It outlives any one instance of this screen, which is why
     * onCreate and onResume both clear it before refilling.
     */
    public static ArrayList<RemoteKey> brands = new ArrayList<RemoteKey>();
    InterstitialAd interstitialAd, backInterstitialAd;
    Button rateButton, emailButton, shareButton;
    Boolean hasIrEmitter;
    /**
     * Null until onCreate sets it to false. onResume sets it to true on its first pass and then
     * uses it to choose the button layout.
     */
    Boolean resumed;
    NativeExpressAdView blackAdView, pinkAdView, chocoAdView, grayAdView;

    /**
     * Only shows an ad whose load has completed; if none is ready, navigation goes on with no ad.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Loads the second interstitial. It is called at setup and from that ad's own close listener,
     * so a new ad is requested after each one closes.
     */
    private void loadBackInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        backInterstitialAd.loadAd(adRequest);
    }

    /**
     * The layout holds four native ad views, one per theme, and the stored theme picks one. The
     * other three are set GONE and only the picked view gets a load request; for example,
     * themeGray hides the black, choco and pink views and loads grayAdView. A missing key counts
     * as black, and an unknown name hides nothing and loads nothing. This method needs
     * setContentView to have run, since it finds the views by id.
     */
    private void setupBannerAds() {
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        blackAdView = (NativeExpressAdView) findViewById(R.id.blackAdView);
        chocoAdView = (NativeExpressAdView) findViewById(R.id.chocoAdView);
        grayAdView = (NativeExpressAdView) findViewById(R.id.grayAdView);
        pinkAdView = (NativeExpressAdView) findViewById(R.id.pinkAdView);

        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR);//check if this is a IR Blaster device

        SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);

        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", chocoAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(chocoAdView.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            chocoAdView.loadAd(adRequest);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {

            blackAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", grayAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(grayAdView.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            grayAdView.loadAd(adRequest);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {

            blackAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            chocoAdView.setVisibility(View.GONE);
            Log.d("AdID", pinkAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(pinkAdView.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            pinkAdView.loadAd(adRequest);

        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {

            chocoAdView.setVisibility(View.GONE);
            grayAdView.setVisibility(View.GONE);
            pinkAdView.setVisibility(View.GONE);
            Log.d("AdID", blackAdView.getAdUnitId());
            Log.d("sizeAD", String.valueOf(blackAdView.getAdSize()));
            AdRequest adRequest = new AdRequest.Builder().build();
            blackAdView.loadAd(adRequest);

        }
    }

    /**
     * Opens a mail app through ACTION_SENDTO with a mailto URI and an empty subject and body. If
     * no app can handle it, startActivity throws ActivityNotFoundException, which is caught and
     * turned into a short toast instead of a crash.
     */
    protected void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + "support" + "@mail.example?subject=" +
                Uri.encode("") + "&body=" + Uri.encode("")));
        try {
            startActivity(intent);
            Log.i("Finished sending email", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(_FirstScreen.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends 96 brand entries in a fixed order to the static list and returns that same list, not
     * a copy. It does not clear the list, so callers must clear it before each call or the entries
     * repeat, giving 192 after a second call.
     */
    public ArrayList<RemoteKey> loadBrands() {
        brands.add(new RemoteKey("Aiwa"));
        brands.add(new RemoteKey("Akai"));
        brands.add(new RemoteKey("Alba"));
        brands.add(new RemoteKey("AOC"));
        brands.add(new RemoteKey("Apex"));
        brands.add(new RemoteKey("ASUS"));
        brands.add(new RemoteKey("Atec"));
        brands.add(new RemoteKey("AudioVox"));
        brands.add(new RemoteKey("Bahun"));
        brands.add(new RemoteKey("BBK"));
        brands.add(new RemoteKey("Beko"));
        brands.add(new RemoteKey("BGH"));
        brands.add(new RemoteKey("Blaupunkt"));
        brands.add(new RemoteKey("Broksonic"));
        brands.add(new RemoteKey("Bush"));
        brands.add(new RemoteKey("CCE"));
        brands.add(new RemoteKey("Changhong"));
        brands.add(new RemoteKey("Coby"));
        brands.add(new RemoteKey("Colby"));
        brands.add(new RemoteKey("Comcast STB"));
        brands.add(new RemoteKey("Continental"));
        brands.add(new RemoteKey("Daewoo"));
        brands.add(new RemoteKey("Dell"));
        brands.add(new RemoteKey("Denon"));
        brands.add(new RemoteKey("Dick Smith"));
        brands.add(new RemoteKey("Durabrand"));
        brands.add(new RemoteKey("Dynex"));
        brands.add(new RemoteKey("Ecco"));
        brands.add(new RemoteKey("EchoStar STB"));
        brands.add(new RemoteKey("Element"));
        brands.add(new RemoteKey("Emerson"));
        brands.add(new RemoteKey("Fujitsu"));
        brands.add(new RemoteKey("Funai"));
        brands.add(new RemoteKey("GoldStar"));
        brands.add(new RemoteKey("Grundig"));
        brands.add(new RemoteKey("Haier"));
        brands.add(new RemoteKey("Hisense"));
        brands.add(new RemoteKey("Hitachi"));
        brands.add(new RemoteKey("Horizon STB"));
        brands.add(new RemoteKey("Hyundai"));
        brands.add(new RemoteKey("Ilo"));
        brands.add(new RemoteKey("Insignia"));
        brands.add(new RemoteKey("JVC"));
        brands.add(new RemoteKey("Kogan"));
        brands.add(new RemoteKey("Konka"));
        brands.add(new RemoteKey("LG"));
        brands.add(new RemoteKey("Logik"));
        brands.add(new RemoteKey("Loewe"));
        brands.add(new RemoteKey("Magnavox"));
        brands.add(new RemoteKey("Micromax"));
        brands.add(new RemoteKey("Mitsubishi"));
        brands.add(new RemoteKey("NEC"));
        brands.add(new RemoteKey("Noblex"));
        brands.add(new RemoteKey("OKI"));
        brands.add(new RemoteKey("Onida"));
        brands.add(new RemoteKey("Orion"));
        brands.add(new RemoteKey("Palsonic"));
        brands.add(new RemoteKey("Panasonic"));
        brands.add(new RemoteKey("Philco"));
        brands.add(new RemoteKey("PHILIPS"));
        brands.add(new RemoteKey("Pioneer"));
        brands.add(new RemoteKey("Polaroid"));
        brands.add(new RemoteKey("Prima"));
        brands.add(new RemoteKey("Proscan"));
        brands.add(new RemoteKey("RCA"));
        brands.add(new RemoteKey("Reliance STB"));
        brands.add(new RemoteKey("SAMSUNG"));
        brands.add(new RemoteKey("Sansui"));
        brands.add(new RemoteKey("Sanyo"));
        brands.add(new RemoteKey("Scott"));
        brands.add(new RemoteKey("SHARP"));
        brands.add(new RemoteKey("SEG"));
        brands.add(new RemoteKey("Seiki"));
        brands.add(new RemoteKey("Sinotec"));
        brands.add(new RemoteKey("Skyworth"));
        brands.add(new RemoteKey("Soniq"));
        brands.add(new RemoteKey("SONY"));
        brands.add(new RemoteKey("Supra"));
        brands.add(new RemoteKey("Sylvania"));
        brands.add(new RemoteKey("TataSKY STB"));
        brands.add(new RemoteKey("TCL"));
        brands.add(new RemoteKey("Teac"));
        brands.add(new RemoteKey("Technika"));
        brands.add(new RemoteKey("Telefunken"));
        brands.add(new RemoteKey("Toshiba"));
        brands.add(new RemoteKey("Venturer"));
        brands.add(new RemoteKey("Veon"));
        brands.add(new RemoteKey("Vestel"));
        brands.add(new RemoteKey("Videocon"));
        brands.add(new RemoteKey("Videocon STB"));
        brands.add(new RemoteKey("Viore"));
        brands.add(new RemoteKey("Vivax"));
        brands.add(new RemoteKey("Vizio"));
        brands.add(new RemoteKey("VU"));
        brands.add(new RemoteKey("Westinghouse"));
        brands.add(new RemoteKey("Zenith"));

        return brands;
    }

    @Override
    public void onBackPressed() {
        // Back shows a dialog rather than leaving. Only Quit calls finish(). Email us starts the
        // mail intent and More Apps opens a store search, and in both cases this screen stays open
        // behind them.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.ThemeDialog);
        alertDialogBuilder.setTitle("Share your experience by:");
        alertDialogBuilder.setMessage(getString(R.string.share) + "\n\n" + getString(R.string.share_sub1)
                + "\n\n" + getString(R.string.share_sub2))
                .setPositiveButton("Email us", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        sendFeedbackEmail();
                    }
                }).setNeutralButton("Quit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setNegativeButton("More Apps", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                String googlePlayLink = "market://search?q=pub:Example Apps";
                Uri uri = Uri.parse(googlePlayLink);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // it. Unlike setupBannerAds, any unknown stored value falls to the else branch and gets
        // the black theme.
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ThemeChoco);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.ThemeGray);
        } else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.ThemePink);
        } else {
            setTheme(R.style.ThemeBlack);
        }
        // Masking screenLayout keeps just the size bits, so only the large size class forces
        // landscape and an xlarge screen does not match.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Reset on each creation so that the first onResume afterwards takes its else branch.
        resumed = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstscreen);

        // Must come after setContentView, because setupBannerAds looks up the ad views in this
        // layout.
        setupBannerAds();

        // The list is cleared first because loadBrands only appends. onResume repeats the same
        // pair, so on first start the list is built twice and still ends at 96 entries.
        brands.clear();
        brandAdapter = new BrandListAdapter(this, loadBrands());


        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR);//check if this is a IR Blaster device

        rateButton = (Button) findViewById(R.id.rate_btn);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a store details page through the market URI scheme.
                String googlePlayLink = "market://details?id=zalrilix.remote.control.for.lg";
                Uri uri = Uri.parse(googlePlayLink);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });

        emailButton = (Button) findViewById(R.id.email_btn);
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendFeedbackEmail();
            }
        });

        shareButton = (Button) findViewById(R.id.share_btn);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, download this app!");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=zalrilix.remote.control.for.lg");
                // API level 19 and below start the send intent directly; newer levels wrap it in a
                // chooser titled share, so the user picks the target app.
                if (Build.VERSION.SDK_INT <= 19) {
                    startActivity(shareIntent);
                } else {
                    startActivity(Intent.createChooser(shareIntent, "share"));
                }

            }
        });


        Button goToSettings = (Button) findViewById(R.id.button_settings);
        goToSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the theme screen and finishes this one, so it leaves the back stack; the
                // next start creates a new instance, and onCreate reapplies the theme.
                Intent i = new Intent(getApplicationContext(), Select_Theme.class);
                startActivity(i);
                finish();
            }
        });

        Button goToFavorites = (Button) findViewById(R.id.button_favorites);
        goToFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), _MyFavourites.class);
                startActivity(i);
                // The ad is shown after the new activity starts, so it appears over that activity
                // if one is loaded. interstitialAd is only assigned further down in onCreate, but
                // the listener reads the field at click time, when it is already set.
                showInterstitial();
            }
        });

        // Without an IR emitter the rate button is hidden and the email button shown; onResume
        // applies the same layout again on its first pass.
        if (!hasIrEmitter) {
            rateButton.setVisibility(View.GONE);
            emailButton.setVisibility(View.VISIBLE);
        }


        // Both ads are created and loaded here, before any click can reach showInterstitial. Each
        // close listener starts the next load for the same ad, so a new ad is requested after
        // every close.
        interstitialAd = new InterstitialAd(this);
        backInterstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        backInterstitialAd.setAdUnitId(getString(R.string.interstitial_backRemote_ad_unit_id));
        loadInterstitial();
        loadBackInterstitial();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
        backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadBackInterstitial();
            }
        });

        Button goToRemote = (Button) findViewById(R.id.button_goToRemote);
        goToRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(_FirstScreen.this, _GoToRemote.class);
                startActivity(intent);
                showInterstitial();
            }
        });

        // Starts Wifi_ListTv with no interstitial, unlike the remote and favourites buttons.
        Button wifiRemote = (Button) findViewById(R.id.button_myDevices);
        wifiRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(_FirstScreen.this, Wifi_ListTv.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list and adapter are rebuilt on every resume, with the clear first so the list stays
        // at 96 entries. notifyDataSetChanged is called on the adapter just created here.
        brands.clear();
        brandAdapter = new BrandListAdapter(this, loadBrands());
        brandAdapter.notifyDataSetChanged();

        // The first resume after onCreate always takes the else branch, because resumed is false:
        // email is shown, rate is hidden and resumed becomes true. After that, a device with an IR
        // emitter takes this branch on each resume: email is hidden, rate is shown, and both rate
        // and share are animated. A device without an emitter keeps the else layout on every
        // resume.
        if (resumed && hasIrEmitter) {

            emailButton.setVisibility(View.GONE);
            rateButton.setVisibility(View.VISIBLE);

            //start rate button animation
            Animation myAn = AnimationUtils.loadAnimation(this, R.anim.anim1);
            rateButton.startAnimation(myAn);

            //start share button animation
            Animation myAn2 = AnimationUtils.loadAnimation(this, R.anim.anim2);
            shareButton.startAnimation(myAn2);
        } else {
            rateButton.setVisibility(View.GONE);
            emailButton.setVisibility(View.VISIBLE);

            //start rate button animation
            Animation myAn = AnimationUtils.loadAnimation(this, R.anim.anim1);
            rateButton.startAnimation(myAn);

            resumed = true;
        }
    }
}

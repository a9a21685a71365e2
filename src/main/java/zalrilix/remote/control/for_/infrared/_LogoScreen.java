package zalrilix.remote.control.for_.infrared;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Splash screen that applies the saved theme, waits about one second on a background thread and
 * then opens _FirstScreen.
 */
public class _LogoScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		final SharedPreferences selectTheme = getSharedPreferences(
				"SelectThemePrefsFile", 0);

		// If the selected theme is Chocolate
		if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeChoco")) {

			// set theme to Chocolate
			setTheme(R.style.ThemeChoco);
		}

		// If the selected theme is Gray
		else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themeGray")) {

			// set theme to Gray
			setTheme(R.style.ThemeGray);
		}

		// If the selected theme is Pink
		else if (selectTheme.getString("selected_theme", "themeBlack")
				.equals("themePink")) {

			// set theme to Pink
			setTheme(R.style.ThemePink);
		}

		// If the selected theme is Black
		else {
			// set theme to Black
			setTheme(R.style.ThemeBlack);
		}

		// setTheme above must come before this call and before setContentView, or the layout is
		// inflated with the default theme.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		Thread logoTimer = new Thread() {
			long elapsed = 0;
			// Sleeps in 100 ms steps until 1000 ms have passed, that is ten sleeps.
			long duration = 1000; // milliseconds

			@Override
			public void run() {
				try {
					super.run();
					while (elapsed < duration) {
						sleep(100);
						elapsed += 100;
					}
				} catch (InterruptedException e) {
					// If the thread is interrupted, the finally block still runs, so the main
					// screen opens early rather than never.
					e.printStackTrace();
				} finally {
					// Start the main menu
					Intent openStartingPoint = new Intent(_LogoScreen.this,
							_FirstScreen.class);
					// Called from the worker thread; startActivity is not tied to the UI thread.
					startActivity(openStartingPoint);

					// destroy the current activity to prevent going back to the
					// splash screen after the timer (when the user presses the
					// back button)
					finish();
				}
			}
		};
		// The thread is not kept or cancelled, so pressing back during the wait still leads to
		// _FirstScreen opening.
		logoTimer.start();
	}
}

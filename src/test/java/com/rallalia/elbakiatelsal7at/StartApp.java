package com.rallalia.elbakiatelsal7at;

import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start, not a test: launches MainActivity, the launcher, in Robolectric, prints what its
 * switcher shows 10 s and 20 s after launch, then relaunches it once. Run as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		for (int launch = 1; launch <= 2; launch++) {
			ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
			TextSwitcher switcher = (TextSwitcher) app.get().findViewById(R.id.textSwitcher);
			for (int second = 10; second <= 20; second += 10) {
				ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
				// Robolectric's ViewAnimator shadow keeps its own displayed index, so the real
				// TextSwitcher.setText always writes the switcher's second child.
				System.out.println("launch " + launch + ", " + second + " s:\n"
						+ ((TextView) switcher.getChildAt(1)).getText() + "\n");
			}
			app.pause().stop().destroy();
		}
	}
}

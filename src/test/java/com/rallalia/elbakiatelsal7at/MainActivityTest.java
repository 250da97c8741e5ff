/*
 * Robolectric tests of the main screen. One test covers the text switcher showing a quran line
 * every ten seconds and storing the next line under line_num in the data preferences. Another
 * covers the wrap after the last line. The rest cover the sliding panel scaling the buttons as it
 * moves, and each button starting its screen. The first test also checks that both reminder
 * services start on the first launch in a process and not on a later one.
 */
package com.rallalia.elbakiatelsal7at;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import slidingpanel.SlidingUpPanelLayout;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Collects the text of every child, because a TextSwitcher holds two views and the current
	 * line may be in either. The tests therefore use contains.
	 */
	private static List<String> switcherTexts(MainActivity activity) {
		TextSwitcher switcher = (TextSwitcher) activity.findViewById(R.id.textSwitcher);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < switcher.getChildCount(); i++) {
			texts.add(((TextView) switcher.getChildAt(i)).getText().toString());
		}
		return texts;
	}

	/**
	 * Reads the line stored for the next tick, or 1 when none is stored.
	 */
	private static int savedLine() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("line_num", 1);
	}

	@Test
	public void rotatesQuranLinesEveryTenSecondsAndResumesOnRelaunch() {
		// With first_time set to false, the first setup is expected to start ShowMessageServices
		// and then ShowMessageServicesAlQuran. The second setup below must start neither.
		ShowMessageServices.first_time = false;
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		assertEquals(ShowMessageServices.class.getName(),
				app.getNextStartedService().getComponent().getClassName());
		assertEquals(ShowMessageServicesAlQuran.class.getName(),
				app.getNextStartedService().getComponent().getClassName());

		ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
		assertEquals(1, savedLine());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(switcherTexts(first.get()).contains("سورة 1\n\nآية 1"));
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertTrue(switcherTexts(first.get()).contains("سورة 2\n\nآية 2"));
		assertEquals(3, savedLine());
		first.pause().stop().destroy();
		// Further ticks after destroy leave line_num at 3, so the rotation ends with the activity.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals("a closed screen stops rotating", 3, savedLine());

		ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
		assertNull("the cycles start once per process", app.getNextStartedService());
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertTrue(switcherTexts(second.get()).contains("سورة 3\n\nآية 3"));
	}

	@Test
	public void wrapsToTheFirstLineAfterTheLast() {
		RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
				.edit().putInt("line_num", 1469).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertTrue(switcherTexts(activity).contains("سورة 1469\n\nآية 1469"));
		assertEquals(1, savedLine());
	}

	/**
	 * Simulates a finger at x=10 with a down event, two moves (halfway, then at the end) and an
	 * up, 50 ms apart. It then runs the main looper for a second so that the panel can settle.
	 */
	private static void drag(View layout, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, toY, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, toY, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	public void draggingThePanelGrowsAndHidesTheButtons() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		SlidingUpPanelLayout layout = (SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout);
		View panel = layout.getChildAt(1);
		View quran = activity.findViewById(R.id.btn_quran);
		View settings = activity.findViewById(R.id.btn_settings);
		int height = layout.getHeight();
		int collapsedTop = panel.getTop();
		// When collapsed, the panel's top lies in the lower half and the settings button has zero
		// vertical scale.
		assertTrue(collapsedTop > height / 2);
		assertEquals(0f, settings.getScaleY(), 0f);

		// A drag from near the bottom to near the top opens the panel fully, at top 0, with both
		// buttons at full scale. A drag back down hides them again.
		drag(layout, height - 10, 10);
		assertEquals(0, panel.getTop());
		assertEquals(1f, quran.getScaleX(), 0f);
		assertEquals(1f, settings.getScaleY(), 0f);

		drag(layout, 10, height - 10);
		assertEquals(0f, quran.getScaleX(), 0f);
		assertEquals(0f, settings.getScaleY(), 0f);

		// Released near the anchor (0.3 of the way up), the panel rests there, buttons shown.
		drag(layout, height - 10, height * 0.65f);
		assertTrue(panel.getTop() > 0 && panel.getTop() < collapsedTop);
		assertEquals(1f, quran.getScaleY(), 0f);
	}

	@Test
	public void eachButtonOpensItsScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// buttons[i] must start screens[i]. Each click's intent is taken from the queue before the
		// next click.
		int[] buttons = { R.id.btn_quran, R.id.btn_browse, R.id.btn_quiz, R.id.btn_gallery,
				R.id.btn_settings };
		Class<?>[] screens = { AlQuranElKarim.class, Categories.class, QuizActivity.class,
				Gallery.class, Settings.class };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}
}

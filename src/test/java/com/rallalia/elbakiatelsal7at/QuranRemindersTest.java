/*
 * Exercises the Quran reminder pair under Robolectric. ShowMessageServicesAlQuran and
 * SecondServicesAlQuran each post notification 0 with the quran.txt line at the stored count,
 * advance count in count_shared and set a 25-minute alarm for the other. Each test starts from
 * count 5 with both pause flags off. The cases are the details screen opened from the
 * notification, the wrap after the last line, a non-zero ch setting that keeps the count, and a
 * paused run that posts nothing and retries in three minutes.
 */
package com.rallalia.elbakiatelsal7at;

import static com.rallalia.elbakiatelsal7at.RemindersTest.assertAlarm;
import static com.rallalia.elbakiatelsal7at.RemindersTest.notification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Quran reminder cycle and its details screen. */
@RunWith(RobolectricTestRunner.class)
public class QuranRemindersTest {

	/**
	 * count is the zero-based index of the next line, so 5 shows the sixth line.
	 */
	private final SharedPreferences count = RuntimeEnvironment.getApplication()
			.getSharedPreferences("count_shared", Context.MODE_PRIVATE);

	@Before
	public void reset() {
		ShowMessageServicesAlQuran.pause = false;
		SecondServicesAlQuran.pause = false;
		count.edit().putInt("count", 5).commit();
	}

	private static void runShowMessage() {
		// onHandleIntent is called directly. Idling the main looper then runs anything the service
		// posted there before the checks.
		Robolectric.buildService(ShowMessageServicesAlQuran.class).create().get().onHandleIntent(null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aRunShowsTheStoredLineMovesOnAndSchedulesThePartner() {
		runShowMessage();
		Notification shown = notification(0);
		assertEquals("سورة 6", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("آية 6", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(6, count.getInt("count", 0));
		assertAlarm(SecondServicesAlQuran.class, 25);

		Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
		DetailsActivityQuran details = Robolectric.buildActivity(DetailsActivityQuran.class, opened).setup().get();
		assertEquals("سورة 6", ((TextView) details.findViewById(R.id.title_show_quran)).getText().toString());
		assertEquals("آية 6", ((TextView) details.findViewById(R.id.body_show_quran)).getText().toString());

		Robolectric.buildService(SecondServicesAlQuran.class).create().get().onHandleIntent(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("سورة 7", notification(0).extras.getString(Notification.EXTRA_TITLE));
		assertAlarm(ShowMessageServicesAlQuran.class, 25);
	}

	@Test
	public void afterTheLastLineBothServicesStartAgainAtOne() {
		// 1471 is the last index of the 1472 lines. After it, each service sets count to 1, not 0.
		count.edit().putInt("count", 1471).commit();
		runShowMessage();
		assertEquals("سورة 1472", notification(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals(1, count.getInt("count", 0));

		count.edit().putInt("count", 1471).commit();
		Robolectric.buildService(SecondServicesAlQuran.class).create().get().onHandleIntent(null);
		assertEquals(1, count.getInt("count", 0));
	}

	@Test
	public void aChSettingOtherThanZeroRepeatsTheLine() {
		// A ch value other than "0" leaves count unchanged, so the same line comes again on the
		// next run.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
				.edit().putString("ch", "1").commit();
		runShowMessage();
		assertEquals("سورة 6", notification(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals(5, count.getInt("count", 0));
	}

	@Test
	public void aPausedRunShowsNothingAndRetriesInThreeMinutes() {
		ShowMessageServicesAlQuran.pause = true;
		SecondServicesAlQuran.pause = true;
		runShowMessage();
		assertNull(notification(0));
		assertEquals(5, count.getInt("count", 0));
		assertAlarm(SecondServicesAlQuran.class, 3);
		assertEquals(false, ShowMessageServicesAlQuran.pause);
		assertEquals(false, SecondServicesAlQuran.pause);
	}
}

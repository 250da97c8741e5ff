/*
 * Tests the general reminder cycle. ShowMessageServices posts notification 10000000 and a custom
 * toast with a text line, and then ShowMessageServices and SecondServices schedule each other
 * period_between minutes apart. The content depends on the weekday, so the tests shift the default
 * time zone to pick the day and restore it afterwards. Further cases are the details screen, a
 * paused run that posts nothing but still reschedules and clears both pause flags, and a boot
 * broadcast that starts both cycles.
 */
package com.rallalia.elbakiatelsal7at;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The reminder cycle, its details screen and its restart after boot. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

	private final TimeZone zone = TimeZone.getDefault();
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void reset() {
		// These statics outlive a single test, so they are reset before each one. 26 is the period
		// that the first test expects in its alarms.
		ShowMessageServices.iteration = 0;
		ShowMessageServices.pause = false;
		ShowMessageServices.period_between = 26;
		SecondServices.pause = false;
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Shifts the default time zone by whole days, so that today is the given weekday. */
	static void setWeekday(int day) {
		// today is read in UTC, and the offset is the day difference in whole days of 86,400,000
		// ms. For Friday when UTC says Monday, the offset is (6 - 2 + 7) % 7 = 4 days ahead.
		int today = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_WEEK);
		TimeZone.setDefault(new SimpleTimeZone((day - today + 7) % 7 * 86400000, "Shifted"));
	}

	private void runShowMessage() {
		Robolectric.buildService(ShowMessageServices.class).create().get().onHandleIntent(null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Notification notification(int id) {
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(id);
	}

	/** Checks the next alarm starts the given service about the given minutes from now. */
	static void assertAlarm(Class<?> service, long minutes) {
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		// Accepts an alarm due at most the given minutes ahead and at most five seconds short of
		// that, to allow for the time between scheduling and this check.
		long ahead = alarm.triggerAtTime - System.currentTimeMillis();
		assertTrue(ahead > (minutes * 60 - 5) * 1000 && ahead <= minutes * 60 * 1000);
		assertEquals(service.getName(), shadowOf(alarm.operation).getSavedIntent()
				.getComponent().getClassName());
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void aRunShowsATxtLineAsNotificationAndToastThenSchedulesThePartner() {
		setWeekday(Calendar.MONDAY);
		runShowMessage();

		Notification shown = notification(10000000);
		String title = shown.extras.getString(Notification.EXTRA_TITLE);
		String body = shown.extras.getString(Notification.EXTRA_TEXT);
		assertTrue(title.matches("تذكير \\d+"));
		// The title and body must come from the same entry: the body is a fixed prefix followed by
		// the title.
		assertEquals("نص ال" + title, body);
		View toast = ShadowToast.getLatestToast().getView();
		assertEquals(title, text(toast, R.id.message_header_show));
		assertEquals(body, text(toast, R.id.textView1111));
		assertEquals(R.drawable.toastimage,
				shadowOf(((ImageView) toast.findViewById(R.id.imageView1111)).getDrawable())
						.getCreatedFromResId());
		assertAlarm(SecondServices.class, 26);

		// The content intent has to carry the title and body for DetailsActivity to show them.
		Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
		DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, opened).setup().get();
		assertEquals(title, text(details.getWindow().getDecorView(), R.id.title_show));
		assertEquals(body, text(details.getWindow().getDecorView(), R.id.body_show));

		Robolectric.buildService(SecondServices.class).create().get().onHandleIntent(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertAlarm(ShowMessageServices.class, 26);
	}

	@Test
	public void onSundayTheThirdRunShowsATwoTxtLineWithItsPicture() {
		setWeekday(Calendar.SUNDAY);
		// On Sunday the first two runs still show ordinary reminders. The third shows one of the
		// two messages with the fff picture, and iteration is back at 0 afterwards.
		runShowMessage();
		runShowMessage();
		assertTrue(notification(10000000).extras.getString(Notification.EXTRA_TITLE)
				.startsWith("تذكير"));
		runShowMessage();
		String title = notification(10000000).extras.getString(Notification.EXTRA_TITLE);
		assertTrue(title.equals("رسالة 1") || title.equals("رسالة 2"));
		ImageView picture = (ImageView) ShadowToast.getLatestToast().getView()
				.findViewById(R.id.imageView1111);
		assertEquals(R.drawable.fff, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals(0, ShowMessageServices.iteration);
	}

	@Test
	public void onFridayTheToastShowsAFridayPicture() {
		setWeekday(Calendar.FRIDAY);
		runShowMessage();
		ImageView picture = (ImageView) ShadowToast.getLatestToast().getView()
				.findViewById(R.id.imageView_fri);
		int shown = shadowOf(picture.getDrawable()).getCreatedFromResId();
		assertTrue(shown == R.drawable.fri || shown == R.drawable.fr1 || shown == R.drawable.fr2);
	}

	@Test
	public void aPausedRunShowsNothingReschedulesAndClearsThePause() {
		setWeekday(Calendar.MONDAY);
		ShowMessageServices.pause = true;
		SecondServices.pause = true;
		// A period of 60 shows that the reschedule uses period_between rather than a fixed value.
		ShowMessageServices.period_between = 60;
		runShowMessage();
		assertNull(notification(10000000));
		assertNull(ShadowToast.getLatestToast());
		assertAlarm(SecondServices.class, 60);
		assertEquals(false, ShowMessageServices.pause);
		assertEquals(false, SecondServices.pause);
	}

	@Test
	public void bootStartsBothCycles() {
		// The two services may start in either order, so their names are joined and searched.
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		String first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
				.getComponent().getClassName();
		String second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
				.getComponent().getClassName();
		assertTrue((first + second).contains(ShowMessageServices.class.getName()));
		assertTrue((first + second).contains(ShowMessageServicesAlQuran.class.getName()));
	}
}

/*
 * Posts one line of the quran.txt asset as a notification, then arms an alarm that runs
 * SecondServicesAlQuran next, so the two services take turns. The line is chosen by a zero-based
 * index stored under "count" in the "count_shared" preferences. After the line is found, the index
 * moves on by one, stays the same or wraps to 1, depending on the "ch" setting and the end of the
 * file. Header and body are posted to the main thread through mHandler for makeNotification. A
 * paused run skips the message, waits three minutes and clears the pause flag in both services.
 */
package com.rallalia.elbakiatelsal7at;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.view.animation.Animation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class ShowMessageServicesAlQuran extends IntentService {

	MediaPlayer player;
	Animation rotate;
	Boolean loop = true;
	static int iteration = 0;
	static boolean first_time = false;
	static long duration = 1;
	static boolean sound = true;
	/**
	 * Minutes until SecondServicesAlQuran runs; the default 25 gives 1,500,000 ms.
	 */
	static long period_between = 25;
	/**
	 * When true, the next run shows nothing, schedules the partner after three minutes and clears
	 * this flag and the partner's.
	 */
	static boolean pause = false;
	boolean two_bool = false;

	public ShowMessageServicesAlQuran() {
		// The string only names the worker thread that runs onHandleIntent.
		super("show");
	}

	Handler mHandler;

	@Override
	public void onCreate() {
		super.onCreate();
		// Created in onCreate on the main thread, so posted runnables leave the worker thread and
		// run on the main looper.
		mHandler = new Handler();
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		// Only "ch" is read from it, to choose whether the line index advances.
		final SharedPreferences shared_sett = getSharedPreferences("setting",
				Context.MODE_PRIVATE);

		if (pause == false) {

			// make notification
			try {

				iteration++;

				InputStream inputStream = getAssets().open("quran.txt");
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						inputStream), 8192);

				String line;
				int counter = 0;

				SharedPreferences shared = getSharedPreferences("count_shared",
						Context.MODE_PRIVATE);
				// Zero-based index of the line to show, 0 by default. An index past the last line
				// ends the loop with no match, so nothing is posted and the index is not changed.
				int count = shared.getInt("count", 0);
				while ((line = reader.readLine()) != null) {
					if (count == counter) {

						if (count == 1471) {
							Editor edit = shared.edit();
							edit.putInt("count", 1);
							edit.commit();
						}

						// Past the last line the reset above stands. Otherwise "ch" equal to "0", the
						// default, moves to the next line; any other value repeats the current one.
						else if (shared_sett.getString("ch", "0").equals("0")) {
							Editor edit = shared.edit();
							edit.putInt("count", count + 1);
							edit.commit();

						} else {
							Editor edit = shared.edit();
							edit.putInt("count", count);
							edit.commit();

						}
						// Each '*' is a delimiter, so "A**B" yields "A" and "B"; a line with fewer
						// than two tokens makes nextToken throw NoSuchElementException.
						StringTokenizer tokens = new StringTokenizer(line,
								"**");
						final String first = tokens.nextToken();
						final String second = tokens.nextToken();

						mHandler.post(new Runnable() {

							@Override
							public void run() {

								makeNotification(first, second);
							}
						});

						break;
					}
					counter++;
				}
				reader.close();

			} catch (IOException e) {
				e.printStackTrace();
			}
			// The alarm is armed even if reading the asset failed. Because the PendingIntent is
			// the same every time (request code 0, flags 0), set replaces an alarm for the partner
			// that is still pending.
			long ct = System.currentTimeMillis();
			AlarmManager mgr = (AlarmManager) getApplicationContext()
					.getSystemService(Context.ALARM_SERVICE);
			Intent i = new Intent(ShowMessageServicesAlQuran.this,
					SecondServicesAlQuran.class);
			PendingIntent pi = PendingIntent.getService(
					ShowMessageServicesAlQuran.this, 0, i, 0);
			// Computed in long because period_between is a long: 25 gives ct + 1,500,000 ms.
			mgr.set(AlarmManager.RTC_WAKEUP, ct + period_between * 60 * 1000,
					pi);
			stopSelf();

		} else {
			long ct = System.currentTimeMillis();
			AlarmManager mgr = (AlarmManager) getApplicationContext()
					.getSystemService(Context.ALARM_SERVICE);
			Intent i = new Intent(ShowMessageServicesAlQuran.this,
					SecondServicesAlQuran.class);
			PendingIntent pi = PendingIntent.getService(
					ShowMessageServicesAlQuran.this, 0, i, 0);
			// Paused run: only a 180,000 ms wait before the partner runs.
			mgr.set(AlarmManager.RTC_WAKEUP, ct + 1000 * 60 * 3, pi);
			// Clearing the partner's flag too means one pause skips a single message, after which
			// both services resume.
			SecondServicesAlQuran.pause = false;

			// reset the pause flag
			pause = false;
			stopSelf();
		}

	}
	
	/**
	 * Runs on the main thread via mHandler and posts under id 0, so each new message replaces the
	 * last one under that id. Tapping it opens DetailsActivityQuran with "title" and "body"
	 * extras.
	 */
	@SuppressLint("NewApi")
	private void makeNotification(String title, String body) {

		final SharedPreferences shared = getSharedPreferences("counter",
				Context.MODE_PRIVATE);
		final SharedPreferences shared_sett = getSharedPreferences("setting",
				Context.MODE_PRIVATE);

		int notification_id = 0;

		// new API
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

			Intent intent = new Intent(this, DetailsActivityQuran.class);
			intent.putExtra("title", title);
			intent.putExtra("body", body);
			PendingIntent pIntent = PendingIntent.getActivity(this, notification_id, intent,
					PendingIntent.FLAG_ONE_SHOT
							| PendingIntent.FLAG_CANCEL_CURRENT | 3);
			// Left null when sound is off, so the notification is silent.
			Uri soundUri = null;
			if (sound == true) {
				soundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}

			Notification noti = new Notification.Builder(this)
					.setContentTitle(title).setContentText(body)
					.setSmallIcon(R.drawable.quran_icon).setSound(soundUri)
					.setContentIntent(pIntent)
					.setLargeIcon(
							BitmapFactory.decodeResource(getResources(),
									R.drawable.quran_icon)).build();
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// Dismisses the notification once tapped; the older-API branch does not set this.
			noti.flags |= Notification.FLAG_AUTO_CANCEL;
			notificationManager.notify(notification_id, noti);

		}
		// older API
		else {
			Uri soundUri = null;
			if (sound == true) {
				soundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			}
			Intent intent = new Intent(this, DetailsActivityQuran.class);
			intent.putExtra("title", title);
			intent.putExtra("body", body);
			PendingIntent pIntent = PendingIntent.getActivity(this, notification_id, intent,
					PendingIntent.FLAG_ONE_SHOT
							| PendingIntent.FLAG_CANCEL_CURRENT | 3);

			// Builds the same notification through NotificationCompat, without the large icon.
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
					this).setSmallIcon(R.drawable.quran_icon)
					.setContentTitle(title).setContentText(body)
					.setSound(soundUri).setContentIntent(pIntent);

			NotificationManager mNotificationManager = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.notify(notification_id, mBuilder.getNotification());

		}
	}
}

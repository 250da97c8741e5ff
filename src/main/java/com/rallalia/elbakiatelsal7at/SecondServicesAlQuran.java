/*
 * Shows one line of the quran.txt asset as a notification, then arms an alarm that hands the next
 * run to ShowMessageServicesAlQuran, so the two services take turns. On each unpaused run,
 * onHandleIntent reads a zero-based line index stored under "count" in the "count_shared"
 * preferences, finds that line, and moves the index on or keeps it according to the "ch" setting.
 * It splits the line into a title and a body and posts makeNotification to the main thread through
 * mHandler. A paused run shows nothing, schedules the other service after three minutes and clears
 * the pause flag in both services.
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

public class SecondServicesAlQuran extends IntentService {

	MediaPlayer player;
	Animation rotate;
	Boolean loop = true;
	/**
	 * Static fields live as long as the process, so every instance of this service shares them;
	 * pause and period_between are read on each run.
	 */
	static int iteration = 0;
	static boolean first_time = false;
	static long duration = 1;
	static boolean sound = true;
	/**
	 * Minutes until the partner service runs; the default 25 gives 25 * 60 * 1000 = 1,500,000 ms.
	 */
	static long period_between = 25;
	/**
	 * When true, the next run skips the message, schedules the partner after three minutes and
	 * clears this flag and the partner's.
	 */
	static boolean pause = false;
	boolean two_bool = false;

	public SecondServicesAlQuran() {

		// The string only names the worker thread that runs onHandleIntent.
		super("");
	}

	/**
	 * Built when Android constructs the service on the main thread, so runnables posted here run
	 * on the main thread rather than the worker thread.
	 */
	Handler mHandler = new Handler();

	@Override
	protected void onHandleIntent(Intent intent) {

		// Only the "ch" key is read from it, to decide whether the line index advances.
		final SharedPreferences shared_sett = getSharedPreferences("setting",
				Context.MODE_PRIVATE);

		if (pause == false) {

			try {

				iteration++;

				InputStream inputStream = getAssets().open("quran.txt");
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						inputStream), 8192);

				String line;
				int counter = 0;

				SharedPreferences shared = getSharedPreferences("count_shared",
						Context.MODE_PRIVATE);
				// Zero-based index of the line to show, 0 when nothing is stored yet. If it lies
				// past the file's last line, the loop ends without a match: nothing is posted and
				// the index stays as it is.
				int count = shared.getInt("count", 0);
				while ((line = reader.readLine()) != null) {
					if (count == counter) {

						if (count == 1471) {
							Editor edit = shared.edit();
							edit.putInt("count", 1);
							edit.commit();
						}

						// Past the last line the reset above stands. Otherwise, with "ch" at its
						// default "0" the stored index moves on by one; any other value keeps it,
						// so the same line repeats next run.
						else if (shared_sett.getString("ch", "0").equals("0")) {
							Editor edit = shared.edit();
							edit.putInt("count", count + 1);
							edit.commit();

						} else {
							Editor edit = shared.edit();
							edit.putInt("count", count);
							edit.commit();

						}
						// Each character of "**" is a delimiter, so any run of '*' splits the
						// line: "A**B" yields "A" and "B". A line needs at least two tokens, or
						// nextToken throws NoSuchElementException.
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

						// One line per run; the rest of the file is not read.
						break;
					}
					counter++;
				}
				reader.close();

			} catch (IOException e) {
				e.printStackTrace();
			}
			// Request code 0 with flags 0 yields the same PendingIntent each time, so set replaces
			// an alarm for it that is still pending instead of adding a second one.
			long ct = System.currentTimeMillis();
			AlarmManager mgr = (AlarmManager) getApplicationContext()
					.getSystemService(Context.ALARM_SERVICE);
			Intent i = new Intent(SecondServicesAlQuran.this,
					ShowMessageServicesAlQuran.class);
			PendingIntent pi = PendingIntent.getService(
					SecondServicesAlQuran.this, 0, i, 0);
			// period_between is a long, so the product is computed in long: 25 gives ct +
			// 1,500,000 ms. The alarm is set even if reading the asset failed, so the chain keeps
			// going.
			mgr.set(AlarmManager.RTC_WAKEUP, ct + period_between * 60 * 1000,
					pi);
			stopSelf();

		} else {

			long ct = System.currentTimeMillis();
			AlarmManager mgr = (AlarmManager) getApplicationContext()
					.getSystemService(Context.ALARM_SERVICE);
			Intent i = new Intent(SecondServicesAlQuran.this,
					ShowMessageServicesAlQuran.class);
			PendingIntent pi = PendingIntent.getService(
					SecondServicesAlQuran.this, 0, i, 0);
			// Paused run: no message, only a 3 * 60 * 1000 = 180,000 ms wait before the partner
			// runs.
			mgr.set(AlarmManager.RTC_WAKEUP, ct + 1000 * 60 * 3, pi);
			// Clearing the partner's flag as well means one pause skips a single message, after
			// which both services resume.
			ShowMessageServicesAlQuran.pause = false;

			// reset the pause flag
			pause = false;
			stopSelf();

		}
	}

	/**
	 * Runs on the main thread via mHandler. Both branches post under id 0, so each new message
	 * replaces the last one posted under that id. Tapping it opens DetailsActivityQuran with
	 * "title" and "body" extras.
	 */
	@SuppressLint("NewApi")
	private void makeNotification(String title, String body) {

		final SharedPreferences shared = getSharedPreferences("counter",
				Context.MODE_PRIVATE);
		final SharedPreferences shared_sett = getSharedPreferences("setting",
				Context.MODE_PRIVATE);

		int notification_id = 0;
		// Sdk version 11+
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
			// Auto-cancel dismisses the notification once it is tapped; the pre-11 branch below
			// does not set it.
			noti.flags |= Notification.FLAG_AUTO_CANCEL;
			notificationManager.notify(notification_id, noti);

		} // new API
		// pre sdk 11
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

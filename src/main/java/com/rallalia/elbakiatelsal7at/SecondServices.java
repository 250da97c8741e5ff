/*
 * Shows one randomly chosen message per run and then schedules the next run. onHandleIntent picks
 * a line from an asset text file, posts makeNotification to mHandler, and sets an alarm that
 * starts ShowMessageServices after period_between minutes. makeNotification posts a status-bar
 * notification that opens DetailsActivity and then calls makeToast, which keeps a custom toast on
 * screen by showing it again and again. The static fields keep settings and the message counter
 * between runs in the same process, and two_bool tells the next toast that the message came from
 * two.txt. When pause is set, a run shows nothing, schedules the next alarm and clears the flag.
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
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class SecondServices extends IntentService {

	static int iteration = 0;
	static boolean first_time = false;
	/**
	 * Seconds the non-Friday toast is kept on screen by showing it again; 1 gives a 1000 ms timer.
	 */
	static long duration = 1;
	static boolean sound = true;
	/**
	 * Minutes until the next alarm; 26 gives 26*60*1000 = 1,560,000 ms.
	 */
	static long period_between = 26;
	/**
	 * When true, the next run shows no message; that branch clears it together with
	 * ShowMessageServices.pause.
	 */
	static boolean pause = false;
	MediaPlayer player ;

	Animation rotate;
	Boolean loop = true;
	/**
	 * Set when a two.txt line is chosen, and read once by makeToast to show the fff picture
	 * instead of toastimage.
	 */
	boolean two_bool = false;
	/**
	 * Created along with the service object, so posted work runs on the looper of the thread that
	 * built the service, not on the worker thread of onHandleIntent.
	 */
	Handler mHandler = new Handler();

	/**
	 * The empty string only names the worker thread.
	 */
	public SecondServices() {
		super("");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if(!pause)
		{

			Calendar c = Calendar.getInstance();
			int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);

			// On Sundays and Wednesdays every third message is taken from two.txt
			if(Calendar.SUNDAY == dayOfWeek || Calendar.WEDNESDAY == dayOfWeek)
			{
				// The third run on these days (iteration 2, or more when other days counted on)
				// reads from two.txt, then the counter restarts at 0.
				if(iteration >= 2)
				{
					iteration = 0;
					
					try {
						int count_lines = 1 ; 
						two_bool = true ; 
						
						InputStream f = getAssets().open("two.txt");

						BufferedReader in = new BufferedReader(
								new InputStreamReader(f),8*1024);

						String str;
						String necessary_line = null ; 
						// count_lines is 1 and Math.random() is below 1, so this gives 1 or 2, one
						// of the first two lines of two.txt.
						int random_line = (int)(count_lines+(Math.random()*2));
						int counter = 0;
						// Lines are counted from 1; if the file is shorter than random_line,
						// necessary_line stays null and this run shows no message.
						while((str = in.readLine()) != null)
						{counter++;
						
						if(counter == random_line)
						{
							necessary_line = str;


							break;
						}
						}
						in.close();
						if(necessary_line != null)
						{
						// StringTokenizer treats each '*' as its own delimiter, so "A**B" yields
						// "A" and "B"; the line needs at least two tokens, since nextToken throws
						// NoSuchElementException when they run out.
						StringTokenizer st = new StringTokenizer(necessary_line,"**");

						final String first = st.nextToken();
						final String second = st.nextToken();
						// makeNotification shows a Toast and starts a CountDownTimer, so it runs
						// through mHandler instead of on this worker thread.
						mHandler.post(new Runnable() {
							
							@Override
							public void run() {
								makeNotification(first, second);
								
							}
						});
						}


					} catch (IOException e) {
						e.printStackTrace();
					}


					// The alarm is set even when reading failed, so the cycle goes on; a
					// PendingIntent with the same intent and request code 0 replaces any earlier
					// alarm rather than adding another.
					long ct = System.currentTimeMillis();
					AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

					Intent i = new Intent(this, ShowMessageServices.class);
					PendingIntent pi = PendingIntent.getService(this, 0, i,
							0);
					mgr.set(AlarmManager.RTC_WAKEUP, ct + (period_between*60*1000), pi);
					stopSelf();				}

				else{
					iteration++;
					int count_lines = 209 ; 
					try {InputStream f = getAssets().open("txt.txt");

					BufferedReader in = new BufferedReader(
							new InputStreamReader(f),8*1024);

					String str;
					String necessary_line = null ; 
					// Gives a line number from 1 to 209; for example Math.random() = 0.5 gives 1 +
					// 104.5, cast to 105.
					int random_line = (int)(1+(Math.random()*count_lines));
					int counter = 0;
					while((str = in.readLine()) != null)
					{counter++;
					
					if(counter == random_line)
					{
						necessary_line = str;


						break;
					}
					}
					in.close();
					if(necessary_line != null)
					{
					StringTokenizer st = new StringTokenizer(necessary_line,"**");

					final String first = st.nextToken();
					final String second = st.nextToken();
					mHandler.post(new Runnable() {
						
						@Override
						public void run() {
							makeNotification(first, second);
							
						}
					});
					}




					} catch (IOException e) {
						e.printStackTrace();
					}



					long ct = System.currentTimeMillis();
					AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

					Intent i = new Intent(this, ShowMessageServices.class);
					PendingIntent pi = PendingIntent.getService(this, 0, i,
							0);
					mgr.set(AlarmManager.RTC_WAKEUP, ct + (period_between*60*1000), pi);
					stopSelf();
				}


			}

			else {
				iteration++;
				int count_lines = 209 ; 
				try {InputStream f = getAssets().open("txt.txt");

				BufferedReader in = new BufferedReader(
						new InputStreamReader(f),8*1024);

				String str;
				String necessary_line = null ; 
				int random_line = (int)(1+(Math.random()*count_lines));
				int counter = 0;
				while((str = in.readLine()) != null)
				{counter++;
				
				if(counter == random_line)
				{
					necessary_line = str;


					break;
				}
				}
				in.close();
				if(necessary_line != null)
				{
				StringTokenizer st = new StringTokenizer(necessary_line,"**");

				final String first = st.nextToken();
				final String second = st.nextToken();
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						makeNotification(first, second);
						
					}
				});
				}

				} catch (IOException e) {
					e.printStackTrace();
				}



				long ct = System.currentTimeMillis();
				AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

				Intent i = new Intent(this, ShowMessageServices.class);
				PendingIntent pi = PendingIntent.getService(this, 0, i,
						0);
				mgr.set(AlarmManager.RTC_WAKEUP, ct + (period_between*60*1000), pi);
				stopSelf();
			}
		}

		else{long ct = System.currentTimeMillis();
		AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

		Intent i = new Intent(this, ShowMessageServices.class);
		PendingIntent pi = PendingIntent.getService(this, 0, i,
				0);
		mgr.set(AlarmManager.RTC_WAKEUP, ct + (period_between*60*1000), pi);
		ShowMessageServices.pause = false;
		SecondServices.pause = false;
		stopSelf();
		}
	}

	private void makeToast(String title,String body) {

		// Friday pictures, one of which is picked at random below.
		int[] drawables = new int[3];
		drawables[0] = R.drawable.fri;
		drawables[1] = R.drawable.fr1;
		drawables[2] = R.drawable.fr2; 
		Calendar c = Calendar.getInstance();
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);



		// On Fridays the toast shows only a picture; title and body are not used.
		if(Calendar.FRIDAY == dayOfWeek){
			// This yields 0, 1 or 2, so any of the three pictures is shown.
			int random_line = (int)(Math.random()*3);


			LayoutInflater layoutInflater_fri = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout_fri = layoutInflater_fri.inflate(R.layout.fri_toast, null);

			ImageView image_fri = (ImageView) layout_fri.findViewById(R.id.imageView_fri);
			image_fri.setImageResource(drawables[random_line]);

			final Toast toast_fri = new Toast(getApplicationContext());

			toast_fri.setGravity(Gravity.BOTTOM, 210, 210);
			toast_fri.setDuration(Toast.LENGTH_SHORT);
			toast_fri.setView(layout_fri);

			toast_fri.show();
			 // A LENGTH_SHORT toast disappears quickly, so it is shown again on each 1000 ms tick
			 // for up to 8000 ms, and once more in onFinish.
			 new CountDownTimer(8000, 1000) {

		            public void onTick(long millisUntilFinished) {
		                toast_fri.show();
		            }

		            public void onFinish() {
		                toast_fri.show();
		            }
		        }.start();
		}

		else {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = layoutInflater.inflate(R.layout.custom_toast_layout, null);

			ImageView image = (ImageView) layout.findViewById(R.id.imageView1111);
			
			// Clearing two_bool here means only the toast right after a two.txt message uses fff.
			if(two_bool == true)
			{	image.setImageResource(R.drawable.fff);
				two_bool = false ; 
			}
			else image.setImageResource(R.drawable.toastimage);

			TextView text = (TextView) layout.findViewById(R.id.textView1111);

			text.setText(body);
			
			TextView text_header = (TextView) layout.findViewById(R.id.message_header_show);

			text_header.setText(title);
			final Toast toast = new Toast(getApplicationContext());

			toast.setGravity(Gravity.BOTTOM, 220, 220);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);

			toast.show();
			 // The same repeated showing as on Friday, but it lasts duration seconds; for example
			 // duration 1 gives a 1000 ms timer.
			 new CountDownTimer(duration*1000, 1000) {

		            public void onTick(long millisUntilFinished) {
		                toast.show();
		            }

		            public void onFinish() {
		                toast.show();
		            }
		        }.start();
		}


	}

	@SuppressLint("NewApi")
	private void makeNotification(String title,String body){

		// Notification.Builder is available from API 11 on; older devices take the
		// NotificationCompat path below, which sets the same title, text, sound and intent but no
		// large icon and no auto-cancel flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			Intent intent = new Intent(this, DetailsActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("body", body);
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
					PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | 2);

			// Stays null when sound is false, so the notification is posted without the default
			// notification sound.
			Uri soundUri = null ; 

			if(sound == true)  soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


			Notification noti = new Notification.Builder(this)



					.setContentTitle(title).setContentText(body).setSmallIcon(R.drawable.toastimage).setSound(soundUri)
					.setContentIntent(pIntent)
					.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.toastimage)).build();

			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

			// Makes the notification go away once it is tapped.
			noti.flags |= Notification.FLAG_AUTO_CANCEL;
			// The fixed id makes each new message replace the previous notification instead of
			// adding another.
			notificationManager.notify(10000000, noti);
			// The toast follows the notification and shows the same title and body.
			makeToast(title, body);


		} 
		else
		{/**
		 * Creates a notification
		 */
		Intent intent = new Intent(this, DetailsActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("body", body);
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | 2);

		Uri soundUri = null ; 

		if(sound == true)  soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(this)
		.setSmallIcon(R.drawable.toastimage)
		.setContentTitle(title)
		.setContentText(body)
		.setSound(soundUri)
		.setContentIntent(pIntent);

		NotificationManager mNotificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(10000000, mBuilder.getNotification());
		makeToast(title, body);
		}
	}

}

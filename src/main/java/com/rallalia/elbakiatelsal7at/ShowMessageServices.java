/*
 * Shows a short message as a notification and a custom toast, then arms an alarm that hands the
 * next run to SecondServices. Each unpaused run picks a random line from the txt.txt asset. On
 * Sunday or Wednesday, once the static iteration count reaches 2, it instead picks one of the
 * first two lines of two.txt and marks two_bool so the toast uses a different image. The chosen
 * header and body are posted to the main thread, where makeNotification posts the notification and
 * calls makeToast. A paused run shows nothing but still schedules SecondServices and clears both
 * services' pause flags.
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

public class ShowMessageServices extends IntentService {

	MediaPlayer player;
	Animation rotate;
	Boolean loop = true;
	
	/**
	 * Static, so the count survives between service instances for as long as the process lives;
	 * the Sunday/Wednesday rule depends on it.
	 */
	static int iteration = 0;
	static boolean first_time = false;
	static long duration = 1;
	static boolean sound = true;
	/**
	 * Minutes until SecondServices runs; the default 26 gives 1,560,000 ms.
	 */
	static long period_between = 26;
	/**
	 * When true, the next run skips the message but still arms the alarm, then clears this flag
	 * and SecondServices.pause.
	 */
	static boolean pause = false;
	/**
	 * Per instance: set when a two.txt line is chosen and read by makeToast, which the handler
	 * runs on this same instance; makeToast clears it.
	 */
	boolean two_bool = false;
	
	
	public ShowMessageServices() {
		// The string only names the worker thread that runs onHandleIntent.
		super("show");
	}

	Handler mHandler;

	
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		// onCreate runs on the main thread, so the handler is bound to the main looper. makeToast
		// relies on this, because Toast and CountDownTimer must be created on a thread with a
		// Looper, which the worker thread of onHandleIntent does not have.
		mHandler = new Handler();
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		if(pause == false){	
		
			
		// on Sunday and Wednesday, once iteration reaches 2, a message from two.txt is shown instead
		Calendar c = Calendar.getInstance(); 
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
		
		// iteration counts ordinary messages, on other days too; on Sunday or Wednesday, once it is
		// 2 or more, a two.txt line is shown instead and the count restarts at 0.
		if((Calendar.SUNDAY == dayOfWeek || Calendar.WEDNESDAY == dayOfWeek) && iteration >= 2){
			
				// Resetting here means two more ordinary messages come before the next two.txt
				// line: iteration goes 0, 1, 2, and then two.txt is used again.
				iteration = 0;
				two_bool = true;
				try {

					
					int range_min = 1;
					int range_max = 2;
					// Math.random() lies in [0, 1), so 1 + random * 2 truncates to 1 or 2: one of
					// the first two lines of two.txt.
					int number_from_range = (int) (range_min + Math.random() * range_max);
					InputStream inputStream = getAssets().open("two.txt");
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(inputStream), 8192);
					String line;
					int counter = 0;
					// counter grows before the comparison, so lines are numbered from 1, matching
					// number_from_range. If the file is shorter than the chosen number, nothing is
					// posted.
					while ((line = reader.readLine()) != null) {
						counter++;
						if (counter == number_from_range) {
							
							// Each '*' is a delimiter, so runs of '*' split the line into header
							// and body; a line with fewer than two tokens makes nextToken throw.
							StringTokenizer tokens = new StringTokenizer(
									line, "**");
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
					}
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Request code 0 with flags 0 yields the same PendingIntent every time, so set
				// replaces an alarm for SecondServices that is still pending rather than adding
				// one.
				long ct = System.currentTimeMillis();
				AlarmManager mgr = (AlarmManager) getApplicationContext()
						.getSystemService(Context.ALARM_SERVICE);
				Intent i = new Intent(ShowMessageServices.this,
						SecondServices.class);
				PendingIntent pi = PendingIntent.getService(
						ShowMessageServices.this, 0, i, 0);
				// period_between is a long, so the delay is computed in long: 26 gives ct +
				// 1,560,000 ms.
				mgr.set(AlarmManager.RTC_WAKEUP, ct + period_between * 60
						* 1000, pi);
				stopSelf();
				
			
		}
			
		
			else{
				
				
				// make toast and notification
				try {
					
					// Incremented before the asset is read, so a run counts even if opening the
					// file fails.
					iteration++;
					
					int range_min = 1;
					int range_max = 209;
					// 1 + [0, 209) truncates to 1 through 209. Later lines of txt.txt are never
					// picked, and if the file has fewer lines some runs show nothing.
					int number_from_range = (int) (range_min + Math.random() * range_max);
					InputStream inputStream = getAssets().open("txt.txt");
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(inputStream), 8192);
					String line;
					int counter = 0;
					while ((line = reader.readLine()) != null) {
						counter++;
						if (counter == number_from_range) {
							
							StringTokenizer tokens = new StringTokenizer(
									line, "**");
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
					}
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				long ct = System.currentTimeMillis();
				AlarmManager mgr = (AlarmManager) getApplicationContext()
						.getSystemService(Context.ALARM_SERVICE);
				Intent i = new Intent(ShowMessageServices.this,
						SecondServices.class);
				PendingIntent pi = PendingIntent.getService(
						ShowMessageServices.this, 0, i, 0);
				// Same delay as the other branch, just written as 60 * period_between * 1000.
				mgr.set(AlarmManager.RTC_WAKEUP, ct + 60
						* period_between * 1000, pi);

				stopSelf();
				
			}
		}
		else{
			
			

			// A paused run shows nothing but keeps the chain alive with the usual period_between
			// delay.
			long ct = System.currentTimeMillis();
			AlarmManager mgr = (AlarmManager) getApplicationContext()
					.getSystemService(Context.ALARM_SERVICE);
			Intent i = new Intent(ShowMessageServices.this,
					SecondServices.class);
			PendingIntent pi = PendingIntent.getService(
					ShowMessageServices.this, 0, i, 0);
			mgr.set(AlarmManager.RTC_WAKEUP, ct + period_between * 60
					* 1000, pi);
			// Clearing the partner's flag too means one pause skips a single message, after which
			// both services resume.
			SecondServices.pause = false;
			
			// reset the pause flag
			pause = false;
			stopSelf();
			
	
		}
	
	}
		
		
	/**
	 * Runs on the main thread from makeNotification. A toast is shown once and then shown again
	 * from a CountDownTimer so it stays visible beyond LENGTH_SHORT. On Friday the toast holds
	 * only one of three pictures; on other days it holds a header and a body.
	 */
	private void makeToast(String first_message_header, final String second_message){
		
		final int[] images = new int[] { R.drawable.fri, R.drawable.fr1,
	            R.drawable.fr2};
		
		Calendar c = Calendar.getInstance(); 
		int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
		
		
		if (Calendar.FRIDAY == dayOfWeek) {
			
			final Toast toast_fri;
			int range_min = 0;
			int range_max = 3;
			// Index is 0, 1 or 2, so any entry of images can be picked.
			int number_from_range = (int) (range_min + Math.random() * range_max);
			
			
				LayoutInflater layoutInflater_fri = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout_fri = layoutInflater_fri.inflate(
						R.layout.fri_toast, null);
				ImageView image_fri = (ImageView) layout_fri
						.findViewById(R.id.imageView_fri);
				image_fri.setImageResource(images[number_from_range]);
				toast_fri = new Toast(getApplicationContext());
				
				// With BOTTOM gravity the offsets move the toast 210 px right and 210 px up.
				toast_fri.setGravity(Gravity.BOTTOM, 210, 210);
				toast_fri.setDuration(Toast.LENGTH_SHORT);
				toast_fri.setView(layout_fri);

				toast_fri.show();
				
				// Calls show about once a second for 8 seconds and once more at the end, keeping
				// the Friday toast up for about that long.
				new CountDownTimer(8000, 1000)
				{
					public void onTick(long millisUntilFinished) 
					{
						toast_fri.show();
					}
					
					public void onFinish() 
					{
						toast_fri.show();
					}
				}.start();
				
				
			
			
			
		}
		else{
			
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = layoutInflater.inflate(R.layout.custom_toast_layout,
					null);
			final Toast toast;

			/*
			 * The toast image
			 */
			ImageView image = (ImageView) layout.findViewById(R.id.imageView1111);
			// two_bool marks a two.txt message; clearing it here makes the next toast use the
			// normal image.
			if(two_bool == true){
				
				image.setImageResource(R.drawable.fff);
				two_bool = false;
				
			}
			else{
				image.setImageResource(R.drawable.toastimage);
			}
			
			
			
			
			/**
			 *  The body
			 */
			TextView textView = (TextView) layout.findViewById(R.id.textView1111);
			textView.setText(second_message);
			
			
			/*
			 * The header
			 */
			TextView messageHeader = (TextView) layout.findViewById(R.id.message_header_show);
			messageHeader.setText(first_message_header);
			
			
			toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.BOTTOM, 220, 220);
			
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(layout);

			toast.show();
			
			// Lasts duration seconds, 1 by default, calling show on each tick and at the end.
			new CountDownTimer(duration * 1000, 1000)
			{
				public void onTick(long millisUntilFinished) 
				{
					toast.show();
				}
				
				public void onFinish() 
				{
					toast.show();
				}
			}.start();
		}
		

	}

	
	/**
	 * Runs on the main thread via mHandler. Both branches post under the fixed id 10000000, so
	 * each message replaces the previous one under that id without touching id 0, which the Quran
	 * services use. Both then show the toast for the same text. Tapping the notification opens
	 * DetailsActivity with "title" and "body" extras.
	 */
	@SuppressLint("NewApi")
	private void makeNotification(String title, String body) {

		
		// new API
		// Compare Android version
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

			Intent intent = new Intent(this, DetailsActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("body", body);
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
					PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | 2);
			// Left null when sound is off, so the notification is silent.
			Uri soundUri = null;
			if(sound == true){
				
				soundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				
			}
			
			Notification noti = new Notification.Builder(this)
					.setContentTitle(title).setContentText(body)
					.setSmallIcon(R.drawable.toastimage).setSound(soundUri)
					.setContentIntent(pIntent).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.toastimage))
					.build();

			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// hide the notification after its selected
			noti.flags |= Notification.FLAG_AUTO_CANCEL;
			notificationManager.notify(10000000, noti);
			makeToast(title, body);

		} // new API
		// pre sdk 11
		else {
			// Builds the same notification through NotificationCompat, without the large icon or
			// auto-cancel.
			Uri soundUri = null;
			if(sound == true){
				
				soundUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				
			}

			Intent intent = new Intent(this, DetailsActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("body", body);
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
					PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | 2);

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
					this).setSmallIcon(R.drawable.toastimage)
					.setContentTitle(title).setContentText(body).setSound(soundUri).setContentIntent(pIntent);

			NotificationManager mNotificationManager = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.notify(10000000, mBuilder.getNotification());
			makeToast(title,body);
		}
	}
	
	
}

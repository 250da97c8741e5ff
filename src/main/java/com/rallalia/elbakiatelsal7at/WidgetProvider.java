/*
 * Runs a home-screen widget that steps forward and back through the lines of the asset file
 * "quran.txt", showing two fields of the current line. onUpdate attaches the next and prev buttons
 * to broadcasts sent back to this provider. onReceive handles each button by loading the position
 * and flag from the "data" SharedPreferences and moving one line. It then scans the file from the
 * top to that line, saves the new position, and pushes the line's two fields to the widget. The
 * fields are reloaded from preferences on every click, so the preferences carry the state between
 * broadcasts.
 */
package com.rallalia.elbakiatelsal7at;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class WidgetProvider extends AppWidgetProvider {

	private static final String NEXT_CLICK = "next";
	private static final String PREV_CLICK = "prev";
	BufferedReader reader = null;
	/**
	 * One-based number of the line being shown.
	 */
	int line_num_2=1;
	/**
	 * "true" after a prev click, "false" after a next click; both branches move the line by the
	 * same step, so the flag only changes what gets stored.
	 */
	String prev_flag="false";
	

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_layout);
		ComponentName watchWidget = new ComponentName(context,
				WidgetProvider.class);

		remoteViews.setOnClickPendingIntent(R.id.btn_next,
				getPendingSelfIntent(context, NEXT_CLICK));
		remoteViews.setOnClickPendingIntent(R.id.btn_prev,
				getPendingSelfIntent(context, PREV_CLICK));
		// Updates every instance of this widget through the ComponentName rather than through
		// appWidgetIds.
		appWidgetManager.updateAppWidget(watchWidget, remoteViews);

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The superclass routes standard widget broadcasts such as updates to onUpdate; the custom
		// "next" and "prev" actions are handled below.
		super.onReceive(context, intent);
		RemoteViews remoteViews = null;

		// v/ get the soura in the next button
		if (NEXT_CLICK.equals(intent.getAction())) {

			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context);
			remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_layout);
			ComponentName watchWidget = new ComponentName(context,
					WidgetProvider.class);

			
			SharedPreferences shar=context.getSharedPreferences("data", Context.MODE_PRIVATE);
			line_num_2 = shar.getInt("line_num_2",1);
			prev_flag=shar.getString("prev_flag", "false");
			
			if (prev_flag.equals("true")) {
				line_num_2 ++ ;
				prev_flag="false";
			} else {
				line_num_2 ++ ;
			}

			try {
				reader = new BufferedReader(new InputStreamReader(context
						.getAssets().open("quran.txt")), 8192);
				String str;
				int counter = 0;
				// Lines are counted from 1, and the loop stops at the first line whose count
				// equals the target.
				while ((str = reader.readLine()) != null) {
					counter++;
					if (line_num_2 == counter) {

						SharedPreferences.Editor editor=context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
						
						//put in the shared preferances 
						if (line_num_2==996) {
							line_num_2=1;
						}
						editor.putInt("line_num_2", line_num_2);
						editor.putString("prev_flag", prev_flag);
						editor.commit();
						
						// StringTokenizer treats each '*' as a delimiter and skips empty tokens,
						// so "A**B" gives "A" then "B"; a line needs at least two tokens or
						// nextToken throws NoSuchElementException.
						StringTokenizer tokens = new StringTokenizer(str, "**");

						String sourah_name = tokens.nextToken();

						String showmessage = tokens.nextToken();

						remoteViews.setTextViewText(R.id.soura_name,
								sourah_name);
						remoteViews.setTextViewText(R.id.showmessage,
								showmessage);
						break;
					}
				}
				// The reader is opened again on every click and closed after each scan.
				reader.close();
			} catch (IOException e) {
				// A read failure is only printed, and the views are still pushed below.
				e.printStackTrace();
			}

			appWidgetManager.updateAppWidget(watchWidget, remoteViews);
		}

		// ^/ get the soura in the next button

		// v/ get the soura in the prev button

		if (PREV_CLICK.equals(intent.getAction())) {

			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context);
			remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_layout);
			ComponentName watchWidget = new ComponentName(context,
					WidgetProvider.class);
			
			SharedPreferences shar=context.getSharedPreferences("data", Context.MODE_PRIVATE);
			line_num_2 = shar.getInt("line_num_2",1);
			// The default here is "true", the opposite of the next branch, so with nothing stored
			// no flag change is recorded.
			prev_flag=shar.getString("prev_flag", "true");

			if (prev_flag.equals("false")) {
				// For example, a stored 5 becomes 4.
				line_num_2--;
				prev_flag="true";
			}else {
				line_num_2--;
			}

			try {
				reader = new BufferedReader(new InputStreamReader(context
						.getAssets().open("quran.txt")), 8192);
				String str;
				int counter = 0;
				while ((str = reader.readLine()) != null) {
					counter++;
					// Position 0 (prev on the first line) takes line 1, and the reset below stores 1.
					if (line_num_2 == counter || line_num_2 == 0) {
						
						SharedPreferences.Editor editor=context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
						
						//put in the shared preferances 
						if (line_num_2==0) {
							line_num_2=1;
						}
						editor.putInt("line_num_2", line_num_2);
						editor.putString("prev_flag", prev_flag);
						editor.commit();
						

						StringTokenizer tokens = new StringTokenizer(str, "**");

						String sourah_name = tokens.nextToken();

						String showmessage = tokens.nextToken();

						remoteViews.setTextViewText(R.id.soura_name,
								sourah_name);
						remoteViews.setTextViewText(R.id.showmessage,
								showmessage);
						break;
					}
				}
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			appWidgetManager.updateAppWidget(watchWidget, remoteViews);
		}
	}

	// ^/ get the soura in the prev button

	protected PendingIntent getPendingSelfIntent(Context context, String action) {
		// An explicit intent to this class; the action is the only thing that tells the two button
		// intents apart.
		Intent intent = new Intent(context, getClass());
		intent.setAction(action);
		// Request code and flags are both 0; Android still returns two distinct PendingIntents
		// because intent matching compares the action.
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}
}

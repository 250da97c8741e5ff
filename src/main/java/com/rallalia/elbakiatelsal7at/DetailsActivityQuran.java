/*
 * Shows the launching intent's "title" and "body" extras in title_show_quran and body_show_quran
 * of its own layout, with the action_back bar background. A missing extra leaves its view empty.
 */
package com.rallalia.elbakiatelsal7at;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Opened from a Quran reminder's notification: shows its "title" and "body" extras.
 */
public class DetailsActivityQuran extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_back));
		setContentView(R.layout.activity_details_activity_quran);
		((TextView) findViewById(R.id.title_show_quran)).setText(getIntent()
				.getStringExtra("title"));
		((TextView) findViewById(R.id.body_show_quran)).setText(getIntent()
				.getStringExtra("body"));
	}
}

/*
 * Shows the launching intent's "title" and "body" extras in title_show and body_show, under the
 * action_back bar background. A missing extra leaves its view empty.
 */
package com.rallalia.elbakiatelsal7at;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Opened from a reminder's notification: shows its "title" and "body" extras.
 */
public class DetailsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_back));
		setContentView(R.layout.activity_details);
		((TextView) findViewById(R.id.title_show)).setText(getIntent()
				.getStringExtra("title"));
		((TextView) findViewById(R.id.body_show)).setText(getIntent()
				.getStringExtra("body"));
	}
}

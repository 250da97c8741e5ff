/*
 * Shows a home screen whose five navigation buttons pop in with staggered scale animations when
 * the sliding panel opens and shrink away when it closes. A main-thread Handler runs a Runnable
 * every 10 s that reads the next line of the quran.txt asset into a TextSwitcher, using line_num
 * as a cursor that is persisted in the "data" preferences so the sequence resumes after restarts.
 * Each new text triggers a Rebound spring that briefly shrinks and restores the switcher. On the
 * first creation in a process it also starts the two message services.
 */
package com.rallalia.elbakiatelsal7at;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import slidingpanel.SlidingUpPanelLayout;
import slidingpanel.SlidingUpPanelLayout.PanelSlideListener;

public class MainActivity extends Activity {

	/**
	 * Reassigned on every update call; each call opens a fresh reader on the asset.
	 */
	BufferedReader reader = null;
	public static final String SAVED_STATE_ACTION_BAR_HIDDEN = "saved_state_action_bar_hidden";
	private static final String TAG = "DemoActivity";
	/**
	 * 1-based index of the next quran.txt line to show; loaded from preferences in onCreate and
	 * advanced and saved after each display.
	 */
	int line_num = 1;
	Button btn_quran, btn_browse, btn_quiz, btn_gallery, btn_about,btn_settings;
	Animation in, out;
	Context mContext;

	private Handler mHandler = new Handler();
	
	 /**
	  * TENSION and DAMPER build the SpringConfig for the switcher's pulse; a higher DAMPER settles
	  * the spring faster.
	  */
	 private static double TENSION = 400;
	    private static double DAMPER = 20; //friction
	    private SpringSystem mSpringSystem;
	    private Spring mSpring;
	
	/**
	 * Posted on mHandler, so each update runs on the main thread and can touch mSwitcher directly.
	 */
	Runnable r = new Runnable() {
		public void run() {
			try {
				updateTextSwitcherText();
			} finally {
				// 100% guarantee that this always happens, even if
				// your update method throws an exception
				mHandler.postDelayed(this, 10000);
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		mContext = this;
		mSwitcher = (TextSwitcher) findViewById(R.id.textSwitcher);
		
		btn_gallery = (Button) findViewById(R.id.btn_gallery);
		btn_gallery.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent_gall = new Intent(getApplicationContext(),
						Gallery.class);
				startActivity(intent_gall);
			}
		});

		btn_quran = (Button) findViewById(R.id.btn_quran);
		btn_quran.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent alquran_intent = new Intent(getApplicationContext(),
						AlQuranElKarim.class);
				startActivity(alquran_intent);
			}
		});
		btn_browse = (Button) findViewById(R.id.btn_browse);
		btn_browse.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent_cat = new Intent(getApplicationContext(),
						Categories.class);
				startActivity(intent_cat);
			}
		});

		btn_quiz = (Button) findViewById(R.id.btn_quiz);
		btn_quiz.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent_quiz = new Intent(getApplicationContext(),
						QuizActivity.class);
				startActivity(intent_quiz);
			}
		});
		
		btn_settings = (Button) findViewById(R.id.btn_settings);
		btn_settings.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent_settings = new Intent(getApplicationContext(),
						Settings.class);
				startActivity(intent_settings);
			}
		});

		/* Initialize Layout */
		final SlidingUpPanelLayout layout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
		layout.setShadowDrawable(getResources().getDrawable(
				R.drawable.above_shadow));
		layout.setAnchorPoint(0.3f);
		layout.setPanelSlideListener(new PanelSlideListener() {
			public void onPanelSlide(View panel, float slideOffset) {

			}

			public void onPanelExpanded(View panel) {

				// Start delay is pos * 100 ms, so quran appears at 200 ms, browse at 300, quiz at
				// 400, and gallery and settings together at 500.
				animateViewHolder(btn_quran, 2);
				animateViewHolder(btn_browse, 3);
				animateViewHolder(btn_quiz, 4);
				animateViewHolder(btn_gallery, 5);
				animateViewHolder(btn_settings, 5);
			}

			public void onPanelCollapsed(View panel) {

				// hideViewHolder uses pos itself as the delay, so these start 2 to 5 ms apart.
				hideViewHolder(btn_quran, 2);
				hideViewHolder(btn_browse, 3);
				hideViewHolder(btn_quiz, 4);
				hideViewHolder(btn_gallery, 5);
				hideViewHolder(btn_settings, 5);
			}

			public void onPanelAnchored(View panel){

				animateViewHolder(btn_quran, 2);
				animateViewHolder(btn_browse, 3);
				animateViewHolder(btn_quiz, 4);
				animateViewHolder(btn_gallery, 5);
				animateViewHolder(btn_settings, 5);
			}

		});

		// The factory must be set before the first setText, because TextSwitcher builds its two
		// child TextViews from it.
		mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

			public View makeView() {

				// Create a new TextView
				TextView myText = new TextView(getApplicationContext());
				myText.setLayoutParams(new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				myText.setGravity(Gravity.CENTER);
				myText.setTextSize(25);

				myText.setGravity(Gravity.CENTER);
				myText.setTextColor(Color.WHITE);

				return myText;
			}
		});

		// Define the enter and exit animation for the TextSwitcher
		in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

		// Set the in and out animations for the TextSwitcher
		mSwitcher.setInAnimation(in);
		mSwitcher.setOutAnimation(out);

		SharedPreferences saved_values = getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// Defaults to 1 on first launch, so display starts at the file's first line.
		line_num = saved_values.getInt("line_num", 1);

		// The first update runs 10 s after creation, not immediately; the runnable then re-posts
		// itself until onDestroy removes it.
		mHandler.postDelayed(r, 10000);
		// first_time is a static flag, so the services start once per process rather than every
		// time this activity is recreated.
		if (!ShowMessageServices.first_time) {
			Intent intserv = new Intent(getApplicationContext(),
					ShowMessageServices.class);
			ShowMessageServices.first_time = true;
			startService(intserv);

			Intent quran = new Intent(getApplicationContext(),
					ShowMessageServicesAlQuran.class);
			startService(quran);
		}
		
		mSpringSystem = SpringSystem.create();
        SpringConfig config = new SpringConfig(TENSION, DAMPER);
        mSpring = mSpringSystem.createSpring();
        mSpring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                // The spring moves from 0 toward 1, so scale goes from 1 to 0.5; at value 0.6,
                // scale = 1 - 0.3 = 0.7.
                float value = (float) spring.getCurrentValue();
                float scale = 1f - (value * 0.5f);
                animatedViewTemp.setScaleX(scale);
                animatedViewTemp.setScaleY(scale);
              // Scale drops below 0.5 only when the spring overshoots past 1; the end value then
              // resets to 0 and the view grows back to full size, giving a single
              // shrink-and-return pulse.
              if(scale < .5)
              {
                  mSpring.setEndValue(0);
              }
            }
            @Override
            public void onSpringAtRest(Spring spring) {
            }
            @Override
            public void onSpringActivate(Spring spring) {
            }
            @Override
            public void onSpringEndStateChange(Spring spring) {
            }
        });
        mSpring.setSpringConfig(config);
        
		// Buttons start scaled to zero so they stay invisible until the panel is expanded or
		// anchored.
		btn_quran.setScaleX(0);
		btn_quran.setScaleY(0);
		btn_browse.setScaleX(0);
		btn_browse.setScaleY(0);
		btn_quiz.setScaleY(0);
		btn_quiz.setScaleY(0);
		btn_gallery.setScaleY(0);
		btn_gallery.setScaleY(0);
		btn_settings.setScaleY(0);
		btn_settings.setScaleY(0);
	}
	
	 View animatedViewTemp;
	 private TextSwitcher mSwitcher;
	    Animation togetAnimation;
	
	
	// Just animate the View holder
	private void animateViewHolder(View viewHolder, int pos) {
		// Resets scale to 0 first, so the pop-in always starts from nothing even if a previous
		// animation left the view partly scaled.
		DecelerateInterpolator interpolator = new DecelerateInterpolator();

		viewHolder.setScaleY(0);
		viewHolder.setScaleX(0);

		viewHolder.animate().scaleY(1).scaleX(1).setDuration(200)
				.setInterpolator(interpolator).setStartDelay(pos * 100)
				.start();
	}

	/**
	 * Forces scale to 1 before shrinking, so the view always animates from full size down to zero.
	 */
	private void hideViewHolder(View viewHolder, int pos) {
		DecelerateInterpolator interpolator = new DecelerateInterpolator();

		viewHolder.setScaleY(1);
		viewHolder.setScaleX(1);

		viewHolder.animate().scaleY(0).scaleX(0).setDuration(200)
				.setInterpolator(interpolator).setStartDelay(pos).start();
	}

	TextView show_quran;

	/**
	 * Rescans quran.txt from the top on each call, counting lines until counter equals line_num,
	 * then shows that line and stops reading. If line_num is beyond the file's last line, nothing
	 * changes and line_num is not advanced.
	 */
	private void updateTextSwitcherText() {
		
		try {

			String line;

			reader = new BufferedReader(new InputStreamReader(
					getAssets().open("quran.txt")), 8192);
			int counter = 0;
			while ((line = reader.readLine()) != null) {
				counter++;
				if (line_num == counter) {
					// StringTokenizer treats each '*' as a delimiter and skips runs of them, so
					// "a**b" yields "a" and "b". A line with fewer than two tokens makes nextToken
					// throw NoSuchElementException, which the IOException catch does not handle.
					StringTokenizer tokens = new StringTokenizer(line, "**");
					String first = tokens.nextToken();
					Log.v("line_number", line_num + line);
					String second = tokens.nextToken();

					mSwitcher.setText(first + "\n" + "\n" + second);
					// The spring listener scales animatedViewTemp, so it must be assigned before
					// setEndValue starts the spring.
					animatedViewTemp = mSwitcher;
		            mSpring.setEndValue(1);
					line_num++;
					SharedPreferences shared_line = getSharedPreferences(
							"data", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = shared_line.edit();
					if (line_num == 1470)
						line_num = 1;
					edit.putInt("line_num", line_num);
					// commit writes synchronously, so the saved cursor is current before the next
					// update ten seconds later.
					edit.commit();
					break;
				}
			}
			reader.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending post; otherwise the Runnable would keep re-posting itself and
		// updating views after the activity is gone.
		mHandler.removeCallbacks(r);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.layout.empty_menu, menu);
		return true;
	}

}

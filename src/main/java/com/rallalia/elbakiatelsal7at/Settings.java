/*
 * Settings screen where the user picks an interval from a spinner, a sound toggle and a pause
 * checkbox. On submit it maps the chosen label to minutes, copies all three values into static
 * fields of ShowMessageServices and SecondServices, starts ShowMessageServices and closes. The
 * values are handed over only through those static fields, so they last as long as the process
 * does.
 */
package com.rallalia.elbakiatelsal7at;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.ToggleButton;

public class Settings extends Activity {

	ToggleButton togl_btn_sound_t;
	Button btn_sub;
	Spinner period_bewtween_spinn;
	CheckBox pause_ch;
	Boolean pause;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_back));
		
		setContentView(R.layout.activity_settings);

		togl_btn_sound_t = (ToggleButton) findViewById(R.id.soundtogglebutton);
		
		btn_sub = (Button) findViewById(R.id.btn_submit);
		period_bewtween_spinn = (Spinner) findViewById(R.id.period_bewtween_spinn);
		pause_ch = (CheckBox) findViewById(R.id.pause_check);
		// Read once at creation; the click handler reads the checkbox again, and that later value
		// is the one passed on.
		pause = pause_ch.isChecked();
		
		
		
		// Create an ArrayAdapter using the string array and a default spinner
		// layout
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.period_values_array,
				android.R.layout.simple_spinner_item);
		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner
		period_bewtween_spinn.setAdapter(adapter);
		
		btn_sub.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				int period = 1 ;
				// Labels are compared as exact text. The four known labels map to 30, 60, 120 and
				// 180 minutes; any other text leaves period at 1, which the services turn into a
				// 60,000 ms gap.
				String selct_period = period_bewtween_spinn.getSelectedItem().toString();
				if(selct_period.equals("نصف ساعة")){
					
					period = 30;
					
				}
				else if(selct_period.equals("ساعة")){
					
					period = 60;
					
				}
				else if(selct_period.equals("ساعتين")){
					
					period = 120;
					
				}
				else if(selct_period.equals("ثلاث ساعات")){
					
					period = 180;
					
				}
				
				boolean sound = togl_btn_sound_t.isChecked();
				pause = pause_ch.isChecked();
				
				// Both services get the same values, so the alternating alarm chain keeps one
				// interval, and a set pause makes the next run of either skip its message.
				ShowMessageServices.period_between = period;
				ShowMessageServices.sound = sound;
				ShowMessageServices.pause = pause;
				
				SecondServices.period_between = period;
				SecondServices.sound = sound;
				SecondServices.pause = pause;
				
				
				Intent intserv = new Intent(getApplicationContext(),ShowMessageServices.class);
				ShowMessageServices.first_time = true;
				// Queues an intent for onHandleIntent, which shows a message at once and arms the
				// alarm that keeps the chain going.
				startService(intserv);
				// Closing the screen does not stop the chain, which carries on through alarms.
				finish();
				
				
				
			}
			
		});
		
	}


	@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.layout.empty_menu, menu);
			return true;
		}
	
}

/*
 * Checks, under Robolectric, that pressing submit on the Settings screen copies the spinner, sound
 * toggle and pause checkbox choices into the static fields of both reminder service classes,
 * starts ShowMessageServices and finishes the activity. The fields are static and live for the
 * whole test run, so the test puts pause and sound back to false and true at the end.
 */
package com.rallalia.elbakiatelsal7at;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void submitHandsTheChoicesToTheRemindersAndRestartsThem() {
		// setup() takes the activity through create, start and resume, so its views exist and
		// submit's click listener is attached.
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		((Spinner) settings.findViewById(R.id.period_bewtween_spinn)).setSelection(1);
		((ToggleButton) settings.findViewById(R.id.soundtogglebutton)).setChecked(false);
		((CheckBox) settings.findViewById(R.id.pause_check)).setChecked(true);
		settings.findViewById(R.id.btn_submit).performClick();

		// Spinner position 1 is expected to give a period of 60 in both services.
		assertEquals(60, ShowMessageServices.period_between);
		assertEquals(60, SecondServices.period_between);
		assertEquals(false, ShowMessageServices.sound);
		assertEquals(false, SecondServices.sound);
		assertEquals(true, ShowMessageServices.pause);
		assertEquals(true, SecondServices.pause);
		// getNextStartedService removes and returns the earliest recorded startService intent, so
		// this checks the first service the click started.
		assertEquals(ShowMessageServices.class.getName(), shadowOf(settings)
				.getNextStartedService().getComponent().getClassName());
		assertTrue(settings.isFinishing());
		ShowMessageServices.pause = SecondServices.pause = false;
		ShowMessageServices.sound = SecondServices.sound = true;
	}
}

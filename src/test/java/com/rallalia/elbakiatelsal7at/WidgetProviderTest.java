/*
 * Drives a widget created through Robolectric's AppWidgetManager shadow by clicking its next and
 * previous buttons, then checks both labels and the stored line value. Each press clicks a button
 * in the widget's current view, lets the main looper run what the click queued, and reads the view
 * from the shadow again. It depends on ShadowAppWidgetManagerByProvider so that provider-wide
 * updates reach this widget.
 */
package com.rallalia.elbakiatelsal7at;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppWidgetManagerByProvider.class)
public class WidgetProviderTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

	private View press(int id, int button) {
		widgets.getViewFor(id).findViewById(button).performClick();
		// Without idling, work the click posts to the main looper would not have run yet, and the
		// labels would still show the previous line.
		shadowOf(Looper.getMainLooper()).idle();
		return widgets.getViewFor(id);
	}

	/**
	 * Both labels must end in the same number, the line being checked.
	 */
	private static void assertShows(View widget, int line) {
		assertEquals("سورة " + line, ((TextView) widget.findViewById(R.id.soura_name)).getText().toString());
		assertEquals("آية " + line, ((TextView) widget.findViewById(R.id.showmessage)).getText().toString());
	}

	@Test
	public void nextAndPrevStepThroughQuranLines() {
		int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout);
		assertShows(press(id, R.id.btn_next), 2);
		assertShows(press(id, R.id.btn_next), 3);
		assertShows(press(id, R.id.btn_prev), 2);
		// After next, next and prev, the stored value is expected to be back at 2, matching the
		// last labels shown.
		assertEquals(2, context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("line_num_2", 0));
	}
}

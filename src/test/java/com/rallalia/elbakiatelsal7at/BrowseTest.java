/*
 * Walks the browse flow under Robolectric: six categories, position 4 opening thirteen chapters, a
 * chapter opening its items, and another category opening its items directly. tap clicks a row,
 * takes the intent that the click started and builds the target activity from it. The extras
 * therefore arrive just as the real screen would get them.
 */
package com.rallalia.elbakiatelsal7at;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/** Taps a row, then opens the screen that the tap started, as the system would. */
	private static Activity tap(Activity from, int listId, int row) {
		ListView list = (ListView) from.findViewById(listId);
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(row);
		Intent started = shadowOf(from).getNextStartedActivity();
		// Only Inof or SubCategories follow a tap here, so any target that is not Inof is built as
		// SubCategories.
		Class<? extends Activity> screen = started.getComponent().getClassName()
				.equals(Inof.class.getName()) ? Inof.class : SubCategories.class;
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	private static String firstTitle(Activity inof) {
		ListView items = (ListView) inof.findViewById(R.id.list_info);
		shadowOf(items).populateItems();
		// Every topic asset reached here is expected to hold exactly three lines.
		assertEquals(3, items.getCount());
		return ((TextView) items.getChildAt(0).findViewById(R.id.title_show_info)).getText().toString();
	}

	@Test
	public void categoriesOpenTheChaptersOrATopicsItems() {
		Activity categories = Robolectric.buildActivity(Categories.class).setup().get();
		assertEquals(6, ((ListView) categories.findViewById(R.id.list)).getCount());

		Activity chapters = tap(categories, R.id.list, 4);
		assertEquals(SubCategories.class, chapters.getClass());
		assertEquals(13, ((ListView) chapters.findViewById(R.id.sub_list)).getCount());
		assertEquals("الباب 3: عنصر 1", firstTitle(tap(chapters, R.id.sub_list, 2)));

		assertEquals("القسم 2: عنصر 1", firstTitle(tap(categories, R.id.list, 1)));
	}
}

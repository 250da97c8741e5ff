/*
 * Checks that the quiz screen lists six question and answer rows. Its share menu item must start a
 * chooser titled for sharing that wraps an ACTION_SEND. Before any row is tapped, the subject is
 * only the app name. After row 1 is tapped, the subject is that row's title, and the text joins
 * the app name, the title and the body with newlines.
 */
package com.rallalia.elbakiatelsal7at;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

	/**
	 * Clicks the share item and unwraps the send intent from the chooser that the activity
	 * started.
	 */
	private static Intent shared(QuizActivity quiz) {
		shadowOf(quiz).clickMenuItem(R.id.menu_twitter);
		Intent chooser = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("مشاركة المعلومة", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void listsTheQuizAndSharesTheTappedItem() {
		QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
		ListView list = (ListView) quiz.findViewById(R.id.list_info_quiz);
		// Runs queued main-thread work before the rows are counted.
		ShadowLooper.idleMainLooper();
		assertEquals(6, list.getAdapter().getCount());
		shadowOf(list).populateItems();
		// Only laid-out rows are compared, so at least two must have been created for the loop to
		// mean anything.
		assertTrue(list.getChildCount() > 1);
		for (int i = 0; i < list.getChildCount(); i++) {
			assertEquals("سؤال " + (i + 1), ((TextView) list.getChildAt(i)
					.findViewById(R.id.title_show_info)).getText().toString());
			assertEquals("جواب " + (i + 1), ((TextView) list.getChildAt(i)
					.findViewById(R.id.body_show_info)).getText().toString());
		}

		Intent before = shared(quiz);
		assertEquals("تطبيق الباقيات الصالحات", before.getStringExtra(Intent.EXTRA_SUBJECT));

		shadowOf(list).performItemClick(1);
		Intent send = shared(quiz);
		assertEquals("سؤال 2", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("تطبيق الباقيات الصالحات\nسؤال 2\nجواب 2", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}

/*
 * Robolectric test of the reader. It checks that the pager has one page per quran.txt line and
 * opens on the first page. It checks that a jump to index 5 shows the sixth page. It also checks
 * that, once the first reader is torn down, a new one opens at the position found in
 * pager_position.
 */
package com.rallalia.elbakiatelsal7at;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlQuranElKarimTest {

	/**
	 * Returns the text of a view on the page whose left edge equals the pager's scroll offset,
	 * which is the page on screen. Returns null when no page lines up.
	 */
	private static String shown(ViewPager pager, int id) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page.getLeft() == pager.getScrollX()) {
				return ((TextView) page.findViewById(id)).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void showsAPagePerLineAndReopensAtTheSavedPage() {
		ActivityController<AlQuranElKarim> reader = Robolectric.buildActivity(AlQuranElKarim.class).setup();
		ViewPager pager = (ViewPager) reader.get().findViewById(R.id.pager);
		ShadowLooper.idleMainLooper();
		assertEquals(1472, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		assertEquals("سورة 1", shown(pager, R.id.quran_soora_title));
		assertEquals("آية 1", shown(pager, R.id.quran_aiaa_body));

		pager.setCurrentItem(5, false);
		ShadowLooper.idleMainLooper();
		assertEquals("سورة 6", shown(pager, R.id.quran_soora_title));
		// The stored value is read while the first reader is still alive. The reopened pager must
		// then open at exactly that page.
		String saved = reader.get().getSharedPreferences("pager_position", 0).getString("pos", null);
		reader.pause().stop().destroy();

		ViewPager reopened = (ViewPager) Robolectric.buildActivity(AlQuranElKarim.class).setup().get()
				.findViewById(R.id.pager);
		assertEquals(Integer.parseInt(saved), reopened.getCurrentItem());
	}
}

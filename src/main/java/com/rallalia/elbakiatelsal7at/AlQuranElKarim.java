/*
 * Loads quran.txt once into the parallel titles and bodies lists, then pages through them with a
 * ViewPager. Its adapter builds a new ScreenSlidePageFragment for each position and passes the
 * title, the body and the position as a string in the fragment's arguments. After the adapter is
 * set, the pager jumps to the page stored under "pos" in the pager_position preferences, or to
 * page 0 when nothing is stored.
 */
package com.rallalia.elbakiatelsal7at;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

/**
 * The reader: one ScreenSlidePageFragment page per line of quran.txt, opening at the page that
 * the fragment last saved in "pager_position".
 */
public class AlQuranElKarim extends FragmentActivity {

	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> bodies = new ArrayList<String>();
	ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_al_quran_el_karim);

		InfoAdapter.readItems(this, "quran.txt", titles, bodies);

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				Bundle args = new Bundle();
				args.putString("title", titles.get(position));
				args.putString("body", bodies.get(position));
				args.putString("pos", "" + position);
				Fragment page = new ScreenSlidePageFragment();
				page.setArguments(args);
				return page;
			}

			@Override
			public int getCount() {
				return titles.size();
			}
		});
		// setCurrentItem follows setAdapter so that the pager knows its page count. A stored value
		// that is not an integer makes parseInt throw here.
		mPager.setCurrentItem(Integer.parseInt(getSharedPreferences(
				"pager_position", Context.MODE_PRIVATE).getString("pos", "0")));
	}
}

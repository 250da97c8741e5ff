/*
 * Builds one swipeable page that shows the title and body given in the fragment's arguments,
 * slides both text views in with the slide_down animation, and saves the page's "pos" argument in
 * the "pager_position" preferences each time the view is built.
 */
package com.rallalia.elbakiatelsal7at;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class ScreenSlidePageFragment extends Fragment {

	TextView quran_soora_title; 
	TextView quran_aiaa_body;
	Animation anim;
	Animation anim2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
		anim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(),R.anim.slide_down);
		quran_soora_title = (TextView)rootView.findViewById(R.id.quran_soora_title);
		quran_aiaa_body = (TextView)rootView.findViewById(R.id.quran_aiaa_body);

		quran_soora_title.setText(getArguments().getString("title"));
		quran_aiaa_body.setText(getArguments().getString("body"));
		
		// One Animation object is shared by both views, so the title and the body slide in
		// together.
		quran_aiaa_body.setAnimation(anim);
		quran_soora_title.setAnimation(anim);

		SharedPreferences shared = getActivity().getSharedPreferences("pager_position",Activity.MODE_PRIVATE);
		Editor edit = shared.edit();
		edit.putString("pos", getArguments().getString("pos"));
		// commit writes the value before the view is returned, and each page built overwrites it,
		// so the most recently built page's position is the one kept.
		edit.commit();

		return rootView;
	}
}

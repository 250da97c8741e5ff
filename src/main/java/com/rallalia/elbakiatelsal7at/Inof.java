package com.rallalia.elbakiatelsal7at;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists one topic's "title**body" items. The topic is the "index" extra, and for a chapter of
 * SubCategories also the "child_index" extra: its asset is info<index>.txt or
 * info<index>_<child_index>.txt.
 */
public class Inof extends Activity {

	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> bodies = new ArrayList<String>();
	ListView list_info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.action_back));
		setContentView(R.layout.activity_inof);
		list_info = (ListView) findViewById(R.id.list_info);

		String index = getIntent().getStringExtra("index");
		String child_index = getIntent().getStringExtra("child_index");
		String fileName = "info" + index
				+ (child_index == null ? "" : "_" + child_index) + ".txt";
		InfoAdapter.readItems(this, fileName, titles, bodies);

		list_info.setAdapter(new InfoAdapter(this, titles, bodies));
	}
}

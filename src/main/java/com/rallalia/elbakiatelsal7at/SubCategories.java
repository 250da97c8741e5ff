/*
 * Shows a list of topic titles picked by the "index" string extra of the launching intent, and
 * starts Inof when a row is tapped. onCreate reads the extra, fills topics for that index, binds
 * them to the list through CustomAdapter, and installs the click listener. The listener forwards
 * the same index together with the tapped row's position.
 */
package com.rallalia.elbakiatelsal7at;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class SubCategories extends Activity {

	/**
	 * Filled once in onCreate before the adapter is built; a row's position in this list is the
	 * value sent as child_index.
	 */
	ArrayList<String> topics = new ArrayList<String>();
	ListView list;
	/**
	 * Kept as a field so the click listener can forward it unchanged.
	 */
	int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.action_back));
		setContentView(R.layout.activity_sub_categories);
		list = (ListView) findViewById(R.id.sub_list);
		// The extra is read as a String and parsed, so it must hold decimal digits, e.g. "4" gives
		// 4; non-numeric text makes parseInt throw NumberFormatException.
		index = Integer.parseInt(getIntent().getExtras().getString("index"));
		// Only index 4 adds titles, 13 of them, so rows 0 to 12; any other index leaves topics
		// empty and the list shows no rows.
		if (index == 4) {
			topics.add("باب الصبر");
			topics.add("\u0628\u0627\u0628 \u0627\u0644\u0625\u0650\u062e\u0644\u0627\u0635\u0650 \u0648\u0625\u062d\u0636\u0627\u0631 \u0627\u0644\u0646\u064a\u0651\u064e\u0629 \u0641\u064a \u062c\u0645\u064a\u0639 \u0627\u0644\u0623\u0639\u0645\u0627\u0644 \u0648\u0627\u0644\u0623\u0642\u0648\u0627\u0644 \u0648\u0627\u0644\u0623\u062d\u0648\u0627\u0644 \u0627\u0644\u0628\u0627\u0631\u0632\u0629 \u0648\u0627\u0644\u062e\u0641\u064a\u0651\u064e\u0629");
			topics.add("باب التوبة");
			topics.add("بَابُ المراقبة ");
			topics.add("باب الصدق");
			topics.add("باب التقوى");
			topics.add("بَابُ اليقين وَالتوكّل");
			topics.add("باب الاستِقامة");
			topics.add("\u0628\u0627\u0628 \u0641\u064a \u0627\u0644\u062a\u0641\u064e\u0643\u0651\u064f\u0631 \u0641\u064a \u0639\u0638\u064a\u0645 \u0645\u062e\u0644\u0648\u0642\u0627\u062a \u0627\u0644\u0644\u0647 \u062a\u0639\u0627\u0644\u0649 \u0648\u0641\u0646\u0627\u0621 \u0627\u0644\u062f\u0646\u064a\u0627 \u0648\u0623\u0647\u0648\u0627\u0644 \u0627\u0644\u0622\u062e\u0631\u0629 \u0648\u0633\u0627\u0626\u0631 \u0623\u0645\u0648\u0631\u0647\u0645\u0627 \u0648\u062a\u0642\u0635\u064a\u0631 \u0627\u0644\u0646\u0641\u0633 \u0648\u062a\u0647\u0630\u064a\u0628\u0647\u0627 \u0648\u062d\u0645\u0644\u0647\u0627 \u0639\u0644\u0649 \u0627\u0644\u0627\u0633\u062a\u0642\u0627\u0645\u0629");
			topics.add("\u0628\u0627\u0628 \u0641\u064a \u0627\u0644\u0645\u0628\u0627\u062f\u0631\u0629 \u0625\u0644\u0649 \u0627\u0644\u062e\u064a\u0631\u0627\u062a \u0648\u062d\u062b\u0651\u064e \u0645\u0646 \u062a\u0648\u062c\u0651\u064e\u0647 \u0644\u062e\u064a\u0631 \u0639\u0644\u0649 \u0627\u0644\u0625\u0650\u0642\u0628\u0627\u0644 \u0639\u0644\u064a\u0647 \u0628\u0627\u0644\u062c\u062f\u0651\u0650 \u0645\u0646 \u063a\u064a\u0631 \u062a\u0631\u062f\u0651\u064e\u062f");
			topics.add("بابُ المجاهدة");
			topics.add("\u0628\u0627\u0628\u064f \u0627\u0644\u062d\u062b\u0651\u0650 \u0639\u0644\u0649 \u0627\u0644\u0627\u0632\u062f\u064a\u0627\u062f \u0645\u0646 \u0627\u0644\u062e\u064a\u0631 \u0641\u064a \u0623\u0648\u0627\u062e\u0650\u0631 \u0627\u0644\u0639\u064f\u0645\u0631");
			topics.add("باب في بَيان كثرةِ طرق الخير");

		}

		// Built after topics is filled, so the adapter starts with the complete list.
		CustomAdapter adapter = new CustomAdapter(this, topics);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(getApplicationContext(), Inof.class);
				// Both values are sent as strings, the same form this activity reads for its own
				// "index". position is the zero-based row, so tapping the third row sends "2".
				intent.putExtra("index", "" + index);
				intent.putExtra("child_index", "" + position);
				startActivity(intent);
			}

		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the inflated menu be shown.
		getMenuInflater().inflate(R.menu.activity_sub_categories, menu);
		return true;
	}

}

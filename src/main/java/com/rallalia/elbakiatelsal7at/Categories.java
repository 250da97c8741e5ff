package com.rallalia.elbakiatelsal7at;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the categories. Position 4 holds the chapters that SubCategories lists; every other
 * category opens its items in Inof directly.
 */
public class Categories extends Activity {

	ArrayList<String> categories = new ArrayList<String>();
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.action_back));
		setContentView(R.layout.activity_categories);
		list = (ListView) findViewById(R.id.list);
		for (int i = 1; i <= 6; i++) {
			categories.add("القسم " + i);
		}

		list.setAdapter(new CustomAdapter(this, categories));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(getApplicationContext(),
						position == 4 ? SubCategories.class : Inof.class);
				// Sent as a string, the form SubCategories and Inof read.
				intent.putExtra("index", "" + position);
				startActivity(intent);
			}

		});
	}
}

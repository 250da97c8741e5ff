/*
 * Lists items from the quiz.txt asset. Each line is split on '*' into a title and a body, which go
 * into two parallel lists. The lists feed an InfoAdapter wrapped in a scale-in animation adapter.
 * Tapping a row stores that row's title and body and opens the options menu, whose share item
 * sends them as plain text through a chooser.
 */
package com.rallalia.elbakiatelsal7at;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.ScaleInAnimationAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class QuizActivity extends Activity {
	ListView info_list_quiz;

	/**
	 * Index i of titles and index i of bodies always come from the same file line, so a list
	 * position maps directly to both.
	 */
	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> bodies = new ArrayList<String>();
	int index = 0;
	String fileName = "quiz.txt";
	BufferedReader reader = null;

	/**
	 * Default share values, used if the share item is chosen before any row is tapped.
	 */
	String title = "تطبيق الباقيات الصالحات";
	String body = "الباقيات الصالحات";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_back));

		setContentView(R.layout.activity_quiz);
		info_list_quiz = (ListView) findViewById(R.id.list_info_quiz);

		try {

			String line;

			reader = new BufferedReader(new InputStreamReader(getAssets().open(
					fileName)), 8192);

			while ((line = reader.readLine()) != null) {
				// Each '*' is a delimiter and runs of them are skipped. A line with fewer than two
				// tokens throws NoSuchElementException, which the IOException catch does not
				// handle.
				StringTokenizer tokens = new StringTokenizer(line, "**");
				String first = tokens.nextToken();// title
				String second = tokens.nextToken();// content

				titles.add(first);
				bodies.add(second);

			}
			reader.close();

		} catch (IOException e1) {
			e1.printStackTrace();
		}

		InfoAdapter adapter = new InfoAdapter(this,
				titles, bodies);
		// The wrapper needs the list view set through setAbsListView before it is installed as the
		// adapter, so it can run the scale-in animation as rows appear.
		final ScaleInAnimationAdapter scale_adapter = new ScaleInAnimationAdapter(adapter);

			scale_adapter.setAbsListView(info_list_quiz);
		info_list_quiz.setAdapter(scale_adapter);

		
		
		info_list_quiz.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Overwrites the fields read by onOptionsItemSelected, so sharing uses the most
				// recently tapped row.
				title = titles.get(position);
				body = bodies.get(position);

				openOptionsMenu();

			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.layout.menu, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.menu_twitter:

			// Shares the fixed app-name prefix plus the title and body on separate lines; the
			// title is also sent as the subject.
			String share_text = "تطبيق الباقيات الصالحات" + "\n" + title + "\n"
					+ body;

			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, title);
			i.putExtra(Intent.EXTRA_TEXT, share_text);
			startActivity(Intent.createChooser(i, "مشاركة المعلومة"));

			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}
}

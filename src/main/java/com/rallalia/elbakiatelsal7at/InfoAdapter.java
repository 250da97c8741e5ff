package com.rallalia.elbakiatelsal7at;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Rows of the quiz and of a topic: titles and bodies are parallel lists, and each row of
 * info_list_row shows one title and its body.
 */
public class InfoAdapter extends BaseAdapter {

	Context context;
	ArrayList<String> titles;
	ArrayList<String> bodies;

	public InfoAdapter(Context context, ArrayList<String> titles,
			ArrayList<String> bodies) {
		this.context = context;
		this.titles = titles;
		this.bodies = bodies;
	}

	public int getCount() {
		return titles.size();
	}

	public Object getItem(int position) {
		return titles.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.info_list_row, parent, false);
		}
		((TextView) convertView.findViewById(R.id.title_show_info))
				.setText(titles.get(position));
		((TextView) convertView.findViewById(R.id.body_show_info))
				.setText(bodies.get(position));
		return convertView;
	}

	/**
	 * Adds each "title**body" line of the asset fileName to titles and bodies.
	 */
	static void readItems(Context context, String fileName,
			ArrayList<String> titles, ArrayList<String> bodies) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(fileName)), 8192);
			String line;
			while ((line = reader.readLine()) != null) {
				StringTokenizer tokens = new StringTokenizer(line, "**");
				titles.add(tokens.nextToken());
				bodies.add(tokens.nextToken());
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

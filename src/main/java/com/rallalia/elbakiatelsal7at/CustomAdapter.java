/*
 * Adapts a list of strings for a ListView. A row inflates list_row only when no recycled view is
 * offered, and afterwards only its tvcat text is reset to the name at that position.
 */
package com.rallalia.elbakiatelsal7at;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of Categories and SubCategories: each shows one name in list_row's tvcat.
 */
public class CustomAdapter extends BaseAdapter {

	Context context;
	ArrayList<String> names;

	public CustomAdapter(Context context, ArrayList<String> names) {
		this.context = context;
		this.names = names;
	}

	public int getCount() {
		return names.size();
	}

	public Object getItem(int position) {
		return names.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The text is set on every call, so a reused row never keeps the name it showed before.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_row,
					parent, false);
		}
		((TextView) convertView.findViewById(R.id.tvcat)).setText(names
				.get(position));
		return convertView;
	}
}

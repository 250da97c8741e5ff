/*
 * Shows 32 drawables in the android.widget.Gallery with the id fancyCoverFlow, through an inline
 * BaseAdapter over the images array. Each item reuses a recycled customimage view when the gallery
 * offers one and sets its imageView12222 to the drawable at that position. The array order is
 * therefore the display order, and the item id is simply the position.
 */
package com.rallalia.elbakiatelsal7at;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows the pictures img1 to img32 in the cover flow fancyCoverFlow, each item a customimage.
 */
public class Gallery extends Activity {

	/**
	 * Position i shows images[i], and getCount returns this array's length. Adding or removing an
	 * entry here is all the adapter needs.
	 */
	int[] images = { R.drawable.img1, R.drawable.img2, R.drawable.img3,
			R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7,
			R.drawable.img8, R.drawable.img9, R.drawable.img10,
			R.drawable.img11, R.drawable.img12, R.drawable.img13,
			R.drawable.img14, R.drawable.img15, R.drawable.img16,
			R.drawable.img17, R.drawable.img18, R.drawable.img19,
			R.drawable.img20, R.drawable.img21, R.drawable.img22,
			R.drawable.img23, R.drawable.img24, R.drawable.img25,
			R.drawable.img26, R.drawable.img27, R.drawable.img28,
			R.drawable.img29, R.drawable.img30, R.drawable.img31,
			R.drawable.img32 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.action_back));
		setContentView(R.layout.activity_gallery);

		android.widget.Gallery coverFlow = (android.widget.Gallery) findViewById(R.id.fancyCoverFlow);
		coverFlow.setAdapter(new BaseAdapter() {

			public int getCount() {
				return images.length;
			}

			public Object getItem(int position) {
				return images[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A view is inflated only when none is recycled. The image is set on every call,
				// so a reused view shows the right picture.
				if (convertView == null) {
					convertView = LayoutInflater.from(Gallery.this).inflate(
							R.layout.customimage, parent, false);
				}
				((ImageView) convertView.findViewById(R.id.imageView12222))
						.setImageResource(images[position]);
				return convertView;
			}
		});
	}
}

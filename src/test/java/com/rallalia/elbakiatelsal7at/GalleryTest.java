/*
 * Checks that the gallery adapter holds 32 pictures and that positions 0 and 9 show img1 and
 * img10. It reads the resource id of the drawable in a freshly built item view.
 */
package com.rallalia.elbakiatelsal7at;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Adapter;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	private static int picture(Adapter adapter, int position) {
		// A null convertView forces a new view to be inflated for each check.
		ImageView image = (ImageView) adapter.getView(position, null, null)
				.findViewById(R.id.imageView12222);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheThirtyTwoPictures() {
		Gallery gallery = Robolectric.buildActivity(Gallery.class).setup().get();
		Adapter adapter = ((android.widget.Gallery) gallery.findViewById(R.id.fancyCoverFlow)).getAdapter();
		assertEquals(32, adapter.getCount());
		assertEquals(R.drawable.img1, picture(adapter, 0));
		assertEquals(R.drawable.img10, picture(adapter, 9));
	}
}

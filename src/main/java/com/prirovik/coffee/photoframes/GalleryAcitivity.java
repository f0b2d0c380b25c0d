/*
 * Lists the files in GalleryImageActivity.saveDir once, at creation, and shows them as downscaled
 * thumbnails in a three-column grid. A tap decodes the chosen file at full size into the static
 * galleryBitmap, starts FinalImage and finishes this screen, so pressing back does not return
 * here.
 */
package com.prirovik.coffee.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

// The saved creations: the images in the editor's save folder; tapping one shows it on the final screen.
public class GalleryAcitivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The array is read only once, so files saved while this screen is open are not shown.
		final File[] images = GalleryImageActivity.saveDir.listFiles();
		final BitmapFactory.Options thumbnail = new BitmapFactory.Options();
		// An inSampleSize of 4 keeps one pixel in four in each direction; for example, a 1000x800
		// image decodes to 250x200, a sixteenth of the memory.
		thumbnail.inSampleSize = 4;
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		// Resource 0 is never inflated, because the overridden getView builds its own ImageViews.
		grid.setAdapter(new ArrayAdapter<File>(this, 0, images) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
				// Each cell is 200 pixels high and as wide as its column.
				view.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 200));
				// Every bind decodes the file again, on the UI thread.
				view.setImageBitmap(BitmapFactory.decodeFile(images[position].getPath(), thumbnail));
				return view;
			}
		});
		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Decoded without options, so at full size; FinalImageTest checks that its width
				// equals the saved capture's width.
				GalleryImageActivity.galleryBitmap = BitmapFactory.decodeFile(images[position].getPath());
				startActivity(new Intent(GalleryAcitivity.this, FinalImage.class));
				finish();
			}
		});
		setContentView(grid);
	}
}

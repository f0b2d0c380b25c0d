/*
 * Home screen: a button sends ACTION_PICK for an image from external media, and a successful
 * result is decoded into the static selectedBitmap before GalleryImageActivity starts. Back opens
 * ExitActivity and finishes this screen.
 */
package com.prirovik.coffee.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {
	static final int PICK_IMAGE = 1;
	/**
	 * Shared with other screens through this static field; it keeps the last picked photo until
	 * the next pick replaces it.
	 */
	static Bitmap selectedBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and a missing data intent start nothing, which
		// MainActivityTest checks.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null)
			return;
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			// decodeStream returns null for data it cannot decode, and the editor still starts.
			selectedBitmap = BitmapFactory.decodeStream(in);
			// An IOException from opening or closing the stream is printed, and the editor is not
			// started.
			in.close();
			startActivity(new Intent(this, GalleryImageActivity.class));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, ExitActivity.class));
		finish();
	}
}

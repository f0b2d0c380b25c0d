/*
 * On a click, draws the editor's rootLayout at its current size into an ARGB_8888 bitmap. It
 * stores that bitmap in the static galleryBitmap, saves it and then starts FinalImage.
 */
package com.prirovik.coffee.photoframes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

// Draws the capture area (photo, frame and text) into galleryBitmap, saves it under a new name and opens FinalImage.
public class DoneClickListener implements View.OnClickListener {
	private final GalleryImageActivity activity;

	public DoneClickListener(GalleryImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View capture = activity.rootLayout;
		// The view must already be laid out, because a zero width or height makes createBitmap
		// throw.
		Bitmap picture = Bitmap.createBitmap(capture.getWidth(), capture.getHeight(),
				Bitmap.Config.ARGB_8888);
		capture.draw(new Canvas(picture));
		GalleryImageActivity.galleryBitmap = picture;
		// A fresh nanoTime suffix on each click gives every save a distinct name, such as
		// frame_1234567.
		activity.saveBitmapToFile("frame_" + System.nanoTime(), 100, picture);
		activity.startActivity(new Intent(activity, FinalImage.class));
	}
}

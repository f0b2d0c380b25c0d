/*
 * Walks MainActivity's pick flow through Robolectric's result delivery. The pick button sends
 * ACTION_PICK, and a cancelled result starts nothing. An OK result carrying a 40x30 PNG file
 * decodes it into selectedBitmap and opens the editor. Back opens the exit screen.
 */
package com.prirovik.coffee.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void pickedPhotoOpensTheEditorAndACancelledPickStaysHome() throws Exception {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(home);
		home.findViewById(R.id.btn_pick).performClick();
		Intent pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// A RESULT_CANCELED with null data must start nothing.
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());

		// A real PNG on disk, read back through a file URI, exercises both the content resolver
		// and the decoder.
		File photo = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertEquals(GalleryImageActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		// A width of 40 shows that the picked file was decoded, not some earlier bitmap.
		assertEquals(40, MainActivity.selectedBitmap.getWidth());
	}

	@Test
	public void backOpensTheExitScreen() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.onBackPressed();
		assertEquals(ExitActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}

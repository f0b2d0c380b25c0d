/*
 * Tests the save-and-show path and FinalImage's screen. Done in the editor writes one file and
 * hands the capture on, and the folder screen lists that file and reopens it at full size.
 * FinalImage shows the server's three apps in a single grid, and a tap leads to the store. Share
 * sends the picture as a PNG stream through a chooser.
 */
package com.prirovik.coffee.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import exitapps.ExitAppsServer;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FinalImageTest {

	@BeforeClass
	public static void serverUp() throws Exception {
		ExitAppsServer.start(80);
	}

	@Test
	public void doneSavesThePictureAndTheFolderShowsIt() {
		MainActivity.selectedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		GalleryImageActivity editor = Robolectric.setupActivity(GalleryImageActivity.class);
		editor.findViewById(R.id.app_done).performClick();
		assertEquals(1, GalleryImageActivity.saveDir.list().length);
		// The capture is as wide as rootLayout, because DoneClickListener draws that view at its
		// own size.
		assertEquals(editor.rootLayout.getWidth(), GalleryImageActivity.galleryBitmap.getWidth());
		Intent opened = shadowOf(editor).getNextStartedActivity();
		assertEquals(FinalImage.class.getName(), opened.getComponent().getClassName());

		FinalImage finalImage = Robolectric.buildActivity(FinalImage.class, opened).setup().get();
		// The folder button starts GalleryAcitivity, which is then built from the captured intent.
		finalImage.findViewById(R.id.btn_folder).performClick();
		GalleryAcitivity folder = Robolectric.buildActivity(GalleryAcitivity.class,
				shadowOf(finalImage).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) ((ViewGroup) folder.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, grid.getAdapter().getCount());
		// Cleared first, so the width check below passes only if the tap decoded the file again.
		GalleryImageActivity.galleryBitmap = null;
		grid.performItemClick(null, 0, 0);
		// Full width again, because the tap decodes without inSampleSize, unlike the grid's
		// thumbnails.
		assertEquals(editor.rootLayout.getWidth(), GalleryImageActivity.galleryBitmap.getWidth());
		assertEquals(FinalImage.class.getName(), shadowOf(folder).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theServersAppsShowOnceInOneGridAndATapOpensTheStore() throws Exception {
		FinalImage finalImage = Robolectric.setupActivity(FinalImage.class);
		// Both the first fetch and the reload run before the checks.
		Settle.loads();
		// A single child shows that the reload replaced the first grid instead of adding a second
		// one.
		assertEquals(1, ((ViewGroup) finalImage.findViewById(R.id.serverdatalayout1)).getChildCount());
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < finalImage.gridView.getAdapter().getCount(); i++)
			names.add(((AppEntry) finalImage.gridView.getAdapter().getItem(i)).getAppName());
		assertEquals(3, finalImage.gridView.getAdapter().getCount());
		// Three distinct names across three rows means no entry appears twice.
		assertEquals(3, names.size());

		finalImage.gridView.performItemClick(null, 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Row 0 is expected to be the server's com.example.sketchpad app.
		assertEquals("market://details?id=com.example.sketchpad",
				shadowOf(finalImage).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareSendsThePicture() {
		// FinalImage is set up with only this bitmap, without going through the editor.
		GalleryImageActivity.galleryBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		FinalImage finalImage = Robolectric.setupActivity(FinalImage.class);
		finalImage.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(finalImage).getNextStartedActivity();
		// The chooser wraps the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", send.getType());
		assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}

/*
 * Drives GalleryImageActivity under Robolectric. The back and next buttons wrap around the sixteen
 * frames, the picker's choice reaches the editor through the intent, and a one-finger drag moves
 * the photo's matrix. Saving falls back to app storage when external storage is unmounted, and the
 * text dialog applies typed text, a font and a picked colour. Each test begins with a blank
 * 200x200 bitmap in MainActivity.selectedBitmap.
 */
package com.prirovik.coffee.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	@Before
	public void pickPhoto() {
		MainActivity.selectedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
	}

	// Robolectric's ViewAnimator shadow keeps its own displayed child, so the frame is looked for in both views.
	private static boolean shows(GalleryImageActivity editor, int frame) {
		for (int i = 0; i < 2; i++) {
			Drawable shown = ((ImageView) editor.imageSwitcher.getChildAt(i)).getDrawable();
			// getCreatedFromResId links the drawable back to the R.drawable id it was loaded from.
			if (shown != null && shadowOf(shown).getCreatedFromResId() == frame)
				return true;
		}
		return false;
	}

	@Test
	public void nextAndBackWalkTheFramesAround() {
		GalleryImageActivity editor = Robolectric.setupActivity(GalleryImageActivity.class);
		// Opened with no id extra, the editor starts on suit1, so back wraps round to suit16.
		editor.findViewById(R.id.app_back).performClick();
		assertTrue(shows(editor, R.drawable.suit16));
		editor.findViewById(R.id.app_next).performClick();
		// Two nexts go from suit16 to suit1 and then to suit2, so next also wraps at the end.
		editor.findViewById(R.id.app_next).performClick();
		assertTrue(shows(editor, R.drawable.suit2));
	}

	@Test
	public void theFramePickersChoiceShowsInTheEditor() {
		SuitActivity picker = Robolectric.setupActivity(SuitActivity.class);
		GridView grid = (GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		// Position 6 is the seventh cell, so the editor should show suit7.
		grid.performItemClick(null, 6, 6);
		Intent opened = shadowOf(picker).getNextStartedActivity();
		// Building the editor from the captured intent carries the id extra into it.
		GalleryImageActivity editor = Robolectric.buildActivity(GalleryImageActivity.class, opened).setup().get();
		assertTrue(shows(editor, R.drawable.suit7));
	}

	@Test
	public void oneFingerDragsThePhoto() {
		GalleryImageActivity editor = Robolectric.setupActivity(GalleryImageActivity.class);
		ImageView photo = editor.mainImage;
		// A down at (10,10) and a move to (40,50) make the listener translate by the difference,
		// (30,40), from the matrix saved at the down.
		photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 50, 0));
		float[] values = new float[9];
		photo.getImageMatrix().getValues(values);
		assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
		assertEquals(40f, values[Matrix.MTRANS_Y], 0.01f);
	}

	@Test
	public void withoutExternalStorageTheEditorSavesInAppStorage() {
		// Set before setup, so the editor sees unmounted storage when it picks saveDir.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		GalleryImageActivity editor = Robolectric.setupActivity(GalleryImageActivity.class);
		assertTrue(GalleryImageActivity.saveDir.isDirectory());
		// dataDir is the app's private folder, so this prefix shows the fallback was taken.
		assertTrue(GalleryImageActivity.saveDir.getPath().startsWith(editor.getApplicationInfo().dataDir));
	}

	@Test
	public void typedTextShowsInTheChosenFontAndColour() {
		GalleryImageActivity editor = Robolectric.setupActivity(GalleryImageActivity.class);
		((ViewGroup) editor.findViewById(R.id.controls)).getChildAt(2).performClick();
		// The latest dialog is the text dialog, opened by the third child of the controls row;
		// spinner selection 2 is its third font, whose file name should end in 3.ttf.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_view)).setText("Hello");
		((Spinner) dialog.findViewById(R.id.spinner_text_style)).setSelection(2);
		// Idling the main looper delivers the spinner's selection callback before OK is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals("Hello", editor.textView.getText().toString());
		assertTrue(shadowOf(editor.textView.getTypeface()).getFontDescription().getFamilyName().endsWith("3.ttf"));

		dialog.findViewById(R.id.ibtn_color_text).performClick();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// Children 1 to 3 of the picker's view are treated as the red, green and blue bars, so
		// progress 10, 200 and 30 should give Color.rgb(10, 200, 30).
		LinearLayout bars = (LinearLayout) shadowOf(picker).getView();
		((SeekBar) bars.getChildAt(1)).setProgress(10);
		((SeekBar) bars.getChildAt(2)).setProgress(200);
		((SeekBar) bars.getChildAt(3)).setProgress(30);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idle again, so the positive button's work has reached the text view and the stored
		// colour before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.rgb(10, 200, 30), editor.textView.getCurrentTextColor());
		assertEquals(Color.rgb(10, 200, 30), editor.app.getTextColor());

		((ViewGroup) editor.findViewById(R.id.controls)).getChildAt(2).performClick();
		// Reopening the dialog and confirming whitespace-only text must leave the earlier Hello in
		// place.
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_view)).setText("  ");
		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals("Hello", editor.textView.getText().toString());
	}
}

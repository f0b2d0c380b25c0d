/*
 * Lets the user dress up MainActivity.selectedBitmap. An ImageSwitcher overlays one of sixteen
 * suit drawables, cycled with the next and back buttons. A text overlay takes its text, font and
 * color from a dialog opened by addtxt. onCreate picks the save folder, wires the buttons and
 * hands the done button to DoneClickListener. Last, it applies any suit index passed in the "id"
 * extra. The bitmaps and saveDir are static so other screens and helpers can reach them.
 */
package com.prirovik.coffee.photoframes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.ViewSwitcher.ViewFactory;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GalleryImageActivity extends Activity {
	ImageSwitcher imageSwitcher;
	/**
	 * Static, so FinalImage can read galleryBitmap for display and sharing and clear cachedBitmap
	 * without passing bitmaps through an Intent; they live as long as the process.
	 */
	static Bitmap galleryBitmap, cachedBitmap;
	int currentIndex = 0, defaultIndex = 11;
	/**
	 * Sixteen suits at indices 0 to 15; currentIndex selects one, and next and back wrap around
	 * the ends.
	 */
	int[] suitResources = { R.drawable.suit1, R.drawable.suit2,
			R.drawable.suit3, R.drawable.suit4, R.drawable.suit5,
			R.drawable.suit6, R.drawable.suit7, R.drawable.suit8,
			R.drawable.suit9, R.drawable.suit10, R.drawable.suit11,
			R.drawable.suit12, R.drawable.suit13, R.drawable.suit14,
			R.drawable.suit15, R.drawable.suit16 };
	/**
	 * Set in onCreate; saveBitmapToFile writes into it.
	 */
	static File saveDir;
	boolean sdCardMounted;
	ImageView mainImage;
	ImageView doneButton;
	ImageView suitesButton;
	ImageView nextButton;
	ImageView backButton;
	RelativeLayout rootLayout;

	Animation slideInLeft, slideOutRight;

	Animation slideInRight, slideOutLeft;

	int suitCount = suitResources.length;

	com.google.android.gms.ads.j interstitialAd;

	FrameLayout textFrame;

	OverlayTextView textView;

	EditText textInput;
	ImageButton colorButton;
	Spinner styleSpinner;

	Global app;

	// Writes the bitmap as JPEG into the save folder and asks the media scanner to index it.
	final void saveBitmapToFile(String filename, int quality, final Bitmap image) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			// For filename "photo1" the file is saveDir/photo1.jpg. createNewFile leaves an
			// existing file in place and the stream opens in append mode. Callers therefore need a
			// name not used before, or the new JPEG lands after the old bytes.
			File fileLocation = new File(saveDir + "/" + filename + ".jpg");

			Uri contentUri = Uri.fromFile(fileLocation);
			mediaScanIntent.setData(contentUri);

			fileLocation.createNewFile();
			try (FileOutputStream fo = new FileOutputStream(fileLocation, true)) {
				// The whole JPEG is built in memory and written in one call; the
				// try-with-resources closes the stream even when writing fails.
				image.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
				fo.write(bytes.toByteArray());
			}

			// Sent only after the write succeeded, so the scanner indexes a complete file; an
			// IOException skips it.
			this.sendBroadcast(mediaScanIntent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Spinner position n loads assets/fonts/ followed by the nth name here.
	 */
	String[] fontFiles = { "1.ttf", "2.ttf", "3.ttf", "4.ttf", "5.ttf",
			"6.ttf", "7.ttf", "8.ttf" };

	/**
	 * Passes the color held in Global and a TextColorListener bound to this activity.
	 */
	public void showColorPicker() {
		com.a.b colorPicker = new com.a.b(this,
				app.getTextColor(),
				new TextColorListener(this));
		colorPicker.show();
	}

	/**
	 * Opens the text dialog prefilled with the current overlay text. The spinner applies each
	 * chosen font straight away, and a spinner reports its first item once laid out. So opening
	 * the dialog sets the font to the first entry even if the user then cancels.
	 */
	public void addtxt(final View v) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.text_custom_dialog);
		dialog.setCancelable(false);

		textInput = dialog.findViewById(R.id.et_view);

		textInput.setText(textView.getText().toString().trim());
		dialog.setTitle("Text Appearance");
		dialog.show();
		Button cancelButton = dialog.findViewById(R.id.btn_cancel);
		Button okButton = dialog.findViewById(R.id.btn_ok);

		styleSpinner = dialog.findViewById(R.id.spinner_text_style);
		FontSpinnerAdapter fontAdapter = new FontSpinnerAdapter(
				this, this, R.layout.spinner_row,
				fontFiles);
		styleSpinner.setAdapter(fontAdapter);
		styleSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View view,
					int position, long row) {
				textView.setTypeface(Typeface.createFromAsset(getAssets(),
						"fonts/" + fontFiles[position]));
				mainImage.invalidate();
			}

			@Override
			public void onNothingSelected(AdapterView<?> spinner) {

			}
		});

		colorButton = dialog.findViewById(R.id.ibtn_color_text);
		colorButton.setBackgroundColor(getResources().getColor(R.color.blue));
		colorButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v1) {
				showColorPicker();
			}
		});

		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		okButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String textval = textInput.getText().toString().trim();
				// Blank or whitespace-only input leaves the overlay text unchanged.
				if (!textval.equals("")) {
					textView.setText(textval);
					mainImage.invalidate();
				}
				dialog.dismiss();
			}
		});

		// These run as soon as the dialog is shown, not on OK, so each opening resets the text
		// size to 58 and sets a new touch listener.
		textView.setTextSize(58);
		textView.setOnTouchListener(new com.c.a.a());
		mainImage.invalidate();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galleryimageactivity);
		// Admob Ads
		AdView mAdView = findViewById(R.id.adView1);
		mAdView.a(new f_2().a());

		textView = new OverlayTextView(getApplicationContext());
		textFrame = findViewById(R.id.frame_txt);
		textFrame.addView(textView);

		// Requires Global to be the application class in the manifest, otherwise this cast throws.
		app = (Global) getApplication();

		// Load Admob
		interstitialAd = new com.google.android.gms.ads.j(this);
		interstitialAd.a(getString(R.string.Admob_interstitial));

		interstitialAd.a(new GalleryAdListener(this));

		interstitialAd.a(new f_2().a());

		sdCardMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		// With external storage mounted, the folder is the external root plus
		// account_name/folder_name, created when missing. Otherwise it is a private app directory
		// named account_name_folder_name, which getDir creates.
		if (sdCardMounted) {

			saveDir = new File(Environment.getExternalStorageDirectory() + "/"
					+ getString(R.string.account_name) + "/"
					+ getString(R.string.folder_name));
			if (!saveDir.exists())
				saveDir.mkdirs();
		} else
			saveDir = getDir(getString(R.string.account_name) + "_"
					+ getString(R.string.folder_name), MODE_PRIVATE);

		rootLayout = findViewById(R.id.rootLayout);
		mainImage = findViewById(R.id.app_galleryimage);
		mainImage.setImageBitmap(MainActivity.selectedBitmap);
		mainImage.setOnTouchListener(new ImageTouchListener());
		textView.invalidate();

		doneButton = findViewById(R.id.app_done);

		// -------------For SUITS---------------//
		Bundle extras = getIntent().getExtras();

		doneButton.setOnClickListener(new DoneClickListener(this));

		slideInLeft = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left);
		slideOutRight = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right);
		slideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

		imageSwitcher = findViewById(R.id.app_switcher1);
		// The factory must be set before any setImageResource call, because the switcher builds
		// its child ImageViews from it.
		imageSwitcher.setFactory(new ViewFactory() {
			@Override
			public View makeView() {
				ImageView frameView = new ImageView(GalleryImageActivity.this);
				frameView.setAdjustViewBounds(true);
				frameView.setScaleType(ScaleType.FIT_XY);
				return frameView;
			}
		});

		imageSwitcher.setImageResource(suitResources[currentIndex]);

		nextButton = findViewById(R.id.app_next);

		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps forward: from index 15 the next suit is 0.
				if (currentIndex == suitCount - 1)
					currentIndex = 0;
				else
					currentIndex++;
				imageSwitcher.setInAnimation(slideInRight);
				imageSwitcher.setOutAnimation(slideOutLeft);
				imageSwitcher.setImageResource(suitResources[currentIndex]);
			}
		});

		backButton = findViewById(R.id.app_back);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps backward: from index 0 the previous suit is 15.
				if (currentIndex == 0)
					currentIndex = suitCount - 1;
				else
					currentIndex--;
				imageSwitcher.setInAnimation(slideInLeft);
				imageSwitcher.setOutAnimation(slideOutRight);
				imageSwitcher.setImageResource(suitResources[currentIndex]);
			}
		});

		suitesButton = findViewById(R.id.app_suites);
		suitesButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent suits = new Intent(GalleryImageActivity.this,
						SuitActivity.class);
				startActivity(suits);
			}
		});
		// The extras were read earlier but are applied only here, after the switcher has its
		// factory and default image.
		if (extras != null) {
			if (extras.get("id") != null) {
				Log.i("getsuite", "asfnas");
				// The position becomes currentIndex into suitResources, but the image comes from
				// SuitAdapter.suitIds. Both arrays must list suits in the same order for next and
				// back to continue from the shown one.
				int position = extras.getInt("id");
				currentIndex = position;
				SuitAdapter suitesAdapter = new SuitAdapter(
						GalleryImageActivity.this);
				imageSwitcher.setImageResource(suitesAdapter.suitIds[position]);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}

/*
 * Shows the finished picture held in GalleryImageActivity.galleryBitmap, with buttons to go to
 * GalleryAcitivity or MainActivity, share the picture, or open the store page named by
 * account_name. onCreate wires these, then starts LoadAppsTask when a network is up. The task
 * shows a progress dialog and runs fetchAppList on a worker thread to fill appList. Back on the
 * main thread it hands the list to showGrid, which reveals a grid of the fetched apps. Tapping a
 * grid cell goes through confirmOpenStore.
 */
package com.prirovik.coffee.photoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinalImage extends Activity {
	ImageView galleryImage, folderButton, homeButton, shareButton, moreButton;
	
	com.google.android.gms.ads.j interstitialAd;
	Context context;
	ArrayList<AppEntry> items;
	String response;
	/**
	 * Written by fetchAppList on the task's worker thread and read by showGrid only after
	 * onPostExecute, so the two uses do not overlap.
	 */
	ArrayList<AppEntry> appList = new ArrayList<AppEntry>();
	ArrayList<AppEntry> otherList = new ArrayList<AppEntry>();
	GridView gridView;
	ServerGridAdapter itemAdapter;
	
	/**
	 * Does nothing for an empty list, leaving serverdatalayout1 as the layout defines it.
	 * Otherwise it shows that layout and adds a freshly inflated serverdatamain view, so each call
	 * adds another copy.
	 */
	final void showGrid(ArrayList<AppEntry> items) {
		if (items.size() > 0) {
			RelativeLayout layout = findViewById(R.id.serverdatalayout1);
			layout.setVisibility(View.VISIBLE);

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.serverdatamain, null);
			layout.addView(view);
			gridView = view.findViewById(R.id.gridView1);

			ServerGridAdapter gridAdapter = new ServerGridAdapter(FinalImage.this,
					context, R.layout.serverlistitem, items);

			gridView.setAdapter(gridAdapter);

			gridView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {

					// Reads the entry back from the adapter by position, so the adapter must keep
					// the order of items.
					AppEntry entry = (AppEntry) gridView
							.getAdapter().getItem(position);
					confirmOpenStore(entry.getAppName(), entry.getPackageName());

				}
			});
		}

	}

	protected f_2 imageLoader = f_2.a();
	d_2 displayOptions;

	/**
	 * Same Yes/No flow as on the exit screen, with the market: URI first and the store web page as
	 * the fallback when no app handles it. This activity is not finished, so going back returns
	 * here.
	 */
	private void confirmOpenStore(String appName, final String packageName) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(appName);
		dialog.setCancelable(false);
		dialog.setMessage("Are you sure you want to open " + appName
				+ " in Play Store?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								try {
									startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse("market://details?id="
													+ packageName)));
								} catch (android.content.ActivityNotFoundException anfe) {
									startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
													+ packageName)));
								}

							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, just close
						// the dialog box and do nothing
						dialog.cancel();
					}
				});
		AlertDialog alert = dialog.create();
		alert.show();

	}

	/**
	 * Shows an indeterminate, non-cancelable progress dialog while fetchAppList runs, so the grid
	 * is built only after the fetch has finished.
	 */
	class LoadAppsTask extends AsyncTask<Void, Void, ArrayList<AppEntry>> {

		private ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(context, "Loading",
					"Please wait...", true, false);

		}

		@Override
		protected ArrayList<AppEntry> doInBackground(Void... unused) {
			fetchAppList();
			// Returns the shared field, so onPostExecute's result and appList are the same list.
			return appList;
		}

		@Override
		protected void onPostExecute(ArrayList<AppEntry> result) {
			progressDialog.dismiss();
			showGrid(appList);
		}

	}

	// Posts this package name to the server and collects every app it lists.
	@SuppressLint("NewApi")
	final void fetchAppList() {
		try {
			DefaultHttpClient client = new DefaultHttpClient();
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			// Allows network calls on the calling thread, which here is the task's worker thread.
			StrictMode.setThreadPolicy(policy);

			HttpPost httppost = new HttpPost(
					"http://exitapps.example/coffeephoto/coffeeexit.php");

			try {
				// Add your data
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
						3);
				nameValuePairs.add(new BasicNameValuePair("packagename",
						context.getPackageName()));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				// A failed request is swallowed, so response stays null on the first fetch. The
				// logging and parsing below then throw, and the outer catch returns with appList
				// unchanged.
				try {
					HttpResponse responses = client.execute(httppost);
					HttpEntity resEntity = responses.getEntity();
					response = EntityUtils.toString(resEntity);

				} catch (Exception exp) {
					exp.toString();
				}

				Log.i("Response : ", response);

				// Expects a "data" array of objects with app_name, package_name and app_icon.
				// Unlike the exit screen, this app's own package is not filtered out and no
				// description is read. A bad entry stops the loop silently, and entries parsed
				// before it stay in appList.
				JSONObject object = new JSONObject(response);
				JSONArray array = object.getJSONArray("data");

				for (int i = 0; i < array.length(); i++) {
					JSONObject values = array.getJSONObject(i);
					String appName = values.getString("app_name");
					String packageName = values.getString("package_name");
					String appIcon = values.getString("app_icon");

					AppEntry entry = new AppEntry();

					entry.setAppName(appName);
					entry.setPackageName(packageName);
					entry.setAppIcon(appIcon);

					appList.add(entry);

					AppEntry.setServerApps(appList);

				}

			} catch (JSONException | IOException e) {

			}
		} catch (Exception exp) {
			exp.toString();
		}

	}

	/**
	 * insertImage stores the bitmap in the shared image collection under the title "Title" and
	 * returns its URI as a string, so each share adds a new image there.
	 */
	public Uri saveBitmapToUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "Title", null);
		return Uri.parse(path);
	}

	/**
	 * True only when an active network exists and reports connecting-or-connected, available and
	 * connected.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();

		// ARE WE CONNECTED TO THE NET
		if (activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting()
				&& conMgr.getActiveNetworkInfo().isAvailable()
				&& conMgr.getActiveNetworkInfo().isConnected()) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.finalmage);

		AdView mAdView = findViewById(R.id.adView1);
		mAdView.a(new com.google.android.gms.ads.f_2().a());

		// Create the interstitial.
		interstitialAd = new com.google.android.gms.ads.j(this);
		interstitialAd.a(getString(R.string.Admob_interstitial));

		interstitialAd.a(new FinalImageAdListener(this));

		interstitialAd.a(new com.google.android.gms.ads.f_2().a());

		galleryImage = findViewById(R.id.galleryimage);
		// galleryBitmap is static, so this shows whatever GalleryImageActivity last stored there.
		galleryImage.setImageBitmap(GalleryImageActivity.galleryBitmap);

		folderButton = findViewById(R.id.btn_folder);
		folderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Drops the static cachedBitmap reference before opening GalleryAcitivity; this
				// screen is not finished.
				GalleryImageActivity.cachedBitmap = null;
				Intent intent = new Intent(FinalImage.this,

				GalleryAcitivity.class);
				startActivity(intent);
			}
		});

		homeButton = findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FinalImage.this,
						MainActivity.class);
				startActivity(intent);
			}
		});

		shareButton = findViewById(R.id.btn_share);
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The bitmap is written to the image store on every tap, on the main thread. The
				// second setType replaces the first, so the chooser sees image/png.
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/*");
				sendIntent.putExtra(Intent.EXTRA_STREAM,
						saveBitmapToUri(FinalImage.this,
								GalleryImageActivity.galleryBitmap));
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,
						getString(R.string.share));
				sendIntent.putExtra(Intent.EXTRA_TEXT,
						getString(R.string.share));
				sendIntent.setType("image/png");
				startActivity(Intent.createChooser(sendIntent,getString(R.string.share)));
			}
		});

		moreButton = findViewById(R.id.btn_more);
		moreButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					// Opens the store page for the account_name string, falling back to the web
					// page when no app handles market: links.
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id="
									+ getString(R.string.account_name))));
				} catch (android.content.ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ getString(R.string.account_name))));
				}
			}
		});
		// Assigned after the buttons but before LoadAppsTask starts, since onPreExecute and
		// fetchAppList read context.
		context = this;
		imageLoader.a(g_2.a(this));

		displayOptions = new e_2()
				.a(R.drawable.serverlogingicon)
				.b(R.drawable.serverlogingicon)
				.c(R.drawable.serverlogingicon).a(true).b(true).d(true)
				.a(Bitmap.Config.RGB_565).a();

		// With no network nothing is fetched, the grid stays hidden and no message is shown.
		if (isNetworkAvailable()) {
			new LoadAppsTask()
					.execute();

		}
		
		ContentLoader listLoader = new ContentLoader(context);
		listLoader.setCallback(new FinalImageLoadCallback(this));
		listLoader.load();

	}

	
}

/*
 * Shows an exit screen that lists other apps from a remote service, with buttons to quit the
 * process or go back to MainActivity. onCreate makes the window fullscreen and calls initViews,
 * which wires the buttons and, when a network is up, starts Parsing. Parsing runs fetchAppList on
 * a worker thread to fill appList, shuffles it and hands it to handler. Handler runs on the main
 * thread and binds the list through setupList. Tapping a row goes through confirmOpenStore, which
 * opens that app's store page and finishes this activity.
 */
package com.prirovik.coffee.photoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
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

@SuppressLint("NewApi")
public class ExitActivity extends Activity implements View.OnClickListener {
	ListView listView;
	Context context;
	String response = "";
	String currentPackage;

	RelativeLayout exitLayout, cancelLayout;

	/**
	 * Filled by fetchAppList on Parsing's worker thread, then reassigned by handler to the list it
	 * receives; nothing here clears it, so a second fetch would append to the first.
	 */
	ArrayList<AppEntry> appList = new ArrayList<AppEntry>();
	ArrayList<AppEntry> otherList = new ArrayList<AppEntry>();
	int position = 0;
	String exitUrl = "http://exitapps.example/exitlink.php";
	ContentLoader listLoader;

	/**
	 * Shows a non-cancelable Yes/No dialog. Yes tries the market: URI first and, if no app can
	 * handle it (ActivityNotFoundException), opens the store web page instead. Either way the
	 * activity finishes, so leaving the store does not return here. No only closes the dialog.
	 */
	final void confirmOpenStore(String appName, final String packageName) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(appName);
		dialog.setCancelable(false);
		dialog.setMessage("Are you sure you want to open " + appName
				+ " in Play Store?").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						try {
							Intent intent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://details?id="
											+ packageName));
							startActivity(intent);
							finish();

						} catch (android.content.ActivityNotFoundException anfe) {
							Intent intent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ packageName));
							startActivity(intent);
							finish();
						}
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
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
	 * Built while the activity is constructed on the main thread, so handleMessage runs there even
	 * though Parsing posts from a worker thread; the list view may only be touched on the main
	 * thread.
	 */
	Handler handler = new Handler() {

		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			// Parsing sends null when fetchAppList added nothing, which leads to the alert instead
			// of an empty list.
			appList = (ArrayList<AppEntry>) msg.obj;

			if (appList != null)
				setupList(appList);
			else
				showAlert("Please Check Internet Connection!");

		}

	};
	ArrayList<AppEntry> items;

	private void placeholder() {
	}

	/**
	 * The click listener reads the entry back from the adapter by position, so the row order must
	 * match items as passed to ExitListAdapter.
	 */
	private void setupList(ArrayList<AppEntry> items) {
		/* Display everything in a List View */
		listView = findViewById(R.id.listView1);
		ExitListAdapter adapter = new ExitListAdapter(
				 ExitActivity.this,	ExitActivity.this, R.layout.exit_listitem, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				AppEntry entry = (AppEntry) listView.getAdapter().getItem(
						position);

				confirmOpenStore(entry.getAppName(), entry.getPackageName());

			}
		});
	}

	// Posts this package name to the exit service and collects the listed apps, skipping this app.
	 final void fetchAppList(){
		 // With an empty URL no request is made and appList stays as it was.
		 if (!exitUrl.equals("")) {

				DefaultHttpClient client = new DefaultHttpClient();
				// Permits network access on the calling thread, which here is Parsing's worker
				// thread; a thread policy does not carry over to the main thread.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);

				HttpPost httppost = new HttpPost(exitUrl);
				try {
					// Add your data
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
							3);
					nameValuePairs.add(new BasicNameValuePair("packagename",context.getPackageName() ));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					// A failed request is swallowed here, so response keeps its earlier value and
					// the JSON parse below fails with JSONException, ending the method with
					// nothing added.
					try {

						HttpResponse responses = client.execute(httppost);
						HttpEntity resEntity = responses.getEntity();
						response = EntityUtils.toString(resEntity);

					} catch (Exception exp) {
						exp.toString();
					}
					
					// Expects an object whose "data" array holds objects with app_name, app_desc,
					// package_name and app_icon; a missing key throws JSONException and stops the
					// loop, but entries already added stay in appList.
					JSONObject object = new JSONObject(response);
					JSONArray array = object.getJSONArray("data");
					
					for (int i = 0; i < array.length(); i++) {
						JSONObject values = array.getJSONObject(i);
						String appName = values.getString("app_name");
						 String appDesc=values.getString("app_desc");
						 String packageName=values.getString("package_name");
						 String appIcon=values.getString("app_icon");
						 currentPackage = getApplicationContext().getPackageName().trim();
						 
						  if(!packageName.equals(currentPackage)){
								
							  AppEntry entry = new AppEntry();

								entry.setAppName(appName);
								entry.setAppDesc(appDesc);
								entry.setPackageName(packageName);
								entry.setAppIcon(appIcon);

								appList.add(entry);								
								
								// Called once for each accepted entry rather than once after the
								// loop.
								AppEntry.setExitApps(appList);
							 }
								
					}				

				} catch (JSONException e) {
					e.toString();
				}catch (IOException e) {
					e.toString();
				}
			
		 }
	}	
	/**
	 * Needs setContentView and context to be set first, since it looks up views and starts the
	 * fetch that reads context.
	 */
	private void initViews() {

		exitLayout = findViewById(R.id.btnlay_exit);
		cancelLayout = findViewById(R.id.btnlay_cancel);

		exitLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		
		imageLoader.a(g_2.a(this));
		displayOptions = new e_2()
				.a(R.drawable.exit_sample_loading)
				.b(R.drawable.exit_sample_loading)
				.c(R.drawable.exit_sample_loading).a(true).b(true).d(true)
				.a(Bitmap.Config.RGB_565).a();

		// Without a connection the alert is shown at once and no fetch starts.
		if (isNetworkAvailable()) {

			new Parsing().execute();
		} else {
			showAlert("Please Check Internet Connection!!!!");
		}

	}

	/**
	 * The OK button finishes the activity only if the network is still down when it is tapped; if
	 * the network has come back, the user stays on this screen.
	 */
	public void showAlert(String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Alert !");

		alertDialog.setMessage(message);
		alertDialog.setCancelable(false);
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (!isNetworkAvailable()) {
					dialog.dismiss();
					finish();
				}

			}
		});
		alertDialog.show();
	}

	// Check Internet connection..
	public boolean isNetworkAvailable() {
		// True only when an active network exists and reports connecting-or-connected, available
		// and connected; the last two checks query getActiveNetworkInfo again.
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

	/**
	 * Shuffles the fetched list so the order differs between visits, then posts it to handler; an
	 * empty list is posted as null so handler shows the connection alert.
	 */
	public class Parsing extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {

			fetchAppList();
			
			if (appList.size() > 0) {
				Collections.shuffle(appList);
				handler.obtainMessage(1000, appList).sendToTarget();
			}
			else
				handler.obtainMessage(1000, null).sendToTarget();

			return null;
		}
	}

	@Override
	public void onBackPressed() {
		// super finishes this activity, then MainActivity is started as a new screen.
		super.onBackPressed();
		Intent backintent = new Intent(getApplicationContext(),
				MainActivity.class);
		startActivity(backintent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Sends the task back, finishes, then kills the process and exits the VM, so the whole app
		// ends, not just this screen.
		case R.id.btnlay_exit:
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);

			break;
		case R.id.btnlay_cancel:
			Intent cancelintent = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(cancelintent);
			finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.exit_layout);
		AdView mAdView = findViewById(R.id.adView1);
		mAdView.a(new com.google.android.gms.ads.f_2().a());
		// Set before initViews because confirmOpenStore and fetchAppList read context, and the
		// fetch starts inside initViews.
		context = this;

		initViews();

		ContentLoader listLoader = new ContentLoader(context);
		listLoader.setCallback(new ExitLoadCallback(this));
		listLoader.load();
	}

	protected f_2 imageLoader = f_2.a();
	d_2 displayOptions;

}

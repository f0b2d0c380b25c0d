/*
 * Tests ExitActivity against ExitAppsServer on port 80. After the loads settle, the list holds
 * exactly two apps, neither of them this app, and confirming a tapped row opens that app's market
 * details page. Cancel goes back to MainActivity, and with no active network an alert reports the
 * missing connection.
 */
package com.prirovik.coffee.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import exitapps.ExitAppsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

	@BeforeClass
	public static void serverUp() throws Exception {
		// Started once for the class, so every test's activity talks to the same server.
		ExitAppsServer.start(80);
	}

	@Test
	public void listsTheOtherAppsOnceAndATapOpensTheStore() throws Exception {
		ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
		// Settle.loads waits for both the first fetch and the ContentLoader reload, so a doubled
		// list would show up as more than two rows.
		Settle.loads();
		ListView list = exit.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		// No row may carry this app's own package name.
		for (int i = 0; i < 2; i++)
			assertNotEquals(exit.getPackageName(), ((AppEntry) list.getAdapter().getItem(i)).getPackageName());

		// The tap opens a confirm dialog, and only its positive button starts the store intent.
		list.performItemClick(null, 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idle, so the button's click handler runs before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		String store = shadowOf(exit).getNextStartedActivity().getDataString();
		assertEquals("market://details?id=" + ((AppEntry) list.getAdapter().getItem(0)).getPackageName(), store);
	}

	@Test
	public void cancelReturnsHome() {
		ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
		exit.findViewById(R.id.btnlay_cancel).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offlineShowsTheAlert() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the activity report that it is offline when it is created.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Robolectric.setupActivity(ExitActivity.class);
		assertEquals("Please Check Internet Connection!!!!",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
	}
}

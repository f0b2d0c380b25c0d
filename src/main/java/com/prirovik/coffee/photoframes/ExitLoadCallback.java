/*
 * Gives ExitActivity a new empty appList, calls fetchAppList and returns that same list object.
 * onLoaded then posts message 1000, carrying the list, to the activity's handler.
 */
package com.prirovik.coffee.photoframes;

import java.util.ArrayList;

// Fetches the exit screen's list afresh and hands it to the screen's handler.
public class ExitLoadCallback implements ContentLoader.Callback {
	private final ExitActivity activity;

	public ExitLoadCallback(ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	public ArrayList<AppEntry> loadInBackground() {
		ArrayList<AppEntry> fresh = new ArrayList<AppEntry>();
		// This list is assigned before fetchAppList runs, so whatever the fetch adds to
		// activity.appList is the list returned.
		activity.appList = fresh;
		activity.fetchAppList();
		return fresh;
	}

	@Override
	public void onLoaded(ArrayList<AppEntry> items) {
		// An empty result posts no message.
		if (items.size() > 0)
			activity.handler.obtainMessage(1000, items).sendToTarget();
	}
}

/*
 * Runs the same load as the exit screen: it sets a new appList on FinalImage, calls fetchAppList
 * and returns that list.
 */
package com.prirovik.coffee.photoframes;

import android.view.ViewGroup;

import java.util.ArrayList;

// Fetches the final screen's list afresh and shows it in place of the grid shown before.
public class FinalImageLoadCallback implements ContentLoader.Callback {
	private final FinalImage activity;

	public FinalImageLoadCallback(FinalImage activity) {
		this.activity = activity;
	}

	@Override
	public ArrayList<AppEntry> loadInBackground() {
		ArrayList<AppEntry> fresh = new ArrayList<AppEntry>();
		activity.appList = fresh;
		activity.fetchAppList();
		return fresh;
	}

	@Override
	public void onLoaded(ArrayList<AppEntry> items) {
		// An empty result leaves the layout untouched; otherwise serverdatalayout1 is cleared
		// before showGrid, so only one grid remains, which FinalImageTest checks.
		if (items.size() > 0) {
			((ViewGroup) activity.findViewById(R.id.serverdatalayout1)).removeAllViews();
			activity.showGrid(items);
		}
	}
}

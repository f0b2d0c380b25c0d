/*
 * Runs a Callback's two steps in a fixed order: the background load on AsyncTask's serial
 * executor, then onLoaded with that result through a Handler on the main looper. setCallback must
 * come before load, because load reads the field once when it is called.
 */
package com.prirovik.coffee.photoframes;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;

// Loads a screen's app list again: the callback's background step runs on AsyncTask's serial executor, after the
// screen's own task, and its result step on the main thread.
public class ContentLoader {

	/**
	 * loadInBackground runs off the main thread, and its return value goes unchanged to onLoaded
	 * on the main thread.
	 */
	public interface Callback {
		ArrayList<AppEntry> loadInBackground();

		void onLoaded(ArrayList<AppEntry> items);
	}

	private final Handler mainHandler;
	private Callback callback;

	public ContentLoader(Context context) {
		mainHandler = new Handler(context.getMainLooper());
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void load() {
		// The local copy pins this load to the current callback; a later setCallback changes only
		// later loads, and a null callback fails on the executor thread.
		final Callback callback = this.callback;
		// A first step on the serial executor and one on the main thread let the screen's own task finish and
		// show its list before this load begins.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> mainHandler.post(() -> AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			// An empty list is passed on like any other, so each callback decides what empty
			// means.
			final ArrayList<AppEntry> items = callback.loadInBackground();
			mainHandler.post(() -> callback.onLoaded(items));
		})));
	}
}

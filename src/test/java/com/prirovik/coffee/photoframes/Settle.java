/*
 * Each round queues an empty task behind everything already on AsyncTask's serial executor, waits
 * for it, then runs the main looper's pending messages. Three rounds cover ContentLoader's
 * alternating hops.
 */
package com.prirovik.coffee.photoframes;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

// Waits for the screens' loads, which step between AsyncTask's serial executor and the main looper.
final class Settle {

	static void loads() throws Exception {
		for (int step = 0; step < 3; step++) {
			FutureTask<Void> drained = new FutureTask<Void>(() -> null);
			AsyncTask.SERIAL_EXECUTOR.execute(drained);
			// A timeout throws, so a stuck load fails the test instead of hanging it.
			drained.get(20, TimeUnit.SECONDS);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}

// Stand-in for the ads SDK's interstitial, which is not rebuilt here: a request "loads" at once and the listener
// hears it; b() shows the ad, which here shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
	private a listener;

	public j(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a listener) {
		this.listener = listener;
	}

	/**
	 * The listener hears of a load at once; the SDK's interstitial loads over the network first.
	 */
	public void a(f_2 request) {
		if (listener != null)
			listener.a();
	}

	public void b() {
	}
}

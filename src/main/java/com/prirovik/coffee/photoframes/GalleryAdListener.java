/*
 * Holds one j, given directly or taken from GalleryImageActivity's interstitialAd field, and calls
 * its b() whenever the parent's a() is invoked.
 */
package com.prirovik.coffee.photoframes;

import com.google.android.gms.ads.j;

// Shows the interstitial once it has loaded.
public class GalleryAdListener extends com.google.android.gms.ads.a {
	private final j interstitialAd;

	public GalleryAdListener(GalleryImageActivity activity) {
		this(activity.interstitialAd);
	}

	/**
	 * Package-private, so FinalImageAdListener can pass another screen's object.
	 */
	GalleryAdListener(j interstitialAd) {
		this.interstitialAd = interstitialAd;
	}

	@Override
	public void a() {
		interstitialAd.b();
	}
}

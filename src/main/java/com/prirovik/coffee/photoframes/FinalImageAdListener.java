/*
 * Hands FinalImage's interstitialAd to GalleryAdListener, so a() calls b() on that object instead
 * of the editor's.
 */
package com.prirovik.coffee.photoframes;

// Shows the final screen's interstitial once it has loaded.
public class FinalImageAdListener extends GalleryAdListener {

	public FinalImageAdListener(FinalImage activity) {
		super(activity.interstitialAd);
	}
}

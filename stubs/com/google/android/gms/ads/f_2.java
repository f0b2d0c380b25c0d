// Stand-in for the ads SDK's request builder, which is not rebuilt here: a() builds the request, the builder itself.
package com.google.android.gms.ads;

public class f_2 {

	/**
	 * Gives back the builder itself, where the SDK's build() returns an AdRequest.
	 */
	public f_2 a() {
		return this;
	}
}

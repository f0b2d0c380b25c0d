// Stand-in for the ads SDK's listener type, which is not rebuilt here: a() hears that an ad has loaded.
package com.google.android.gms.ads;

public abstract class a {

	public void a() {
	}
}

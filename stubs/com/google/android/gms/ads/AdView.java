// Stand-in for the ads SDK's banner view, which is not rebuilt here: a plain View that takes a request and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The request is ignored here; the SDK's AdView loads an ad and shows it.
	 */
	public void a(f_2 request) {
	}
}

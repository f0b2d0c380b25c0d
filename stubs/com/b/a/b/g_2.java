// Hand-on to universal-image-loader's ImageLoaderConfiguration under the short name the code calls.
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class g_2 {
	final ImageLoaderConfiguration configuration;

	private g_2(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	public static g_2 a(Context context) {
		return new g_2(ImageLoaderConfiguration.createDefault(context));
	}
}

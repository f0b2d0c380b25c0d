// Hand-on to universal-image-loader's ImageLoader under the short name the code calls.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f_2 {
	private static final f_2 instance = new f_2();

	public static f_2 a() {
		return instance;
	}

	public void a(g_2 configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	public void a(String uri, ImageView view, d_2 options) {
		ImageLoader.getInstance().displayImage(uri, view, options.options);
	}
}

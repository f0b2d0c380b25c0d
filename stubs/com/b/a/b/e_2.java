// Hand-on to universal-image-loader's DisplayImageOptions.Builder under the short name the code calls.
package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class e_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public e_2 a(int loadingImage) {
		builder.showImageOnLoading(loadingImage);
		return this;
	}

	public e_2 b(int emptyUriImage) {
		builder.showImageForEmptyUri(emptyUriImage);
		return this;
	}

	public e_2 c(int failImage) {
		builder.showImageOnFail(failImage);
		return this;
	}

	public e_2 a(boolean inMemory) {
		builder.cacheInMemory(inMemory);
		return this;
	}

	public e_2 b(boolean onDisk) {
		builder.cacheOnDisk(onDisk);
		return this;
	}

	public e_2 d(boolean exif) {
		builder.considerExifParams(exif);
		return this;
	}

	public e_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	public d_2 a() {
		return new d_2(builder.build());
	}
}

/*
 * Application-wide store for the overlay text color and style, read by GalleryImageActivity's
 * color picker; it starts as red with normal style and lasts for the life of the process.
 */
package com.prirovik.coffee.photoframes;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;

public class Global extends Application {

	private int textStyle;
	private int textColor;

	public Global() {
		textStyle = Typeface.NORMAL;
		textColor = Color.RED;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getTextStyle() {
		return textStyle;
	}

	public void setTextStyle(int textStyle) {

		this.textStyle = textStyle;
	}

}

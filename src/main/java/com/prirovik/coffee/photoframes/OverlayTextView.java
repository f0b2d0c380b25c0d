/*
 * A TextView sized to its text and centred in a FrameLayout parent, coloured at construction from
 * Global's stored text colour.
 */
package com.prirovik.coffee.photoframes;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

// The text over the photo: as large as its words, centred, in the colour kept in Global.
public class OverlayTextView extends TextView {

	public OverlayTextView(Context context) {
		super(context);
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// The application object must be a Global, or the cast throws; later colour changes reach
		// this view only through setTextColor.
		setTextColor(((Global) context.getApplicationContext()).getTextColor());
	}
}

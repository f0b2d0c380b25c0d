/*
 * Takes the chosen int colour and writes it to three places on GalleryImageActivity: the app's
 * stored colour, the text view and the colour button's background.
 */
package com.prirovik.coffee.photoframes;

// On the colour picker's OK: keeps the colour in Global and applies it to the text and the colour button.
public class TextColorListener implements com.a.b.a {
	private final GalleryImageActivity activity;

	public TextColorListener(GalleryImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int color) {
		// EditorTest reads this stored colour back through app.getTextColor.
		activity.app.setTextColor(color);
		activity.textView.setTextColor(color);
		activity.colorButton.setBackgroundColor(color);
	}
}

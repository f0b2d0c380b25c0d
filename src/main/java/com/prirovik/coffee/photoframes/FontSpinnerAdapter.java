/*
 * Each string is a file name under assets/fonts. getView renders the name through ArrayAdapter's
 * TextView and sets a Typeface loaded from that file. The dropdown reuses getView, so open and
 * closed rows look the same.
 */
package com.prirovik.coffee.photoframes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

// Shows each font file's name in its own face, from assets/fonts.
public class FontSpinnerAdapter extends ArrayAdapter<String> {
	private final Activity activity;

	public FontSpinnerAdapter(Activity activity, Context context, int resource, String[] fonts) {
		super(context, resource, fonts);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs resource to be a layout whose root is a TextView, which is what
		// ArrayAdapter uses when no field id is given.
		TextView row = (TextView) super.getView(position, convertView, parent);
		// Every bind loads the Typeface from assets again, with no cache.
		row.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + getItem(position)));
		return row;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView, parent);
	}
}

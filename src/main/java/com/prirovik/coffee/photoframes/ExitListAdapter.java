/*
 * Reuses ServerGridAdapter's row, which fills the name and icon through ExitActivity's imageLoader
 * and displayOptions, and adds the description text.
 */
package com.prirovik.coffee.photoframes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

// Each app's icon, name and description on the exit screen.
public class ExitListAdapter extends ServerGridAdapter {

	public ExitListAdapter(ExitActivity activity, Context context, int resource, ArrayList<AppEntry> items) {
		super(context, resource, items, activity.imageLoader, activity.displayOptions);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row layout passed as resource must contain an R.id.description TextView; otherwise
		// findViewById returns null and setting its text throws.
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.description)).setText(getItem(position).getAppDesc());
		return row;
	}
}

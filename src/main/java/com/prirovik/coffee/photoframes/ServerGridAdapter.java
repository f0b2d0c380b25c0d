/*
 * Binds AppEntry rows: it inflates resource when no view is recycled, writes the app name into
 * R.id.name and passes the icon string, image view and displayOptions to imageLoader.a. FinalImage
 * uses the public constructor. ExitListAdapter uses the package-private one, with ExitActivity's
 * loader and options.
 */
package com.prirovik.coffee.photoframes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.b.d_2;
import com.b.a.b.f_2;

import java.util.ArrayList;

// Each app's name and icon, the icon through the screen's image loader and display options.
public class ServerGridAdapter extends ArrayAdapter<AppEntry> {
	/**
	 * Kept here because ArrayAdapter's own resource field is private, and getView needs the same
	 * layout to inflate rows.
	 */
	private final int resource;
	private final f_2 imageLoader;
	private final d_2 displayOptions;

	public ServerGridAdapter(FinalImage activity, Context context, int resource, ArrayList<AppEntry> items) {
		this(context, resource, items, activity.imageLoader, activity.displayOptions);
	}

	ServerGridAdapter(Context context, int resource, ArrayList<AppEntry> items, f_2 imageLoader,
			d_2 displayOptions) {
		super(context, resource, items);
		this.resource = resource;
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with attachToRoot false lets the list attach the row itself; a recycled row
		// has its name overwritten on every bind.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false);
		AppEntry entry = getItem(position);
		((TextView) row.findViewById(R.id.name)).setText(entry.getAppName());
		// Called on every bind, recycled or not, with the entry's icon string exactly as stored.
		imageLoader.a(entry.getAppIcon(), (ImageView) row.findViewById(R.id.icon), displayOptions);
		return row;
	}
}

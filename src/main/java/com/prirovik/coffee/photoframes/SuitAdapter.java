/*
 * Backs a grid with a fixed array of drawable ids and one ImageView per cell. The position serves
 * as both the item id and the array index.
 */
package com.prirovik.coffee.photoframes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

// The 16 frames, one image each, for the frame picker's grid.
public class SuitAdapter extends BaseAdapter {
	/**
	 * getCount reads this array's length on every call, so the grid's size follows the array;
	 * index 0 is suit1, so position N shows suit(N+1).
	 */
	public int[] suitIds = { R.drawable.suit1, R.drawable.suit2,
			R.drawable.suit3, R.drawable.suit4, R.drawable.suit5,
			R.drawable.suit6, R.drawable.suit7, R.drawable.suit8,
			R.drawable.suit9, R.drawable.suit10, R.drawable.suit11,
			R.drawable.suit12, R.drawable.suit13, R.drawable.suit14,
			R.drawable.suit15, R.drawable.suit16 };
	private final Context context;

	public SuitAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return suitIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed drawable id; a position outside 0 to 15 throws
		// ArrayIndexOutOfBoundsException.
		return suitIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is cast straight back, since this adapter only ever hands out
		// ImageViews.
		ImageView view = convertView != null ? (ImageView) convertView : new ImageView(context);
		// Each cell has a fixed height of 160 pixels and the full column width.
		view.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 160));
		view.setImageResource(suitIds[position]);
		return view;
	}
}

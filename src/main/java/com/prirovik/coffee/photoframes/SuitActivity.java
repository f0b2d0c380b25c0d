/*
 * Shows SuitAdapter's frames in a four-column grid and starts GalleryImageActivity for the tapped
 * one.
 */
package com.prirovik.coffee.photoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

// The frame picker: tapping frame N opens the editor with extra "id" = N.
public class SuitActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GridView grid = new GridView(this);
		grid.setNumColumns(4);
		grid.setAdapter(new SuitAdapter(this));
		grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent editor = new Intent(SuitActivity.this, GalleryImageActivity.class);
				// The position is zero-based, so the seventh cell, position 6, is suit7, which
				// EditorTest checks.
				editor.putExtra("id", position);
				startActivity(editor);
				// Because this screen finishes, back from the editor skips the picker.
				finish();
			}
		});
		setContentView(grid);
	}
}

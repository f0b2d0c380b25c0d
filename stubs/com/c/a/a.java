// Replacement for an outside drag helper: an OnTouchListener that moves the touched view with the finger.
package com.c.a;

import android.view.MotionEvent;
import android.view.View;

public class a implements View.OnTouchListener {
	private float dx, dy;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			dx = view.getX() - event.getRawX();
			dy = view.getY() - event.getRawY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			view.setX(event.getRawX() + dx);
			view.setY(event.getRawY() + dy);
		}
		return true;
	}
}

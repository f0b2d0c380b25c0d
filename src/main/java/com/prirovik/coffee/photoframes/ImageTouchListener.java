/*
 * Drives the view's image matrix from touch events. A down records the start point and the current
 * matrix, and a second finger switches to zoom about the midpoint. Each move rebuilds the matrix
 * from the saved copy plus the whole gesture so far. The view must be an ImageView.
 */
package com.prirovik.coffee.photoframes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

// Moves the photo with one finger and zooms it with two, on the photo's image matrix.
public class ImageTouchListener implements View.OnTouchListener {
	private static final int NONE = 0, DRAG = 1, ZOOM = 2;

	/**
	 * savedMatrix is the base every move starts from, so successive moves replace each other
	 * instead of adding up.
	 */
	private final Matrix matrix = new Matrix(), savedMatrix = new Matrix();
	private final PointF start = new PointF(), mid = new PointF();
	private float startDistance;
	private int mode = NONE;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Starting from the view's current matrix keeps the previous drag or zoom instead of
			// snapping back.
			matrix.set(view.getImageMatrix());
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = distance(event);
			// Fingers closer than 10 pixels leave the mode unchanged, which also keeps the later
			// scale ratio from dividing by a near-zero distance.
			if (startDistance > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture, and the remaining finger does not drag again
			// until a new down.
			mode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				// For example, a down at (10,10) and a move to (40,50) give a translation of
				// (30,40), which EditorTest checks.
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM && event.getPointerCount() > 1) {
				// For example, fingers 100 pixels apart at the start and 150 apart now give a
				// scale of 1.5 about mid.
				float scale = distance(event) / startDistance;
				matrix.set(savedMatrix);
				matrix.postScale(scale, scale, mid.x, mid.y);
			}
			break;
		}
		// The matrix is set on every event, even one that changes nothing, and returning true
		// keeps the event stream coming to this listener.
		view.setImageMatrix(matrix);
		return true;
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}

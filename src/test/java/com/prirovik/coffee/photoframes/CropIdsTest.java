/*
 * Checks under Robolectric that the ids in the crop library's LayoutIds, ViewIds and DrawableIds
 * point at real resources. The crop layout must inflate and contain each of its five views, and
 * the main layout must inflate. The button selector must be a StateListDrawable, and each listed
 * drawable must load.
 */
package com.prirovik.coffee.photoframes;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;

import eu.janmuller.android.simplecropimage.DrawableIds;
import eu.janmuller.android.simplecropimage.LayoutIds;
import eu.janmuller.android.simplecropimage.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropIdsTest {

	@Test
	public void theCropLibraryIdsResolveToItsResources() {
		Context context = RuntimeEnvironment.getApplication();
		// Inflated with a null parent, so only the layout's own view tree is checked.
		View crop = LayoutInflater.from(context).inflate(LayoutIds.cropimage, null);
		for (int id : new int[] { ViewIds.image, ViewIds.discard, ViewIds.rotateLeft, ViewIds.rotateRight, ViewIds.save })
			assertNotNull(crop.findViewById(id));
		assertNotNull(LayoutInflater.from(context).inflate(LayoutIds.main, null));
		// getDrawable throws for an id with no resource rather than returning null, so a wrong id
		// fails the test either way.
		assertTrue(context.getDrawable(DrawableIds.selector_crop_button) instanceof StateListDrawable);
		for (int id : new int[] { DrawableIds.btn_crop_operator, DrawableIds.btn_crop_pressed, DrawableIds.ic_rotate_left,
				DrawableIds.ic_rotate_right, DrawableIds.indicator_autocrop, DrawableIds.camera_crop_height,
				DrawableIds.camera_crop_width })
			assertNotNull(context.getDrawable(id));
	}
}

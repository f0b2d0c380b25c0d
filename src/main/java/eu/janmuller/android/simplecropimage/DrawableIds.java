/*
 * Copies drawable resource IDs from the generated R class into constants for crop buttons, rotate
 * icons and crop indicators, so other code can refer to them through this class.
 */
package eu.janmuller.android.simplecropimage;

public final class DrawableIds {

    public static final int btn_crop_operator = R.drawable.btn_crop_operator;
    public static final int btn_crop_pressed = R.drawable.btn_crop_pressed;
    public static final int ic_rotate_left = R.drawable.ic_rotate_left;
    public static final int ic_rotate_right = R.drawable.ic_rotate_right;
    public static final int selector_crop_button = R.drawable.selector_crop_button;

    /**
     * These three are blank finals, so the static block below must assign each exactly once or the
     * class will not compile.
     */
    public static final int indicator_autocrop;
    public static final int camera_crop_height;
    public static final int camera_crop_width;

    static {
        indicator_autocrop = R.drawable.indicator_autocrop;
        camera_crop_height = R.drawable.camera_crop_height;
        camera_crop_width = R.drawable.camera_crop_width;
    }
}

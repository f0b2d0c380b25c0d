/*
 * Gathers the view IDs for the crop screen's image, rotate, save and discard controls into
 * constants.
 */
package eu.janmuller.android.simplecropimage;

public final class ViewIds {

    public static final int discard;
    public static final int image;
    public static final int rotateLeft;
    public static final int rotateRight;
    public static final int save;

    static {
        // Each blank final must be assigned exactly once in this block.
        discard = R.id.discard;
        image = R.id.image;
        rotateLeft = R.id.rotateLeft;
        rotateRight = R.id.rotateRight;
        save = R.id.save;
    }
}

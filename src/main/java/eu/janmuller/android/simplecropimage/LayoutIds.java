/*
 * Exposes the cropimage and main layout resource IDs as constants.
 */
package eu.janmuller.android.simplecropimage;

public final class LayoutIds {

    public static final int cropimage;
    public static final int main = R.layout.main;

    static {
        cropimage = R.layout.cropimage;
    }
}

/*
 * Holds a single integer resource identifier constant in a class that cannot be instantiated.
 */
package app.ids2;

public final class ResIds {
    public static final int resId = 2131297741;

    private ResIds() {
    }
}

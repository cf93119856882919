/*
 * Holds three int constants set in a static initializer; the private constructor prevents
 * instances.
 */
package app.ids;

public final class ResourceIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        firstResId = 2131296829;
        secondResId = 2131297530;
        thirdResId = 2131297745;
    }

    private ResourceIds() {
    }
}

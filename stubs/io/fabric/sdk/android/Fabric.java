// Stand-in for Fabric (io.fabric.sdk.android, not served): with() starts the app's kits; the Crashlytics
// stand-in needs no start, so it does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Returns nothing and starts no kit; Fabric's with returns the Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
    }
}

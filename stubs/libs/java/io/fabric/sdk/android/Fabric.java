// Stand-in for Fabric (not served by any registry): the crash-reporting service cannot be reached, so with() only logs.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static final Fabric INSTANCE = new Fabric();

    public static Fabric with(Context context, Kit... kits) {
        Log.d("Fabric", "with " + kits.length + " kit(s); no crash-reporting service here");
        return INSTANCE;
    }
}

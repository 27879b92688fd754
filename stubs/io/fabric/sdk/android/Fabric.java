/*
 * Stand-in for Fabric's crash-reporting SDK, which no package registry serves: it starts the
 * given kits, which here send nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Empty body: unlike the real Fabric.with, it initialises no kit.
     */
    public static void with(Context context, Object... kits) {
    }
}

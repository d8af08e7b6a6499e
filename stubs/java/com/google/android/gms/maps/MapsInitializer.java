// Stand-in for Google Play services Maps, written for this project: keeps the map state in memory, no rendering.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Nothing to set up; answers 0 (success). */
    public static int initialize(Context context) {
        return 0;
    }
}

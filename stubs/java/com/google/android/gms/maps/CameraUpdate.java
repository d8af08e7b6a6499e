// Stand-in for Google Play services Maps, written for this project: keeps the map state in memory, no rendering.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A camera change: a new target, a new zoom, or both (null / NaN means keep the current one).
 */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

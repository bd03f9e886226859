/*
 * Shows POI search results as AMap markers and frames them on screen. addToMap adds one marker per
 * POI and keeps it so that removeFromMap can delete it; calling addToMap twice without removing in
 * between doubles the markers.
 */
package com.talvatia.pay.saas.utils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上标出 POI 搜索结果
 */
public class PoiOverlay {

    private final AMap aMap;
    private final List<PoiItem> pois;
    private final List<Marker> markers = new ArrayList<>();

    public PoiOverlay(AMap aMap, List<PoiItem> pois) {
        this.aMap = aMap;
        this.pois = pois;
    }

    public void addToMap() {
        for (PoiItem poi : pois) {
            // Each marker takes the POI's title and snippet for its info window.
            markers.add(aMap.addMarker(new MarkerOptions()
                    .position(toLatLng(poi))
                    .title(poi.getTitle())
                    .snippet(poi.getSnippet())));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * 移动地图使所有结果可见
     */
    public void zoomToSpan() {
        // With no POIs there is nothing to frame, so the camera stays where it is.
        if (pois == null || pois.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (PoiItem poi : pois) {
            builder.include(toLatLng(poi));
        }
        // The bounds cover every POI, with 100 px of padding around the edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    private LatLng toLatLng(PoiItem poi) {
        return new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
    }
}

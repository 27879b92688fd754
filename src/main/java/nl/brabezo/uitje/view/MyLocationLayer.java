/*
 * Shows the device's position on a mapsforge map as a blue circle with a fixed 8-pixel radius.
 * enableMyLocation checks the fine-location permission and, when it is granted, registers this
 * layer as listener; each fix then goes through onLocationChanged, which moves the circle, may
 * centre the map once, and asks for a redraw, after which draw paints the circle. The
 * LocationManager keeps this layer registered until disableMyLocation is called, so callers pair
 * the two calls.
 */
package nl.brabezo.uitje.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.mapsforge.core.graphics.Canvas;
import org.mapsforge.core.graphics.Color;
import org.mapsforge.core.graphics.Paint;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.layer.Layer;
import org.mapsforge.map.layer.overlay.FixedPixelCircle;
import org.mapsforge.map.model.MapViewPosition;

/**
 * Map layer drawing the device's last known position as a dot; it listens to all enabled location
 * providers between enableMyLocation and disableMyLocation.
 */
public class MyLocationLayer extends Layer implements LocationListener {
    private final Activity activity;
    private final MapViewPosition mapViewPosition;
    private final LocationManager locationManager;
    private final FixedPixelCircle marker;
    /**
     * Set by enableMyLocation and cleared by the first fix, so only that one fix moves the map
     * centre.
     */
    private boolean centerAtFirstFix;
    /**
     * Kept per instance: a new layer asks again even if an earlier one was refused.
     */
    private boolean permissionAsked;

    public MyLocationLayer(Activity activity, MapViewPosition mapViewPosition) {
        this.activity = activity;
        this.mapViewPosition = mapViewPosition;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        Paint paint = AndroidGraphicFactory.INSTANCE.createPaint();
        paint.setColor(Color.BLUE);
        // The circle starts with no position until onLocationChanged gives it one; the null stroke
        // paint means it has no outline.
        marker = new FixedPixelCircle(null, 8, paint, null);
    }

    /**
     * Without the location permission it is asked for once, and the updates start on a later call
     * once it is granted.
     */
    public void enableMyLocation(boolean centerAtFirstFix) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionAsked) {
                permissionAsked = true;
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
            return;
        }
        // Set only on the granted path, so a call that returns early leaves the earlier value in
        // place.
        this.centerAtFirstFix = centerAtFirstFix;
        // getProviders(true) lists only enabled providers; a provider switched on later is not
        // picked up until enableMyLocation runs again.
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 0, 0, this);
        }
    }

    public void disableMyLocation() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLong position = new LatLong(location.getLatitude(), location.getLongitude());
        marker.setLatLong(position);
        if (centerAtFirstFix) {
            centerAtFirstFix = false;
            mapViewPosition.setCenter(position);
        }
        requestRedraw();
    }

    @Override
    public synchronized void draw(BoundingBox boundingBox, byte zoomLevel, Canvas canvas, Point topLeftPoint) {
        // The marker is not added to the layer manager, so it gets this layer's display model here.
        marker.setDisplayModel(this.displayModel);
        marker.draw(boundingBox, zoomLevel, canvas, topLeftPoint);
    }
}

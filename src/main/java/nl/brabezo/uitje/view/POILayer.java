/*
 * A map layer holding four fixed markers, one per named place, built once in the constructor from
 * drawable resources. draw paints them in list order on each redraw and onDestroy releases them.
 * getPOI turns text naming a place into its coordinate, which is used to center the map.
 */
package nl.brabezo.uitje.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import nl.brabezo.uitje.R;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.core.graphics.Canvas;
import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.layer.Layer;
import org.mapsforge.map.layer.overlay.Marker;

public class POILayer extends Layer {
    private final Activity activity;
    private List<Marker> markers = new ArrayList<>();
    private final LatLong airport;
    private final LatLong hotel;
    private final LatLong lunchZaterdag;
    private final LatLong dinerZaterdag;

    public POILayer(Activity activity) {
        this.activity = activity;

        Bitmap bitmap = getBitmap(R.drawable.ic_airport);
        airport = new LatLong(35.855933, 14.486373);
        // An offset of minus half the bitmap height lifts the icon, so its bottom edge, not its
        // center, sits on the coordinate.
        markers.add(new Marker(airport, bitmap, 0, -bitmap.getHeight() / 2));

        // marker for hotel
        bitmap = getBitmap(R.drawable.ic_hotel);
        hotel = new LatLong(35.924542, 14.487805);
        markers.add(new Marker(hotel, bitmap, 0, -bitmap.getHeight() / 2));

        // marker for lunch
        bitmap = getBitmap(R.drawable.ic_restaurant);
        lunchZaterdag = new LatLong(35.897464, 14.517575);
        markers.add(new Marker(lunchZaterdag, bitmap, 0, -bitmap.getHeight() / 2));

        // marker for dinner
        bitmap = getBitmap(R.drawable.ic_restaurant);
        dinerZaterdag = new LatLong(35.898611, 14.513098);
        markers.add(new Marker(dinerZaterdag, bitmap, 0, -bitmap.getHeight() / 2));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Bitmap getBitmap(int resourceId) {
        Drawable drawable;
        // Activity.getDrawable exists from API 21; older devices fall back to the Resources
        // variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = activity.getDrawable(resourceId);
        }
        else
        {
            drawable = activity.getResources().getDrawable(resourceId);
        }
        return AndroidGraphicFactory.convertToBitmap(drawable);
    }

    @Override
    public synchronized void draw(BoundingBox boundingBox, byte zoomLevel, Canvas canvas, Point topLeftPoint) {
        for (Marker marker : markers) {
            // An exception from one marker is swallowed, so the remaining markers are still drawn.
            try {
                // The markers live only in this layer's list, so each one gets this layer's
                // display model before drawing.
                marker.setDisplayModel(this.displayModel);
                marker.draw(boundingBox, zoomLevel, canvas, topLeftPoint);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void onDestroy() {
        for (Marker marker : markers) {
            marker.onDestroy();
        }
    }

    public LatLong getPOI(String location) {
        // Checks run in order and match on substrings, so the first hit wins:
        // 'click_zaterdag_lunch' gives lunchZaterdag, 'click_vrijdag_diner' gives the hotel, and
        // unknown text gives null; a null argument throws.
        return location.contains("airport") ? airport : (
               location.contains("hotel") ? hotel : (
               location.contains("click_vrijdag_diner") ? hotel : (
               location.contains("click_zaterdag_lunch") ? lunchZaterdag : (
               location.contains("click_zaterdag_diner") ? dinerZaterdag : null))));
    }
}

/*
 * Shows an offline mapsforge map of a fixed area, with tile, own-location and point-of-interest
 * layers. onCreateView builds the view, restores center and zoom from saved state or falls back to
 * fixed values, and copies the map asset to storage through getMapFile before rendering it. On
 * becoming the visible page, onResume centers on a place that MainActivity has queued by name and
 * starts location updates. onPause stops them, onSaveInstanceState stores center and zoom under
 * the two public keys, and onDestroy releases the map view.
 */
package nl.brabezo.uitje.fragment;

import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import nl.brabezo.uitje.R;
import nl.brabezo.uitje.activity.MainActivity;
import nl.brabezo.uitje.view.MyLocationLayer;
import nl.brabezo.uitje.view.POILayer;

import org.mapsforge.core.model.BoundingBox;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.android.util.AndroidUtil;
import org.mapsforge.map.android.view.MapView;
import org.mapsforge.map.layer.cache.TileCache;
import org.mapsforge.map.layer.renderer.TileRendererLayer;
import org.mapsforge.map.reader.MapFile;
import org.mapsforge.map.rendertheme.InternalRenderTheme;

public class MapforgeFragment extends AbstractFragment {
    /**
     * Name of both the bundled asset and the copy written to storage.
     */
    private static final String MAPFILE = "malta.map";
    public static final String LAST_LOCATION = "lastLocation";
    public static final String LAST_ZOOM_LEVEL = "lastZoomLevel";
    private MapView mapView;
    private POILayer poiLayer;
    private TileRendererLayer tileRendererLayer;
    private MyLocationLayer myLocationLayer;
    private TileCache tileCache;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName(), "onCreateView");
        // AbstractFragment.onResume applies this while the page is visible, so horizontal drags
        // pan the map instead of turning pages.
        setDefaultPagingEnabled(false);

        // needed to get TileRendererLayer working
        AndroidGraphicFactory.createInstance(this.getActivity().getApplication());

        final View view = inflater.inflate(R.layout.fragment_mapforge, container, false);
        mapView = (MapView) view.findViewById(R.id.map);
        tileCache = AndroidUtil.createTileCache(getContext(), "mapcache", mapView.getModel().displayModel.getTileSize(), 1f, mapView.getModel().frameBufferModel.getOverdrawFactor());
        mapView.setClickable(true);
        mapView.getMapScaleBar().setVisible(true);
        // Panning is kept inside this latitude/longitude box, and the location layer below uses
        // the same box to drop fixes that fall outside it.
        mapView.getModel().mapViewPosition.setMapLimit(new BoundingBox(35.7833333, 14.1666667, 36.1, 14.6));
        // The position model and the zoom buttons are both given the range 10 to 22, so change
        // them together.
        mapView.getModel().mapViewPosition.setZoomLevelMin((byte) 10);
        mapView.getModel().mapViewPosition.setZoomLevelMax((byte) 22);
        mapView.getMapZoomControls().setZoomLevelMin((byte) 10);
        mapView.getMapZoomControls().setZoomLevelMax((byte) 22);
        mapView.getMapZoomControls().setAutoHide(false);
        mapView.getMapZoomControls().setMarginVertical(20);
        mapView.getMapZoomControls().setMarginHorizontal(20);
        // Center and zoom are restored separately, and each falls back to a fixed default when its
        // key is absent; for example, a first start opens at zoom 12.
        if (savedInstanceState != null && savedInstanceState.containsKey(LAST_LOCATION)) {
            mapView.getModel().mapViewPosition.setCenter((LatLong) savedInstanceState.getSerializable(LAST_LOCATION));
        } else {
            mapView.getModel().mapViewPosition.setCenter(new LatLong(35.8999961, 14.497499));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(LAST_ZOOM_LEVEL)) {
            mapView.getModel().mapViewPosition.setZoomLevel(savedInstanceState.getByte(LAST_ZOOM_LEVEL));
        } else {
            mapView.getModel().mapViewPosition.setZoomLevel((byte) 12);
        }

        // getMapFile returns null when copying the asset fails; the page then shows no tiles.
        final File mapFile = getMapFile();
        if (mapFile != null) {
            // Layers are drawn in the order they are added, so the tiles go first and the location
            // and POI markers end up on top.
            tileRendererLayer = new TileRendererLayer(tileCache, new MapFile(mapFile),
                    this.mapView.getModel().mapViewPosition, false, true, AndroidGraphicFactory.INSTANCE);
            tileRendererLayer.setXmlRenderTheme(InternalRenderTheme.OSMARENDER);
            mapView.getLayerManager().getLayers().add(tileRendererLayer);
        }
        // Location fixes outside the map limit never reach the layer; for example, a fix at 52.0,
        // 5.0 lies outside the box and is only logged.
        myLocationLayer = new MyLocationLayer(this.getActivity(), mapView.getModel().mapViewPosition) {
            @Override
            public void onLocationChanged(Location location) {
                Log.d(getClass().getSimpleName(), "New location: " + location.getLatitude() + "," + location.getLongitude());
                if (MapforgeFragment.this.mapView.getModel().mapViewPosition.getMapLimit().contains(location.getLatitude(), location.getLongitude())) {
                    Log.d(getClass().getSimpleName(), "New location within limits");
                    super.onLocationChanged(location);
                }
            }
        };

        mapView.getLayerManager().getLayers().add(myLocationLayer);
        // poiLayer is assigned here, and onResume relies on it being set.
        mapView.getLayerManager().getLayers().add(poiLayer = new POILayer(this.getActivity()));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getClass().getSimpleName(), "onResume "+getUserVisibleHint());

        // Only the visible page consumes the queued location, so a neighbouring page that the
        // pager resumes leaves it in place.
        if (getUserVisibleHint()) {
            String lastMapLocation = ((MainActivity)getActivity()).getLastMapLocation();
            if (lastMapLocation != null) {
                LatLong poi = poiLayer.getPOI(lastMapLocation);
                // A name that getPOI does not know leaves the map where it is, but the request is
                // still cleared below, so each request is handled once.
                if (poi != null) {
                    mapView.getModel().mapViewPosition.setCenter(poi);
                    mapView.getModel().mapViewPosition.setZoomLevel((byte) 15);
                }
                ((MainActivity)getActivity()).setLastMapLocation(null);
            }

            if (myLocationLayer != null) {
                myLocationLayer.enableMyLocation(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (myLocationLayer != null) {
            myLocationLayer.disableMyLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(getClass().getSimpleName(), "onSaveInstanceState");
        if (outState == null) {
            outState = new Bundle();
        }
        // Saved under the keys that onCreateView reads back; LatLong is stored as a Serializable.
        outState.putSerializable(LAST_LOCATION, mapView.getModel().mapViewPosition.getCenter());
        outState.putByte(LAST_ZOOM_LEVEL, mapView.getModel().mapViewPosition.getZoomLevel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(MapforgeFragment.class.getSimpleName(), "onDestroy " + getUserVisibleHint());

        if (mapView != null) {
            // mapView is only set once onCreateView has run, hence the check.
            mapView.destroyAll();
        }
    }

    /**
     * Copies the bundled map asset to storage once, because MapFile reads from a file, not an
     * asset. External storage is used when mounted, the app cache dir otherwise. Returns null on
     * an IO error, after deleting what a failed copy wrote, so the next start copies again.
     */
    private File getMapFile() {
        final File mapDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mapDir = Environment.getExternalStorageDirectory();
        } else {
            mapDir = getContext().getCacheDir();
        }

        // Both storage roots get the same sub-folder name, taken from resources.
        final File cacheDir = new File(mapDir, getResources().getString(R.string.cache_dir_name));
        if (!cacheDir.exists()) {
            // The result of mkdir is not checked; if the folder is missing, opening the output
            // stream throws and the catch below returns null.
            cacheDir.mkdir();
        }

        final File mapFile = new File(cacheDir, MAPFILE);
        // An existing file is reused as it is, so the asset is copied only on the first run or
        // after a failed copy was deleted.
        if (!mapFile.exists()) {
            try (InputStream fis = getContext().getAssets().open(MAPFILE);
                 FileOutputStream fos = new FileOutputStream(mapFile)) {
                byte[] buffer = new byte[1024];
                int len;
                // Copies in 1 KB chunks until read returns -1 at the end of the asset.
                while ((len = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } catch (IOException e) {
                mapFile.delete();
                return null;
            }
        }

        return mapFile;
    }
}

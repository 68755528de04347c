/*
 * Forwards a map fragment's lifecycle to a remote MapDelegate, one method per call, and turns
 * every RemoteException into an unchecked RuntimeRemoteException. Calls that carry a Bundle copy
 * it into a fresh Bundle and pass that across. They then copy it back into the caller's bundle, so
 * the remote side's changes are kept. onCreate and onSaveInstanceState also add the "MapOptions"
 * parcelable from the bundle in fragment.t when it is present. onCreateView returns the View
 * unwrapped from the remote result.
 */
package app.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import dynamic.IObjectWrapper;
import dynamic.LifecycleDelegate;
import dynamic.ObjectWrapper;
import remote.MapDelegate;
import util.BundleHelper;

public final class MapFragmentDelegate implements LifecycleDelegate {
    /**
     * Fragment whose t bundle supplies MapOptions; the constructor rejects null with a
     * NullPointerException.
     */
    public final Fragment fragment;
    /**
     * Remote delegate that receives every forwarded call; unlike the fragment, it is not
     * null-checked here.
     */
    public final MapDelegate mapDelegate;

    public MapFragmentDelegate(Fragment fragment, MapDelegate mapDelegate) {
        this.mapDelegate = mapDelegate;
        Objects.requireNonNull(fragment, "null reference");
        this.fragment = fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IObjectWrapper onCreateView;
        try {
            Bundle bundle2 = new Bundle();
            BundleHelper.copy(bundle, bundle2);
            // Disk and network access are allowed while the remote view is created.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // The original policy is captured first, so the finally block can restore it even when
            // the remote call throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                onCreateView = mapDelegate.onCreateView(new ObjectWrapper<>(layoutInflater), new ObjectWrapper<>(viewGroup), bundle2);
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            // Copied back only after a successful call; a RemoteException skips this step and is
            // rethrown unchecked.
            BundleHelper.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The remote result arrives wrapped and is unwrapped to the View returned to the caller.
        return (View) ObjectWrapper.unwrap(onCreateView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleHelper.copy(bundle, bundle2);
            // Same MapOptions forwarding as in onSaveInstanceState, so the options also reach the
            // remote delegate at creation.
            Bundle arguments = this.fragment.t;
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleHelper.putParcelable(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.mapDelegate.onCreate(bundle2);
            BundleHelper.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void getMapAsync(MapReadyCallback onMapReadyCallback) {
        try {
            // The callback is wrapped in a MapReadyTask before it crosses to the remote delegate.
            mapDelegate.getMapAsync(new MapReadyTask(onMapReadyCallback, 1));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // The options come from the first bundle, while only the second is copied, passed and
        // copied back.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            BundleHelper.copy(bundle2, bundle3);
            mapDelegate.onInflate(new ObjectWrapper<>(activity), googleMapOptions, bundle3);
            BundleHelper.copy(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * onStart through onLowMemory only forward the call; their one extra step is rewrapping a
     * RemoteException.
     */
    @Override
    public final void onStart() {
        try {
            this.mapDelegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.mapDelegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.mapDelegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.mapDelegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.mapDelegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.mapDelegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.mapDelegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleHelper.copy(bundle, bundle2);
            // Pass the map options from the fragment's arguments on to the remote delegate.
            Bundle arguments = this.fragment.t;
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleHelper.putParcelable(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            // Whatever the remote delegate saves into the copy is merged back into the caller's
            // bundle on the next line.
            mapDelegate.onSaveInstanceState(bundle2);
            BundleHelper.copy(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

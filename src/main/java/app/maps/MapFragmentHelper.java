/*
 * Builds a MapFragmentDelegate lazily for a fragment once both an activity and a
 * DelegateCreatedListener are present. Setting the listener triggers an attempt. Map requests held
 * in pendingRequests are then replayed on the new delegate and cleared. If the provider returns no
 * delegate, or Google Play services are unavailable, the attempt ends quietly and the queue is
 * kept.
 */
package app.maps;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import dynamic.DelegateHelper;
import dynamic.ObjectWrapper;
import listeners.DelegateCreatedListener;
import remote.MapDelegate;
import remote.MapsProvider;
import remote.ProviderFactory;

public final class MapFragmentHelper extends DelegateHelper<MapFragmentDelegate> {
    /**
     * createDelegate does nothing while this is null.
     */
    public Activity activity;
    public final Fragment fragment;
    public DelegateCreatedListener mapCallback;
    /**
     * Map requests waiting for a delegate; they are replayed in insertion order and cleared once
     * one is created.
     */
    public final List<MapReadyCallback> pendingRequests = new ArrayList<>();

    public MapFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void setOnDelegateReady(DelegateCreatedListener remoteMap) {
        this.mapCallback = remoteMap;
        createDelegate();
    }

    // Creates the delegate once an activity and a listener are set, then replays queued map requests.
    public final void createDelegate() {
        if (activity != null && mapCallback != null) {
            // An existing delegate makes later calls return without work, so at most one delegate
            // is created.
            if (this.delegate == null) {
                try {
                    MapsInitializer.a(activity);
                    MapsProvider mapsProvider = ProviderFactory.getProvider(activity, null);
                    ObjectWrapper<Activity> objectWrapper = new ObjectWrapper<>(activity);
                    MapDelegate createMapDelegate = mapsProvider.createMapDelegate(objectWrapper);
                    // With no remote delegate, nothing is created and the queue is left intact.
                    if (createMapDelegate == null) {
                        return;
                    }
                    this.mapCallback.onDelegateCreated(new MapFragmentDelegate(this.fragment, createMapDelegate));
                    // The replay goes through this.delegate after onDelegateCreated has been
                    // handed the new delegate, and the queue is cleared only after every request
                    // is sent.
                    for (MapReadyCallback mapAsync : this.pendingRequests) {
                        this.delegate.getMapAsync(mapAsync);
                    }
                    this.pendingRequests.clear();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                } catch (GooglePlayServicesNotAvailableException unused) {
                    return;
                }
            } else {
                return;
            }
        }
    }
}

/*
 * Gives a location-tracking service a lazily built Hilt ServiceComponentManager and injects the
 * service through GpsServiceInjector once, in onCreate, before the superclass's onCreate runs.
 */
package app.gps;

import app.tracking.LocationTrackingBase;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import nu.veldezo.event_core.gps_tracking.GpsTrackingService;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GpsTrackingServiceBase extends LocationTrackingBase implements GeneratedComponentManager {
   /**
    * The field is volatile so that the double-checked creation in generatedComponent publishes a
    * fully built manager.
    */
   public volatile ServiceComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked creation of the component manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ServiceComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate() {
      // The injected flag limits injection to once per instance; the cast requires this object to
      // be a GpsTrackingService.
      if (!this.injected) {
         this.injected = true;
         ((GpsServiceInjector)this.generatedComponent()).injectGpsService((GpsTrackingService)this);
      }

      super.onCreate();
   }
}

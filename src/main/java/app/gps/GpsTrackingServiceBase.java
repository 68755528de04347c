package app.gps;

import app.tracking.LocationTrackingBase;

import dagger.hilt.android.internal.managers.g_2;

import nu.veldezo.event_core.gps_tracking.GpsTrackingService;

import w8.b_2;

public abstract class GpsTrackingServiceBase extends LocationTrackingBase implements b_2 {
   public volatile g_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   /**
    * componentManager is volatile so that the unlocked first check sees a fully built instance.
    */
   @Override
   public final Object h() {
      // Double-checked creation of the component manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new g_2(this);
            }
         }
      }

      return this.componentManager.h();
   }

   @Override
   public void onCreate() {
      // The injected flag limits injection to one run. Injection happens before super.onCreate, so
      // fields are set before the base setup runs.
      if (!this.injected) {
         this.injected = true;
         ((GpsServiceInjector)this.h()).injectGpsService((GpsTrackingService)this);
      }

      super.onCreate();
   }
}

package app.gps;

import nu.veldezo.event_core.gps_tracking.GpsTrackingService;

/**
 * Reached by casting the component from GpsTrackingServiceBase.generatedComponent(), which is done once per
 * service.
 */
public interface GpsServiceInjector {
   void injectGpsService(GpsTrackingService service);
}

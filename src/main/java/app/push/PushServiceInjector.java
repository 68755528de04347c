/*
 * Hilt component view that BasePushService casts to, in order to inject the push message service.
 */
package app.push;

import nu.veldezo.event_core.feature.push.PushMessageService;

public interface PushServiceInjector {

    void inject(PushMessageService pushMessageService);
}

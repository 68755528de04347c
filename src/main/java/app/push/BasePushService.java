/*
 * Base for the push messaging service that wires it into Hilt. The component manager is created
 * lazily under double-checked locking on lock. onCreate injects the concrete PushMessageService
 * once, before the Firebase service's own onCreate runs.
 */
package app.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import nu.veldezo.event_core.feature.push.PushMessageService;

public abstract class BasePushService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * volatile, so the unlocked first check sees a fully built manager once another thread has set
     * it.
     */
    public volatile ServiceComponentManager component;

    public final Object lock;

    public boolean injected;

    public BasePushService() {
        super();
        this.lock = new Object();
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override // android.app.Service
    public void onCreate() {
        // The injected flag makes a repeated onCreate call on the same instance skip a second
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((PushServiceInjector) generatedComponent()).inject((PushMessageService) this);
        }
        super.onCreate();
    }
}

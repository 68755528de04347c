/*
 * Base activity that owns a lazily built Hilt activity component and sends view-model creation
 * through Hilt's activity factory. Its constructor registers MainActivityContextListener, which
 * calls generatedComponent to inject the activity once a context exists.
 */
package app.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMainActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by MainActivityContextListener before injection, so a repeated context callback skips
     * injecting again.
     */
    public boolean injected = false;

    public BaseMainActivity() {
        addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    // Creates the component manager lazily (double-checked locking)
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

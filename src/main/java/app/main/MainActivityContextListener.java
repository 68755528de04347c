/*
 * Context-available callback that performs the activity's field injection through the component
 * returned by generatedComponent.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nu.veldezo.event_core.feature.main.MainActivity;

public class MainActivityContextListener implements OnContextAvailableListener {
    public final BaseMainActivity activity;

    public MainActivityContextListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    // Injects the activity once, as soon as its context is available
    @Override
    public void onContextAvailable(Context context) {
        BaseMainActivity baseMainActivity = this.activity;
        // The flag is set before inject runs, so a repeated callback never injects twice, even if
        // inject throws; the cast requires the activity to be a MainActivity.
        if (!baseMainActivity.injected) {
            baseMainActivity.injected = true;
            ((MainActivityEntryPoint) baseMainActivity.generatedComponent()).inject((MainActivity) baseMainActivity);
        }
    }
}

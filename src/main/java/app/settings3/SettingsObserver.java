/*
 * Observes values for a settings fragment, and the type fixed at construction decides how each
 * value is handled. Type 0 toggles the loading overlay, type 1 feeds the settings list to the
 * adapter, and any other type navigates to profile setup. Because one class serves all three
 * cases, how the value is cast depends on the type.
 */
package app.settings3;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import com.mylaps.eventapp.fivekada.R;

import java.util.List;

import app.navigation.ViewUtils;
import nu.veldezo.event_core.feature.settings.SettingsFragment;

public final class SettingsObserver implements Observer {
    public final int type;
    public final SettingsFragment fragment;

    public SettingsObserver(SettingsFragment settingsFragment, int type) {
        this.type = type;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                {
                    SettingsFragment settingsFragment = this.fragment;
                    Boolean show = (Boolean) obj;
                    View view = settingsFragment.getBinding().loadingOverlay;
                    // 0 and 8 are View.VISIBLE and View.GONE, so a hidden overlay also takes no
                    // layout space. A null Boolean would throw on unboxing.
                    view.setVisibility(show.booleanValue() ? 0 : 8);
                    return;
                }
            case 1:
                {
                    SettingsFragment settingsFragment = this.fragment;
                    List list = (List) obj;
                    SettingsAdapter adapter = settingsFragment.adapter;
                    // Lists that arrive while the adapter is still null are dropped, not queued.
                    if (adapter != null) {
                        adapter.submitList(list);
                    }
                    return;
                }
            default:
                {
                    // The emitted value is ignored here, and only the navigation happens.
                    SettingsFragment settingsFragment = this.fragment;
                    ViewUtils.navigateSafe(settingsFragment.getNavController(),
                            new ActionOnlyNavDirections(R.id.action_global_profileSetupFragment));
                    return;
                }
        }
    }
}

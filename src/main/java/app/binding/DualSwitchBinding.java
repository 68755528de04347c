/*
 * Pairs two switch items so a filter toggle row can reach both, with the first item also serving
 * as the root view. Both constructor branches store the same two items, so the variant number does
 * not change what getRoot, getRootItem or getSecondTextSwitchItem return.
 */
package app.binding;

import android.view.View;

import nu.veldezo.event_core.components.SwitchItem;

import androidx.viewbinding.ViewBinding;

public final class DualSwitchBinding implements ViewBinding {
    // Selects which layout this binding holds.
    public final int variant;

    public final SwitchItem first;

    public final SwitchItem second;

    public DualSwitchBinding(SwitchItem first, SwitchItem second, int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.first = first;
            this.second = second;
            return;
        }
        this.first = first;
        this.second = second;
    }

    @Override
    public View getRoot() {
        // Every case goes to getRootItem, which returns first, so the first switch item is the
        // root for any variant.
        switch (variant) {
            case 0:
                return getRootItem();
            default:
                return getRootItem();
        }
    }

    // The second switch item, as the filter's toggle row reads it.
    public SwitchItem getSecondTextSwitchItem() {
        return second;
    }

    public SwitchItem getRootItem() {
        switch (variant) {
            case 0:
                return first;
            default:
                return first;
        }
    }
}

/*
 * Routes a compound button's checked-state change to one of three switch row kinds, chosen by
 * which constructor built the listener. Each constructor pairs a view holder with its matching
 * screen item and fixes kind, so onCheckedChanged can cast owner and item back to the right types.
 * A local switch writes the new state into the holder's shared preferences. A notification or
 * remote switch instead passes the item's action and the new state to the holder's onToggle
 * callback.
 */
package adapter;

import android.widget.CompoundButton;

import app.event.model.ScreenItem;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged: 0 for a local preference switch, 1 for a
     * notification switch, 2 for a remote setting switch. It must agree with the runtime types of
     * owner and item, or the casts fail.
     */
    public final int kind;

    public final Object owner;

    public ItemCheckListener(SwitchActionViewHolder switchActionViewHolder, ScreenItem.SwitchNotificationItem switchNotificationItem) {
        this.kind = 1;
        this.owner = switchActionViewHolder;
        this.item = switchNotificationItem;
    }

    public ItemCheckListener(SwitchSettingViewHolder switchSettingViewHolder, ScreenItem.SwitchRemoteItem switchRemoteItem) {
        this.kind = 2;
        this.owner = switchSettingViewHolder;
        this.item = switchRemoteItem;
    }

    public ItemCheckListener(SwitchItemViewHolder switchItemViewHolder, ScreenItem.SwitchLocalItem switchLocalItem) {
        this.kind = 0;
        this.owner = switchItemViewHolder;
        this.item = switchLocalItem;
    }

    /**
     * The screen item whose switch changed; its concrete type follows kind.
     */
    public final Object item;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                PreferenceHolder preferenceHolder = (SwitchItemViewHolder) this.owner;
                ScreenItem.SwitchLocalItem switchLocalItem = (ScreenItem.SwitchLocalItem) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferenceHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchLocalItem, "$item");
                // Passing false for commit makes the edit go through apply, so the write finishes
                // in the background. PreferenceSaveLambda gets the item and the new state to put
                // into the editor.
                androidx.core.content.SharedPreferencesKt.edit(preferenceHolder.preferences, false, new PreferenceSaveLambda(switchLocalItem, isChecked));
                return;
            case 1:
                SwitchActionViewHolder switchActionViewHolder = (SwitchActionViewHolder) this.owner;
                ScreenItem.SwitchNotificationItem switchNotificationItem = (ScreenItem.SwitchNotificationItem) this.item;
                int defaultValue = SwitchActionViewHolder.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchActionViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchNotificationItem, "$item");
                // The holder keeps no state of its own here; the onToggle callback gets the action
                // and the boxed checked flag, and what happens next is up to it.
                switchActionViewHolder.onToggle.invoke(switchNotificationItem.action, Boolean.valueOf(isChecked));
                return;
            default:
                // Only the remote-item constructor sets kind 2, which is the only value that
                // reaches this default branch.
                SwitchSettingViewHolder switchSettingViewHolder = (SwitchSettingViewHolder) this.owner;
                ScreenItem.SwitchRemoteItem switchRemoteItem = (ScreenItem.SwitchRemoteItem) this.item;
                int defaultValue2 = SwitchSettingViewHolder.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchSettingViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchRemoteItem, "$item");
                switchSettingViewHolder.onToggle.invoke(switchRemoteItem.action, Boolean.valueOf(isChecked));
                return;
        }
    }
}

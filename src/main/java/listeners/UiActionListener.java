/*
 * Implements three unrelated callbacks in one class, holding the owner in a single Object field: a
 * popup menu pick on the gender screen, a swipe-to-refresh on the timeline, and an activity result
 * in registration. Each constructor stores a different owner, and each callback casts the field
 * back to the type it needs, so a callback only works on an instance built with the matching
 * constructor; any other pairing fails with ClassCastException. The pick writes the chosen Gender
 * into the edit-profile view model, the refresh starts a timeline data coroutine, and the result
 * passes an email back to the caller and finishes.
 */
package listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.timeline.RefreshDataCoroutine;

import kotlinx.coroutines.BuildersKt;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.feature.timeline.TimelineViewModel;
import nu.veldezo.shared.data.model.Gender;
import nu.veldezo.sportid.register.RegisterActivity;

import androidx.lifecycle.ViewModelKt;

public final class UiActionListener implements PopupMenu.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<androidx.activity.result.ActivityResult> {
    
    /**
     * One of SettingsEditProfileGenderFragment, TimelineFragment or RegisterActivity, set once by
     * the constructor.
     */
    public final Object target;
    
    public UiActionListener(SettingsEditProfileGenderFragment fragment) {
        this.target = fragment;
    }
    
    public UiActionListener(TimelineFragment fragment) {
        this.target = fragment;
    }
    
    public UiActionListener(RegisterActivity activity) {
        this.target = activity;
    }
    
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(androidx.activity.result.ActivityResult obj) {
        RegisterActivity activity = (RegisterActivity) this.target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int initial = RegisterActivity.initialZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK; for any other code nothing happens and the registration screen
        // stays open.
        if (result.getResultCode() == -1) {
            Intent intent = new Intent();
            Intent data = result.getData();
            // A fresh Intent carries only the email extra forward; if the result had no data the
            // extra is stored as null rather than left out.
            intent.putExtra("extra_email", data == null ? null : data.getStringExtra("extra_email"));
            // Setting the result before finish lets it reach the caller that started this activity
            // for a result.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
    
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        TimelineFragment fragment = (TimelineFragment) this.target;
        KProperty[] properties = TimelineFragment.bindingProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TimelineViewModel timelineViewModel = fragment.getTimelineViewModel();
        Objects.requireNonNull(timelineViewModel);
        // The refresh runs in the view model's scope, so it is bound to the view model's lifetime
        // rather than to the current view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(timelineViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshDataCoroutine(timelineViewModel, null));
    }
    
    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        SettingsEditProfileGenderFragment fragment = (SettingsEditProfileGenderFragment) this.target;
        KProperty[] properties = SettingsEditProfileGenderFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SettingsEditProfileViewModel viewModel = fragment.getViewModel();
        // The item id is the gender's index from when the popup was built, e.g. id 2 picks the
        // third entry.
        Gender gender = fragment.genders.get(menuItem.getItemId());
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(gender, "gender");
        viewModel.gender.setValue(gender);
        // Returning true marks the click as handled.
        return true;
    }
}

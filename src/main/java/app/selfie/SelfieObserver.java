/*
 * Passes each value the selfie screen observes to its views or view model. One instance is made
 * per observed stream, and its kind picks both the branch and the cast applied to the value, so a
 * kind set on the wrong stream throws a ClassCastException. The view model, binding, adapters and
 * navigation controller are read from the fragment on each change instead of being kept. Any kind
 * other than 0 to 5 falls to the upload-progress branch.
 */
package app.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.mylaps.eventapp.fivekada.R;

import java.util.List;

import kotlin.Pair;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.SelfieOverlay;
import nu.veldezo.event_core.feature.selfie.SelfieFragment;
import nu.veldezo.event_core.feature.selfie.SelfieViewModel;

/**
 * What the selfie screen observes, by kind: 0 the profile (its participant), 1 loading, 2 the overlays with the
 * participant, 3 the finished photo, 4 the photo stored and posted, 5 the photo to share, 6 uploading.
 */
public final class SelfieObserver implements Observer<Object> {

    public final int kind;

    public final SelfieFragment fragment;

    public SelfieObserver(SelfieFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        SelfieViewModel viewModel = fragment.getViewModel();
        switch (this.kind) {
            case 0: {
                Profile profile = (Profile) value;
                // A null profile or a profile without a participant passes null instead of an id.
                viewModel.showParticipant(profile == null || profile.participant == null ? null : profile.participant.getId());
                return;
            }
            case 1:
                // Only Boolean.TRUE shows the overlay; false or null hides it.
                fragment.getBinding().loadingOverlay.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                return;
            case 2: {
                Pair<List<SelfieOverlay>, Participant> pair = (Pair<List<SelfieOverlay>, Participant>) value;
                List<SelfieOverlay> overlays = pair.getFirst();
                SelfieOverlayAdapter pages = fragment.getPagerAdapter();
                // Both adapters are emptied before they are refilled, so a null overlay list
                // leaves them empty instead of keeping old pages. The pager and the name strip
                // then hold the same overlays in the same order, so a position means the same
                // overlay in both.
                pages.getOverlays().clear();
                OverlayNameAdapter names = fragment.getPageController();
                names.getOverlays().clear();
                if (overlays != null) {
                    pages.getOverlays().addAll(overlays);
                    names.getOverlays().addAll(overlays);
                }
                pages.setParticipant(pair.getSecond());
                pages.notifyDataSetChanged();
                names.notifyDataSetChanged();
                // The first page's overlay counts as chosen until another page is selected.
                if (viewModel.getSelectedOverlay() == null && !pages.getOverlays().isEmpty()) {
                    // This is the overlay at the pager's current item, for example item 0 right
                    // after the first load.
                    viewModel.setSelectedOverlay(pages.getOverlays().get(fragment.getBinding().overlayPager.getCurrentItem()));
                }
                return;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) value;
                // A null bitmap hides the confirmation and clears its avatar; any photo shows it.
                fragment.getBinding().confirmationContainer.getRoot().setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
                fragment.getBinding().confirmationContainer.avatar.setImageBitmap(bitmap);
                return;
            }
            case 4:
                Toast.makeText(fragment.requireContext(), R.string.selfie_saved, Toast.LENGTH_SHORT).show();
                fragment.getNavController().navigateUp();
                return;
            case 5: {
                // The read grant lets the app picked in the chooser open the photo's content URI.
                Intent send = new Intent(Intent.ACTION_SEND)
                        .setType("image/jpeg")
                        .putExtra(Intent.EXTRA_STREAM, (Uri) value)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.selfie_share)));
                return;
            }
            default:
                // Only Boolean.TRUE puts the footer button in progress, as in kind 1.
                fragment.getBinding().confirmationContainer.footerButton.setInProgress(Boolean.TRUE.equals(value));
                return;
        }
    }
}

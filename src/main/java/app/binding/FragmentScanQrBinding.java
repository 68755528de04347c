/*
 * Binds the QR scan screen: a barcode scanner view, a back control, and a loading overlay with its
 * spinner, all under a FrameLayout root. inflate creates the layout and hands its root to bind.
 * bind looks up the four children in order and builds the binding only when each is found. Any
 * missing view goes through missing, which throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.journeyapps.barcodescanner.BarcodeView;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_scan_qr.xml.
 */
public final class FragmentScanQrBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BarcodeView scanner;

    @NonNull
    public final ImageView back;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final ProgressBar loadingIndicator;

    public FragmentScanQrBinding(@NonNull FrameLayout rootView, @NonNull BarcodeView scanner, @NonNull ImageView back, @NonNull FrameLayout loadingOverlay, @NonNull ProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.scanner = scanner;
        this.back = back;
        this.loadingOverlay = loadingOverlay;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false and added by hand afterwards, so bind always
        // receives the layout's own root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_scan_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanQrBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.scanner;
        BarcodeView scanner = ViewBindings.findChildViewById(rootView, id);
        if (scanner == null) {
            // If back is missing, scanner has already been found, but the exception names back and
            // the overlay lookups never run.
            return missing(rootView, id);
        }
        id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            return missing(rootView, id);
        }
        id = R.id.loadingOverlay;
        FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
        if (loadingOverlay == null) {
            return missing(rootView, id);
        }
        id = R.id.loadingIndicator;
        ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
        if (loadingIndicator == null) {
            return missing(rootView, id);
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentScanQrBinding((FrameLayout) rootView, scanner, back, loadingOverlay, loadingIndicator);
    }

    /**
     * Always throws a NullPointerException naming the id's resource. Its declared return type
     * exists only so each check in bind can be written as a return.
     */
    private static FragmentScanQrBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

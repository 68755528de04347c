/*
 * Turns the root view of the selfie layout into a FragmentSelfieBinding. It looks up each child
 * view by id, casts it to its expected widget type and passes them all to the binding's
 * constructor. Lookups for the confirmation panel run inside confirmationContainer rather than the
 * root. Their results are wrapped in a SelfieConfirmationBinding that becomes a single argument of
 * the outer binding. Every lookup has the same shape: a null result throws a NullPointerException
 * naming the missing resource, and a view of the wrong type throws ClassCastException at the cast.
 * SelfieFragment passes this object to its viewBinding delegate.
 */
package nu.veldezo.event_core.feature.selfie

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.SelfieConfirmationBinding
import app.binding.FragmentSelfieBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.fivekada.R
import io.fotoapparat.view.CameraView
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

object SelfieFragmentBinder : (@JvmSuppressWildcards View) -> @JvmSuppressWildcards FragmentSelfieBinding {
  /**
   * Runs the lookups in a fixed order and stops at the first failure, so a layout missing several
   * views reports only the first one checked.
   */
  override fun invoke(view: View): FragmentSelfieBinding {
    // One variable holds the id currently being looked up, so each failure branch can report
    // exactly that id.
    var id: Int
    id = R.id.back
    // ViewBindings.findChildViewById searches the children of the given view, not the view itself,
    // and returns null when nothing matches.
    val viewBack: View? = ViewBindings.findChildViewById<View>(view, id)
    val back: EventActionButton
    if (viewBack == null) {
      // getResourceName returns the full resource name in the form package:id/back, and that full
      // name is what the exception message shows.
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      // A view that exists but has another type passes the null check and fails here with
      // ClassCastException instead.
      back = viewBack as EventActionButton
    }
    id = R.id.buttonFlipCamera
    val viewButtonFlipCamera: View? = ViewBindings.findChildViewById<View>(view, id)
    val buttonFlipCamera: ImageView
    if (viewButtonFlipCamera == null) {
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      buttonFlipCamera = viewButtonFlipCamera as ImageView
    }
    id = R.id.buttonShutter
    val viewButtonShutter: View? = ViewBindings.findChildViewById<View>(view, id)
    val buttonShutter: ImageView
    if (viewButtonShutter == null) {
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      buttonShutter = viewButtonShutter as ImageView
    }
    id = R.id.cameraButtonBar
    val viewCameraButtonBar: View? = ViewBindings.findChildViewById<View>(view, id)
    val cameraButtonBar: ConstraintLayout
    if (viewCameraButtonBar == null) {
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      cameraButtonBar = viewCameraButtonBar as ConstraintLayout
    }
    id = R.id.cameraView
    val viewCameraView: View? = ViewBindings.findChildViewById<View>(view, id)
    val cameraView: CameraView
    if (viewCameraView == null) {
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      cameraView = viewCameraView as CameraView
    }
    id = R.id.confirmationContainer
    val viewConfirmationContainer: View? = ViewBindings.findChildViewById<View>(view, id)
    val confirmationContainer: View
    if (viewConfirmationContainer == null) {
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      // Kept as a plain View for now. The ScrollView cast happens only when the confirmation
      // binding is built.
      confirmationContainer = viewConfirmationContainer
    }
    // Same id as the top-level back button, but searched only under confirmationContainer, so it
    // resolves to the button inside the panel.
    id = R.id.back
    val viewConfirmationBack: View? = ViewBindings.findChildViewById<View>(confirmationContainer, id)
    val confirmationBack: EventActionButton
    if (viewConfirmationBack == null) {
      val missingId: String = confirmationContainer.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      confirmationBack = viewConfirmationBack as EventActionButton
    }
    id = R.id.content
    val viewContent: View? = ViewBindings.findChildViewById<View>(confirmationContainer, id)
    val content: ConstraintLayout
    if (viewContent == null) {
      val missingId: String = confirmationContainer.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      content = viewContent as ConstraintLayout
    }
    id = R.id.eventUseCheckbox
    val viewEventUseCheckbox: View? = ViewBindings.findChildViewById<View>(confirmationContainer,
        id)
    val eventUseCheckbox: AppCompatCheckBox
    if (viewEventUseCheckbox == null) {
      val missingId: String = confirmationContainer.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      eventUseCheckbox = viewEventUseCheckbox as AppCompatCheckBox
    }
    id = R.id.eventUseContainer
    val viewEventUseContainer: View? = ViewBindings.findChildViewById<View>(confirmationContainer,
        id)
    val eventUseContainer: LinearLayout
    if (viewEventUseContainer == null) {
      val missingId: String = confirmationContainer.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      eventUseContainer = viewEventUseContainer as LinearLayout
    }
    id = R.id.selfie
    val viewSelfie: View? = ViewBindings.findChildViewById<View>(confirmationContainer, id)
    val selfie: ImageView
    if (viewSelfie == null) {
      val missingId: String = confirmationContainer.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      selfie = viewSelfie as ImageView
    }
    id = R.id.selfieCard
    val viewSelfieCard: View? = ViewBindings.findChildViewById<View>(confirmationContainer, id)
    val selfieCard: CardView
    if (viewSelfieCard == null) {
      val missingId: String = confirmationContainer.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      selfieCard = viewSelfieCard as CardView
    }
    id = R.id.shareButton
    val viewShareButton: View? = ViewBindings.findChildViewById<View>(confirmationContainer, id)
    val shareButton: EventButton
    if (viewShareButton == null) {
      val missingId: String = confirmationContainer.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      shareButton = viewShareButton as EventButton
    }
    id = R.id.terms_text
    val viewTermsText: View? = ViewBindings.findChildViewById<View>(confirmationContainer, id)
    val termsText: TextView
    if (viewTermsText == null) {
      val missingId: String = confirmationContainer.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      termsText = viewTermsText as TextView
    }
    // R.id.toolbar is looked up again on the root later. Here it must be a LinearLayout inside the
    // panel, while the root lookup expects a FrameLayout.
    id = R.id.toolbar
    val viewConfirmationToolbar: View? = ViewBindings.findChildViewById<View>(confirmationContainer, id)
    val confirmationToolbar: LinearLayout
    if (viewConfirmationToolbar == null) {
      val missingId: String = confirmationContainer.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      confirmationToolbar = viewConfirmationToolbar as LinearLayout
    }
    id = R.id.uploadButton
    val viewUploadButton: View? = ViewBindings.findChildViewById<View>(confirmationContainer, id)
    val uploadButton: EventButton
    if (viewUploadButton == null) {
      val missingId: String = confirmationContainer.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      uploadButton = viewUploadButton as EventButton
    }
    // Every argument here came from confirmationContainer, and the order must match
    // SelfieConfirmationBinding's constructor. The container must be a ScrollView or this cast throws.
    val confirmationBinding = SelfieConfirmationBinding(confirmationContainer as ScrollView,
        confirmationBack, content, eventUseCheckbox, eventUseContainer, selfie,
        selfieCard, shareButton, termsText, confirmationToolbar, uploadButton)
    // From here on the lookups run on the root view again.
    id = R.id.loader
    val viewLoader: View? = ViewBindings.findChildViewById<View>(view, id)
    val loader: ProgressBar
    if (viewLoader == null) {
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      loader = viewLoader as ProgressBar
    }
    id = R.id.loadingOverlay
    val viewLoadingOverlay: View? = ViewBindings.findChildViewById<View>(view, id)
    val loadingOverlay: FrameLayout
    if (viewLoadingOverlay == null) {
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      loadingOverlay = viewLoadingOverlay as FrameLayout
    }
    id = R.id.overlayPager
    val viewOverlayPager: View? = ViewBindings.findChildViewById<View>(view, id)
    val overlayPager: ViewPager2
    if (viewOverlayPager == null) {
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      overlayPager = viewOverlayPager as ViewPager2
    }
    id = R.id.overlayRecycler
    val viewOverlayRecycler: View? = ViewBindings.findChildViewById<View>(view, id)
    val overlayRecycler: RecyclerView
    if (viewOverlayRecycler == null) {
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      overlayRecycler = viewOverlayRecycler as RecyclerView
    }
    // This lookup runs on the root and expects a FrameLayout, unlike the LinearLayout the panel
    // holds under the same id.
    id = R.id.toolbar
    val viewToolbar: View? = ViewBindings.findChildViewById<View>(view, id)
    val toolbar: FrameLayout
    if (viewToolbar == null) {
      val missingId: String = view.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ${missingId}")
    } else {
      toolbar = viewToolbar as FrameLayout
    }
    // The root itself must be a ScrollView or the cast throws. The arguments follow
    // FragmentSelfieBinding's constructor order, with the confirmation binding placed right after
    // cameraView.
    return FragmentSelfieBinding(view as ScrollView, back, buttonFlipCamera,
        buttonShutter, cameraButtonBar, cameraView, confirmationBinding,
        loader, loadingOverlay, overlayPager, overlayRecycler,
        toolbar)
  }
}

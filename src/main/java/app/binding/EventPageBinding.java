/*
 * Ties together an event page: plain views such as the action button, image, title, progress bar
 * and status text, plus two nested bindings for the session state area and a participant item. The
 * constructor stores them once, and getRoot returns the outer FrameLayout, so the nested bindings'
 * own roots are reached through content and participantItem.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.github.lzyzsd.circleprogress.DonutProgress;

import layouts.SessionStateBinding;
import nu.veldezo.event_core.components.EventActionButton;

/**
 * content and participantItem are bindings, not views. participantItem's getRoot() returns its root
 * according to its own variant.
 */
public final class EventPageBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final EventActionButton actionButton;
    public final ImageView image;
    public final SessionStateBinding content;
    public final TextView title;
    /**
     * Its getRoot result depends on which ParticipantItemBinding constructor built it: a
     * ConstraintLayout for the participant row, a GridLayout for the keypad.
     */
    public final ParticipantItemBinding participantItem;
    public final ProgressBar progressBar;
    public final FrameLayout frame;
    public final TextView status;

    /**
     * rootView and frame are both FrameLayout, so swapping them compiles. getRoot() always returns
     * rootView.
     */
    public EventPageBinding(
        FrameLayout rootView,
        EventActionButton actionButton,
        ImageView image,
        CardView cardView,
        SessionStateBinding content,
        TextView title,
        ParticipantItemBinding participantItem,
        Guideline guideline,
        ProgressBar progressBar,
        FrameLayout frame,
        TextView status,
        DonutProgress donutProgress
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.image = image;
        this.content = content;
        this.title = title;
        this.participantItem = participantItem;
        this.progressBar = progressBar;
        this.frame = frame;
        this.status = status;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

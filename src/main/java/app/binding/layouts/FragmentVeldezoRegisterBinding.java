/*
 * Gives the registration screen typed access to its back button and title, six custom inputs, and
 * three checkboxes with the terms text and age container. It also holds the register button with
 * its progress bar. Both inflate overloads inflate the layout unattached, optionally add it to
 * parent, and call bind, which looks up each view by id in field order. The first missing view
 * ends bind through missing, which throws. When every view is found, the constructor stores them
 * all and also stores nationality as country.
 */
package app.binding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.shared.components.VeldezoInput;

/**
 * View binding of fragment_veldezo_register.xml.
 */
public final class FragmentVeldezoRegisterBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot typed as ScrollView, so callers need no cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextView title;

    @NonNull
    public final VeldezoInput firstName;

    @NonNull
    public final VeldezoInput lastName;

    @NonNull
    public final VeldezoInput dateOfBirth;

    @NonNull
    public final VeldezoInput nationality;

    @NonNull
    public final VeldezoInput email;

    @NonNull
    public final VeldezoInput password;

    @NonNull
    public final CheckBox newsletterCheck;

    @NonNull
    public final CheckBox termsCheck;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final LinearLayout ageContainer;

    @NonNull
    public final CheckBox ageCheck;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final ProgressBar registerButtonProgress;

    /** The same view as {@link #nationality}, under the name the Java listeners read. */
    @NonNull
    public final VeldezoInput country;

    /**
     * Sixteen positional parameters, six of them the same input type in a row. Argument order must
     * follow this list, because a swapped pair such as email and password compiles and silently
     * crosses the two fields.
     */
    public FragmentVeldezoRegisterBinding(@NonNull ScrollView rootView, @NonNull ImageButton back, @NonNull TextView title, @NonNull VeldezoInput firstName, @NonNull VeldezoInput lastName, @NonNull VeldezoInput dateOfBirth, @NonNull VeldezoInput nationality, @NonNull VeldezoInput email, @NonNull VeldezoInput password, @NonNull CheckBox newsletterCheck, @NonNull CheckBox termsCheck, @NonNull TextView termsText, @NonNull LinearLayout ageContainer, @NonNull CheckBox ageCheck, @NonNull Button registerButton, @NonNull ProgressBar registerButtonProgress) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.nationality = nationality;
        this.email = email;
        this.password = password;
        this.newsletterCheck = newsletterCheck;
        this.termsCheck = termsCheck;
        this.termsText = termsText;
        this.ageContainer = ageContainer;
        this.ageCheck = ageCheck;
        this.registerButton = registerButton;
        this.registerButtonProgress = registerButtonProgress;
        // country receives the nationality parameter itself, so both fields always hold the same
        // view object.
        this.country = nationality;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVeldezoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root is neither added anywhere
        // nor given a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeldezoRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false whatever the flag says and adds the view itself afterwards, so root
        // is always the layout's ScrollView and never parent, as bind's cast requires.
        View root = inflater.inflate(R.layout.fragment_veldezo_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeldezoRegisterBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and passed with rootView to missing, so the error
        // names the exact view that failed.
        int id;
        id = R.id.back;
        // Lookups run in field order and the first null returns through missing, so later absent
        // views go unreported; a layout lacking both email and password, for example, names only
        // email.
        ImageButton back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            // missing is declared to return a binding but always throws, which lets each check be
            // written as a return statement the compiler accepts.
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.first_name;
        VeldezoInput firstName = ViewBindings.findChildViewById(rootView, id);
        if (firstName == null) {
            return missing(rootView, id);
        }
        id = R.id.last_name;
        VeldezoInput lastName = ViewBindings.findChildViewById(rootView, id);
        if (lastName == null) {
            return missing(rootView, id);
        }
        id = R.id.date_of_birth;
        VeldezoInput dateOfBirth = ViewBindings.findChildViewById(rootView, id);
        if (dateOfBirth == null) {
            return missing(rootView, id);
        }
        id = R.id.nationality;
        VeldezoInput nationality = ViewBindings.findChildViewById(rootView, id);
        if (nationality == null) {
            return missing(rootView, id);
        }
        id = R.id.email;
        VeldezoInput email = ViewBindings.findChildViewById(rootView, id);
        if (email == null) {
            return missing(rootView, id);
        }
        id = R.id.password;
        VeldezoInput password = ViewBindings.findChildViewById(rootView, id);
        if (password == null) {
            return missing(rootView, id);
        }
        id = R.id.newsletter_check;
        CheckBox newsletterCheck = ViewBindings.findChildViewById(rootView, id);
        if (newsletterCheck == null) {
            return missing(rootView, id);
        }
        id = R.id.terms_check;
        CheckBox termsCheck = ViewBindings.findChildViewById(rootView, id);
        if (termsCheck == null) {
            return missing(rootView, id);
        }
        id = R.id.terms_text;
        TextView termsText = ViewBindings.findChildViewById(rootView, id);
        if (termsText == null) {
            return missing(rootView, id);
        }
        id = R.id.age_container;
        LinearLayout ageContainer = ViewBindings.findChildViewById(rootView, id);
        if (ageContainer == null) {
            return missing(rootView, id);
        }
        id = R.id.age_check;
        CheckBox ageCheck = ViewBindings.findChildViewById(rootView, id);
        if (ageCheck == null) {
            return missing(rootView, id);
        }
        id = R.id.register_button;
        Button registerButton = ViewBindings.findChildViewById(rootView, id);
        if (registerButton == null) {
            return missing(rootView, id);
        }
        id = R.id.register_button_progress;
        ProgressBar registerButtonProgress = ViewBindings.findChildViewById(rootView, id);
        if (registerButtonProgress == null) {
            return missing(rootView, id);
        }
        // The root cast assumes a ScrollView root; any other root type throws ClassCastException,
        // and only after every child was found.
        return new FragmentVeldezoRegisterBinding((ScrollView) rootView, back, title, firstName, lastName, dateOfBirth, nationality, email, password, newsletterCheck, termsCheck, termsText, ageContainer, ageCheck, registerButton, registerButtonProgress);
    }

    /**
     * Never returns normally. It always throws NullPointerException carrying the id's full
     * resource name, for example the name of register_button, rather than the raw int.
     */
    private static FragmentVeldezoRegisterBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

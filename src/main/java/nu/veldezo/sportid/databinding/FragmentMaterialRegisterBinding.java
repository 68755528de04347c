/*
 * Binds the views of the fragment_material_register layout, whose root is a ScrollView, into one
 * object of typed non-null fields. inflate builds the tree from the layout and gives its root to
 * bind, which finds twenty-one required children by id in order and passes them to the
 * constructor. The constructor then fills seven more fields as aliases: five of text input layouts
 * and two of edit texts, so each alias and its source hold the same view. Binding stops at the
 * first absent child with a NullPointerException naming that id.
 */
package nu.veldezo.sportid.databinding;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_material_register.xml.
 */
public final class FragmentMaterialRegisterBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextView title;

    /**
     * Each text field is bound twice: this TextInputLayout wrapper and, as firstNameInput, the
     * TextInputEditText within it; the two are distinct views found under distinct ids.
     */
    @NonNull
    public final TextInputLayout firstName;

    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputLayout lastName;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputLayout dateOfBirth;

    @NonNull
    public final TextInputEditText dateOfBirthInput;

    /**
     * Unlike the other four wrappers, nationality gets no Layout alias; only its inner edit text
     * has one, countryText.
     */
    @NonNull
    public final TextInputLayout nationality;

    @NonNull
    public final TextInputEditText nationalityInput;

    @NonNull
    public final TextInputLayout email;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout password;

    @NonNull
    public final TextInputEditText passwordInput;

    /**
     * The three check boxes are bound as plain CheckBox fields with no aliases, each under its own
     * id.
     */
    @NonNull
    public final CheckBox newsletterCheck;

    @NonNull
    public final CheckBox termsCheck;

    @NonNull
    public final TextView termsText;

    /**
     * Bound as a field of its own next to ageCheck; bind requires both ids to be present, so
     * removing either from the layout breaks binding.
     */
    @NonNull
    public final LinearLayout ageContainer;

    @NonNull
    public final CheckBox ageCheck;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final ProgressBar registerButtonProgress;

    /** The same view as {@link #firstName}, under the name the Java listeners read. */
    @NonNull
    public final TextInputLayout firstNameLayout;

    /** The same view as {@link #lastName}, under the name the Java listeners read. */
    @NonNull
    public final TextInputLayout lastNameLayout;

    /** The same view as {@link #dateOfBirth}, under the name the Java listeners read. */
    @NonNull
    public final TextInputLayout dateOfBirthLayout;

    /** The same view as {@link #dateOfBirthInput}, under the name the Java listeners read. */
    @NonNull
    public final TextInputEditText dateOfBirthText;

    /** The same view as {@link #email}, under the name the Java listeners read. */
    @NonNull
    public final TextInputLayout emailLayout;

    /** The same view as {@link #password}, under the name the Java listeners read. */
    @NonNull
    public final TextInputLayout passwordLayout;

    /** The same view as {@link #nationalityInput}, under the name the Java listeners read. */
    @NonNull
    public final TextInputEditText countryText;

    /**
     * Takes twenty-two views, the root plus twenty-one children, and derives the seven alias
     * fields from them, so bind needs no extra lookups for the aliases.
     */
    public FragmentMaterialRegisterBinding(@NonNull ScrollView rootView, @NonNull ImageButton back, @NonNull TextView title, @NonNull TextInputLayout firstName, @NonNull TextInputEditText firstNameInput, @NonNull TextInputLayout lastName, @NonNull TextInputEditText lastNameInput, @NonNull TextInputLayout dateOfBirth, @NonNull TextInputEditText dateOfBirthInput, @NonNull TextInputLayout nationality, @NonNull TextInputEditText nationalityInput, @NonNull TextInputLayout email, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout password, @NonNull TextInputEditText passwordInput, @NonNull CheckBox newsletterCheck, @NonNull CheckBox termsCheck, @NonNull TextView termsText, @NonNull LinearLayout ageContainer, @NonNull CheckBox ageCheck, @NonNull Button registerButton, @NonNull ProgressBar registerButtonProgress) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.firstName = firstName;
        this.firstNameInput = firstNameInput;
        this.lastName = lastName;
        this.lastNameInput = lastNameInput;
        this.dateOfBirth = dateOfBirth;
        this.dateOfBirthInput = dateOfBirthInput;
        this.nationality = nationality;
        this.nationalityInput = nationalityInput;
        this.email = email;
        this.emailInput = emailInput;
        this.password = password;
        this.passwordInput = passwordInput;
        this.newsletterCheck = newsletterCheck;
        this.termsCheck = termsCheck;
        this.termsText = termsText;
        this.ageContainer = ageContainer;
        this.ageCheck = ageCheck;
        this.registerButton = registerButton;
        this.registerButtonProgress = registerButtonProgress;
        // Alias assignments copy references only, so firstNameLayout == firstName holds
        // afterwards, and with all fields final each pair stays identical for the binding's life.
        this.firstNameLayout = firstName;
        this.lastNameLayout = lastName;
        this.dateOfBirthLayout = dateOfBirth;
        // These two aliases point at edit texts, not wrappers; countryText holds the view found
        // under nationality_input, not one under a country id.
        this.dateOfBirthText = dateOfBirthInput;
        this.emailLayout = email;
        this.passwordLayout = password;
        this.countryText = nationalityInput;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Narrows the ViewBinding return type from View to ScrollView for callers.
        return rootView;
    }

    @NonNull
    public static FragmentMaterialRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attach stays false so bind receives the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_material_register, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialRegisterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order and stop at the first absent id; with terms_check and
        // age_check both missing, only terms_check is named.
        id = R.id.back;
        ImageButton back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.first_name;
        TextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
        if (firstName == null) {
            return missing(rootView, id);
        }
        id = R.id.first_name_input;
        TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
        if (firstNameInput == null) {
            return missing(rootView, id);
        }
        id = R.id.last_name;
        TextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
        if (lastName == null) {
            return missing(rootView, id);
        }
        id = R.id.last_name_input;
        TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
        if (lastNameInput == null) {
            return missing(rootView, id);
        }
        id = R.id.date_of_birth;
        TextInputLayout dateOfBirth = ViewBindings.findChildViewById(rootView, id);
        if (dateOfBirth == null) {
            return missing(rootView, id);
        }
        id = R.id.date_of_birth_input;
        TextInputEditText dateOfBirthInput = ViewBindings.findChildViewById(rootView, id);
        if (dateOfBirthInput == null) {
            return missing(rootView, id);
        }
        id = R.id.nationality;
        TextInputLayout nationality = ViewBindings.findChildViewById(rootView, id);
        if (nationality == null) {
            return missing(rootView, id);
        }
        id = R.id.nationality_input;
        TextInputEditText nationalityInput = ViewBindings.findChildViewById(rootView, id);
        if (nationalityInput == null) {
            return missing(rootView, id);
        }
        id = R.id.email;
        TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
        if (email == null) {
            return missing(rootView, id);
        }
        id = R.id.email_input;
        TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
            return missing(rootView, id);
        }
        id = R.id.password;
        TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
        if (password == null) {
            return missing(rootView, id);
        }
        id = R.id.password_input;
        TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
        if (passwordInput == null) {
            return missing(rootView, id);
        }
        // The check box lookups come after every text field, so a missing text field is reported
        // before any missing check box.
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
        // Requires the layout root to be a ScrollView; any other root throws ClassCastException
        // after all twenty-one lookups succeed.
        return new FragmentMaterialRegisterBinding((ScrollView) rootView, back, title, firstName, firstNameInput, lastName, lastNameInput, dateOfBirth, dateOfBirthInput, nationality, nationalityInput, email, emailInput, password, passwordInput, newsletterCheck, termsCheck, termsText, ageContainer, ageCheck, registerButton, registerButtonProgress);
    }

    /**
     * Returns the binding type only so each failed lookup can be a return statement; it throws on
     * every call, naming the id by resource name.
     */
    private static FragmentMaterialRegisterBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

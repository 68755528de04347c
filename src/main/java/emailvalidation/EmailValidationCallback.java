/*
 * Declares one callback that receives an EmailValidationFragment instance.
 */
package emailvalidation;

import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment;

public interface EmailValidationCallback {
    void onEmailVerified(EmailValidationFragment emailValidationFragment);
}

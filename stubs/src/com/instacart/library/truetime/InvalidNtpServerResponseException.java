// Stand-in for TrueTime's exception (com.instacart truetime-android, not served by Maven Central): an NTP reply
// that the app's own TrueTime copy (package truetime) refuses.
package com.instacart.library.truetime;

import java.io.IOException;
import java.util.Locale;

public class InvalidNtpServerResponseException extends IOException {

    public final String property;
    public final float expectedValue;
    public final float actualValue;

    public InvalidNtpServerResponseException(String detailMessage) {
        super(detailMessage);
        this.property = "na";
        this.expectedValue = 0F;
        this.actualValue = 0F;
    }

    /** The message is a format with the property's name, then the actual and the expected value. */
    public InvalidNtpServerResponseException(String message, String property, float actualValue, float expectedValue) {
        super(String.format(Locale.getDefault(), message, property, actualValue, expectedValue));
        this.property = property;
        this.actualValue = actualValue;
        this.expectedValue = expectedValue;
    }
}

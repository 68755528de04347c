/*
 * Returns the Application taken from the given module's field, throwing NullPointerException with
 * a fixed message when that value is null.
 */
package app.di;

import android.app.Application;

import java.util.Objects;

public final class ApplicationProvider implements y9.a_2 {
    public static Application provideApplication(a_2 module) {
        Application application = v4.a_2.j(module.a);
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}

/*
 * Creates a Retrofit implementation of the given service interface. Kotlin intrinsics check the
 * Retrofit argument and the created object for null, and the two strings only label the error
 * messages.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class ServiceProvider {
    public static Object provideService(Retrofit retrofit, String parameterName, Class serviceClass, String expressionText) {
        Intrinsics.checkNotNullParameter(retrofit, parameterName);
        Object service = retrofit.create(serviceClass);
        Intrinsics.checkNotNullExpressionValue(service, expressionText);
        return service;
    }
}

package app.di;

import ja.Intrinsics;

import retrofit2.Retrofit;

/**
 * Creates a Retrofit implementation of serviceClass; the two strings go only to the Intrinsics
 * calls around create.
 */
public final class ServiceProvider {
    public static Object provideService(Retrofit retrofit, String parameterName, Class serviceClass, String expressionText) {
        Intrinsics.e(retrofit, parameterName);
        Object service = retrofit.create(serviceClass);
        Intrinsics.d(service, expressionText);
        return service;
    }
}

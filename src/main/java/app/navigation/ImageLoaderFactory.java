/*
 * Implements Coil's loader factory. newImageLoader builds an image loader on the application's
 * context with automatic precision and a crossfade. Its OkHttp client is supplied by a
 * ContextConfigFactory made from the same application.
 */
package app.navigation;

import android.content.Context;

import coil.size.Precision;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderFactory implements coil.ImageLoaderFactory {

    /**
     * The application whose context every loader built here uses; ContextConfigFactory also
     * receives it.
     */
    public final EventBaseApplication application;

    public ImageLoaderFactory(EventBaseApplication eventBaseApplication) {
        this.application = eventBaseApplication;
    }

    @Override
    public final coil.ImageLoader newImageLoader() {
        EventBaseApplication eventBaseApplication = this.application;
        Intrinsics.checkNotNullParameter(eventBaseApplication, "this$0");
        // The application context lives as long as the process, so a loader built on it holds no
        // activity alive.
        Context applicationContext = eventBaseApplication.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        coil.ImageLoader.Builder builder = new coil.ImageLoader.Builder(applicationContext);
        Precision precision = Precision.AUTOMATIC;
        Intrinsics.checkNotNullParameter(precision, "precision");
        builder.precision(precision);
        // A 100 ms crossfade for every request.
        builder.crossfade(100);
        ContextConfigFactory initializer = new ContextConfigFactory(eventBaseApplication);
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // The client is created lazily, at most once, on first use rather than when the loader
        // is built.
        builder.okHttpClient(initializer);
        return builder.build();
    }
}

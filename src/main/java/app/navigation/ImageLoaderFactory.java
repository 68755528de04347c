package app.navigation;

import android.content.Context;

import coil.size.Precision;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the application-wide image loader on demand.
 */
public final class ImageLoaderFactory implements w1.f_2 {

    public final EventBaseApplication application;

    public ImageLoaderFactory(EventBaseApplication eventBaseApplication) {
        this.application = eventBaseApplication;
    }

    @Override
    public final w1.e_2 a() {
        EventBaseApplication eventBaseApplication = this.application;
        Intrinsics.checkNotNullParameter(eventBaseApplication, "this$0");
        // Uses the application context, so the loader never holds an activity.
        Context applicationContext = eventBaseApplication.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        w1.e_2.a_2 builder = new w1.e_2.a_2(applicationContext);
        Precision precision = Precision.AUTOMATIC;
        Intrinsics.checkNotNullParameter(precision, "precision");
        // Mask 4091 clears only the bit worth 4, the third argument, precision. Every other slot
        // passes null or false.
        builder.b = g2.b_2.a(builder.b, null, null, precision, null, false, false, null, null, null, null, null, null, 4091);
        k2.a_2 transition = new k2.a_2(100, false, 2);
        Intrinsics.checkNotNullParameter(transition, "transition");
        // Mask 4093 clears only the bit worth 2, the second argument, transition.
        builder.b = g2.b_2.a(builder.b, null, transition, null, null, false, false, null, null, null, null, null, null, 4093);
        ImageLoaderInitializer initializer = new ImageLoaderInitializer(eventBaseApplication);
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        fi.u_2 defaultValue = l2.c_2.a;
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // LazyKt.lazy runs the initializer at most once, on first use rather than when the loader
        // is built.
        Lazy lazy = LazyKt.lazy(initializer);
        builder.c = new l2.b_2(lazy);
        return builder.a();
    }
}

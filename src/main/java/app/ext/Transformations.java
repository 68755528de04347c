package app.ext;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

/**
 * The static LiveData transformations of lifecycle 2.5's Java class, which the view models call. Lifecycle 2.6
 * keeps them as Kotlin extensions in a file class that Kotlin cannot name, so these hand on to it.
 */
public final class Transformations {

    private Transformations() {
    }

    public static <X, Y> LiveData<Y> map(LiveData<X> source, Function<X, Y> mapFunction) {
        return androidx.lifecycle.Transformations.map(source, mapFunction::apply);
    }

    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        return androidx.lifecycle.Transformations.switchMap(source, switchMapFunction::apply);
    }

    public static <X, Y> LiveData<Y> map(LiveData<X> source, kotlin.jvm.functions.Function1<X, Y> transform) {
        return androidx.lifecycle.Transformations.map(source, transform);
    }

    public static <X> LiveData<X> distinctUntilChanged(LiveData<X> source) {
        return androidx.lifecycle.Transformations.distinctUntilChanged(source);
    }
}

package app.di2;

/**
 * Adds no members; it only joins the listed interfaces.
 */
public abstract class FragmentComponentBase implements dagger.hilt.internal.GeneratedComponent, app.push.PushServiceInjector, app.gps.GpsServiceInjector, dagger.hilt.android.components.ServiceComponent {
}

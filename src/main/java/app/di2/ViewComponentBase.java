package app.di2;

/**
 * Adds no members; it only joins the two listed interfaces.
 */
public abstract class ViewComponentBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

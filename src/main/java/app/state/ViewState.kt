package app.state

/**
 * A state a screen shows, typed by the result it stands for (app.result.EmptyState).
 */
abstract class ViewState<T>

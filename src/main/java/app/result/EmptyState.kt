/*
 * Singleton ViewState over Result for the empty case, shared as one instance.
 */
package app.result

import app.state.ViewState

object EmptyState : ViewState<Result>()

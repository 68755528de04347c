package circuitbreaker

import app.article.bind.ArticleDataSource

/**
 * The circuit-breaker dialog's analytics source: ApplicationComponent builds the dialog's view model with
 * `ArticleDataSource(tracker, 1)`, and the dialog calls start() on it when its view is created.
 */
typealias CircuitBreakerTimer = ArticleDataSource

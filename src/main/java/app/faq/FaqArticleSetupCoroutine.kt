/*
 * Declares a suspending invoke operator on CoroutineScope with an empty body.
 */
package app.faq

import kotlinx.coroutines.CoroutineScope

class FaqArticleSetupCoroutine {
    suspend operator fun CoroutineScope.invoke() {
    }
}

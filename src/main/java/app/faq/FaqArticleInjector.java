/*
 * Declares a single inject method that takes the FAQ article bottom sheet fragment.
 */
package app.faq;

import nu.veldezo.event_core.feature.article.faq.FaqArticleBottomSheetFragment;

public interface FaqArticleInjector {
    void inject(FaqArticleBottomSheetFragment faqArticleBottomSheetFragment);
}

package app.article.bind;

import nu.veldezo.event_core.feature.article.GeneralArticleFragment;

/**
 * Hilt's injector interface for GeneralArticleFragment, as Hilt generates it: AppComponent implements it and the fragment's
 * Hilt_ base casts the component to it.
 */
public interface GeneralArticleFragment_GeneratedInjector {
    void injectGeneralArticleFragment(GeneralArticleFragment fragment);
}

package app.article.bind;

import nu.veldezo.event_core.feature.article.FeaturedArticleFragment;

/**
 * Hilt's injector interface for FeaturedArticleFragment, as Hilt generates it: AppComponent implements it and the fragment's
 * Hilt_ base casts the component to it.
 */
public interface FeaturedArticleFragment_GeneratedInjector {
    void injectFeaturedArticleFragment(FeaturedArticleFragment fragment);
}

package nu.veldezo.event_core.feature.article;

/**
 * Hilt's injector interface for the article sheet, as Hilt generates it: AppComponent implements it and its Hilt_
 * base casts the component to it.
 */
public interface ArticleBottomSheetFragment_GeneratedInjector {
    void injectArticleBottomSheet(ArticleBottomSheetFragment fragment);
}

package nu.veldezo.event_core.feature.newsletter;

/**
 * Hilt's injector interface for the newsletter sheet, as Hilt generates it: AppComponent implements it and its
 * Hilt_ base casts the component to it.
 */
public interface NewsletterBottomSheetFragment_GeneratedInjector {
    void injectNewsletterBottomSheet(NewsletterBottomSheetFragment fragment);
}

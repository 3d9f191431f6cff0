/*
 * Callbacks that a card list screen implements for its rows. They cover a loading toggle, editing
 * a card from its regiNo, distId, subId, otpno and isVerified values, sharing by position, and an
 * optional banner click.
 */
package callbacks;

/** What a card list screen does for its card rows (app.ui.BrandPresenter). */
public interface VisitingCardData {

    void setLoading(boolean isLoading);

    void editCard(String regiNo, boolean fromProfile, String distId, String subId, String otpno, String isVerified);

    /** Shares the card of the given group; its top image has just been saved to the image path. */
    void shareCard(int position);

    /** An advertisement row was clicked; the screens have none, so nothing happens by default. */
    default void onBannerClick(String id, String districtId, String title, String category, String image, String link) {
    }
}

/*
 * Listens for star-rating changes and hands them to a RateAppBottomSheet: a rating strictly above
 * the sheet's GT_RATING turns off the store-review intent and loads the feedback content, any
 * other rating turns the store-review intent on, and the rating is then stored on the sheet as a
 * whole number.
 */
package app.rating;

import android.widget.RatingBar;

import com.brivenia.utilitites.rating.RateAppBottomSheet;

import java.util.HashMap;
import java.util.Map;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateAppBottomSheet bottomSheet;

    public RatingChangeListener(RateAppBottomSheet rateAppBottomSheet) {
        this.bottomSheet = rateAppBottomSheet;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Together the two tests mean "strictly greater": if GT_RATING were 3, a rating of 3 takes
        // the else branch and 3.5 takes this one.
        if(rating >= this.bottomSheet.GT_RATING &&
                rating != this.bottomSheet.GT_RATING) {
            this.bottomSheet.setUserIntentionToStoreReview(false);
            this.bottomSheet.setFeedbackContent();
        } else {
            this.bottomSheet.setUserIntentionToStoreReview(true);
        }

        // The cast drops the fraction, so a half-star rating of 4.5 is stored as 4.
        this.bottomSheet.userRating = ((int) rating);
        // Event parameters; nothing reads them afterwards.
        Map params = new HashMap();
        params.put("rating_by_user", String.valueOf(rating));
    }
}

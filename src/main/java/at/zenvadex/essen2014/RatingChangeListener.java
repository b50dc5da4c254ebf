package at.zenvadex.essen2014;

import android.widget.RatingBar;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {



    /**
     * Notification that the rating has changed. Clients can use the
     * fromUser parameter to distinguish user-initiated changes from those
     * that occurred programmatically. This will not be called continuously
     * while the user is dragging, only when the user finalizes a rating by
     * lifting the touch.
     *
     * @param ratingBar The RatingBar whose rating has changed.
     * @param rating    The current rating. This will be in the range
     *                  0..numStars.
     * @param fromUser  True if the rating change was initiated by a user's
     *                  touch gesture or arrow key/horizontal trackball movement.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Persists every change under "myrating" for the fragment's current game.
        database.insert$SlUpdateData$Ex$V(frame.activity,
                frame.fragment.game$Mnid, database.$Plgames$Mncontent$Mnuri$Pl,
                new Object[] { "myrating", rating });
    }

    ShowGameFrame frame;
    public RatingChangeListener(ShowGameFrame frame) {
        this.frame = frame;
    }
}

/*
 * Star-row click handler: finds the tapped star by matching view ids, fills it and every star
 * before it, clears the rest, then enables the submit button and stores the count in the static
 * RateConfig.currentRating that RateDialogListener reads.
 */
package app.rate;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class StarRatingListener implements View.OnClickListener {

    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final ImageButton[] stars;
    @NonNull
    public final String ratingText;

    public StarRatingListener(final @NonNull ImageButton[] stars,
                              final int ratingButtonResId,
                              final int ratingButtonSelectedResId,
                              final @NonNull AppCompatButton submitButton,
                              final @NonNull String ratingText) {
        this.stars = stars;
        this.submitButton = submitButton;
        this.ratingText = ratingText;
    }

    @Override
    public void onClick(final @NonNull View v) {
        int index = -1;
        for (int i = 0; i < stars.length; i++) {
            if (stars[i].getId() == v.getId()) {
                index = i;
                break;
            }
        }
        // If the clicked id matches no star, index stays -1: images are left alone, yet the button
        // is still enabled, reads 0/5 and currentRating becomes 0.
        if (index != -1) {
            for (int i = 0; i <= index; i++) {
                stars[i].setImageResource(R.drawable.ic_rating_fill);
            }
            for (int i = index + 1; i < stars.length; i++) {
                stars[i].setImageResource(R.drawable.ic_rating_not_fill);
            }
        }
        submitButton.setEnabled(true);
        // E.g. the third star gives index 2 and the text 3/5, a newline, then ratingText; the 5 is
        // fixed whatever the array length.
        submitButton.setText((index + 1) + "/" + 5 + "\n" + ratingText);
        RateConfig.currentRating = index + 1;
    }
}

/*
 * Click handler of a rating dialog, driven by the process-wide static RateConfig.hasRated and
 * RateConfig.currentRating, the latter set by StarRatingListener when a star is tapped. While
 * hasRated is false, a click whose star count reaches the threshold swaps the dialog to its
 * thank-you views and sets hasRated; any other click dismisses with a toast. Once hasRated is
 * true, a click stores -1 as the last-ask time, opens the store page or shows the toast, and
 * dismisses. Every click ends by passing currentRating to the optional callback.
 */
package app.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AlertDialog;

public final class RateDialogListener implements View.OnClickListener {

    @NonNull
    public final Activity activity;
    @NonNull
    public final String message;
    @NonNull
    public final AlertDialog dialog;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View starsLayout;
    @NonNull
    public final Button rateButton;
    @NonNull
    public final TextView thankYouTitle;
    @NonNull
    public final String thankYouText;
    @NonNull
    public final String submitLabel;
    @NonNull
    public final String laterLabel;
    @NonNull
    public final ImageView thankYouIcon;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final Button laterButton;
    @Nullable
    public final RateConfig.RatingCallback listener;
    /**
     * Minimum star count for the positive path; onClick replaces values outside 1 to 5 with 4, and
     * -1 also rules out the thank-you switch.
     */
    public final int rating;

    public RateDialogListener(final int rating, @NonNull final Activity activity, @NonNull final String message, @NonNull final AlertDialog dialog, @NonNull final TextView titleText,
                              @NonNull final TextView subtitleText,
                              @NonNull final View starsLayout,
                              @NonNull final Button rateButton,
                              @NonNull final TextView thankYouTitle,
                              @NonNull final ImageView thankYouIcon,
                              @NonNull final String thankYouText,
                              @NonNull final AppCompatButton submitButton,
                              @NonNull final String submitLabel,
                              @NonNull final Button laterButton,
                              @NonNull final String laterLabel,
                              @Nullable final RateConfig.RatingCallback listener) {
        this.rating = rating;
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.starsLayout = starsLayout;
        this.rateButton = rateButton;
        this.thankYouTitle = thankYouTitle;
        this.thankYouIcon = thankYouIcon;
        this.thankYouText = thankYouText;
        this.submitButton = submitButton;
        this.submitLabel = submitLabel;
        this.laterButton = laterButton;
        this.laterLabel = laterLabel;
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {

        // E.g. rating 0 gives a threshold of 4, so a currentRating of 3 takes the toast path and 4
        // or 5 the positive one.
        final int ratingCompareTo;
        if (this.rating < 1 || this.rating > 5) {
            ratingCompareTo = 4;
        } else {
            ratingCompareTo = this.rating;
        }

        final long futurTime = -1;

        // Because hasRated is static, a true value left by one dialog sends the first click of any
        // later dialog in the same process straight into this branch.
        if (RateConfig.hasRated) {
            final SharedPreferences.Editor editor = this.activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
            editor.putLong("SP_KEY_LAST_ASK_TIME", futurTime);
            editor.apply();
            if (RateConfig.currentRating >= ratingCompareTo) {
                // The market: scheme is resolved by whatever app handles it; when none does,
                // startActivity throws ActivityNotFoundException and only a toast is shown.
                final Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    this.activity.startActivity(intent);
                } catch (final ActivityNotFoundException e) {
                    Toast.makeText(this.activity, " unable to find google play app", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        } else {
            // A rating of -1 never reaches the thank-you views here, even when currentRating meets
            // the fallback threshold of 4.
            if (rating != -1 && RateConfig.currentRating >= ratingCompareTo) {
                RateConfig.hasRated = true;
                // The dialog stays open: prompt views are hidden, thank-you views shown and both
                // buttons relabelled, so the next click goes through the hasRated branch above.
                titleText.setVisibility(View.GONE);
                subtitleText.setVisibility(View.GONE);
                starsLayout.setVisibility(View.GONE);
                rateButton.setVisibility(View.GONE);
                thankYouTitle.setVisibility(View.VISIBLE);
                thankYouIcon.setVisibility(View.VISIBLE);
                this.thankYouTitle.setText(this.thankYouText);
                this.submitButton.setText(this.submitLabel);
                this.laterButton.setText(this.laterLabel);
            } else {
                dialog.dismiss();
                Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after both branches, so the callback fires on every click, including the one that
        // only switches to the thank-you views.
        if (listener != null) {
            listener.onRatingSelected(RateConfig.currentRating);
        }
    }
}

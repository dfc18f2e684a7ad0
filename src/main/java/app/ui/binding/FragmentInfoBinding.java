package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Final, non-null references to five views of one layout, taken from a ten-argument constructor.
 */
public final class FragmentInfoBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Button actionButton;

    /**
     * unusedFrame, unusedGif, unusedCard, unusedLayout and unusedCard2 are not stored.
     * contentLayout and unusedCard2 share a type, so swapping them still compiles but binds the
     * wrong view.
     */
    public FragmentInfoBinding(@NonNull FrameLayout container,
                               @NonNull FrameLayout unusedFrame,
                               @NonNull ImageButton closeButton,
                               @NonNull GifImageView unusedGif,
                               @NonNull TextView label,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull Button actionButton,
                               @NonNull CardView unusedCard,
                               @NonNull LinearLayout unusedLayout,
                               @NonNull ConstraintLayout unusedCard2) {
        this.container = container;
        this.closeButton = closeButton;
        this.label = label;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }
}

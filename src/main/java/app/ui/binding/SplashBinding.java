package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

public final class SplashBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Only the root layout is kept; the GifImageView argument is accepted and discarded.
     */
    public SplashBinding(@NonNull ConstraintLayout rootLayout,
                         @NonNull GifImageView unusedGif) {
        this.rootLayout = rootLayout;
    }
}

/*
 * Wraps a ConstraintLayout root; the constructor also accepts a GifImageView but keeps only the
 * root.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentSplashBinding {
    @NonNull
    public final ConstraintLayout root;

    public FragmentSplashBinding(@NonNull ConstraintLayout rootLayout,
                         @NonNull GifImageView unusedGif) {
        this.root = rootLayout;
    }
}

/*
 * Typed holder for the views of the fragment_info layout. inflate builds the layout with no
 * parent, casts its root to FrameLayout and looks up nine children by id through
 * RequiredViews.find, passing them by position to the constructor, which keeps only the close
 * button, text label, content layout and action button alongside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

import mcpe.mod.guns.R;

public final class FragmentInfoBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageButton btnToMain;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final ConstraintLayout ifrit;
    @NonNull
    public final Button ifritBtn;

    /**
     * Parameter order must match the order of the id lookups in inflate, since arguments are
     * matched by position; the bar, gif, ifritCard, ifritContent and panel views are accepted but
     * not stored.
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
        this.root = container;
        this.btnToMain = closeButton;
        this.helpText = label;
        this.ifrit = contentLayout;
        this.ifritBtn = actionButton;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes from the XML are not applied, and the
        // returned root is not attached to any view group.
        View root = inflater.inflate(R.layout.fragment_info, null, false);
        return new FragmentInfoBinding((FrameLayout) root,
                RequiredViews.find(root, R.id.bar),
                RequiredViews.find(root, R.id.btnToMain),
                RequiredViews.find(root, R.id.gif),
                RequiredViews.find(root, R.id.helpText),
                RequiredViews.find(root, R.id.ifrit),
                RequiredViews.find(root, R.id.ifritBtn),
                RequiredViews.find(root, R.id.ifritCard),
                RequiredViews.find(root, R.id.ifritContent),
                RequiredViews.find(root, R.id.panel));
    }
}

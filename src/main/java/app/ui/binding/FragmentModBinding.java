/*
 * Typed holder for views inside an already inflated root: bind inflates nothing, casts the given
 * view to LinearLayout and looks up nine children by id through RequiredViews.find. The
 * constructor maps them by position to the help and back buttons, description text, download list,
 * two gallery images and title, dropping the bar and download title views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mcpe.mod.guns.R;

public final class FragmentModBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageButton btnHelp;
    @NonNull
    public final ImageButton btnToMain;
    @NonNull
    public final TextView description;
    @NonNull
    public final RecyclerView downloadRv;
    @NonNull
    public final ImageView galleryOne;
    @NonNull
    public final ImageView galleryTwo;
    @NonNull
    public final TextView title;

    /**
     * Arguments arrive in the id order used by bind, so parameter names differ from the fields
     * they fill, e.g. leftButton becomes btnHelp and tabList becomes downloadRv.
     */
    public FragmentModBinding(@NonNull LinearLayout root,
                              @NonNull FrameLayout unusedFrame,
                              @NonNull ImageButton leftButton,
                              @NonNull ImageButton rightButton,
                              @NonNull TextView captionText,
                              @NonNull RecyclerView tabList,
                              @NonNull TextView unusedCard,
                              @NonNull ImageView leftIcon,
                              @NonNull ImageView rightIcon,
                              @NonNull TextView footerText) {
        this.root = root;
        this.btnHelp = leftButton;
        this.btnToMain = rightButton;
        this.description = captionText;
        this.downloadRv = tabList;
        this.galleryOne = leftIcon;
        this.galleryTwo = rightIcon;
        this.title = footerText;
    }

    @NonNull
    public static FragmentModBinding bind(@NonNull View root) {
        // A root that is not a LinearLayout throws ClassCastException here before any lookup runs.
        return new FragmentModBinding((LinearLayout) root,
                RequiredViews.find(root, R.id.bar),
                RequiredViews.find(root, R.id.btnHelp),
                RequiredViews.find(root, R.id.btnToMain),
                RequiredViews.find(root, R.id.description),
                RequiredViews.find(root, R.id.downloadRv),
                RequiredViews.find(root, R.id.downloadTitle),
                RequiredViews.find(root, R.id.galleryOne),
                RequiredViews.find(root, R.id.galleryTwo),
                RequiredViews.find(root, R.id.title));
    }
}

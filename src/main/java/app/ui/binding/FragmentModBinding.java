package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps eight views of one layout under a LinearLayout. The left and right buttons and icons are
 * same-typed pairs, told apart only by argument position.
 */
public final class FragmentModBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final RecyclerView tabList;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView footerText;

    /**
     * unusedFrame and unusedCard are accepted and not stored. unusedCard is a TextView like
     * captionText and footerText, so swapping it with either still compiles.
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
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.captionText = captionText;
        this.tabList = tabList;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footerText = footerText;
    }
}

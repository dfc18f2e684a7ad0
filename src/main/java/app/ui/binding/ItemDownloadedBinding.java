package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemDownloadedBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;

    /**
     * unusedMeta is a TextView taken before iconView and not stored. titleText is also a TextView,
     * so passing the two swapped compiles but shows the wrong label.
     */
    public ItemDownloadedBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull Button actionButton,
                                 @NonNull TextView unusedMeta,
                                 @NonNull ImageView iconView,
                                 @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
    }
}

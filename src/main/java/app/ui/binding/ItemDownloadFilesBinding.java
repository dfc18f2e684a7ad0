package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemDownloadFilesBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView textView;

    /**
     * Every argument is kept in the same-named field. Each type appears once, so a misordered call
     * fails to compile.
     */
    public ItemDownloadFilesBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull Button button,
                                    @NonNull ImageView icon,
                                    @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.icon = icon;
        this.textView = textView;
    }
}

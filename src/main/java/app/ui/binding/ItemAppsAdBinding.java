package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Binding for a layout whose single view is this ImageView.
 */
public final class ItemAppsAdBinding {
    @NonNull
    public final ImageView imageView;

    public ItemAppsAdBinding(@NonNull ImageView imageView) {
        this.imageView = imageView;
    }
}

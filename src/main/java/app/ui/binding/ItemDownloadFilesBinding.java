/*
 * Binding for the item_download_files row: inflate builds the layout under the given parent, casts
 * its root to ConstraintLayout and looks up the download button, image and title by id through
 * RequiredViews.find, storing all four views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import mcpe.mod.guns.R;

public final class ItemDownloadFilesBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button downloadBtn;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

    public ItemDownloadFilesBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull Button button,
                                    @NonNull ImageView icon,
                                    @NonNull TextView textView) {
        this.root = rootLayout;
        this.downloadBtn = button;
        this.image = icon;
        this.title = textView;
    }

    @NonNull
    public static ItemDownloadFilesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_download_files, parent, attachToParent);
        // Lookup order must match the constructor's button, icon, text order; as in
        // ItemAppsAdBinding, only an unattached inflate returns the row itself for this cast.
        return new ItemDownloadFilesBinding((ConstraintLayout) root,
                RequiredViews.find(root, R.id.downloadBtn),
                RequiredViews.find(root, R.id.image),
                RequiredViews.find(root, R.id.title));
    }
}

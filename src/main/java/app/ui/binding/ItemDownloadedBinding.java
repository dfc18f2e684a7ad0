/*
 * Binding for the item_downloaded row: inflate casts the root to ConstraintLayout and looks up
 * four children by id through RequiredViews.find, keeping the add button, image and title while
 * the description view is accepted but not stored.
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

public final class ItemDownloadedBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button addBtn;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

    /**
     * The second parameter takes the view found under R.id.description; reordering the lookups in
     * inflate would hand views to the wrong parameters.
     */
    public ItemDownloadedBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull Button actionButton,
                                 @NonNull TextView unusedMeta,
                                 @NonNull ImageView iconView,
                                 @NonNull TextView titleText) {
        this.root = rootLayout;
        this.addBtn = actionButton;
        this.image = iconView;
        this.title = titleText;
    }

    @NonNull
    public static ItemDownloadedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a parent makes inflate return the parent, which is then
        // cast in place of the row.
        View root = inflater.inflate(R.layout.item_downloaded, parent, attachToParent);
        return new ItemDownloadedBinding((ConstraintLayout) root,
                RequiredViews.find(root, R.id.addBtn),
                RequiredViews.find(root, R.id.description),
                RequiredViews.find(root, R.id.image),
                RequiredViews.find(root, R.id.title));
    }
}

/*
 * Binds one row of item_mod: inflate builds the row, finds its five views by id and passes them to
 * the constructor in field order. ModActionListener.onModAction receives the binding together with
 * its mod, so a listener can reach both favourite buttons of that row, btnFav and btnFavAdded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import mcpe.mod.guns.R;

public final class ItemModBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button addBtn;
    @NonNull
    public final ImageButton btnFav;
    @NonNull
    public final ImageButton btnFavAdded;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

    /**
     * btnFav and btnFavAdded share a type, so swapping these two arguments still compiles and
     * binds each field to the other button.
     */
    public ItemModBinding(@NonNull ConstraintLayout root,
                          @NonNull Button addBtn,
                          @NonNull ImageButton btnFav,
                          @NonNull ImageButton btnFavAdded,
                          @NonNull ImageView image,
                          @NonNull TextView title) {
        this.root = root;
        this.addBtn = addBtn;
        this.btnFav = btnFav;
        this.btnFavAdded = btnFavAdded;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static ItemModBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Given attachToParent false, inflate returns the row root, sized by parent's layout
        // params.
        View root = inflater.inflate(R.layout.item_mod, parent, attachToParent);
        return new ItemModBinding((ConstraintLayout) root,
                RequiredViews.find(root, R.id.addBtn),
                RequiredViews.find(root, R.id.btnFav),
                RequiredViews.find(root, R.id.btnFavAdded),
                RequiredViews.find(root, R.id.image),
                RequiredViews.find(root, R.id.title));
    }
}

/*
 * Binding for a list item whose layout root is itself an ImageView, so there are no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import mcpe.mod.guns.R;


public final class ItemAppsAdBinding {
    @NonNull
    public final ImageView root;

    public ItemAppsAdBinding(@NonNull ImageView imageView) {
        this.root = imageView;
    }

    @NonNull
    public static ItemAppsAdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent given, inflate returns the parent, not the new
        // view, and the parent is what gets cast.
        View root = inflater.inflate(R.layout.item_apps_ad, parent, attachToParent);
        return new ItemAppsAdBinding((ImageView) root);
    }
}

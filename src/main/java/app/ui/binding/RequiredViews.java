package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Looks up the views that a binding needs, failing as SplashFragment does when one is missing.
 */
final class RequiredViews {

    private RequiredViews() {
    }

    @NonNull
    static <T extends View> T find(@NonNull View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

package app.rate;

import android.view.View;

import androidx.annotation.NonNull;

import q.b.c.g;

/**
 * Closes the dialog on click; nothing is stored or reported.
 */
public final class DismissListener implements View.OnClickListener {

    @NonNull
    public final g dialog;

    public DismissListener(@NonNull final g dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}

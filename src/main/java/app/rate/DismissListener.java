/*
 * Click handler that only dismisses the AlertDialog it was built with, whatever view was clicked.
 */
package app.rate;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AlertDialog;

public final class DismissListener implements View.OnClickListener {

    @NonNull
    public final AlertDialog dialog;

    public DismissListener(@NonNull final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}

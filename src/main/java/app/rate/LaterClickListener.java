/*
 * Click handler that writes -1 under SP_KEY_LAST_ASK_TIME in the private SP_RATE_LIBRARY
 * preferences, the same file and key RateDialogListener writes, then dismisses the dialog.
 */
package app.rate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AlertDialog;

public final class LaterClickListener implements View.OnClickListener {

    @NonNull
    public final Activity activity;
    @NonNull
    public final AlertDialog dialog;

    public LaterClickListener(@NonNull final Activity activity, @NonNull final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final @NonNull View v) {
        final SharedPreferences.Editor editor = activity.getSharedPreferences("SP_RATE_LIBRARY", Context.MODE_PRIVATE).edit();
        final long futureTime = -1;
        editor.putLong("SP_KEY_LAST_ASK_TIME", futureTime);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the dismiss below does not wait on storage.
        editor.apply();
        dialog.dismiss();
    }
}

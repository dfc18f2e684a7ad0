package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds views of one layout as final fields, each annotated non-null, so callers reach them
 * without repeated lookups.
 */
public final class FavBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ImageButton prevButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RecyclerView secondList;

    /**
     * Takes eleven views but keeps seven; unusedLabel, unusedFrame, unusedLabel2 and unusedSection
     * are accepted and not stored, yet callers must still pass all of them in this exact order.
     */
    public FavBinding(@NonNull ConstraintLayout rootLayout,
                      @NonNull TextView titleView,
                      @NonNull RecyclerView itemList,
                      @NonNull TextView unusedLabel,
                      @NonNull FrameLayout unusedFrame,
                      @NonNull ImageButton prevButton,
                      @NonNull ImageButton nextButton,
                      @NonNull TextView countText,
                      @NonNull RecyclerView secondList,
                      @NonNull TextView unusedLabel2,
                      @NonNull ConstraintLayout unusedSection) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.itemList = itemList;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.countText = countText;
        this.secondList = secondList;
    }
}

/*
 * Wraps fragment_fav. inflate builds the view tree, looks up each view by id through RequiredViews
 * and passes them in a fixed order to the constructor, which keeps the ones the fragment uses. The
 * fields are set once and never change, so a binding stays tied to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mcpe.mod.guns.R;

/**
 * Holds views of one layout as final fields, each annotated non-null, so callers reach them
 * without repeated lookups.
 */
public final class FragmentFavBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView allTimeEmpty;
    @NonNull
    public final RecyclerView allTimeRv;
    @NonNull
    public final ImageButton btnHelp;
    @NonNull
    public final ImageButton btnToMain;
    @NonNull
    public final TextView recentEmpty;
    @NonNull
    public final RecyclerView recentRv;

    /**
     * Takes eleven views but keeps seven; unusedLabel, unusedFrame, unusedLabel2 and unusedSection
     * are accepted and not stored, yet callers must still pass all of them in this exact order.
     */
    public FragmentFavBinding(@NonNull ConstraintLayout rootLayout,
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
        // The parameter names do not follow the fields, so each field is fixed by its argument's
        // position: for example, the second argument, looked up by R.id.allTimeEmpty, becomes
        // allTimeEmpty, and the ninth, R.id.recentRv, becomes recentRv.
        this.root = rootLayout;
        this.allTimeEmpty = titleView;
        this.allTimeRv = itemList;
        this.btnHelp = prevButton;
        this.btnToMain = nextButton;
        this.recentEmpty = countText;
        this.recentRv = secondList;
    }

    @NonNull
    public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated with no parent and is not attached, so the caller decides where it
        // goes.
        View root = inflater.inflate(R.layout.fragment_fav, null, false);
        // The root must be a ConstraintLayout or the cast throws, and RequiredViews.find throws
        // for any id the layout lacks, even for views that are not kept.
        return new FragmentFavBinding((ConstraintLayout) root,
                RequiredViews.find(root, R.id.allTimeEmpty),
                RequiredViews.find(root, R.id.allTimeRv),
                RequiredViews.find(root, R.id.allTimeTitle),
                RequiredViews.find(root, R.id.appBar),
                RequiredViews.find(root, R.id.btnHelp),
                RequiredViews.find(root, R.id.btnToMain),
                RequiredViews.find(root, R.id.recentEmpty),
                RequiredViews.find(root, R.id.recentRv),
                RequiredViews.find(root, R.id.recentTitle),
                RequiredViews.find(root, R.id.section));
    }
}

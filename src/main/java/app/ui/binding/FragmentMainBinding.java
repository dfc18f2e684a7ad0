/*
 * Wraps fragment_main the same way. inflate finds twenty views below the root by id and hands
 * them, with the root, to the constructor in the order of its parameters. The kept fields fall
 * into groups: the ads row, the btnFav and btnHelp buttons, the ifrit panel with its button, the
 * mod of the day block and the tops list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

import mcpe.mod.guns.R;

/**
 * Holds fourteen views of one layout. Many share a type (four TextViews, two each of ImageButton,
 * Button, ImageView and RecyclerView), so the compiler cannot catch a mix-up between them.
 */
public final class FragmentMainBinding {
    /**
     * This is the inflated root itself, so fragment_main's top element must be a FrameLayout.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView appsAdBadge;
    @NonNull
    public final RecyclerView appsAdRv;
    @NonNull
    public final TextView appsAdTitle;
    @NonNull
    public final ImageButton btnFav;
    @NonNull
    public final ImageButton btnHelp;
    /**
     * IfritClickListener hides this panel by setting it GONE; the view itself stays in the tree.
     */
    @NonNull
    public final ConstraintLayout ifrit;
    @NonNull
    public final Button ifritBtn;
    @NonNull
    public final Button modOfDayAddBtn;
    /**
     * The name is spelled as the layout id R.id.modOfDayDesription that inflate finds it by.
     */
    @NonNull
    public final TextView modOfDayDesription;
    @NonNull
    public final ImageView modOfDayGallery;
    /**
     * StartApp waits for this view to get a drawable before it describes the screen.
     */
    @NonNull
    public final ImageView modOfDayImage;
    @NonNull
    public final TextView modOfDayTitle;
    @NonNull
    public final RecyclerView modTopsRv;

    /**
     * Twenty-one arguments, seven not stored: unusedFrame, unusedGif, unusedCard, unusedContainer,
     * unusedInfo, unusedExtra and unusedFooter. unusedInfo sits between iconRight and hintText, so
     * an off-by-one TextView at the call site binds the wrong label to hintText.
     */
    public FragmentMainBinding(@NonNull FrameLayout frame,
                          @NonNull TextView titleText,
                          @NonNull RecyclerView recycler,
                          @NonNull TextView subtitle,
                          @NonNull FrameLayout unusedFrame,
                          @NonNull ImageButton backButton,
                          @NonNull ImageButton forwardButton,
                          @NonNull GifImageView unusedGif,
                          @NonNull ConstraintLayout footer,
                          @NonNull Button okButton,
                          @NonNull CardView unusedCard,
                          @NonNull LinearLayout unusedContainer,
                          @NonNull Button cancelButton,
                          @NonNull TextView messageText,
                          @NonNull ImageView iconLeft,
                          @NonNull ImageView iconRight,
                          @NonNull TextView unusedInfo,
                          @NonNull TextView hintText,
                          @NonNull RecyclerView listView,
                          @NonNull TextView unusedExtra,
                          @NonNull ConstraintLayout unusedFooter) {
        // Positions, not names, decide each field: for example, titleText, the second argument, is
        // the view found by R.id.appsAdBadge, and hintText, the eighteenth, is the view found by
        // R.id.modOfDayTitle.
        this.root = frame;
        this.appsAdBadge = titleText;
        this.appsAdRv = recycler;
        this.appsAdTitle = subtitle;
        this.btnFav = backButton;
        this.btnHelp = forwardButton;
        this.ifrit = footer;
        this.ifritBtn = okButton;
        this.modOfDayAddBtn = cancelButton;
        this.modOfDayDesription = messageText;
        this.modOfDayGallery = iconLeft;
        this.modOfDayImage = iconRight;
        this.modOfDayTitle = hintText;
        this.modTopsRv = listView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree is built detached and its root gets no layout params
        // from a container.
        View root = inflater.inflate(R.layout.fragment_main, null, false);
        // The views at bar, gif, ifritCard, ifritContent, modOfDayLabel, modTopsTitle and panel
        // are looked up only to fill the parameters that are not kept, yet a missing one still
        // throws, so the layout must keep them. A view of another class fails the cast at this
        // call.
        return new FragmentMainBinding((FrameLayout) root,
                RequiredViews.find(root, R.id.appsAdBadge),
                RequiredViews.find(root, R.id.appsAdRv),
                RequiredViews.find(root, R.id.appsAdTitle),
                RequiredViews.find(root, R.id.bar),
                RequiredViews.find(root, R.id.btnFav),
                RequiredViews.find(root, R.id.btnHelp),
                RequiredViews.find(root, R.id.gif),
                RequiredViews.find(root, R.id.ifrit),
                RequiredViews.find(root, R.id.ifritBtn),
                RequiredViews.find(root, R.id.ifritCard),
                RequiredViews.find(root, R.id.ifritContent),
                RequiredViews.find(root, R.id.modOfDayAddBtn),
                RequiredViews.find(root, R.id.modOfDayDesription),
                RequiredViews.find(root, R.id.modOfDayGallery),
                RequiredViews.find(root, R.id.modOfDayImage),
                RequiredViews.find(root, R.id.modOfDayLabel),
                RequiredViews.find(root, R.id.modOfDayTitle),
                RequiredViews.find(root, R.id.modTopsRv),
                RequiredViews.find(root, R.id.modTopsTitle),
                RequiredViews.find(root, R.id.panel));
    }
}

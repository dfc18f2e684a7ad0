package app.ui.binding;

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

/**
 * Holds fourteen views of one layout. Many share a type (four TextViews, two each of ImageButton,
 * Button, ImageView and RecyclerView), so the compiler cannot catch a mix-up between them.
 */
public final class GalleryBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton forwardButton;
    @NonNull
    public final ConstraintLayout footer;
    @NonNull
    public final Button okButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final RecyclerView listView;

    /**
     * Twenty-one arguments, seven not stored: unusedFrame, unusedGif, unusedCard, unusedContainer,
     * unusedInfo, unusedExtra and unusedFooter. unusedInfo sits between iconRight and hintText, so
     * an off-by-one TextView at the call site binds the wrong label to hintText.
     */
    public GalleryBinding(@NonNull FrameLayout frame,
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
        this.frame = frame;
        this.titleText = titleText;
        this.recycler = recycler;
        this.subtitle = subtitle;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.footer = footer;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.hintText = hintText;
        this.listView = listView;
    }
}

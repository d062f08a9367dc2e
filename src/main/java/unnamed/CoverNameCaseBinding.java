/*
 * Abstract data-binding base for the name case editor screen. It keeps the screen's views as final
 * fields that the subclass constructor sets once from the inflated layout. The views fall into
 * five groups. An image area has a uCrop crop view, a maskable frame, the case image, a preview
 * container and a source layout. A font panel holds its list, and the editing controls are the
 * text, crop and customise buttons. A video area has a frame, a VideoView, a placeholder and a
 * close button, and there is a back button with the title. Nothing here binds data; callers read
 * and wire these fields directly.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.yalantis.ucrop.view.UCropView;

/**
 * Binding of layout/fragment_cover_name_case.xml as the code reads it: the 4D name case editor: the template under the case frame with the name's text layers.
 */
public abstract class CoverNameCaseBinding extends ViewDataBinding {

    public final UCropView cropImageView;
    public final MaskableFrameLayout maskView;
    public final ImageView mobileImage;
    public final FrameLayout previewContainer;
    public final RelativeLayout sourceImage;
    public final RecyclerView fontList;
    public final LinearLayout fontPanel;
    public final TextView textButton;
    public final ImageView cropButton;
    public final ImageView customizeButton;
    public final FrameLayout videoLayout;
    public final VideoView videoView;
    public final LinearLayout placeholderView;
    public final ImageView closeVideoButton;
    public final ImageView backButton;
    public final TextView titleText;

    /**
     * Each view parameter is stored in the field of the same name, so a subclass must pass its
     * mapped views in exactly this sequence.
     */
    protected CoverNameCaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, UCropView cropImageView, MaskableFrameLayout maskView, ImageView mobileImage, FrameLayout previewContainer, RelativeLayout sourceImage, RecyclerView fontList, LinearLayout fontPanel, TextView textButton, ImageView cropButton, ImageView customizeButton, FrameLayout videoLayout, VideoView videoView, LinearLayout placeholderView, ImageView closeVideoButton, ImageView backButton, TextView titleText) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.cropImageView = cropImageView;
        this.maskView = maskView;
        this.mobileImage = mobileImage;
        this.previewContainer = previewContainer;
        this.sourceImage = sourceImage;
        this.fontList = fontList;
        this.fontPanel = fontPanel;
        this.textButton = textButton;
        this.cropButton = cropButton;
        this.customizeButton = customizeButton;
        this.videoLayout = videoLayout;
        this.videoView = videoView;
        this.placeholderView = placeholderView;
        this.closeVideoButton = closeVideoButton;
        this.backButton = backButton;
        this.titleText = titleText;
    }
}

/*
 * Holds the glass cover editor's view references as public final fields, set once in the
 * constructor and not changed in this class. A subclass locates the views and passes them in, and
 * screen code then reads the fields. Besides plain views, it keeps brandPanel, a nested binding
 * whose own views are reached through it rather than through this class.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.yalantis.ucrop.view.UCropView;

/**
 * Binding of layout/activity_maskable_glass_cover.xml as the code reads it: the glass cover editor with its brand and model panel.
 */
public abstract class MaskableGlassCoverBinding extends ViewDataBinding {

    /**
     * UCropView is the uCrop library's crop view, and maskableView is a MaskableFrameLayout, which
     * clips its content to a mask.
     */
    public final UCropView ucropView;
    public final MaskableFrameLayout maskableView;
    public final ImageView frameImage;
    public final FrameLayout captureLayout;
    /**
     * A VideoView and its own FrameLayout container are held alongside the image views, with play
     * and close buttons among the fields below.
     */
    public final VideoView videoView;
    public final FrameLayout videoLayout;
    public final LinearLayout mainLayout;
    public final FrameLayout imageLayout;
    public final LinearLayout optionsLayout;
    public final ImageView fab1;
    public final ImageView fab2;
    public final ImageView fab3;
    public final ImageView imBack;
    public final ImageView imOk;
    public final ImageView imEdit;
    public final LinearLayout llAddPhoto;
    public final ImageView imPlayVideo;
    public final ImageView imCloseVideo;
    public final TextView txtTitle;
    /**
     * A binding, not a View: the views of the layout it binds are read through its own fields.
     */
    public final MobileSelationGlasscoverDailogBinding brandPanel;

    /**
     * Takes twenty arguments after localFieldCount and stores them as given. Nine of them are
     * ImageViews and three are FrameLayouts, so a subclass that swaps two of the same type still
     * compiles but fills the wrong fields.
     */
    protected MaskableGlassCoverBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, UCropView ucropView, MaskableFrameLayout maskableView, ImageView frameImage, FrameLayout captureLayout, VideoView videoView, FrameLayout videoLayout, LinearLayout mainLayout, FrameLayout imageLayout, LinearLayout optionsLayout, ImageView fab1, ImageView fab2, ImageView fab3, ImageView imBack, ImageView imOk, ImageView imEdit, LinearLayout llAddPhoto, ImageView imPlayVideo, ImageView imCloseVideo, TextView txtTitle, MobileSelationGlasscoverDailogBinding brandPanel) {
        super(bindingComponent, root, localFieldCount);
        this.ucropView = ucropView;
        this.maskableView = maskableView;
        this.frameImage = frameImage;
        this.captureLayout = captureLayout;
        this.videoView = videoView;
        this.videoLayout = videoLayout;
        this.mainLayout = mainLayout;
        this.imageLayout = imageLayout;
        this.optionsLayout = optionsLayout;
        this.fab1 = fab1;
        this.fab2 = fab2;
        this.fab3 = fab3;
        this.imBack = imBack;
        this.imOk = imOk;
        this.imEdit = imEdit;
        this.llAddPhoto = llAddPhoto;
        this.imPlayVideo = imPlayVideo;
        this.imCloseVideo = imCloseVideo;
        this.txtTitle = txtTitle;
        this.brandPanel = brandPanel;
    }
}

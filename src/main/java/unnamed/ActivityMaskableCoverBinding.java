/*
 * Abstract base that only holds seventeen view references for a cover-editing layout: a UCropView,
 * a MaskableFrameLayout, FrameLayouts, a VideoView, LinearLayouts, ImageViews and a TextView. A
 * concrete subclass must find the inflated views, pass each one to the protected constructor, and
 * supply the ViewDataBinding methods this class leaves abstract, such as executeBindings and
 * invalidateAll. Every field is final, so the references are fixed once the constructor returns.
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
 * Binding of layout/activity_customize_maskable_cover.xml as the code reads it: the phone cover editor: the photo cropped in the case's mask under the case frame.
 */
public abstract class ActivityMaskableCoverBinding extends ViewDataBinding {

    public final UCropView ucropView;
    public final MaskableFrameLayout maskLayout;
    public final ImageView ivCaseFrame;
    public final FrameLayout captureLayout;
    public final VideoView videoView;
    public final FrameLayout videoLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout editLayout;
    public final FrameLayout caseLayout;
    public final ImageView fab1;
    public final ImageView fab2;
    public final ImageView imBack;
    public final ImageView imOk;
    public final LinearLayout llAddPhoto;
    public final ImageView ivPlayVideo;
    public final ImageView ivCloseVideo;
    public final TextView tvTitle;

    /**
     * Stores each argument unchanged in the field of the same name. localFieldCount goes straight
     * to ViewDataBinding, which sizes its table of observed fields from it. No argument is
     * checked, so a null view passed in stays null in its field, and the caller's argument order
     * must match this parameter order exactly.
     */
    protected ActivityMaskableCoverBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, UCropView ucropView, MaskableFrameLayout maskLayout, ImageView ivCaseFrame, FrameLayout captureLayout, VideoView videoView, FrameLayout videoLayout, LinearLayout contentLayout, LinearLayout editLayout, FrameLayout caseLayout, ImageView fab1, ImageView fab2, ImageView imBack, ImageView imOk, LinearLayout llAddPhoto, ImageView ivPlayVideo, ImageView ivCloseVideo, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ucropView = ucropView;
        this.maskLayout = maskLayout;
        this.ivCaseFrame = ivCaseFrame;
        this.captureLayout = captureLayout;
        this.videoView = videoView;
        this.videoLayout = videoLayout;
        this.contentLayout = contentLayout;
        this.editLayout = editLayout;
        this.caseLayout = caseLayout;
        this.fab1 = fab1;
        this.fab2 = fab2;
        this.imBack = imBack;
        this.imOk = imOk;
        this.llAddPhoto = llAddPhoto;
        this.ivPlayVideo = ivPlayVideo;
        this.ivCloseVideo = ivCloseVideo;
        this.tvTitle = tvTitle;
    }
}

/*
 * Holds the views of the mug editing screen under the names that screen uses. It covers the mug
 * preview and its mask holder and frame, the floating tools button, the four column choices with
 * their icons, and the video panel. The single constructor receives every view as a positional
 * argument and copies the ones it keeps into fields whose names differ from the argument names.
 * Many arguments share a type, such as ImageView or LinearLayout, so an argument passed out of
 * order still compiles but binds the wrong view.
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

/**
 * Binding of layout/activity_maskable_mug_new.xml as the mug screen (ActivityMaskableMugNew) reads
 * it: the mug preview with its photo slots and frame, the layout (column) choices, and the video.
 */
public abstract class MaskableMugBinding extends ViewDataBinding {

    /**
     * Takes the rlEditor argument. Each renamed field below takes one constructor argument of a
     * different name, so read the constructor to find which layout view lies behind a field.
     */
    public final LinearLayout maskHolder;
    public final RelativeLayout mugPreview;
    public final ImageView frameImage;
    /**
     * Takes the llFabUpDown argument, while fabIcon takes ivFabOptions.
     */
    public final LinearLayout fabButton;
    public final ImageView fabIcon;
    public final ImageView checkButton;
    public final LinearLayout llColumn1;
    public final LinearLayout llColumn2;
    public final LinearLayout llColumn3;
    public final LinearLayout llColumn4;
    public final ImageView column1Icon;
    public final ImageView column2Icon;
    public final ImageView column3Icon;
    public final ImageView column4Icon;
    /**
     * Takes rlColumnOption, the layout holding the four llColumn rows above.
     */
    public final RelativeLayout columnOptionsLayout;
    /**
     * Takes the fabView argument.
     */
    public final LinearLayout toolsLayout;
    public final RelativeLayout contentLayout;
    /**
     * Takes llvideoview; the VideoView and the two video buttons take infoVideo, imVideo and
     * infoClose.
     */
    public final FrameLayout videoLayout;
    public final VideoView videoView;
    public final ImageView videoButton;
    public final ImageView closeVideoButton;
    public final ImageView backButton;

    /** Takes the views in the order VideoEditorBinding passes them and keeps the ones the screen reads. */
    protected MaskableMugBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 ImageView backImg, LinearLayout fabView, ImageView imBack, ImageView imVideo,
                                 ImageView infoClose, VideoView infoVideo, ImageView ivCheck,
                                 ImageView ivColumn1, ImageView ivColumn2, ImageView ivColumn3, ImageView ivColumn4,
                                 ImageView ivFabOptions, ImageView ivFabOptionsMain, ImageView ivMugFrame,
                                 LinearLayout ll, LinearLayout llColumn1, LinearLayout llColumn2,
                                 LinearLayout llColumn3, LinearLayout llColumn4, LinearLayout llFabUpDown,
                                 LinearLayout llFabUpDownMain, LinearLayout llHeader, FrameLayout llvideoview,
                                 RelativeLayout rlColumnOption, LinearLayout rlEditor, RelativeLayout rlFm1,
                                 RelativeLayout rlMain, RelativeLayout rlPhotoFrame, TextView tvToolbarTitle, View view) {
        // The base class sizes its observer slots for observable fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        // The field assignments are independent of each other, so their order does not matter;
        // only the argument order must match the caller.
        this.maskHolder = rlEditor;
        this.mugPreview = rlFm1;
        this.frameImage = ivMugFrame;
        this.fabButton = llFabUpDown;
        this.fabIcon = ivFabOptions;
        this.checkButton = ivCheck;
        this.llColumn1 = llColumn1;
        this.llColumn2 = llColumn2;
        this.llColumn3 = llColumn3;
        this.llColumn4 = llColumn4;
        this.column1Icon = ivColumn1;
        this.column2Icon = ivColumn2;
        this.column3Icon = ivColumn3;
        this.column4Icon = ivColumn4;
        this.columnOptionsLayout = rlColumnOption;
        this.toolsLayout = fabView;
        this.contentLayout = rlMain;
        this.videoLayout = llvideoview;
        this.videoView = infoVideo;
        this.videoButton = imVideo;
        this.closeVideoButton = infoClose;
        this.backButton = imBack;
    }
}

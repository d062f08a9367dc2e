/*
 * Holds typed references to the views of one full-screen product image page. Both an ImageView and
 * an exoplayer PlayerView are kept, so a page can show either a picture or the video. A
 * TouchOverlayView is held alongside them, and the constructor sets all three once, after
 * ViewDataBinding receives the component, root and field count.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solririo.nameart.widget.TouchOverlayView;

/**
 * Binding of layout/adapter_product_image_large.xml: one page of the full-screen product images: a picture, or the product video.
 */
public abstract class ProductImageLargeBinding extends ViewDataBinding {

    public final ImageView productImage;
    public final PlayerView playerView;
    public final TouchOverlayView overlay;

    protected ProductImageLargeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView productImage, PlayerView playerView, TouchOverlayView overlay) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = productImage;
        this.playerView = playerView;
        this.overlay = overlay;
    }
}

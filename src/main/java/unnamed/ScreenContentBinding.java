/*
 * Exposes the views of one screen layout as public final fields, assigned once by the constructor
 * that a data-binding subclass calls with the views. The views include image views, linear and
 * frame layouts, recycler views, text views, a shimmer layout, an ExoPlayer PlayerView, a WebView,
 * a nested scroll view and a progress bar. Callers pass every view positionally, so the parameter
 * sequence is part of the contract.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a concrete subclass that supplies all the views.
 */
public abstract class ScreenContentBinding extends ViewDataBinding {
    /**
     * An AppCompatImageView, so it supports AppCompat background tinting in addition to plain
     * ImageView behaviour.
     */
    public final androidx.appcompat.widget.AppCompatImageView Profileacount;
    public final androidx.constraintlayout.widget.ConstraintLayout Toprelative;
    /**
     * ad1, ad2, ad4 and ad5 are separate LinearLayout fields with no ad3 between them, so code
     * that picks them by number must not assume a continuous run.
     */
    public final android.widget.LinearLayout ad1;
    public final android.widget.LinearLayout ad2;
    public final android.widget.LinearLayout ad4;
    public final android.widget.LinearLayout ad5;
    public final android.widget.LinearLayout adLayoutBottom;
    public final android.widget.LinearLayout adStart;
    /**
     * adView is a FrameLayout, unlike the LinearLayout ad-prefixed fields around it, so its
     * children stack on top of each other rather than lining up.
     */
    public final android.widget.FrameLayout adView;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final android.view.View adline;
    public final android.widget.LinearLayout adminImage;
    public final android.widget.LinearLayout adminImage1;
    public final android.widget.LinearLayout bi;
    /**
     * branDRecycle is one of four RecyclerView fields; each needs its own layout manager and
     * adapter before it shows any items.
     */
    public final androidx.recyclerview.widget.RecyclerView branDRecycle;
    public final android.widget.LinearLayout brandero;
    public final android.widget.TextView bulkttext;
    public final android.widget.ImageView collict;
    public final android.widget.ImageView down;
    public final android.widget.ImageView edittit;
    /**
     * element1, element2, element4 and element5 follow the same numbering as the ad fields, with
     * no element3 field.
     */
    public final android.widget.LinearLayout element1;
    public final android.widget.LinearLayout element2;
    public final android.widget.LinearLayout element4;
    public final android.widget.LinearLayout element5;
    public final android.widget.LinearLayout electricty;
    public final android.widget.LinearLayout fa;
    public final android.widget.LinearLayout faiao;
    public final android.widget.LinearLayout faotyer;
    public final android.widget.FrameLayout frameha;
    public final android.widget.LinearLayout image;
    public final android.widget.LinearLayout isgol;
    /**
     * A container from the Facebook shimmer library, which draws a shimmer effect over its
     * children.
     */
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout;
    public final android.widget.LinearLayout snill;
    public final android.widget.LinearLayout sno;
    /**
     * An ExoPlayer 2 PlayerView; it shows no video until a player is attached to it.
     */
    public final com.google.android.exoplayer2.ui.PlayerView videoView;
    /**
     * waddddddtext holds a ProgressBar, not a TextView.
     */
    public final android.widget.ProgressBar waddddddtext;
    public final androidx.recyclerview.widget.RecyclerView wddddddddddRECYCLE;
    public final androidx.recyclerview.widget.RecyclerView wddddddddddRECYCLEs;
    public final androidx.recyclerview.widget.RecyclerView waddddddddddRECYCLEss2;
    /**
     * A NestedScrollView, which may host only one direct child.
     */
    public final androidx.core.widget.NestedScrollView waddddddm;
    public final android.widget.TextView waiftext;
    public final android.widget.TextView waitext;
    public final android.widget.TextView waitext22;
    public final android.widget.TextView waoddddddd;
    public final android.widget.TextView waoddddddd255;
    public final android.widget.TextView wdddddddtext92;
    public final android.widget.TextView wdddddddtext92d;
    /**
     * wdddddddtext92dsd holds a WebView, not a TextView, so its content changes only through
     * WebView calls such as loadUrl or loadData.
     */
    public final android.webkit.WebView wdddddddtext92dsd;
    public final android.widget.TextView wedddddtext;
    public final android.widget.TextView wedddddtext22;
    /**
     * Typed as the app's own CustomFontTextView rather than a platform TextView, so members added
     * by that class are reachable without a cast.
     */
    public final com.solririo.nameart.widget.CustomFontTextView weddddtext22dd;
    public final android.widget.TextView weddtext;
    public final android.widget.TextView wesetr;
    public final android.widget.TextView wetyru;
    /**
     * Typed as plain View, like adline.
     */
    public final android.view.View windMinaddddTextset;

    /**
     * Each stored argument goes to the field of the same name. Many neighbouring parameters share
     * a type, such as runs of LinearLayout and TextView. Swapping two of them in a call would
     * still compile and silently bind the wrong views.
     */
    public ScreenContentBinding(Object bindingComponent, View root, int localFieldCount,
                               androidx.appcompat.widget.AppCompatImageView Profileacount,
                               androidx.constraintlayout.widget.ConstraintLayout Toprelative,
                               android.widget.LinearLayout ad1,
                               android.widget.LinearLayout ad2,
                               android.widget.LinearLayout ad4,
                               android.widget.LinearLayout ad5,
                               android.widget.LinearLayout adLayoutBottom,
                               android.widget.LinearLayout adStart,
                               android.widget.FrameLayout adView,
                               android.view.View adline,
                               android.widget.LinearLayout adminImage,
                               android.widget.LinearLayout adminImage1,
                               android.widget.LinearLayout bi,
                               androidx.recyclerview.widget.RecyclerView branDRecycle,
                               androidx.appcompat.widget.AppCompatImageView imageView,
                               android.widget.LinearLayout brandero,
                               android.widget.TextView bulkttext,
                               android.widget.ImageView collict,
                               android.widget.ImageView down,
                               android.widget.ImageView edittit,
                               android.widget.LinearLayout element1,
                               android.widget.LinearLayout element2,
                               android.widget.LinearLayout element4,
                               android.widget.LinearLayout element5,
                               android.widget.LinearLayout electricty,
                               android.widget.LinearLayout fa,
                               android.widget.LinearLayout faiao,
                               android.widget.LinearLayout faotyer,
                               android.widget.FrameLayout frameha,
                               android.widget.LinearLayout image,
                               android.widget.LinearLayout isgol,
                               com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout,
                               android.widget.LinearLayout snill,
                               android.widget.LinearLayout sno,
                               android.widget.ProgressBar progressBar,
                               com.google.android.exoplayer2.ui.PlayerView videoView,
                               android.widget.ProgressBar waddddddtext,
                               android.view.View separator,
                               androidx.recyclerview.widget.RecyclerView wddddddddddRECYCLE,
                               androidx.recyclerview.widget.RecyclerView wddddddddddRECYCLEs,
                               androidx.recyclerview.widget.RecyclerView waddddddddddRECYCLEss2,
                               androidx.core.widget.NestedScrollView waddddddm,
                               android.widget.TextView waiftext,
                               android.widget.TextView textView1,
                               android.widget.TextView textView2,
                               android.widget.TextView textView3,
                               android.widget.TextView textView4,
                               android.widget.TextView waitext,
                               android.widget.TextView waitext22,
                               android.widget.TextView waoddddddd,
                               android.widget.TextView waoddddddd255,
                               android.widget.TextView wdddddddtext92,
                               android.widget.TextView wdddddddtext92d,
                               android.webkit.WebView wdddddddtext92dsd,
                               android.widget.TextView wedddddtext,
                               android.widget.TextView wedddddtext22,
                               com.solririo.nameart.widget.CustomFontTextView weddddtext22dd,
                               android.widget.TextView weddtext,
                               android.widget.TextView wesetr,
                               android.widget.TextView wetyru,
                               android.view.View bottomView,
                               android.view.View windMinaddddTextset) {
        // The base ViewDataBinding is set up with the binding component, root view and observable
        // local field count before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        // All fields are final, so these assignments are the only ones and the references stay
        // fixed for the binding's lifetime.
        this.Profileacount = Profileacount;
        this.Toprelative = Toprelative;
        this.ad1 = ad1;
        this.ad2 = ad2;
        this.ad4 = ad4;
        this.ad5 = ad5;
        this.adLayoutBottom = adLayoutBottom;
        this.adStart = adStart;
        this.adView = adView;
        this.adline = adline;
        this.adminImage = adminImage;
        this.adminImage1 = adminImage1;
        this.bi = bi;
        this.branDRecycle = branDRecycle;
        this.brandero = brandero;
        this.bulkttext = bulkttext;
        this.collict = collict;
        this.down = down;
        this.edittit = edittit;
        this.element1 = element1;
        this.element2 = element2;
        this.element4 = element4;
        this.element5 = element5;
        this.electricty = electricty;
        this.fa = fa;
        this.faiao = faiao;
        this.faotyer = faotyer;
        this.frameha = frameha;
        this.image = image;
        this.isgol = isgol;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.snill = snill;
        this.sno = sno;
        this.videoView = videoView;
        this.waddddddtext = waddddddtext;
        this.wddddddddddRECYCLE = wddddddddddRECYCLE;
        this.wddddddddddRECYCLEs = wddddddddddRECYCLEs;
        this.waddddddddddRECYCLEss2 = waddddddddddRECYCLEss2;
        this.waddddddm = waddddddm;
        this.waiftext = waiftext;
        this.waitext = waitext;
        this.waitext22 = waitext22;
        this.waoddddddd = waoddddddd;
        this.waoddddddd255 = waoddddddd255;
        this.wdddddddtext92 = wdddddddtext92;
        this.wdddddddtext92d = wdddddddtext92d;
        this.wdddddddtext92dsd = wdddddddtext92dsd;
        this.wedddddtext = wedddddtext;
        this.wedddddtext22 = wedddddtext22;
        this.weddddtext22dd = weddddtext22dd;
        this.weddtext = weddtext;
        this.wesetr = wesetr;
        this.wetyru = wetyru;
        this.windMinaddddTextset = windMinaddddTextset;
    }
}

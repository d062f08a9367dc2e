/*
 * Base class for one image load tied to a target, holding the request, target size, error fallback
 * and tag. Subclasses decide what completion and error do. The target is held only weakly, through
 * a reference registered on the loader's reference queue. This lets a target that is otherwise
 * unreachable be collected and still be traced back to its request. Cancellation and completion
 * are plain mutable flags.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class LoadRequest<T> {
    public final ImageLoader picasso;
    public final ImageRequest request;
    public final WeakReference<T> target;
    public final String tag;
    public final Object tagKey;
    public final int targetHeight;
    public final int targetWidth;
    public final boolean noFade;
    public final int errorResId;
    public final Drawable errorDrawable;
    /**
     * Both flags start false, and markCompleted sets isCompleted.
     */
    public boolean isCancelled = false;
    public boolean isCompleted = false;

    public LoadRequest(ImageLoader imageLoader, T targetObject, ImageRequest imageRequest, int targetWidth, int targetHeight, int errorResId, Drawable errorDrawable, String tag, Object tagKey, boolean noFade) {
        this.picasso = imageLoader;
        this.request = imageRequest;
        // A null target gives no reference at all. Otherwise the TargetReference keeps a link to
        // this request, so a queue entry that appears after the target is collected still leads
        // back to this load.
        this.target = targetObject == null ? null : new TargetReference<>(this, targetObject, imageLoader.referenceQueue);
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.noFade = noFade;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.tag = tag;
        // With no explicit key, the request is its own tag key, so every such request keys
        // separately.
        this.tagKey = tagKey == null ? this : tagKey;
    }

    public abstract void complete(Bitmap bitmap, ImageLoader.LoadSource source);

    public abstract void error();

    public void markCompleted() {
        this.isCompleted = true;
    }

    public String getTag() {
        return this.tag;
    }

    public int getTargetWidth() {
        return this.targetWidth;
    }

    public int getTargetHeight() {
        return this.targetHeight;
    }

    public ImageLoader getPicasso() {
        return this.picasso;
    }

    public ImageLoader.Priority getPriority() {
        return this.request.priority;
    }

    public ImageRequest getRequest() {
        return this.request;
    }

    public Object getTagKey() {
        return this.tagKey;
    }

    public T getTarget() {
        // Returns null both when no target was given and when the target has already been
        // collected.
        WeakReference<T> weakReference = this.target;
        return weakReference == null ? null : weakReference.get();
    }

    public boolean isCompletedState() {
        return this.isCompleted;
    }

    public boolean isCancelledState() {
        return this.isCancelled;
    }

    public static class TargetReference<M> extends WeakReference<M> {
        /**
         * Lets code draining the reference queue find the request whose target was collected.
         */
        public final LoadRequest request;

        public TargetReference(LoadRequest loadRequest, M referent, ReferenceQueue<? super M> referenceQueue) {
            super(referent, referenceQueue);
            this.request = loadRequest;
        }
    }
}

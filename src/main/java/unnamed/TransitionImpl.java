/*
 * Abstract set of transition operations on views: adding, replacing and removing targets by name,
 * and mapping names to views. captureEpicenter returns a Parcelable from a view, a matrix and a
 * rect, and createSnapshotView turns a Parcelable back into a view. Subclasses supply every
 * method, and EpicenterCallback is an empty type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class TransitionImpl
{
    public static interface EpicenterCallback
    {
    }


    public abstract void addTransitionTargets(List<String> list, List<View> list1, List<View> list2);

    public abstract Parcelable captureEpicenter(View view, Matrix matrix, RectF rectf);

    public abstract View createSnapshotView(Context context, Parcelable parcelable);

    public abstract void mapSharedElements(List<String> list, Map<String, View> map);

    public abstract void removeTargets(List<View> list);

    public abstract void replaceTargets(List<String> list, List<View> list1, List<View> list2);

    public abstract void setEpicenterCallback(List<String> list, List<View> list1, EpicenterCallback epicentercallback);
}

package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Wraps a Context so that resource and asset lookups go through a tinting Resources subclass. When
 * vector tinting is enabled, it uses VectorTintResources with its own theme copied from the base
 * context; otherwise it uses TintingResources and leaves theme calls to the base. wrap() calls
 * needsWrapping() to decide whether a wrapper is needed. It keeps a static list of weak references
 * so that each base context gets a single wrapper, reused while that wrapper stays reachable. Dead
 * entries are pruned on each wrap call while holding LOCK.
 */
public class CompatContextWrapper extends ContextWrapper {

    public final Resources resources;
    public final Resources.Theme theme;
    /**
     * Created lazily by wrap() and only read or changed while holding LOCK.
     */
    public static ArrayList<WeakReference<CompatContextWrapper>> instances;
    public static final Object LOCK = new Object();



    public CompatContextWrapper(Context base) {
        super(base);
        if (VectorTintResources.isEnabled()) {
            resources = new VectorTintResources(this, base.getResources());
            // The new theme is a copy of the base theme, so later setTheme calls change only this
            // wrapper's copy, not the base context's theme.
            theme = resources.newTheme();
            theme.setTo(base.getTheme());
        } else {
            resources = new TintingResources(this, base.getResources());
            theme = null;
        }
    }

    public static boolean needsWrapping(Context context) {
        // These three checks stop a context from being wrapped twice, whether by this class or by
        // either tinting Resources class.
        if (context instanceof CompatContextWrapper) return false;
        if (context.getResources() instanceof TintingResources) return false;
        if (context.getResources() instanceof VectorTintResources) return false;


        return android.os.Build.VERSION.SDK_INT < 21
                || VectorTintResources.isEnabled();
    }

    public static Context wrap(Context context){
        if (CompatContextWrapper.needsWrapping(context)) {
            synchronized (LOCK) {
                if (instances == null) {
                    instances = new ArrayList<>();
                } else {
                    // Walks backwards so that removing index i does not shift entries the loop has
                    // not reached yet.
                    for (int i = instances.size() - 1; i >= 0; i--) {
                        WeakReference<CompatContextWrapper> ref = instances.get(i);
                        if (ref == null || ref.get() == null)
                            instances.remove(i);
                    }
                    // search in instances cache first
                    for (int i = instances.size() - 1; i >= 0; i--) {
                        WeakReference<CompatContextWrapper> ref = instances.get(i);
                        CompatContextWrapper wrapper = ref != null ? ref.get() : null;
                        // Compares by identity, so only a wrapper built around this exact context
                        // instance is reused.
                        if (wrapper != null && wrapper.getBaseContext() == context)
                            return wrapper;
                    }
                }
                // create a new wrapper
                CompatContextWrapper wrapper = new CompatContextWrapper(context);
                instances.add(new WeakReference<>(wrapper));
                return wrapper;
            }
        } else {
            return context;
        }
    }


    @Override
    public AssetManager getAssets() {
        return resources.getAssets();
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Resources.Theme getTheme() {
        return theme == null ? super.getTheme() : theme;
    }

    @Override
    public void setTheme(int resId) {
        if (theme == null) {
            super.setTheme(resId);
        } else {
            // Passing true lets the style's attributes override values already in the copied
            // theme.
            theme.applyStyle(resId, true);
        }
    }
}

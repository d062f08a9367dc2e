/*
 * Wraps a TypedArray of styled attributes together with its Context, so that colors, drawables and
 * fonts given as resource references are resolved through AppCompat and ResourcesCompat helpers
 * rather than the plain TypedArray. Callers obtain an instance from one of the static factories,
 * read values by attribute index, and call recycle when done. The plain getters pass straight to
 * the wrapped array with the caller's default.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class TypedArrayWrapper {
    public final Context context;
    public final TypedArray attributes;
    /**
     * Scratch value for getFont, created on first use and reused by later calls.
     */
    public TypedValue resolvedValue;

    /**
     * The three factories differ only in which obtainStyledAttributes overload they use: a style
     * resource, an AttributeSet, or an AttributeSet plus a default attribute and style.
     */
    public static TypedArrayWrapper obtainStyledFromResource(Context context, int resource, int[] setOfAttributes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(resource, setOfAttributes));
    }

    public static TypedArrayWrapper obtainStyledFromSet(Context context, AttributeSet attributes, int[] setOfAttributes) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attributes, setOfAttributes));
    }

    public static TypedArrayWrapper obtainStyledFromSetWithStyle(Context context, AttributeSet attributes, int[] setOfAttributes, int defaultAttribute, int defaultStyle) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attributes, setOfAttributes, defaultAttribute, defaultStyle));
    }

    public TypedArrayWrapper(Context context, TypedArray attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    public boolean getBoolean(int attribute, boolean defaultValue) {
        return this.attributes.getBoolean(attribute, defaultValue);
    }

    public int getColor(int attribute, int defaultValue) {
        return this.attributes.getColor(attribute, defaultValue);
    }

    public ColorStateList getColorStateList(int attribute) {
        ColorStateList colorStateList = null;
        // A resource reference is resolved through AppCompatResources first. A literal color
        // (resource id 0) or a null lookup falls back to the TypedArray's own getColorStateList.
        if (attributes.hasValue(attribute)) {
            int resourceId = attributes.getResourceId(attribute, 0);
            colorStateList = resourceId != 0 ? AppCompatResources.getColorStateList(context, resourceId) : null;
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        return this.attributes.getColorStateList(attribute);
    }

    public float getDimension(int attribute, float defaultValue) {
        return this.attributes.getDimension(attribute, defaultValue);
    }

    public int getDimensionPixelOffset(int attribute, int defaultValue) {
        return this.attributes.getDimensionPixelOffset(attribute, defaultValue);
    }

    public int getDimensionPixelSize(int attribute, int defaultValue) {
        return this.attributes.getDimensionPixelSize(attribute, defaultValue);
    }

    public Drawable getDrawable(int attribute) {
        // Unlike getColorStateList, a non-zero resource id returns AppCompatResources' result
        // directly, even if it is null; only attributes without a resource id use the TypedArray's
        // drawable.
        if (attributes.hasValue(attribute)) {
            final int resourceId = attributes.getResourceId(attribute, 0);
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(context, resourceId);
            }
        }
        return this.attributes.getDrawable(attribute);
    }

    public Drawable getDrawableIfKnown(int attribute) {
        // Returns null when the attribute is unset or is not a resource reference, instead of
        // falling back to the TypedArray.
        if (attributes.hasValue(attribute)) {
            final int resourceId = attributes.getResourceId(attribute, 0);
            if (resourceId != 0) {
                return AppCompatDrawableManager.get().getDrawable(context, resourceId, true);
            }
        }
        return null;
    }

    public float getFloat(int attribute, float defaultValue) {
        return attributes.getFloat(attribute, defaultValue);
    }

    public Typeface getFont(int attribute, int style, ResourcesCompat.FontCallback fontCallback) {
        // A missing or non-reference attribute yields null without a lookup; otherwise
        // ResourcesCompat loads the font with the given style and callback.
        final int resourceId = attributes.getResourceId(attribute, 0);
        if (resourceId == 0) {
            return null;
        }

        if (resolvedValue == null) {
            resolvedValue = new TypedValue();
        }

        return ResourcesCompat.getFont(this.context, resourceId, resolvedValue, style, fontCallback);
    }

    public int getInt(int attribute, int defaultValue) {
        return attributes.getInt(attribute, defaultValue);
    }

    public int getInteger(int attribute, int defaultValue) {
        return attributes.getInteger(attribute, defaultValue);
    }

    public int getLayoutDimension(int attribute, int defaultValue) {
        return attributes.getLayoutDimension(attribute, defaultValue);
    }

    public int getResourceId(int attribute, int defaultValue) {
        return attributes.getResourceId(attribute, defaultValue);
    }

    public String getString(int attribute) {
        return attributes.getString(attribute);
    }

    public CharSequence getText(int attribute) {
        return attributes.getText(attribute);
    }

    public CharSequence[] getTextArray(int attribute) {
        return attributes.getTextArray(attribute);
    }

    /**
     * Exposes the wrapped instance itself, so recycling it directly has the same effect as
     * recycle().
     */
    public TypedArray getWrappedArray() {
        return this.attributes;
    }

    public boolean hasValue(int attribute) {
        return attributes.hasValue(attribute);
    }

    /**
     * After this call the TypedArray goes back to the system pool, and none of the getters above
     * should be used.
     */
    public void recycle() {
        attributes.recycle();
    }
}

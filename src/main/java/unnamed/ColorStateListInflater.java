/*
 * Builds a ColorStateList from selector XML: createFromResource opens the resource parser and
 * calls inflate, which skips to the first start tag, then inflateSelector checks the tag is
 * "selector" and inflateItems reads each direct item child. Each item yields a color scaled by an
 * optional alpha and a state spec made from its other attributes; both are collected in parallel
 * arrays and trimmed to the item count at the end. createFromResource turns any exception into a
 * null result and closes the parser in every case.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import androidx.core.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Inflates {@link ColorStateList} objects from XML.
 */
public final class ColorStateListInflater {


    public static ColorStateList inflate(Resources resources, XmlPullParser parser,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        final AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Skip everything before the first start tag.
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return inflateSelector(resources, parser, attrs, theme);
    }

    public static ColorStateList inflateSelector(
            Resources resources, XmlPullParser parser, AttributeSet attrs,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        final String name = parser.getName();
        // Expects the parser to sit on a start tag; inflate guarantees this, but direct callers
        // must too.
        if (!name.equals("selector")) {
            throw new XmlPullParserException(
                    parser.getPositionDescription() + ": invalid color state list tag " + name);
        }

        return inflateItems(resources, parser, attrs, theme);
    }

    public static ColorStateList createFromResource(Resources resources,
            int resId, Resources.Theme theme) {
        ColorStateList csl = null;
        XmlResourceParser parser = null;
        try {
            parser = resources.getXml(resId);
            csl = ColorStateListInflater.inflate(resources, parser, theme);
        } catch (Exception e) {
            // Any parse failure yields null.
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return csl;
    }

    public static ColorStateList inflateItems(Resources resources,
            XmlPullParser parser, AttributeSet attrs,
            Resources.Theme theme) throws XmlPullParserException, IOException {
        // Items must be direct children: a selector at depth 1 gives innerDepth 2, and the loop
        // runs until END_DOCUMENT or the END_TAG back at depth 1, the selector's own close.
        final int innerDepth = parser.getDepth() + 1;
        int depth;

        // Base values for the color state list.
        int defaultColor = Color.MAGENTA;
        int next;
        int viewStateSetIdIndex = 0;
        // Room for 20 entries to start; viewStateSetIdIndex counts the items actually stored and
        // the copies at the end cut the arrays to that count.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[20];

        while ((next = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth
                || next != XmlPullParser.END_TAG)) {
            if (next != XmlPullParser.START_TAG) {
                continue;
            }

            // Tags nested inside an item (depth above innerDepth) and non-item children are
            // skipped without error.
            if (depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }

            int color = defaultColor;
            float alphaMod = 1.0f;

            TypedArray a = obtainAttributes(resources, theme, attrs, R.styleable.ColorStateListItem);
            // An item with no color attribute gets MAGENTA.
            color = a.getColor(
                    R.styleable.ColorStateListItem_android_color, defaultColor);
            // android:alpha takes priority; the library's own alpha attribute is read only when it
            // is absent, and with neither the factor stays 1.0.
            if (a.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
                alphaMod = a.getFloat(R.styleable.ColorStateListItem_android_alpha, alphaMod);
            } else {
                if (a.hasValue(R.styleable.ColorStateListItem_alpha)) {
                    alphaMod = a.getFloat(R.styleable.ColorStateListItem_alpha, alphaMod);
                }
            }
            a.recycle();

            // Parse all unrecognized attributes as state specifiers.
            int j = 0;
            final int numAttrs = attrs.getAttributeCount();
            int[] stateSpec = new int[numAttrs];
            for (int i = 0; i < numAttrs; i++) {
                final int stateResId = attrs.getAttributeNameResource(i);
                if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                        && stateResId != R.attr.alpha) {
                    // A state attribute set true adds its id, false adds the negated id; e.g.
                    // state_pressed="true" and state_enabled="false" give {+pressed, -enabled}.
                    stateSpec[j++] = attrs.getAttributeBooleanValue(i, false)
                            ? stateResId : -stateResId;
                }
            }
            // Drops the slots left unused by the skipped color and alpha attributes, keeping the
            // first j entries.
            stateSpec = StateSet.trimStateSet(stateSpec, j);

            // Apply alpha modulation.
            final int modulatedAlpha = modulateColorAlpha(color, alphaMod);
            colorList = ArrayUtils.appendInt(colorList, viewStateSetIdIndex, modulatedAlpha);
            stateSpecList = ArrayUtils.appendElement(stateSpecList, viewStateSetIdIndex, stateSpec);
            viewStateSetIdIndex++;
        }

        int[] colorArrays = new int[viewStateSetIdIndex];
        int[][] stateSpecArrays = new int[viewStateSetIdIndex][];
        System.arraycopy(colorList, 0, colorArrays, 0, viewStateSetIdIndex);
        System.arraycopy(stateSpecList, 0, stateSpecArrays, 0, viewStateSetIdIndex);
        // ColorStateList uses the first spec that matches, so an item with no state attributes
        // matches everything and hides any item after it; a selector with no items yields empty
        // arrays.
        return new ColorStateList(stateSpecArrays, colorArrays);
    }

    public static int modulateColorAlpha(int color, float alphaMod) {
        // Keeps the RGB bits and replaces alpha with round(alpha * alphaMod); e.g. 0xFF336699 with
        // 0.5 gives round(127.5) = 128, so 0x80336699.
        return (color & 0x00ffffff) | (Math.round(Color.alpha(color) * alphaMod) << 24);
    }

    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        // Without a theme, attributes come from resources alone and theme attribute references are
        // not resolved.
        if(theme == null){
            return res.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

}

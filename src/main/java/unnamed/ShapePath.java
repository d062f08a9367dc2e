/*
 * Immutable description of a named, indexed shape with a hidden flag. A layer turns it into
 * drawable content through toContent, which wraps the drawable, the layer and this model in a
 * ShapeContent.
 */
package unnamed;

public class ShapePath implements ContentModel {
    public final String name;
    public final int index;
    public final AnimatableShape shape;
    public final boolean hidden;

    public ShapePath(String name, int index, AnimatableShape shape, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.hidden = hidden;
    }

    public String toString() {
        // Only name and index appear in the text; shape and hidden are left out.
        return "ShapePath{name=" + this.name + ", index=" + this.index + "}";
    }

    @Override
    public Content toContent(SceneDrawable drawable, Layer layer) {
        return new ShapeContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableShape getShape() {
        return shape;
    }

    public boolean isHidden() {
        return hidden;
    }
}

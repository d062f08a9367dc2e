/*
 * Gson-mapped description of one text layer: name, type, font, default text, position and size,
 * stroke, text size and colour, rotation, shadow and justification. Every property is kept as the
 * raw String from the JSON, so callers parse numbers and colours themselves. No field has an
 * initial value, so a key missing from the JSON leaves its field null and its getter returns null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TextAnnotationProperties {

    @SerializedName("LayerName")
    private String layerName;
    @SerializedName("Type")
    private String type;
    @SerializedName("FontName")
    private String fontName;
    @SerializedName("DefaultText")
    private String defaultText;
    /**
     * The JSON keys X, Y, H and W fill positionX, positionY, height and width, whose accessors
     * keep the short names getX, getY, getH and getW.
     */
    @SerializedName("X")
    private String positionX;
    @SerializedName("Y")
    private String positionY;
    @SerializedName("H")
    private String height;
    @SerializedName("W")
    private String width;
    @SerializedName("StrokeColor")
    private String strokeColor;
    @SerializedName("StrokeSize")
    private String strokeSize;
    @SerializedName("TextSize")
    private String textSize;
    @SerializedName("TextColor")
    private String textColor;
    /**
     * This field name starts with a capital letter, unlike the others; Gson still fills it from
     * the TextRotation key through the annotation.
     */
    @SerializedName("TextRotation")
    private String TextRotation ;
    @SerializedName("ShadowColor")
    private String shadowColor;
    @SerializedName("ShadowRadius")
    private String shadowRadius;
    @SerializedName("ShadowDx")
    private String shadowDx;
    @SerializedName("ShadowDy")
    private String shadowDy;
    /**
     * Gson matches key names exactly, and this key alone is lower-case, so a JSON key spelled
     * Justify would leave this field null.
     */
    @SerializedName("justify")
    private String justify;

    public String getDefaultText() {
        return defaultText;
    }

    public String getFontName() {
        return fontName;
    }

    public String getH() {
        return height;
    }

    public String getJustify() {
        return justify;
    }

    public String getLayerName() {
        return layerName;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public String getShadowDx() {
        return shadowDx;
    }

    public String getShadowDy() {
        return shadowDy;
    }

    public String getShadowRadius() {
        return shadowRadius;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public String getStrokeSize() {
        return strokeSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextRotation() {
        return TextRotation;
    }

    public String getTextSize() {
        return textSize;
    }

    public String getType() {
        return type;
    }

    public String getW() {
        return width;
    }

    /**
     * Returns the X value as the raw JSON string, not a parsed number.
     */
    public String getX() {
        return positionX;
    }

    public String getY() {
        return positionY;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setH(String height) {
        this.height = height;
    }

    public void setJustify(String justify) {
        this.justify = justify;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowDx(String shadowDx) {
        this.shadowDx = shadowDx;
    }

    public void setShadowDy(String shadowDy) {
        this.shadowDy = shadowDy;
    }

    public void setShadowRadius(String shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeSize(String strokeSize) {
        this.strokeSize = strokeSize;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextRotation(String textRotation) {
        // The field and parameter names differ only in case, so the assignment needs no this
        // qualifier.
        TextRotation = textRotation;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setW(String width) {
        this.width = width;
    }

    public void setX(String positionX) {
        this.positionX = positionX;
    }

    public void setY(String positionY) {
        this.positionY = positionY;
    }

}

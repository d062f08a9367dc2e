package unnamed;

public class TextAnnotationProperties {

    @bn3("LayerName")
    private String layerName;
    @bn3("Type")
    private String type;
    @bn3("FontName")
    private String fontName;
    @bn3("DefaultText")
    private String defaultText;
    @bn3("X")
    private String positionX;
    @bn3("Y")
    private String positionY;
    @bn3("H")
    private String height;
    @bn3("W")
    private String width;
    @bn3("StrokeColor")
    private String strokeColor;
    @bn3("StrokeSize")
    private String strokeSize;
    @bn3("TextSize")
    private String textSize;
    @bn3("TextColor")
    private String textColor;
    @bn3("TextRotation")
    private String TextRotation ;
    @bn3("ShadowColor")
    private String shadowColor;
    @bn3("ShadowRadius")
    private String shadowRadius;
    @bn3("ShadowDx")
    private String shadowDx;
    @bn3("ShadowDy")
    private String shadowDy;
    @bn3("justify")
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

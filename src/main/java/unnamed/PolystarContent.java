/*
 * Builds the outline of an animated polygon or star as an Android Path and caches it until one of
 * its inputs changes. The constructor turns each shape property into an animation, registers it
 * with the layer and listens to it. Any change to those animations, or to a simultaneous trim path
 * collected by setContents, calls invalidatePath. getPath then rebuilds lazily: it resets the
 * path, draws around the origin with createPolygonPath or createStarPath, moves the outline to the
 * animated position and applies the trim paths.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class PolystarContent implements PathContent, Animation2.UpdateListener, KeyPathElement {
  public final String name;
  public final AnimatedDrawable drawable;
  public final PolystarShape.Type starType;
  public final boolean hidden;
  /**
   * Reused for every rebuild; getPath resets it rather than creating a new one.
   */
  public final Path path = new Path();

  public final Animation2<?, Float> pointsAnimation;
  public final Animation2<?, PointF> position;
  public final Animation2<?, Float> rotation;
  public final Animation2<?, Float> innerRadius;
  public final Animation2<?, Float> outerRadius;
  public final Animation2<?, Float> innerRoundedness;
  public final Animation2<?, Float> outerRoundedness;

  /**
   * False means the path must be rebuilt on the next getPath call.
   */
  public boolean pathValid;

  public CompoundTrimPath trimPaths = new CompoundTrimPath();

  public PolystarContent(AnimatedDrawable drawable, BaseLayer layer,
      PolystarShape polystarShape) {
    this.drawable = drawable;
    name = polystarShape.getName();
    starType = polystarShape.getType();
    hidden = polystarShape.isHidden();
    pointsAnimation = polystarShape.getPoints().createAnimation();
    position = polystarShape.getPosition().createAnimation();
    rotation = polystarShape.getRotation().createAnimation();
    outerRadius = polystarShape.getOuterRadius().createAnimation();
    outerRoundedness = polystarShape.getOuterRoundedness().createAnimation();

    // Inner radius and inner roundedness exist only for stars; for polygons they stay null, and
    // addValueCallback checks for that before using them.
    if (starType == PolystarShape.Type.STAR) {
      innerRadius = polystarShape.getInnerRadius().createAnimation();
      innerRoundedness = polystarShape.getInnerRoundedness().createAnimation();
    } else {
      innerRadius = null;
      innerRoundedness = null;
    }


    layer.addAnimation(pointsAnimation);
    layer.addAnimation(position);
    layer.addAnimation(rotation);
    layer.addAnimation(outerRadius);
    layer.addAnimation(outerRoundedness);

    if (starType == PolystarShape.Type.STAR) {
      layer.addAnimation(innerRadius);
      layer.addAnimation(innerRoundedness);
    }

    pointsAnimation.addUpdateListener(this);
    position.addUpdateListener(this);
    rotation.addUpdateListener(this);
    outerRadius.addUpdateListener(this);
    outerRoundedness.addUpdateListener(this);

    if (starType == PolystarShape.Type.STAR) {
      innerRadius.addUpdateListener(this);
      innerRoundedness.addUpdateListener(this);
    }
  }

  @Override public void onValueChanged() {
    invalidatePath();
  }

  @Override public void setContents(List<Content> contentsBefore,
      List<Content> contentsAfter) {
    // Only trim paths that come before this shape and use SIMULTANEOUSLY mode are taken; listening
    // to them lets trim changes invalidate the cached path too.
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) content;
        if (trimPath.getType() == TrimPathShape.Type.SIMULTANEOUSLY) {
          trimPaths.addTrimPath(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  public final void createPolygonPath() {
    // The point count is floored, so a value of 5.7 draws a pentagon.
    int points = (int) Math.floor(pointsAnimation.getValue());
    // Subtracting 90 degrees puts the first vertex straight up on screen, because Android's y axis
    // grows downward: at rotation 0, y equals minus the radius.
    double currentAngle =
        Math.toRadians((rotation == null ? 0.0 : rotation.getValue()) - 90.0);
    double anglePerPoint = (float) (2 * Math.PI / points);
    float outerRadius = this.outerRadius.getValue();
    // Roundedness is a percentage, so 50 becomes 0.5.
    float roundedness = outerRoundedness.getValue() / 100f;
    float x;
    float y;
    x = (float) (outerRadius * Math.cos(currentAngle));
    y = (float) (outerRadius * Math.sin(currentAngle));
    path.moveTo(x, y);

    currentAngle += anglePerPoint;

    // Runs once per point; with 5 points and 72 degrees per step, the last vertex lands back on
    // the start angle and closes the outline.
    for (int i = 0; i < (int) Math.ceil(points); ++i) {
      float previousX = x;
      float previousY = y;
      x = (float) (outerRadius * Math.cos(currentAngle));
      y = (float) (outerRadius * Math.sin(currentAngle));

      if (roundedness != 0f) {
        // Subtracting a quarter turn from each vertex's polar angle gives a tangent direction, so
        // the control points sit a quarter of radius times roundedness along the circle from both
        // ends.
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);

        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        float cp1x = outerRadius * roundedness * 0.25f * cp1Dx;
        float cp1y = outerRadius * roundedness * 0.25f * cp1Dy;
        float cp2x = outerRadius * roundedness * 0.25f * cp2Dx;
        float cp2y = outerRadius * roundedness * 0.25f * cp2Dy;

        path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
      } else {
        path.lineTo(x, y);
      }

      currentAngle += anglePerPoint;
    }

    // Vertices are computed around the origin and moved to the animated position only at the end.
    PointF positionPoint = position.getValue();
    path.offset(positionPoint.x, positionPoint.y);
    path.close();
  }

  public final void createStarPath() {
    // Kept as a float so that a fractional count can draw a partly grown final point.
    float points = pointsAnimation.getValue();
    double currentAngle =
        Math.toRadians((rotation == null ? 0.0 : rotation.getValue()) - 90.0);
    float anglePerPoint = (float) (2 * Math.PI / points);
    float halfAnglePerPoint = (float) (anglePerPoint / 2.0f);
    // For example 5.5 points give anglePerPoint of about 65.45 degrees, halfAnglePerPoint of about
    // 32.73 and partialPointAmount 0.5, which shifts the start by about 16.36 degrees.
    float partialPointAmount = points - (int) points;
    // If the number of points is not a whole number, the start angle is shifted.
    if (partialPointAmount != 0) {
      currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
    }


    float outerRadius = this.outerRadius.getValue();

    float innerRadius = this.innerRadius.getValue();
    float innerRoundedness;
    if (this.innerRoundedness != null) {
      innerRoundedness = this.innerRoundedness.getValue() / 100f;
    } else {
      innerRoundedness = 0f;
    }
    float outerRoundedness;
    if (this.outerRoundedness != null) {
      outerRoundedness = this.outerRoundedness.getValue() / 100f;
    } else {
      outerRoundedness = 0f;
    }
    float x;
    float y;
    float previousX;
    float previousY;
    float partialPointRadius = 0;
    // Rounded corners
    float cpX;
    float cpY;
    float cpX2;
    float cpY2;
    if (partialPointAmount != 0) {
      // The tip radius of the partial point lies between inner and outer in proportion to the
      // fraction; at 0.5 it is halfway. The first step after it is anglePerPoint times the
      // fraction, halved.
      partialPointRadius = innerRadius + (outerRadius - innerRadius) * partialPointAmount;
      x = (float) (partialPointRadius * Math.cos(currentAngle));
      y = (float) (partialPointRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += anglePerPoint * partialPointAmount / 2f;
    } else {
      x = (float) (outerRadius * Math.cos(currentAngle));
      y = (float) (outerRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      // Move half a point.
      currentAngle += halfAnglePerPoint;
    }

    // Vertices alternate between inner and outer radius, starting with an inner one because the
    // path begins on an outer tip or on the partial tip.
    boolean longSegment = false;
    // Each whole or partial point adds two vertices, so 5.5 points give 12 loop steps.
    double numPoints = Math.ceil(points) * 2;

    for (int i = 0; i < numPoints; i++) {
      float radius = longSegment ? outerRadius : innerRadius;
      float dTheta = halfAnglePerPoint;
      // With a partial point, the next-to-last step is shortened to match, and the final vertex
      // goes back to the partial tip's radius, which closes onto the starting vertex.
      if (partialPointRadius != 0) {
        if (i == numPoints - 2) {
          dTheta = anglePerPoint * partialPointAmount / 2f;
        }
        if (i == numPoints - 1) {
          radius = partialPointRadius;
        }
      }
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      if (innerRoundedness == 0f && outerRoundedness == 0f) {
        path.lineTo(x, y);
      } else {
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);

        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // Each control point uses the radius and roundedness of the vertex it leaves from or
        // arrives at: when heading to an outer vertex, the previous one was inner.
        float cp1Roundedness = longSegment ? innerRoundedness : outerRoundedness;
        float cp2Roundedness = longSegment ? outerRoundedness : innerRoundedness;
        float cp1Radius = longSegment ? innerRadius : outerRadius;
        float cp2Radius = longSegment ? outerRadius : innerRadius;

        cpX = cp1Radius * cp1Roundedness * 0.47829f * cp1Dx;
        cpY = cp1Radius * cp1Roundedness * 0.47829f * cp1Dy;
        cpX2 = cp2Radius * cp2Roundedness * 0.47829f * cp2Dx;
        cpY2 = cp2Radius * cp2Roundedness * 0.47829f * cp2Dy;

        // The control handles that touch the partial tip are shortened by the same fraction, so
        // its rounding shrinks along with its size.
        if (partialPointAmount != 0) {
          if (i == 0) {
            cpX *= partialPointAmount;
            cpY *= partialPointAmount;
          } else if (i == numPoints - 1) {
            cpX2 *= partialPointAmount;
            cpY2 *= partialPointAmount;
          }
        }
        path.cubicTo(previousX - cpX, previousY - cpY, x + cpX2, y + cpY2, x, y);
      }

      currentAngle += dTheta;
      longSegment = !longSegment;
    }

    PointF positionPoint = position.getValue();
    path.offset(positionPoint.x, positionPoint.y);
    path.close();
  }

  @Override public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath
      currentPartialKeyPath
  ) {
    KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public Path getPath() {
    // Returns the cached path unchanged until invalidatePath clears the flag.
    if (pathValid) {
      return path;
    }
    path.reset();

    // A hidden shape yields an empty path, which is still marked valid, so the rebuild is skipped
    // on later calls.
    if (hidden) {
      pathValid = true;
      return path;
    }

    switch (starType) {
      case POLYGON:
        createPolygonPath();
        break;
      case STAR:
        createStarPath();
        break;
    }

    path.close();

    // Trimming runs on the finished outline after it has been moved into position.
    trimPaths.apply(path);
    pathValid = true;
    return path;
  }

  @Override public String getName() {
    return name;
  }

  @Override public <T> void addValueCallback(
      T property, ValueCallback<T> callback) {
    // Unknown properties are ignored; the inner properties are accepted only for stars, because
    // their animations are null for polygons.
    if (property == AnimationProperty.POLYSTAR_POINTS) {
      pointsAnimation.setValueCallback((ValueCallback<Float>) callback);
    } else if (property == AnimationProperty.POLYSTAR_ROTATION) {
      rotation.setValueCallback((ValueCallback<Float>) callback);
    } else if (property == AnimationProperty.POSITION) {
      position.setValueCallback((ValueCallback<PointF>) callback);
    } else if (property == AnimationProperty.POLYSTAR_INNER_RADIUS && innerRadius != null) {
      innerRadius.setValueCallback((ValueCallback<Float>) callback);
    } else if (property == AnimationProperty.POLYSTAR_OUTER_RADIUS) {
      outerRadius.setValueCallback((ValueCallback<Float>) callback);
    } else if (property == AnimationProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundedness != null) {
      innerRoundedness.setValueCallback((ValueCallback<Float>) callback);
    } else if (property == AnimationProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
      outerRoundedness.setValueCallback((ValueCallback<Float>) callback);
    }
  }

  /**
   * Besides marking the path stale, asks the drawable to redraw, which leads to getPath running
   * again.
   */
  public final void invalidatePath() {
    pathValid = false;
    drawable.invalidateSelf();
  }
}

/*
 * Interface over a hardware render node. Getters and setters cover its bounds, offsets, transform,
 * pivot, clipping, outline, elevation, shadow colors, alpha and layer type. drawInto records
 * content from a drawing block, using a screen density and a layout direction. drawOn replays the
 * recorded content onto a Canvas. discardDisplayList and destroyDisplayListData release recorded
 * content, and getHasDisplayList reports whether any is present.
 */
package app.ui.render;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import graphics.Direction;
import graphics.DrawTarget;
import units.ScreenDensity;

public interface RenderNodeApi {
    void setClipToBounds(boolean value);

    void offsetLeftAndRight(int offset);

    float getElevation();

    void setElevation(float value);

    boolean getClipToBounds();

    void setOutline(Outline outline);

    void offsetTopAndBottom(int offset);

    void setScaleX(float value);

    void drawInto(ScreenDensity density, Direction layoutDirection, Function1<? super DrawTarget, Unit> block);

    boolean getClipToOutline();

    void getMatrix(Matrix matrix);

    float getAlpha();

    int getLeft();

    int getTop();

    int getRight();

    int getBottom();

    void setScaleY(float value);

    void setAlpha(float value);

    void setAmbientShadowColor(int value);

    int getWidth();

    boolean getHasDisplayList();

    void discardDisplayList();

    void drawOn(Canvas canvas);

    int getHeight();

    void setTranslationX(float value);

    void setTranslationY(float value);

    void setRotationX(float value);

    void setClipToOutline(boolean value);

    boolean setPosition(int left, int top, int right, int bottom);

    void setRotationY(float value);

    void destroyDisplayListData();

    void setSpotShadowColor(int value);

    void setRotationZ(float value);

    void setCameraDistance(float value);

    void setPivotX(float value);

    void setPivotY(float value);

    boolean getHasIdentityMatrix();

    void setLayerType(int layerType);
}

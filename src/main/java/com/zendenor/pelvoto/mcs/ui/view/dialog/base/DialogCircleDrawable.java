/*
 * A solid-colored rounded-rectangle drawable used as the default dialog background, with either
 * one radius for all corners or a separate radius for each corner.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog.base;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

public class DialogCircleDrawable extends ShapeDrawable {

    public DialogCircleDrawable(int backgroundColor, int radius) {
        this(backgroundColor, radius, radius, radius, radius);
    }

    public DialogCircleDrawable(int backgroundColor, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        getPaint().setColor(backgroundColor);
        RoundRectShape roundRectShape = getRoundRectShape(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        setShape(roundRectShape);
    }

    private RoundRectShape getRoundRectShape(int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        // 顺序为top-left, top-right, bottom-right, bottom-left。
        float outerR[] = new float[8];
        if (topLeftRadius > 0) {
            outerR[0] = outerR[1] = topLeftRadius;
        }
        if (topRightRadius > 0) {
            outerR[2] = outerR[3] = topRightRadius;
        }
        if (bottomRightRadius > 0) {
            outerR[4] = outerR[5] = bottomRightRadius;
        }
        if (bottomLeftRadius > 0) {
            outerR[6] = outerR[7] = bottomLeftRadius;
        }
        // Null inset and inner radii give a filled shape with no hole.
        return new RoundRectShape(outerR, null, null);
    }
}

/*
 * Draws a round close button into its bounds. It paints a white disc, then a black disc 5 pixels
 * smaller on top so a white ring stays visible, then a white X across the middle third.
 */
package com.ucweb.union.ads.union.drawable.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

public final class CloseIconShape extends RectShape
{
    /**
     * Shared by every instance and recoloured before each drawing step; draw paints with it rather
     * than with its Paint argument.
     */
    private static Paint paint;
    private int foregroundColor;
    private int backgroundColor;

    static
    {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public CloseIconShape()
    {
        this.foregroundColor = Color.WHITE;
        this.backgroundColor = Color.BLACK;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint)
    {
        RectF rect = rect();

        float width = rect.width();
        float height = rect.height();

        float cx = rect.left + width / 2;
        float cy = rect.top + height / 2;
        // Radius comes from the width alone, so the circles fit square bounds; for 90 by 90 bounds
        // at the origin the centre is (45,45), the outer radius 45 and the inner radius 40.
        float radius = rect.width() / 2;

        CloseIconShape.paint.setColor(foregroundColor);
        canvas.drawCircle(cx, cy, radius, CloseIconShape.paint);

        CloseIconShape.paint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, radius - 5, CloseIconShape.paint);

        // The X spans the middle third; with 90 by 90 bounds the strokes run from (30,30) to
        // (60,60) and from (30,60) to (60,30).
        float left = rect.left + width / 3;
        float top = rect.top + height / 3;
        float right = left + width / 3;
        float bottom = top + height / 3;

        CloseIconShape.paint.setColor(foregroundColor);
        CloseIconShape.paint.setStrokeWidth(5);
        canvas.drawLine(left, top, right, bottom, CloseIconShape.paint);

        canvas.drawLine(left, bottom, right, top, CloseIconShape.paint);
    }
}

/*
 * The view keeps its own Matrix and applies it with setImageMatrix. After each change to it —
 * drag, pinch or adjustImage — cropInfo.mapToDisplay(matrix) is called, and later code reads
 * cropInfo.displayRect as the image's place in view coordinates. Dragging and pinching move the
 * image live. When the finger lifts, adjustImage scales and shifts it so it covers cropRect.
 * onDraw dims everything outside the crop shape, a rectangle or a circle, and outlines that shape.
 * While displayRect is null, touches fall back to default handling and pinches do nothing.
 */
package com.pelvoto.baselibrary.tailor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.crop.CropInfo;

/**
 * 裁剪图片控件：图片可拖动、双指缩放，选框外区域变暗，图片始终铺满选框
 */
public class CropImageView extends AppCompatImageView {

    /**
     * 图片初始显示方式，FILL_WIDTH 时较窄的图片按控件宽度放大
     */
    public enum PatternType {NORMAL, FILL_WIDTH}

    public PatternType patternType = PatternType.NORMAL;
    public Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public CropInfo cropInfo = new CropInfo();
    /**
     * 选框（控件坐标）
     */
    public RectF cropRect = new RectF();
    public float scale = 1;
    public boolean edgeCircle;

    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path maskPath = new Path();
    public final ScaleGestureDetector scaleDetector;
    /**
     * The last pointer position; each move pans by the difference from it.
     */
    public float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        edgePaint.setColor(Color.WHITE);
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Scaling is about the fingers' focus point. Returning true makes the detector measure the
        // next factor from this event rather than accumulating.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (cropInfo.displayRect == null) {
                    return false;
                }
                float factor = detector.getScaleFactor();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                cropInfo.mapToDisplay(matrix);
                refreshCrop();
                return true;
            }
        });
    }

    /**
     * The Rect is copied as a RectF in view coordinates. A null argument keeps the current crop
     * box.
     */
    public void setEdge(Rect edgeRect) {
        if (edgeRect != null) {
            cropRect = new RectF(edgeRect);
            invalidate();
        }
    }

    public void setEdgeCircle(boolean edgeCircle) {
        this.edgeCircle = edgeCircle;
        invalidate();
    }

    /**
     * 图片当前在控件中的显示区域
     */
    public RectF getCurrentRect() {
        // This returns a copy, so callers cannot move the view's own rectangle; an empty RectF
        // means no image is placed yet.
        return cropInfo.displayRect == null ? new RectF() : new RectF(cropInfo.displayRect);
    }

    public float getRawWidth() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicWidth();
    }

    public float getRawHeight() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight();
    }

    /**
     * 调整图片矩阵：图片小于选框时放大到刚好盖住选框，再平移使选框内不露出空白
     */
    public void adjustImage() {
        if (cropInfo.displayRect == null || cropRect.isEmpty()) {
            return;
        }
        RectF display = cropInfo.displayRect;
        // This is the factor that makes both sides reach the crop box. For example, a 600x600 box
        // over a 400x300 image gives max(1.5, 2) = 2, and the image becomes 800x600.
        float minScale = Math.max(cropRect.width() / display.width(), cropRect.height() / display.height());
        // The image is only enlarged, never shrunk, so one already bigger than the box keeps its
        // zoom.
        if (minScale > 1) {
            matrix.postScale(minScale, minScale, cropRect.centerX(), cropRect.centerY());
            cropInfo.mapToDisplay(matrix);
            // displayRect is read again because the matrix has just changed.
            display = cropInfo.displayRect;
        }
        // Each axis is pulled back by the gap on one side. For example, display.left 50 against
        // crop left 20 gives dx -30. Once the image covers the box, fixing one side cannot open
        // the other.
        float dx = 0, dy = 0;
        if (display.left > cropRect.left) {
            dx = cropRect.left - display.left;
        } else if (display.right < cropRect.right) {
            dx = cropRect.right - display.right;
        }
        if (display.top > cropRect.top) {
            dy = cropRect.top - display.top;
        } else if (display.bottom < cropRect.bottom) {
            dy = cropRect.bottom - display.bottom;
        }
        matrix.postTranslate(dx, dy);
        cropInfo.mapToDisplay(matrix);
    }

    public void refreshCrop() {
        setImageMatrix(matrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropInfo.displayRect == null) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first, so isInProgress below reflects the current pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a single finger outside a pinch pans. lastX and lastY still update during a
                // pinch, so a later drag starts without a jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    cropInfo.mapToDisplay(matrix);
                    refreshCrop();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 抬起一指后以剩下的手指为拖动起点
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, the image is snapped to cover the crop box and then the result is
                // applied.
                adjustImage();
                refreshCrop();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        maskPath.reset();
        // With EVEN_ODD, the inner shape added inside the full-view rectangle is left out of the
        // fill, so only the area outside the crop is dimmed.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (edgeCircle) {
            // The circle fits the shorter side; a 600x400 box gives a radius of 200.
            float radius = Math.min(cropRect.width(), cropRect.height()) / 2;
            maskPath.addCircle(cropRect.centerX(), cropRect.centerY(), radius, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawCircle(cropRect.centerX(), cropRect.centerY(), radius, edgePaint);
        } else {
            maskPath.addRect(cropRect, Path.Direction.CW);
            canvas.drawPath(maskPath, maskPaint);
            canvas.drawRect(cropRect, edgePaint);
        }
    }
}

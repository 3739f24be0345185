/*
 * Holds an image's own bounds and the rectangle they occupy on screen; mapToDisplay recomputes
 * displayRect by mapping imageRect through a matrix, and both rects must be set before the getters
 * are used.
 */
package app.crop;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 当前图片信息
 */
public class CropInfo
{
	public RectF imageRect;
	public RectF displayRect;

	public float getDisplayWidth()
	{
		return displayRect.width();
	}

	public float getDisplayHeight()
	{
		return displayRect.height();
	}

	public void mapToDisplay(Matrix matrix)
	{
		matrix.mapRect(displayRect, imageRect);
	}
}

/*
 * Waits for the crop view's first finished layout, then takes its image matrix, switches to matrix
 * scaling, records the drawable's intrinsic and displayed rectangles in cropInfo, optionally zooms
 * around the crop rectangle's centre, and finally adjusts, refreshes and runs the optional
 * follow-up task. The listener removes itself on the first pass with no layout pending, so this
 * setup happens once.
 */
package app.crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.pelvoto.baselibrary.tailor.CropImageView;

/**
 * 描述：布局完成后初始化图片矩阵
 */

public class CropPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
	public final CropImageView	cropView;
	public final Runnable		afterDraw;

	public CropPreDrawListener(CropImageView crop, Runnable run)
	{
		this.cropView = crop;
		this.afterDraw = run;
	}

	@Override
	public boolean onPreDraw()
	{
		if (cropView.isLayoutRequested())
		{
			// 布局请求已调度，我们应该等待另一次绘制通知。
			return true;
		}
		// Removal comes before the setup so later frames do not repeat it.
		cropView.getViewTreeObserver().removeOnPreDrawListener(this);
		/**在布局阶段创建了matrix**/
		cropView.matrix = cropView.getImageMatrix();

		cropView.setImageMatrix(cropView.matrix);
		// From here the view draws with this matrix, which the following steps modify in place.
		cropView.setScaleType(ImageView.ScaleType.MATRIX);
		CropInfo info = cropView.cropInfo;
		Matrix imageMatrix = cropView.matrix;
		// The drawable must already be set when the first draw arrives, since its size is read
		// without a null check.
		int intrinsicWidth = cropView.getDrawable().getIntrinsicWidth();
		int intrinsicHeight = cropView.getDrawable().getIntrinsicHeight();
		info.imageRect = new RectF(0, 0, intrinsicWidth, intrinsicHeight);
		info.displayRect = new RectF();
		imageMatrix.mapRect(info.displayRect, info.imageRect);

		/**第二种模式下，图片显示宽度小于控件宽度且放大倍数小于3时，按控件宽度放大**/
		if (cropView.patternType.ordinal() == 1 && cropView.getWidth() > cropView.cropInfo.getDisplayWidth() && cropView.cropInfo.imageRect.right * 3 > cropView.getWidth())
		{
			// Reached only in the second pattern when the displayed width is below the view width
			// and three times the intrinsic width exceeds it. Example: view width 1080 and
			// intrinsic width 720 give a target scale of 1.5; if the matrix already scales by
			// 0.75, postScale applies 1.5 / 0.75 = 2.
			cropView.scale = cropView.getWidth() / cropView.cropInfo.imageRect.right;
			cropView.matrix.getValues(cropView.matrixValues);
			float     scaleATimes = cropView.matrixValues[Matrix.MSCALE_X];
			Matrix    matrix      = cropView.matrix;
			float     scale       = cropView.scale / scaleATimes;
			float     x           = cropView.cropRect.left + cropView.cropRect.width() / 2;
			float     y           = cropView.cropRect.top + cropView.cropRect.height() / 2;
			matrix.postScale(scale, scale, x, y);
			cropView.cropInfo.mapToDisplay(cropView.matrix);
			cropView.scale = 1;
		}
		// Runs after the optional zoom, so adjustImage and refreshCrop see the final matrix, and
		// afterDraw runs last.
		cropView.adjustImage();
		cropView.refreshCrop();
		if (afterDraw != null)
		{
			afterDraw.run();
		}

		// 我们已经绘制了。
		return false;
	}
}

package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 对文字进行一个偏移
 */
public class CenteredScaledSpan extends ReplacementSpan
{
	/**
	 * 文字大小偏移量；该值为-1时表示不改变文字大小
	 */
	public float scale = -1.0f;

	/**
	 * Initializes a new CenteredScaledSpan object.
	 *
	 * @param scale 文字大小偏移量，1.0为文字大小不偏移，实际文字大小*scale
	 */
	public CenteredScaledSpan(float scale)
	{
		super();
		this.scale = scale;
	}

	/**
	 * 创建
	 *
	 * @param paint 原有的文字paint
	 *
	 * @return 新的文字paint
	 */
	public final TextPaint createScaledPaint(Paint paint)
	{
		// The paint is copied so that scaling does not change the shared paint used for the rest
		// of the line.
		TextPaint scaledPaint = new TextPaint(paint);
		// -1 is the sentinel for "keep the original size". Any other value, including 1.0,
		// multiplies the text size.
		if (scale != -1.0f)
		{
			scaledPaint.setTextSize(scaledPaint.getTextSize() * scale);
		}
		return scaledPaint;
	}

	/**
	 * 描述 draw() 如何来画文字在屏幕上。
	 * 更多参见 {@link android.text.style.ReplacementSpan#draw}.
	 * @param canvas 文字访问画布
	 * @param text 要重绘文字字体缓存的样式文字
	 * @param startIndex 跨度开始的文字偏移量
	 * @param endIndex 跨度结束的文字偏移量
	 * @param startPoint 开始画文字的左 x 坐标
	 * @param top 行的顶部 y 坐标
	 * @param baseLine 文字的基线 baseline ，基准线下面的任何底部的部分标识线。
	 * @param bottom 线的底部是 y 坐标
	 * @param paint 要用于画文字的 paint 字体
	 */
	@Override
	public void draw(Canvas canvas, CharSequence text, int startIndex, int endIndex, float startPoint, int top, int baseLine, int bottom, Paint paint)
	{
		Paint scaledPaint = createScaledPaint(paint);
		Paint.FontMetricsInt fm = scaledPaint.getFontMetricsInt();
		// Shifts the baseline so the scaled glyph box is centred in the line. The offset is glyph
		// centre (baseLine + (ascent + descent) / 2) minus line centre ((top + bottom) / 2).
		// Example: top 0, bottom 60, baseline 45, ascent -30, descent 8 gives 45 - (34 - 30) = 41.
		// The arithmetic is integer division.
		canvas.drawText(text, startIndex, endIndex, startPoint, baseLine - ((fm.ascent + baseLine + baseLine + fm.descent) / 2 - (top + bottom) / 2), scaledPaint);
	}

	/**
	 * 返回包含 ReplacementSpan 的可适用的尺寸为文本的尺寸大小。
	 * 当然，如果是你想显示更多的内容，你可以在你的的 size 值做适应的匹配调整。
	 * 注意: 1.Span 开始的范围只是在当前行的 chars 范围大小。否则没有继续的连接是允许的，为了避免负的偏移量。
	 *      2.如果你要看多行的文字，可以通过返回 span 的长度，同时也去返回该行文字的尺寸值长度，方法前就开始一个新的 span 行位于下一个。
	 * @param paint 文本的 Paint 信息
	 * @param text 文本的内容
	 * @param start span 区间的文本内容的开始位置
	 * @param end span 区间的文本内容的结束位置
	 * @param fm 可选的 FontMetricsInt return 对象，如果其中不为空（因为它是 true ）,应该设置正确的最大范围和最小值的填充为当前这个字体的 paint、文字和起始偏移位置。
	 *
	 * @return int 大小的确定
	 *
	 * @see Paint
	 * @see TextPaint
	 * @see #draw
	 */
	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
	{
		// Width has to be measured with the scaled paint, otherwise the reserved space won't match
		// the drawn text. fm is left as is, so line height comes from the surrounding text.
		Paint scaledPaint = createScaledPaint(paint);
		return (int) scaledPaint.measureText(text, start, end);
	}
}

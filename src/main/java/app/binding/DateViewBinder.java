/*
 * Wraps one DateView as a DialogConfig.DateSelectCallback; the view is fixed at construction and
 * never replaced.
 */
package app.binding;

import com.pelvoto.baselibrary.ui.DateView;

import app.dialog.DialogConfig;

/**
 * 描述：绑定日期选择控件
 */

public class DateViewBinder implements DialogConfig.DateSelectCallback
{
	public final DateView dateView;

	public DateViewBinder(DateView dateView)
	{
		this.dateView = dateView;
	}
}

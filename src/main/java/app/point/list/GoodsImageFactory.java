/*
 * Builds the item view for a goods image: an ImageView wrapped in a centered FrameLayout. The
 * ImageView is stored in the inherited imageView field. Before wrapping, it gets the configured
 * scale type, a 4dp padding, an elevation of the same size, bounds that follow the image, and a
 * crystal-colour background. The same 4dp value also sets the frame margins.
 */
package app.point.list;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.point.PointGoodsDetailActivity;

import app.net.CommonUtils;
import app.ui.callbacks.ImageItemBinder;

public class GoodsImageFactory extends ImageItemBinder {

    public final PointGoodsDetailActivity activity;

    public GoodsImageFactory(PointGoodsDetailActivity activity, ImageView.ScaleType scaleType) {
        super(scaleType);
        this.activity = activity;
    }

    @Override
    public View createView(Context context) {
        // The ImageView is built from the context passed in. The frame is built from the
        // activity's own activity field instead.
        imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        // One value, converted from 4dp to pixels, serves as the padding, the elevation and all
        // four frame margins.
        final int padding = CommonUtils.dp2px(activity, 4F);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setElevation(padding);
        imageView.setAdjustViewBounds(true);
        imageView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorCrystal));
        FrameLayout frameLayout = new FrameLayout(activity.activity);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT with CENTER gravity keeps the image at its own size, centered inside the
        // frame.
        frameParams.gravity = Gravity.CENTER;
        frameParams.leftMargin = padding;
        frameParams.topMargin = padding;
        frameParams.rightMargin = padding;
        frameParams.bottomMargin = padding;
        frameLayout.addView(imageView, frameParams);
        return frameLayout;
    }
}

/*
 * Banner item holder: createView builds one ImageView with the chosen scale type (FIT_XY unless
 * one is given), and UpdateUI loads the item into that view as an image URL, with a default
 * placeholder.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.net.CommonUtils;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zendenor.pelvoto.mcs.R;

public class ImageItemBinder implements Holder<Object> {
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    public ImageView imageView;

    public ImageItemBinder() {
    }

    public ImageItemBinder(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public View createView(Context context) {
        //新建View
        imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Object data) {
        // Items must be Strings, since other data throws ClassCastException; createView must run
        // first because it sets imageView.
        String imgUrl = (String) data;
        CommonUtils.loadImage(context, imgUrl, imageView, R.mipmap.default_image);
    }
}

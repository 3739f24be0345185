/*
 * Shows a recommendation's cover image as a list item. It resizes the item's root layout to a
 * fixed width and to a height that keeps the loaded image's aspect ratio. setData starts the load
 * through ImagePlayer with a Glide DrawableImageViewTarget. That target's setResource override
 * does the resizing before handing the drawable on, so the item's size changes only once a
 * drawable with known dimensions arrives.
 */
package com.zendenor.pelvoto.mcs.ui.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;

public class ActivitiesListItemView extends RelativeLayout{

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    private RecomInfo mData;

    public ActivitiesListItemView(Context context) {
        this(context, null);
    }

    public ActivitiesListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivitiesListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_activities_list, this, true);
        ButterKnife.bind(this, this);
    }

    public void setData(RecomInfo data) {
        mData = data;

        // The width is the screen width from ScreenUtil minus four times the layout padding; for a
        // 1080 px screen and 30 px padding it is 1080 - 120 = 960.
        final float itemViewWidth
                = ScreenUtil.widthPixels
                - getResources().getDimensionPixelSize(R.dimen.glo_layout_padding) * 4; // calc without view padding

        ImagePlayer.get().displayImage(mData.getCoverImg(), iv_img, R.drawable.default_image_big,
                0, null, new DrawableImageViewTarget(iv_img) {

                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // Resizing is skipped for a null drawable, which a Glide target can
                        // receive. It is also skipped for a zero width or height, which would make
                        // the aspect ratio undefined or zero.
                        if (resource != null
                                && itemViewWidth > 0
                                && resource.getIntrinsicWidth() > 0
                                && resource.getIntrinsicHeight() > 0
                                ) {
                            ViewGroup.LayoutParams layoutParams = rl_root.getLayoutParams();
                            layoutParams.width = (int) itemViewWidth;
                            // The height keeps the drawable's ratio: a 600 × 400 image at width
                            // 960 gives 960 × 400 / 600 = 640, truncated to int.
                            layoutParams.height = (int) (itemViewWidth * ((float) resource.getIntrinsicHeight() / resource.getIntrinsicWidth()));

                            rl_root.setLayoutParams(layoutParams);
                            iv_img.setBackground(null);
                        }
                        // The drawable always goes on to the parent target, so it is shown even
                        // when the resize was skipped.
                        super.setResource(resource);
                    }
                });
    }
}

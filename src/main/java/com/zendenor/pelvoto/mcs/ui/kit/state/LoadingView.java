/*
 * A loading indicator inflated from view_loading that shows either a plain ProgressBar (NORMAL) or
 * a container with a rotating image (TYPE1). setType switches between the two: it records the
 * mode, shows one child, hides the other and starts the rotation for TYPE1. init binds the
 * children first and then applies the default TYPE1, so a new view starts animating at once.
 */
package com.zendenor.pelvoto.mcs.ui.kit.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

public class LoadingView extends RelativeLayout {

    @BindView(R.id.pb)
    ProgressBar progressBar;

    @BindView(R.id.ll_type1)
    LinearLayout llType1;

    @BindView(R.id.iv_loading_uilib)
    ImageView ivLoading;

    @BindView(R.id.tv_text_uilib)
    TextView tvRemind;

    private TYPE type = TYPE.TYPE1;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        // Binding against the returned view works because inflate with attachToRoot set to true
        // returns the root, which is this view.
        ButterKnife.bind(this, inflate);

        setType(type);
    }

    public void setText(String text) {
        // Setting text always switches to TYPE1 and restarts the rotation, even if the view was in
        // NORMAL mode.
        setType(TYPE.TYPE1);

        tvRemind.setVisibility(VISIBLE);
        tvRemind.setText(text);
    }

    public void setType(TYPE type) {
        this.type = type;
        // A null type throws here, because a switch on an enum dereferences it.
        switch (type) {
            case NORMAL:
                progressBar.setVisibility(VISIBLE);
                llType1.setVisibility(GONE);
                break;
            case TYPE1:
                llType1.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);

                // Each switch to TYPE1 loads and starts a fresh animation, which replaces any
                // animation already running on the image.
                setRotateImage();
                break;
        }
    }

    /**
     * 设置旋转的图片
     */
    private void setRotateImage() {

        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        // The linear interpolator makes the rotation run at a constant speed through each cycle.
        rotate.setInterpolator(lin);
        ivLoading.startAnimation(rotate);
    }


    public enum TYPE {
        NORMAL, TYPE1
    }
}

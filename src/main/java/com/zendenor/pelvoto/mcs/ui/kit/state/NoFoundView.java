/*
 * A not-found panel inflated from view_no_found, with an image and a single button, bt_go_main.
 * Its setOnClickListener override sends taps on that button, not taps on the whole panel, to the
 * caller's listener. Before init has bound the button, for example during construction, the call
 * falls back to the ordinary view listener.
 */
package com.zendenor.pelvoto.mcs.ui.kit.state;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

public class NoFoundView extends RelativeLayout {

    @BindView(R.id.bt_go_main)
    Button bt_go_main;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    private OnClickListener mOuterClickListener;

    public NoFoundView(Context context) {
        super(context);
        init(context, null);
    }

    public NoFoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_no_found, this, true);
        ButterKnife.bind(this, this);
    }

    public void setText(String text) {
    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Route clicks on the go-main button to the outer listener, reporting this view as the source
        if (bt_go_main != null) {
            // The listener is held in a field and read on every tap, so a later call with null
            // silences the button while the wrapper stays installed.
            mOuterClickListener = l;
            // Each call replaces the button's earlier handler with a new wrapper.
            bt_go_main.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOuterClickListener != null) {
                        mOuterClickListener.onClick(NoFoundView.this);
                    }
                }
            });
        } else {
            super.setOnClickListener(l);
        }
    }
}

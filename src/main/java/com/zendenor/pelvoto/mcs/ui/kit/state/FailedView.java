/*
 * An error-state panel inflated from view_failed, with an image and a retry button. Its
 * setOnClickListener override sends taps on the retry button, not taps anywhere on the panel, to
 * the caller's listener. A call made before init has bound the button, for example during
 * construction, falls back to the ordinary whole-view listener.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

public class FailedView extends RelativeLayout {

    @BindView(R.id.bt_retry)
    Button bt_click_retry;

    @BindView(R.id.iv_img)
    ImageView iv_img;

    TextView tv_text;

    private OnClickListener mOuterClickListener;


    public FailedView(Context context) {
        super(context);
        init(context,null);
    }

    public FailedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_failed,this,true);
        ButterKnife.bind(this,this);
    }

    public void setText(String text) {
        if (tv_text != null){
            tv_text.setText(text);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Route clicks on the retry button to the outer listener, reporting this view as the source
        if (bt_click_retry != null){
            // The listener is kept in a field and read on each tap, so a later call with null
            // stops forwarding while the wrapper stays on the button.
            mOuterClickListener = l;
            // Each call puts a new wrapper on the button, which replaces the earlier one and is
            // not added beside it.
            bt_click_retry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOuterClickListener != null) {
                        mOuterClickListener.onClick(FailedView.this);
                    }
                }
            });
        } else {
            super.setOnClickListener(l);
        }

    }
}

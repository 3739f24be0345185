/*
 * An empty-state panel inflated from view_empty_data that shows an icon, a message and a button
 * that can be revealed, inside a SwipeRefreshLayout that callers can switch on. init inflates the
 * layout into this view and binds the four child fields, and it must do so before any setter runs.
 * The button passes each tap to whichever ClickListener setBtVisit stored last. A change of
 * visibility also stops a refresh spinner that is still running.
 */
package com.zendenor.pelvoto.mcs.ui.kit.state;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.view.GreenRoundButton;

/**
 *   1 如果在这类view外部需要下拉刷新效果 请在使用前setRefreshListener(listener);
 *     在使用后setRefreshListener(null);
 *   2 需要显示按钮 请在使用前setBtVisit(text,listener)
 *
 *   3 外部包含的所有下拉刷新 控制其是否可刷新 请使用setRefreshEnable();
 * */

public class EmptyDataView extends RelativeLayout {


    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout sr_refresh;

    @BindView(R.id.iv_icon_uilib)
    ImageView iv_icon_uilib;

    @BindView(R.id.tv_text_uilib)
    TextView tv_text_uilib;

    @BindView(R.id.grb_bt)
    GreenRoundButton grbBt;


    public EmptyDataView(Context context) {
        this(context,null);
    }

    public EmptyDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.view_empty_data,this,true);
        ButterKnife.bind(this,this);

        // The handler reads clickListener at tap time, so a listener set later by setBtVisit still
        // receives taps, and with no listener set a tap does nothing.
        grbBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.clickBt();
                }
            }
        });

    }

    public void setText(String text){
        tv_text_uilib.setText(text);
    }


    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener){
        if (sr_refresh != null){
            // Enabling follows the listener, so passing null both clears the callback and turns
            // off the pull gesture.
            setRefreshEnable(listener != null);
            sr_refresh.setOnRefreshListener(listener);
        }
    }


    public void setRefreshEnable(boolean enable){
        if (sr_refresh != null){
            sr_refresh.setEnabled(enable);
        }
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Any visibility change, including to VISIBLE, cancels a refresh in progress so the
        // spinner is not left running.
        if (sr_refresh != null && sr_refresh.isRefreshing()) {
            sr_refresh.setRefreshing(false);
        }
    }

    public void setIcon(int img){
        iv_icon_uilib.setImageResource(img);
    }


    private ClickListener clickListener;


    public void setBtVisit(String text,ClickListener listener){
        // The listener is stored before the null check, so it is kept even when the button field
        // is unset.
        clickListener = listener;
        if (grbBt != null){
            grbBt.setText(text);
            grbBt.setVisibility(VISIBLE);

        }
    }








    /**
     * clickBt takes no arguments and is called once per tap on the button after it is registered
     * through setBtVisit.
     */
    public interface ClickListener{
        void clickBt();
    }









}

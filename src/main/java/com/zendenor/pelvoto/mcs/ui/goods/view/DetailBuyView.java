/*
 * Content view for a buy dialog: it shows a good's details, a quantity picker, and close and
 * confirm buttons. The dialog sets itself via setDialog and the owner registers
 * DetailBuyDialog.Callback. Taps then go to clickClose, or to clickSure with the chosen count from
 * numberView. setData passes that count to goodDetailView alongside the goods.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.ui.goods.dialog.DetailBuyDialog;
import com.zendenor.pelvoto.mcs.ui.order.view.GoodDetailView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogView;

public class DetailBuyView extends RelativeLayout implements DialogView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.gdv_detail_buy)
    GoodDetailView goodDetailView;
    @BindView(R.id.nv)
    NumberView numberView;

    private DetailBuyDialog.Callback mCallback;
    private DialogCommand mDialog;

    public DetailBuyView(Context context) {
        this(context, null);
    }

    public DetailBuyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated into this view with attachToRoot true, then bound with this as both target and
        // source.
        LayoutInflater.from(context).inflate(R.layout.view_detail_buy, this, true);
        ButterKnife.bind(this, this);
        // Fixed display flags for goodDetailView, set once at construction.
        goodDetailView.setLableVisit(false);
        goodDetailView.setBottomAccount(false);
        goodDetailView.setPriceGreen(true);
    }

    public void setCallback(DetailBuyDialog.Callback callback) {
        mCallback = callback;
    }

    @OnClick({R.id.bt_sure, R.id.iv_close})
    public void onClick(View v) {
        // setCallback must be called before any tap, since mCallback is used without a null check.
        switch (v.getId()) {
            case R.id.iv_close:
                mCallback.clickClose();
                break;
            case R.id.bt_sure:
                mCallback.clickSure(numberView.getData());
                break;
        }
    }

    public void setData(Goods item) {
        // The count is read at call time, so a later change in numberView is not passed on here
        // until setData runs again.
        goodDetailView.setData(item, numberView.getData());
    }

    public int getAccount() {
        return numberView.getData();
    }

    public void resetNumber() {
        numberView.setDataOne();
    }

    @Override
    public void setDialog(@NonNull DialogCommand dialog) {
        mDialog = dialog;
    }

    @Nullable
    @Override
    public DialogCommand getDialog() {
        return mDialog;
    }
}

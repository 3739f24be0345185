/*
 * Shows a goods purchase panel as a full-width dialog anchored to the bottom of the screen, with a
 * DetailBuyView as its body. The constructor builds the view and the dialog once. setData,
 * getNumberData, resetNumber and setCallback all work through that view, while show and dismiss
 * drive the CenterDialog. If the activity check fails during construction, no field is set, and
 * show and dismiss then do nothing.
 */
package com.zendenor.pelvoto.mcs.ui.goods.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Goods;
import com.zendenor.pelvoto.mcs.ui.goods.view.DetailBuyView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.CenterDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.util.AppUtil;

public class DetailBuyDialog implements DialogCommand {
    private FragmentActivity mActivity;
    private FragmentManager mFragmentManager;
    private CenterDialog mDialog;//对话框

    private DetailBuyView mContentView;

    public DetailBuyDialog(FragmentActivity activity) {
        init(activity, activity.getSupportFragmentManager());
    }

    private void init(FragmentActivity activity, FragmentManager supportFragmentManager) {

        // Returning here leaves every field null, which is why show and dismiss test for null
        // before using the dialog.
        if (!AppUtil.checkActivityState(activity)) {
            return;
        }
        this.mActivity = activity;
        this.mFragmentManager = supportFragmentManager;

        mContentView = new DetailBuyView(mActivity);
        mDialog = CenterDialog.get(this, mContentView);
        mDialog.getParamsBuilder()
                .setGravity(Gravity.BOTTOM)
                .setMatchWidth(true)
                .setWindowAnimStyle(R.style.BottomInOutAnimation)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);

    }

    @Override
    public void show() {
        if (mDialog == null || mFragmentManager == null) {
            return;
        }
        // The fragment tag is the class's simple name, DetailBuyDialog.
        mDialog.show(mFragmentManager, getClass().getSimpleName());
    }

    public void setData(Goods data){
        mContentView.setData(data);
    }

    public int getNumberData(){
        // Returns whatever count the content view currently reports.
        return mContentView.getAccount();
    }

    public void resetNumber() {
        mContentView.resetNumber();
    }

    @Override
    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
    }


    public void setCallback(Callback callback) {
        if (mContentView != null) {
            mContentView.setCallback(callback);
        }
    }

    /**
     * setCallback hands this to the content view, and that view is the object that holds it.
     */
    public interface Callback{
        void clickSure(long num);
        void clickClose();
    }
}

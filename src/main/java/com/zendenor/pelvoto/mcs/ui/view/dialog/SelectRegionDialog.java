/*
 * Shows a RegionSelectView in a CenterDialog pinned to the bottom at full width, closed by back
 * press or an outside touch. The constructor runs init, which leaves every field null when the
 * activity check fails or the fragment manager is null; show and dismiss then return without
 * acting. Region lists and the current selection are passed straight to the view. Results come
 * back through the RegionSelectView.CallBack given to setCallBack.
 */
package com.zendenor.pelvoto.mcs.ui.view.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;

import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.lib.bean.AreaItem;
import com.zendenor.pelvoto.mcs.ui.view.address.RegionSelectView;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.CenterDialog;
import com.zendenor.pelvoto.mcs.ui.view.dialog.base.DialogCommand;
import com.zendenor.pelvoto.mcs.util.AppUtil;

import java.util.List;

public class SelectRegionDialog implements DialogCommand {

    protected FragmentActivity mActivity;
    protected FragmentManager mFragmentManager;
    protected CenterDialog mDialog;
    protected SimpleUiDialog.Callback mCallback;

    protected RegionSelectView mContentView;

    public SelectRegionDialog(FragmentActivity activity) {
        init(activity, activity.getSupportFragmentManager());
    }

    public SelectRegionDialog(FragmentActivity activity, FragmentManager fm) {
        init(activity, fm);
    }

    protected boolean init(FragmentActivity activity, FragmentManager fm) {
        if (!AppUtil.checkActivityState(activity) || fm == null)
            return false;

        this.mActivity = activity;
        this.mFragmentManager = fm;

        mContentView = new RegionSelectView(mActivity);

        ButterKnife.bind(this, mContentView);
        mDialog = CenterDialog.get(this, mContentView);
        mDialog.getParamsBuilder()
                .setGravity(Gravity.BOTTOM)
                .setMatchWidth(true)
                .setUseDefCircle(false)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        return true;
    }

    public void setData(List<AreaItem> item) {
        mContentView.setData(item);
    }

    public void setSelectData(AreaItem provinceItem, AreaItem cityItem, AreaItem districtItem) {
        mContentView.setSelectData(provinceItem, cityItem, districtItem);
    }

    @Override
    public void show() {
        if (mDialog == null || mFragmentManager == null) {
            return;
        }
        // The simple class name is used as the fragment tag.
        mDialog.show(mFragmentManager, this.getClass().getSimpleName());
    }

    /**
     * mContentView is null when init returned early, and the callback is then dropped.
     */
    public void setCallBack(RegionSelectView.CallBack callBack) {
        if (mContentView != null)
            mContentView.setCallBack(callBack);
    }

    @Override
    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
    }
}

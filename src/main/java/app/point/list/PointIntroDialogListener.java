package app.point.list;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.point.PointGoodsDetailActivity;

import app.dialog.DialogHelper;

/**
 * Dialog listener for the points introduction. On the positive button it opens the shared web page
 * route with the page title and the relative integral page path. Other buttons do nothing.
 */
public class PointIntroDialogListener implements DialogHelper.DialogClickListener {

    public PointIntroDialogListener(PointGoodsDetailActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ARouter.getInstance().build("/reuse/web")
                    .withString("title","积分介绍")
                    .withString("url","/appweb/integral")
                    .navigation();
        }
    }
}

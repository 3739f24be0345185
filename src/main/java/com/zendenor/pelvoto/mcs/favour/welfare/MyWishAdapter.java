/*
 * Shows one row per WishGroupInfo in the user's wish list and turns taps into wish actions.
 * bindContentItem picks the labels, colours, visible views and two button operations of each row
 * from the item's status. For a wish still in progress it starts one shared Timer running
 * MyWishRefreshTask every second; countdownTick, the handler's callback, lowers the remaining
 * seconds of in-progress items and rebinds them. A MyWishClickListener is attached per row, and
 * handleOperation carries out the chosen operation through listener. Every branch of
 * handleOperation reads the fragment of a WishStatusDialogListener, so listener must be one.
 * MyWishStatusFragment sets listener after construction and cancels timer when it is destroyed.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;

import app.wish.contract.WishRequestType;
import app.favour.welfare.ui.WishStatusCallback;
import app.favour.welfare.ui.WishStatusDialogListener;
import app.favour.welfare.ui.WishShareHelper;
import app.favour.welfare.ui.MyWishClickListener;
import app.favour.welfare.ui.MyWishRefreshTask;
import app.order.model.UserProfile;
import app.order.model.WishGroupInfo;
import app.order.model.ShareData;
import app.net.CommonUtils;
import app.dialog.DateUtils;
import app.dialog.DialogHelper;
import app.favour.ui.VerifyCodeDialog;
import ui.adapter.BaseItemClickAdapter;

import java.util.List;
import java.util.Timer;

import com.zendenor.pelvoto.mcs.R;

public class MyWishAdapter extends BaseItemClickAdapter {

    /**
     * Set by MyWishStatusFragment after the adapter is built; while it is null, handleOperation
     * does nothing. handleOperation casts it to WishStatusDialogListener.
     */
    public OperationListener listener;

    /**
     * Created by the first status-1 row that is bound and reused while this field holds it, so
     * only one timer is started per adapter; the owning fragment cancels it in onDestroy.
     */
    public Timer timer;

    /**
     * The Handler constructor without a looper uses the looper of the thread that builds the
     * adapter, so countdownTick runs on that thread, not on the Timer thread, when messages
     * arrive.
     */
    public Handler handler = new Handler(this::countdownTick);

    public MyWishAdapter(Context context, List list) {
        super(context, list);
        hasFooter = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_wish;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        WishGroupInfo info = (WishGroupInfo) items.get(position);
        // A null entry returns before anything is set, so the recycled row keeps the views and
        // click listeners it last had.
        if (info == null)
            return;

        CommonUtils.setCornerRadius(holder.itemView, dpToFloat(8));

        // Only the first image URL is shown. An empty list, as judged by CommonUtils.isListEmpty,
        // falls back to the default image, which is also passed as the placeholder while loading.
        List<String> picUrls = info.getImage();
        if (CommonUtils.isListEmpty(picUrls))
            holder.pictureIv.setImageResource(R.mipmap.default_image);
        else
            CommonUtils.loadImage(context, picUrls.get(0), holder.pictureIv, R.mipmap.default_image);

        holder.nameTv.setText(info.getName());
        // Every branch sets the visibility of all five optional views, because a recycled holder
        // keeps the state of its previous row. Statuses 2, 3 and 6 differ only in the second
        // status text.
        switch (info.getStatus()) {
            case 1:
                holder.statusTv2.setVisibility(View.GONE);
                holder.helpCountTv.setVisibility(View.VISIBLE);
                holder.timeTv.setVisibility(View.VISIBLE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.VISIBLE);

                holder.statusTv.setText("许愿中");
                holder.statusTv.setTextColor(getColor(R.color.home_text_orange));
                holder.helpCountTv.setText(String.format("助力进度：%s/%s次", info.getAl_people_number(), info.getPeople_number()));
                holder.btn1.setText("取消许愿");
                holder.btn1.setTextColor(getColor(R.color.my7_text_red));
                holder.btn1.setBackgroundResource(R.drawable.home_btn_outline);
                holder.btn2.setText("邀请好友助力");
                holder.btn2.setTextColor(getColor(R.color.home_text_white));
                holder.btn2.setBackgroundResource(R.drawable.home_btn_gold);
                // The operations stored on the item say what btn1 and btn2 stand for, and the same
                // item goes to MyWishClickListener below. handleOperation has no case for IGNORE,
                // so a button marked IGNORE does nothing there.
                info.setOperation1(WishRequestType.CANCEL);
                info.setOperation2(WishRequestType.INVITE);

                // surplus_time is treated as seconds. At 90061 it reaches a full day and shows
                // 90061 / 86400 = 1, with the remainder dropped; at 86399 it falls to the clock
                // format from DateUtils.
                long surplus_time = info.getSurplus_time();
                if (surplus_time >= 3600 * 24) {
                    holder.timeTv.setText(String.format("剩余时间：%s天", surplus_time / (3600 * 24)));
                } else {
                    holder.timeTv.setText(String.format("剩余时间：%s", DateUtils.formatSecondsAsClock(surplus_time)));
                }
                // The timer starts at once and repeats every 1000 ms. Later binds reuse it even
                // after no row is in progress any more.
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(new MyWishRefreshTask(this), 0, 1000);
                }
                break;
            case 2:
                holder.statusTv2.setVisibility(View.VISIBLE);
                holder.helpCountTv.setVisibility(View.GONE);
                holder.timeTv.setVisibility(View.GONE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);

                holder.statusTv.setText("已失效");
                holder.statusTv.setTextColor(getColor(R.color.my7_text_red));
                holder.statusTv2.setText("未达成");
                holder.btn1.setText("删除");
                holder.btn1.setTextColor(getColor(R.color.home_text_white));
                holder.btn1.setBackgroundResource(R.drawable.home_btn_red_light);
                info.setOperation1(WishRequestType.DELETE);
                info.setOperation2(WishRequestType.IGNORE);
                break;
            case 3:
                holder.statusTv2.setVisibility(View.VISIBLE);
                holder.helpCountTv.setVisibility(View.GONE);
                holder.timeTv.setVisibility(View.GONE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);

                holder.statusTv.setText("已失效");
                holder.statusTv.setTextColor(getColor(R.color.my7_text_red));
                holder.statusTv2.setText("主动取消");
                holder.btn1.setText("删除");
                holder.btn1.setTextColor(getColor(R.color.home_text_white));
                holder.btn1.setBackgroundResource(R.drawable.home_btn_red_light);
                info.setOperation1(WishRequestType.DELETE);
                info.setOperation2(WishRequestType.IGNORE);
                break;
            case 6:
                holder.statusTv2.setVisibility(View.VISIBLE);
                holder.helpCountTv.setVisibility(View.GONE);
                holder.timeTv.setVisibility(View.GONE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);

                holder.statusTv.setText("已失效");
                holder.statusTv.setTextColor(getColor(R.color.my7_text_red));
                holder.statusTv2.setText("领取超时");
                holder.btn1.setText("删除");
                holder.btn1.setTextColor(getColor(R.color.home_text_white));
                holder.btn1.setBackgroundResource(R.drawable.home_btn_red_light);
                info.setOperation1(WishRequestType.DELETE);
                info.setOperation2(WishRequestType.IGNORE);
                break;
            // Status 4 reuses timeTv for the claim deadline, showing the end_time value as given
            // rather than a countdown.
            case 4:
                holder.statusTv2.setVisibility(View.GONE);
                holder.helpCountTv.setVisibility(View.GONE);
                holder.timeTv.setVisibility(View.VISIBLE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);

                holder.statusTv.setText("待领取");
                holder.statusTv.setTextColor(getColor(R.color.my7_text_orange));
                holder.timeTv.setText(String.format("领取截止日期：%s", info.getEnd_time()));
                holder.btn1.setText("领取");
                holder.btn1.setTextColor(getColor(R.color.home_text_white));
                holder.btn1.setBackgroundResource(R.drawable.my7_btn_red);
                info.setOperation1(WishRequestType.RECEIVE);
                info.setOperation2(WishRequestType.IGNORE);
                break;
            // Status 5 keeps the help progress line visible and offers a logistics lookup through
            // btn1.
            case 5:
                holder.statusTv2.setVisibility(View.GONE);
                holder.helpCountTv.setVisibility(View.VISIBLE);
                holder.timeTv.setVisibility(View.GONE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.GONE);

                holder.statusTv.setText("已完成");
                holder.statusTv.setTextColor(getColor(R.color.my7_text_red));
                holder.helpCountTv.setText(String.format("助力进度：%s/%s次", info.getAl_people_number(), info.getPeople_number()));
                holder.btn1.setText("查看物流");
                holder.btn1.setTextColor(getColor(R.color.my7_text_red));
                holder.btn1.setBackgroundResource(R.drawable.home_btn_outline);
                info.setOperation1(WishRequestType.LOGISTICS);
                info.setOperation2(WishRequestType.IGNORE);
                break;
            // An unknown status hides every optional view and clears the status text, but leaves
            // the item's stored operations as they were.
            default:
                holder.statusTv2.setVisibility(View.GONE);
                holder.helpCountTv.setVisibility(View.GONE);
                holder.timeTv.setVisibility(View.GONE);
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);

                holder.statusTv.setText("");
                break;
        }
        // The listeners are replaced on every bind, so a recycled row never acts on the item it
        // showed before.
        View.OnClickListener listener = new MyWishClickListener(this, holder, info);
        holder.itemView.setOnClickListener(listener);
        holder.btn1.setOnClickListener(listener);
        holder.btn2.setOnClickListener(listener);
    }

    // Counts down the remaining time of every wishing item; the time view id is the rebind payload.
    public boolean countdownTick(Message msg) {
        // Every item with status 1 is decremented each tick.
        if (CommonUtils.isNotEmpty(items)) {
            // Items in any other status keep their remaining time unchanged.
            for (int i = 0; i < items.size(); i++) {
                WishGroupInfo tmp = (WishGroupInfo) items.get(i);
                int status = tmp.getStatus();
                if (1 == status) {
                    tmp.setSurplus_time(tmp.getSurplus_time() - 1);
                    items.set(i, tmp);
                    // With a header row, the adapter position is one past the item index; for
                    // example, item 0 is position 1. Each changed item gets its own single-item
                    // notification.
                    notifyItemRangeChanged(hasHeader ? i + 1 : i, 1, R.id.time_tv);
                }
            }
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }

    /**
     * Does nothing unless operation, item and listener are all set. IGNORE matches no case and
     * falls through the switch untouched.
     */
    public final void handleOperation(WishRequestType operation, WishGroupInfo wishGroupInfo) {
        if (operation == null || wishGroupInfo == null || listener == null)
            return;
        switch (operation) {
            case CANCEL: {
                String id = wishGroupInfo.getId();
                WishStatusDialogListener dialogListener = (WishStatusDialogListener) listener;
                // The wish id is read before the dialog opens, so confirming later acts on that
                // id. The dialog and the clicked button index are passed on to cancelWish.
                DialogHelper.createWithTheme(MyWishStatusFragment.getCancelContext(dialogListener.fragment), R.style.HomeDialog)
                        .buildConfirmDialog("提示", "确认要取消许愿吗",
                                (dialog, which) -> dialogListener.cancelWish(id, dialog, which))
                        .show();
                break;
            }
            case DELETE: {
                String id = wishGroupInfo.getId();
                WishStatusDialogListener dialogListener = (WishStatusDialogListener) listener;
                // Works the same way as the cancel case, with the confirm click going to
                // deleteWish.
                DialogHelper.createWithTheme(MyWishStatusFragment.getDeleteContext(dialogListener.fragment), R.style.HomeDialog)
                        .buildConfirmDialog("提示", "确认要删除许愿吗",
                                (dialog, which) -> dialogListener.deleteWish(id, dialog, which))
                        .show();
                break;
            }
            case INVITE: {
                WishStatusDialogListener dialogListener = (WishStatusDialogListener) listener;
                List<String> picUrls = wishGroupInfo.getImage();
                // A missing image list and a missing profile both become empty strings, so neither
                // one stops the share.
                String picUrl = CommonUtils.isNotEmpty(picUrls) ? picUrls.get(0) : "";
                UserProfile profile = CommonUtils.getUserProfile(MyWishStatusFragment.getShareContext(dialogListener.fragment));
                String nickname = profile != null ? profile.getNikename() : "";
                ShareData shareData = new ShareData(wishGroupInfo.getId(), picUrl, nickname, wishGroupInfo.getName(),
                        wishGroupInfo.getPeople_number(), wishGroupInfo.getAl_people_number(), true);
                WishShareHelper.getInstance().share(dialogListener.fragment.context, shareData);
                break;
            }
            case RECEIVE: {
                WishStatusDialogListener dialogListener = (WishStatusDialogListener) listener;
                // VerifyCodeDialog is a shared instance that fetches an address and shows itself.
                // An address picked later comes back through
                // MyWishStatusFragment.onActivityResult, which hands it to the same instance.
                VerifyCodeDialog dialog = VerifyCodeDialog.getInstance();
                Context dialogContext = MyWishStatusFragment.getReceiveContext(dialogListener.fragment);
                WishStatusCallback callback = new WishStatusCallback(dialogListener, wishGroupInfo);
                dialog.fetchAddressAndShow(dialogContext, VerifyCodeDialog.ReceiveType.WISH, callback);
                break;
            }
            case LOGISTICS:
                // Without logistics info the tap is ignored. Otherwise the logistics screen opens
                // with that record's id, not the wish id.
                WishGroupInfo.LogisticsInfo logisticsInfo = wishGroupInfo.getLogistics();
                if (logisticsInfo != null)
                    MyWishStatusFragment.openLogistics(((WishStatusDialogListener) listener).fragment, logisticsInfo.getId());
                break;
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the eight annotated fields through
     * MyWishAdapter$ViewHolder_ViewBinding, so they are ready before bindContentItem runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture_iv)
        public ImageView pictureIv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.help_count_tv)
        public TextView helpCountTv;
        @BindView(R.id.time_tv)
        public TextView timeTv;
        @BindView(R.id.status_tv)
        public TextView statusTv;
        @BindView(R.id.status_tv2)
        public TextView statusTv2;
        @BindView(R.id.btn1)
        public Button btn1;
        @BindView(R.id.btn2)
        public Button btn2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no constructor and never calls bind. Its banner field is filled only when a
     * MyWishAdapter$DialogViewHolder_ViewBinding is built for it.
     */
    public static class DialogViewHolder {
        @BindView(R.id.banner)
        public ConvenientBanner banner;
    }


    /**
     * Both callbacks get the wish id captured when the confirm dialog was built, plus the dialog
     * and clicked button passed on from its click handler.
     */
    public interface OperationListener {
        void cancelWish(String wishId, DialogInterface dialog, int which);

        void deleteWish(String wishId, DialogInterface dialog, int which);
    }

}

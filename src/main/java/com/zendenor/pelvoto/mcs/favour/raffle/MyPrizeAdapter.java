/*
 * Lists the user's prizes and turns each item's status and type into a label and an optional
 * action button. bindContentItem styles the row and stores on the PrizeItem which operation its
 * button stands for. It then attaches a PrizeButtonClickListener built from the adapter, holder
 * and item. performAction acts on a mode and an item. RECEIVE opens the VerifyCodeDialog, using
 * the fragment held by the PrizeAdapterListener for context. LOGISTICS navigates through ARouter
 * to the logistics page with the prize id.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseItemClickAdapter;
import app.net.CommonUtils;
import app.favour.ui.VerifyCodeDialog;
import app.wish.contract.WishReceiveMode;
import app.favour.raffle.ui.PrizeAdapterListener;
import app.favour.raffle.ui.PrizeButtonClickListener;
import app.favour.raffle.ui.PrizeActionListener;
import app.order.model.PrizeItem;

import java.util.List;

public class MyPrizeAdapter extends BaseItemClickAdapter<PrizeItem> {

    /**
     * The RECEIVE path casts this to PrizeAdapterListener; while it is null, performAction does
     * nothing at all.
     */
    public OnPrizeActionListener listener;

    public MyPrizeAdapter(Context context, List<PrizeItem> data) {
        super(context, data);
        // Item clicks are always on in BaseItemClickAdapter.
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new MyPrizeAdapter.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_prize;
    }

    /**
     * A null mode, item or listener returns without action. IGNORE and any other mode besides
     * RECEIVE and LOGISTICS match no case and do nothing.
     */
    public final void performAction(WishReceiveMode mode, PrizeItem item) {
        if (mode == null || item == null || listener == null) {
            return;
        }
        switch (mode) {
            case RECEIVE:
                // Throws ClassCastException if listener is any other OnPrizeActionListener; the
                // fragment it carries gives the dialog its context.
                PrizeAdapterListener actionListener = (PrizeAdapterListener) listener;
                VerifyCodeDialog dialog = VerifyCodeDialog.getInstance();
                Context context = MyPrizeFragment.contextOf(actionListener.fragment);
                // MyPrizeFragment.onActivityResult later reaches the dialog through getInstance
                // too, to pass it a chosen address.
                dialog.fetchAddressAndShow(context, VerifyCodeDialog.ReceiveType.PRIZE, new PrizeActionListener(actionListener, item));
                break;
            case LOGISTICS:
                // This branch needs no listener or context, yet the null-listener guard above
                // still blocks it.
                ARouter.getInstance().build("/favour/raffle/prize_logistics").withString("id", item.getId()).navigation();
                break;
        }
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position) {
        MyPrizeAdapter.ViewHolder viewHolder = (MyPrizeAdapter.ViewHolder) holder;
        PrizeItem item = items.get(position);

        // A null item returns before any styling, so the recycled row keeps the previous item's
        // views and click listener.
        if (item == null) {
            return;
        }
        CommonUtils.setCornerRadius(viewHolder.pictureIv,dpToFloat(8));
        CommonUtils.loadImage(context, item.getImage(), viewHolder.pictureIv, R.mipmap.default_image);
        viewHolder.nameTv.setText(item.getName());
        viewHolder.getTv.setText(String.format("%s活动获得", item.getActivity()));
        viewHolder.dateTv.setText(item.getCreated_at());
        viewHolder.endDateTv.setText(String.format("领取截至日期：%s", item.getClosing_date()));

        int status = item.getStatus();
        int type = item.getType();
        // only prize types 3 and 4 offer a logistics button
        boolean isVirtual = type != 3 && type != 4;
        // Example: status 2 with type 3 shows the label and the 查看物流 button and stores LOGISTICS.
        // Status 2 with type 1 hides the button and leaves the item's operation as it was. Status
        // 1 shows the red 领取 button whatever the type.
        switch (status) {
            case 1:
                // VISIBLE is set explicitly because a recycled holder may have hidden the label or
                // the button.
                viewHolder.statusTv.setVisibility(View.VISIBLE);
                viewHolder.btn.setVisibility(View.VISIBLE);
                viewHolder.statusTv.setText("待领取");
                viewHolder.statusTv.setBackgroundResource(R.mipmap.favour_label_receive);
                viewHolder.btn.setTextColor(getColor(R.color.home_text_white));
                viewHolder.btn.setText("领取");
                viewHolder.btn.setBackgroundResource(R.drawable.my7_btn_red);
                // A later tap acts on this stored operation, so it must match the button text set
                // above.
                item.setOperation(WishReceiveMode.RECEIVE);
                break;
            case 2:
                viewHolder.statusTv.setVisibility(View.VISIBLE);
                viewHolder.statusTv.setText("待收货");
                viewHolder.statusTv.setBackgroundResource(R.mipmap.home_label_wished);
                // Branches that hide the button store no operation, so the item keeps any earlier
                // value; a GONE button gets no taps.
                if (isVirtual) {
                    viewHolder.btn.setVisibility(View.GONE);
                } else {
                    viewHolder.btn.setVisibility(View.VISIBLE);
                    viewHolder.btn.setTextColor(getColor(R.color.my7_text_red));
                    viewHolder.btn.setText("查看物流");
                    viewHolder.btn.setBackgroundResource(R.drawable.home_btn_outline);
                    item.setOperation(WishReceiveMode.LOGISTICS);
                }
                break;
            case 3:
                viewHolder.statusTv.setVisibility(View.VISIBLE);
                viewHolder.statusTv.setText("已完成");
                viewHolder.statusTv.setBackgroundResource(R.mipmap.favour_label_finished);
                if (isVirtual) {
                    viewHolder.btn.setVisibility(View.GONE);
                } else {
                    viewHolder.btn.setVisibility(View.VISIBLE);
                    viewHolder.btn.setTextColor(getColor(R.color.my7_text_red));
                    viewHolder.btn.setText("查看物流");
                    viewHolder.btn.setBackgroundResource(R.drawable.home_btn_outline);
                    item.setOperation(WishReceiveMode.LOGISTICS);
                }
                break;
            case 4:
                viewHolder.statusTv.setVisibility(View.VISIBLE);
                viewHolder.btn.setVisibility(View.GONE);
                viewHolder.statusTv.setText("已过期");
                viewHolder.statusTv.setBackgroundResource(R.mipmap.favour_label_expired);
                // IGNORE makes performAction do nothing even if a tap reaches it.
                item.setOperation(WishReceiveMode.IGNORE);
                break;
            default:
                // Any status outside 1 to 4, including 0, hides both views, clears the label text
                // and leaves the stored operation unchanged.
                viewHolder.statusTv.setVisibility(View.GONE);
                viewHolder.statusTv.setText("");
                viewHolder.btn.setVisibility(View.GONE);
                break;
        }

        // Set on every bind that gets past the null check, including rows whose button is hidden,
        // so the listener always refers to the current item.
        View.OnClickListener listener = new PrizeButtonClickListener(this, viewHolder, item);
        viewHolder.btn.setOnClickListener(listener);
    }

    /**
     * Empty type for the listener field; PrizeAdapterListener is assigned to it in
     * MyPrizeFragment, and performAction relies on that class.
     */
    public interface OnPrizeActionListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_picture)
        public ImageView pictureIv;
        @BindView(R.id.tv_status)
        public TextView statusTv;
        @BindView(R.id.tv_name)
        public TextView nameTv;
        @BindView(R.id.tv_get)
        public TextView getTv;
        @BindView(R.id.tv_date)
        public TextView dateTv;
        @BindView(R.id.tv_end_date)
        public TextView endDateTv;
        @BindView(R.id.btn)
        public Button btn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class DialogViewHolder {
    }
}

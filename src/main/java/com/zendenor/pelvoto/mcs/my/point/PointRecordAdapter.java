/*
 * Shows a history of UsageRecord entries in a RecyclerView list, one row per record, with a source
 * label, the date and a signed amount. It extends the same base adapter as ActivityValueAdapter
 * and uses the same source-to-label table, but with its own row layout and colors. Status 1 shows
 * a plus in the red resource color, and any other status shows a minus in the orange resource
 * color. The matching binding class sets the ViewHolder's fields through ButterKnife before any
 * row is bound.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;

import app.order.model.UsageRecord;
import ui.adapter.BaseItemClickAdapter;

import java.util.List;

public class PointRecordAdapter extends BaseItemClickAdapter<UsageRecord>
{
    public PointRecordAdapter(Context context, List<UsageRecord> data)
    {
        super(context, data);
        // Turns on the base adapter's footer row, where the paging layout shows its load state.
        hasFooter = true;
    }

    @Override
    public int getLayoutId()
    {
        // The row layout; it must contain nameTv, dataTv and numberTv or binding fails.
        return R.layout.item_point_recode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View v)
    {
        // bindContentItem casts every holder it gets to this type, so content rows have to come
        // from here.
        return new ViewHolder(v);
    }

    @Override
    public void bindContentItem(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder =(ViewHolder) holder;
        // A null record leaves the recycled row untouched, so it still shows the content of the
        // record bound to it before.
        UsageRecord bean = items.get(position);
        if(bean != null){
            TextView nameTv = viewHolder.nameTv;
            TextView dataTv = viewHolder.dataTv;
            TextView numberTv = viewHolder.numberTv;

            // maps the record's source code to its label
            int sourceInt = bean.getSource();
            String sourse = "";
            // Codes outside 1 to 18, such as 0 or 19, reach default and leave the name blank; code
            // 7, for instance, picks the case 7 label.
            switch (sourceInt)
            {
                case 1 :
                    sourse = "注册";
                    break;
                case 2 :
                    sourse = "被邀请注册";
                    break;
                case 3 :
                    sourse = "签到";
                    break;
                case 4 :
                    sourse = "邀请新人";
                    break;
                case 5 :
                    sourse = "完善个人信息";
                    break;
                case 6 :
                    sourse = "活动分享";
                    break;
                case 7 :
                    sourse = "消费";
                    break;
                case 8 :
                    sourse = "投票";
                    break;
                case 9 :
                    sourse = "抽奖";
                    break;
                case 10 :
                    sourse = "兑换礼品";
                    break;
                case 11 :
                    sourse = "退款";
                    break;
                case 12 :
                    sourse = "积分过期";
                    break;
                case 13 :
                    sourse = "升级奖励";
                    break;
                case 14 :
                    sourse = "连续签到";
                    break;
                case 15 :
                    sourse = "中奖";
                    break;
                case 16 :
                    sourse = "邀请推广";
                    break;
                case 17 :
                    sourse = "分享有奖";
                    break;
                case 18 :
                    sourse = "兑换商品购买资格";
                    break;
                default:
                    sourse = "";
                    break;
            }
            nameTv.setText(sourse);
            dataTv.setText(bean.getDate());
            // The test is exact equality with 1. Status 1 with amount 20 shows "+ 20", while
            // status 0 or 2 with amount 20 shows "- 20".
            if(bean.getStatus() == 1){
                numberTv.setText(String.format("+ %s",bean.getReal_number()));
                numberTv.setTextColor(getColor(R.color.my7_text_red));
            }else{
                numberTv.setText(String.format("- %s",bean.getReal_number()));
                numberTv.setTextColor(getColor(R.color.home_text_orange));
            }
        }
    }

    /**
     * Each holder binds its three fields once, in the constructor, and reuses them for every
     * record the RecyclerView places in it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        public TextView nameTv;
        @BindView(R.id.dataTv)
        public TextView dataTv;
        @BindView(R.id.numberTv)
        public TextView numberTv;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

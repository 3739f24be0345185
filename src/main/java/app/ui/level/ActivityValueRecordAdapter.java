/*
 * Shows one activity-value usage record per row. A type label is picked by source code, the date
 * is taken from the record, and a signed amount is coloured by status.
 */
package app.ui.level;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.util.ActivityStack;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.order.model.UsageRecord;

import java.util.List;

public class ActivityValueRecordAdapter extends BaseListAdapter<UsageRecord> {

    public ActivityValueRecordAdapter(Context context, List<UsageRecord> list) {
        super(context, list);
    }

    @Override
    public void bindView(int index, View convertView) {
        UsageRecord info = items.get(index);
        // A null record leaves the row untouched.
        if(info == null){
            return ;
        }

        TextView type = (TextView) ActivityStack.findView(convertView, R.id.type);
        TextView date = (TextView) ActivityStack.findView(convertView, R.id.date);
        TextView value = (TextView) ActivityStack.findView(convertView, R.id.value);

        // Source codes 1 to 15 each map to a fixed label.
        switch (info.getSource()){
            case 1:
                type.setText("注册");
                break;
            case 2:
                type.setText("被邀请注册");
                break;
            case 3:
                type.setText("签到");
                break;
            case 4:
                type.setText("邀请新人");
                break;
            case 5:
                type.setText("完善个人信息");
                break;
            case 6:
                type.setText("活动分享");
                break;
            case 7:
                type.setText("消费");
                break;
            case 8:
                type.setText("投票");
                break;
            case 9:
                type.setText("抽奖");
                break;
            case 10:
                type.setText("兑换商品购买资格");
                break;
            case 11:
                type.setText("退款");
                break;
            case 12:
                type.setText("过期清理");
                break;
            case 13:
                type.setText("升级奖励");
                break;
            case 14:
                type.setText("连续签到");
                break;
            case 15:
                type.setText("抽奖获得");
                break;
            default:
                // Any other code, including 0 or a negative value, sets empty text. This clears a
                // label left behind by the record this row showed before.
                type.setText("");
                break;
        }
        date.setText(info.getDate());

        // Only status 1 counts as a gain. Every other status is shown as a deduction. For example,
        // a real_number of 20 shows "+ 20" in #C69A6A when status is 1, and "- 20" in assist_86
        // otherwise.
        if(info.getStatus() == 1){
            value.setText(String.format("+ %s", info.getReal_number()));
            value.setTextColor(Color.parseColor("#C69A6A"));
        }else{
            value.setText(String.format("- %s", info.getReal_number()));
            // The colour is reset on both branches, so a reused row never keeps the other branch's
            // colour.
            value.setTextColor(getColor(R.color.assist_86));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_value_record;
    }

}

/*
 * List adapter for points usage records. Each row shows a label chosen by the record's source
 * code, the record's date, and a signed amount whose colour follows its status.
 */
package app.point.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.R;

import ui.adapter.BaseListAdapter;
import app.order.model.UsageRecord;
import app.util.ActivityStack;

import java.util.List;

public class PointRecordAdapter extends BaseListAdapter<UsageRecord> {

    public PointRecordAdapter(Context context, List<UsageRecord> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_point_record;
    }

    @Override
    public void bindView(int index, View convertView) {
        UsageRecord record = items.get(index);
        // A null record returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (record == null) return;
        TextView descTv = (TextView) ActivityStack.findView(convertView, R.id.tv_desc);
        TextView timeTv = (TextView) ActivityStack.findView(convertView, R.id.tv_time);
        TextView pointTv = (TextView) ActivityStack.findView(convertView, R.id.tv_point);
        // Source codes 1 through 15 each have a label. The cases are listed out of numeric order,
        // but a switch matches by value, so the order has no effect.
        switch (record.getSource()) {
            case 3:
                descTv.setText("签到");
                break;
            case 4:
                descTv.setText("邀请新人");
                break;
            case 5:
                descTv.setText("完善个人信息");
                break;
            case 6:
                descTv.setText("活动分享");
                break;
            case 7:
                descTv.setText("消费");
                break;
            case 8:
                descTv.setText("投票");
                break;
            case 9:
                descTv.setText("抽奖");
                break;
            case 11:
                descTv.setText("退款");
                break;
            case 12:
                descTv.setText("过期清理");
                break;
            case 13:
                descTv.setText("升级奖励");
                break;
            case 14:
                descTv.setText("连续签到");
                break;
            case 15:
                descTv.setText("抽奖获得");
                break;
            case 2:
                descTv.setText("被邀请注册");
                break;
            case 1:
                descTv.setText("注册");
                break;
            case 10:
                descTv.setText("兑换商品购买资格");
                break;
            default:
                // An unknown code writes an empty label instead of skipping, so any text the row's
                // view already held is cleared.
                descTv.setText("");
                break;
        }
        timeTv.setText(record.getDate());
        int status = record.getStatus(); //1 + else -
        // Status 1 shows a plus sign in green, and every other status shows a minus sign in red.
        // For example, status 1 with real_number 20 shows "+ 20".
        if (status == 1) {
            pointTv.setText(String.format("+ %s", record.getReal_number()));
            pointTv.setTextColor(getColor(R.color.colorGreenText));
        } else {
            pointTv.setText(String.format("- %s", record.getReal_number()));
            pointTv.setTextColor(getColor(R.color.colorRedText));
        }
    }
}

/*
 * Feeds an ExpandableListView with prize-draw records: each RaffleGroup becomes a header showing
 * its title and phase, and each of its records becomes a child row with name, date and an action
 * button. Rows are recycled through holders kept in the view tag. Each child row's card background
 * and divider depend on where the row sits in its group. The button opens a screen chosen by the
 * record's type. The group list is kept by reference, so the owner can replace its contents and
 * then call notifyDataSetChanged.
 */
package com.zendenor.pelvoto.mcs.favour.raffle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;

import app.ui.debounce.DebouncedClickListener;
import app.net.CommonUtils;
import app.order.model.RaffleGroup;

import java.util.List;

public class RaffleRecodeAdapter extends BaseExpandableListAdapter {
    /**
     * The same list object the owner passed in; RaffleSummarizingActivity later clears and refills
     * it in place.
     */
    public List<RaffleGroup> groups;
    public Context context;

    public RaffleRecodeAdapter(Context context, List<RaffleGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getRecord().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they identify a slot in the list rather than a particular
        // record.
        return childPosition;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_raffle_record_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The listener below captures this record, so a recycled row's button always acts on the
        // record bound most recently.
        final RaffleGroup.RaffleRecord record = groups.get(groupPosition).getRecord().get(childPosition);
        holder.nameTv.setText(record.getName());
        holder.dataTv.setText(record.getCreated_at());
        // Only status 1 gets the filled red style with the first label; every other status gets
        // the outline style.
        if (record.getStatus() == 1) {
            holder.operationBtn.setText("领取");
            holder.operationBtn.setTextColor(ContextCompat.getColor(context, R.color.home_text_white));
            holder.operationBtn.setBackgroundResource(R.drawable.my7_btn_red);
        } else {
            holder.operationBtn.setText("查看");
            holder.operationBtn.setTextColor(ContextCompat.getColor(context, R.color.my7_text_red));
            holder.operationBtn.setBackgroundResource(R.drawable.home_btn_outline);
        }
        holder.operationBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Types 1 and 2 each open their own screen, types 3 and 4 share one, and any other
                // type does nothing.
                int type = record.getType();
                switch (type) {
                    case 1: //优惠券
                        ARouter.getInstance().build("/coupon/my_list").navigation();
                        break;
                    case 2: //积分
                        ARouter.getInstance().build("/my/points/points_recode").navigation();
                        break;
                    case 3:
                    case 4:
                        ARouter.getInstance().build("/favour/raffle/my_prize").navigation();
                        break;
                    default:
                        break;
                }
            }
        });
        // The divider is hidden under the last child, so the bottom card edge has no line.
        holder.line.setVisibility(childPosition == getChildrenCount(groupPosition) - 1
                ? View.INVISIBLE : View.VISIBLE);
        // Example with three children: position 0 gets the top card, 1 a plain white background, 2
        // the bottom card. With one child, position 0 is also the last, but this branch is checked
        // first, so it gets the single card.
        if (childPosition == 0) { // 顶部
            if (getChildrenCount(groupPosition) == 1) { // 有且仅一项
                convertView.setBackgroundResource(R.drawable.card_cart_item_single);
            } else {
                convertView.setBackgroundResource(R.drawable.card_cart_item_top);
            }
        } else if (childPosition == getChildrenCount(groupPosition) - 1) { // 底部
            convertView.setBackgroundResource(R.drawable.card_cart_item_bottom);
        } else { // 中间
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.home_text_white));
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        RaffleGroup group = groups.get(groupPosition);
        // A null group or an empty record list counts as zero children.
        if (group == null) {
            return 0;
        }
        List<RaffleGroup.RaffleRecord> record = group.getRecord();
        if (CommonUtils.isEmpty(record)) {
            return 0;
        }
        return record.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_raffle_record_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        RaffleGroup group = groups.get(groupPosition);
        if (group != null) {
            // The header joins title and phase, e.g. title "A" with phase 5 gives "A第5期".
            holder.nameTv.setText(String.format("%s第%s期", group.getTitle(), group.getPhase()));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the header's views; the constructor fills them through the binding class.
     */
    public static class GroupHolder {
        @BindView(R.id.name_tv)
        public TextView nameTv;

        public GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a child row's views; all four must exist in the child layout or binding throws.
     */
    public static class ChildHolder {
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.data_tv)
        public TextView dataTv;
        @BindView(R.id.operation_btn)
        public Button operationBtn;
        @BindView(R.id.line)
        public View line;

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

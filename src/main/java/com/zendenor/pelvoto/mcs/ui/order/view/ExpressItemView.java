/*
 * Renders one row of a shipment-tracking timeline, or a shipping-address row, from a layout with a
 * date column, a state icon with divider, and two texts. The constructor binds the views, sizes
 * the date and state columns from the screen width and queues layoutText. After layout, layoutText
 * aligns the state and message texts against the icon's vertical centre. setData fills a tracking
 * step. setAddressHome turns the row into an address entry and re-runs layoutText when the row is
 * shown. ScreenUtil.widthPixels must hold the screen width before a view is built.
 */
package com.zendenor.pelvoto.mcs.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.ExpressInfo;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.ui.kit.state.DividerGray0d8Vertical;

public class ExpressItemView extends LinearLayout {
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_time_date)
    TextView tvTimeDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.dv_line)
    DividerGray0d8Vertical dividerGray0d8Vertical;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private Context context;

    public ExpressItemView(Context context) {
        this(context, null);
    }

    public ExpressItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

        //动态设置版式
        LinearLayout.LayoutParams dateParams = (LinearLayout.LayoutParams) llDate.getLayoutParams();
        // The date column takes a fixed share of the width, for example 1080 / 5.6 = 192 px after
        // truncation. The state column takes a quarter, 270 px. The params are edited in place
        // before the first layout pass reads them.
        dateParams.width = (int) (ScreenUtil.widthPixels / 5.6);
        LinearLayout.LayoutParams stateParams = (LinearLayout.LayoutParams) llState.getLayoutParams();
        stateParams.width = ScreenUtil.widthPixels / 4;

        layoutText();
    }

    private void layoutText() {
        // Skips the work when the icon was not bound.
        if (ivState == null) {
            return;
        }
        //重新布局文本
        ivState.post(new Runnable() {
            @Override
            public void run() {
                tvState.setMaxLines(1);
                int iconHeight = ivState.getMeasuredHeight();
                int textHeight = tvState.getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvState.getLayoutParams();

                // Top offset that centres a text line on the icon. A 48 px icon and a 20 px text
                // give 24 - 10 = 14 px. The offset turns negative when the text is taller than the
                // icon.
                int margin = iconHeight / 2 - textHeight / 2;
                layoutParams.setMargins(0, margin, 0, 0);
                tvState.setLayoutParams(layoutParams);
                tvState.setMaxLines(3);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvMessage.getLayoutParams();
                // The message text gets the same top margin while keeping its other margins, so
                // both texts line up with the icon.
                params.setMargins(params.getMarginStart(), margin, params.getMarginEnd(), params.bottomMargin);
                tvMessage.setLayoutParams(params);
            }
        });
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_expressinfo_item, this);
        ButterKnife.bind(this, view);
    }


    public void setData(ExpressInfo.ExpressItem item, boolean isCurrent, boolean isLast) {
        // A value like "A B" puts A in the date line and B in the time line. Extra parts are
        // ignored. An empty value leaves both lines blank, since they are cleared first.
        String date = item.formatedDate;
        tvTimeDate.setText("");
        tvTime.setText("");

        if (!StringUtil.isEmpty(date)) {
            String[] dateArray = date.split(" ");
            if (dateArray.length > 0) {
                tvTimeDate.setText(dateArray[0]);
            }
            if (dateArray.length > 1) {
                tvTime.setText(dateArray[1]);
            }
        }

        tvState.setText(item.desc);
        tvMessage.setText(item.stepInfo);

        // The current step gets its own icon; every other step shares the older-step icon.
        if (isCurrent) {
            ivState.setImageResource(R.mipmap.address_current);
        } else {
            ivState.setImageResource(R.mipmap.address_old);
        }

        // The divider under the icon is hidden on the last row so the timeline line stops there.
        if (isLast) {
            dividerGray0d8Vertical.setVisibility(GONE);
        } else {
            dividerGray0d8Vertical.setVisibility(VISIBLE);
        }
    }

    /**
     * Reuses the row for the shipping address. The address goes into the message text and the date
     * column is made invisible. set decides whether the row shows at all. layoutText runs again
     * only when the row is visible, because the state text has changed.
     */
    public void setAddressHome(String address, boolean set) {
        tvMessage.setText(address);

        ivState.setImageResource(R.mipmap.shipping_address);
        tvState.setText(R.string.reward_address);
        setDateVisit(false);

        if (set) {
            this.setVisibility(VISIBLE);
            layoutText();
        } else {
            this.setVisibility(GONE);
        }
    }

    public void setDateVisit(boolean visibility) {
        if (visibility) {
            llDate.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the column's space, so the icon column does not
            // shift sideways.
            llDate.setVisibility(INVISIBLE);
        }
    }
}

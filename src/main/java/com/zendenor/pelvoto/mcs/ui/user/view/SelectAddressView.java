/*
 * An address panel that shows either a no-address prompt or the receiver's name, phone and full
 * address, depending on whether setData gets null. The constructors inflate view_select_address
 * into this layout and bind its views. Clicks on ll_address go to the CallBack set by setListener,
 * and getData hands back the last address given. After an address is shown, a posted step caps the
 * name's width once layout has measured the row.
 */
package com.zendenor.pelvoto.mcs.ui.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Address;

public class SelectAddressView extends LinearLayout {
    @BindView(R.id.tv_receiver_address_title)
    TextView tvReceiverAddressTitle;
    @BindView(R.id.rl_address_info)
    RelativeLayout rl_address_info;
    @BindView(R.id.rl_no_address)
    RelativeLayout rl_no_address;
    @BindView(R.id.ll_name_number)
    LinearLayout ll_name_number;

    @BindView(R.id.tv_receiver_name_title)
    TextView tvReceiverNameTile;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_number)
    TextView tvReceiverNumber;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    private Context context;
    private CallBack callBack;
    /**
     * Holds the last value given to setData, including null; getData returns it unchanged.
     */
    private Address address;

    public SelectAddressView(Context context) {
        this(context, null);
    }

    public SelectAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_select_address, this);
        ButterKnife.bind(this, view);
    }

    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }

    @OnClick({R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                if (callBack!=null){
                    callBack.click();
                }
                break;
            default:
                break;

        }
    }

    public void setData(Address address) {
        this.address = address;
        // Null selects the empty state: the prompt title is set, the no-address panel is shown,
        // and the info panel is removed from layout with GONE.
        if (address == null) {
            tvTitle.setText(context.getString(R.string.address_empty_title));
            rl_no_address.setVisibility(View.VISIBLE);
            rl_address_info.setVisibility(View.GONE);
        } else {
            tvTitle.setText(context.getString(R.string.select_receiver_address));
            rl_address_info.setVisibility(View.VISIBLE);
            rl_no_address.setVisibility(View.GONE);

            tvReceiverNameTile.setVisibility(View.GONE);
            tvReceiverAddressTitle.setVisibility(View.GONE);
            tvReceiverName.setText(address.getReceiverName());
            tvReceiverNumber.setText(address.getReceiverMobile());
            // The four parts are joined with no separator, so province, city, district and detail
            // form one unbroken string.
            tvAddress.setText(address.getProvinceText() + address.getCityText() + address.getDistrictText() + address.getDetailAddress());

            //限制姓名最大宽度,保证电话号码完整显示
            tvReceiverNumber.post(new Runnable() {
                @Override
                public void run() {
                    // This runs after the pending layout pass, when the measured widths are real;
                    // if read earlier, they could still be zero.
                    int ll_width = ll_name_number.getMeasuredWidth();
                    int tv_number_width = tvReceiverNumber.getMeasuredWidth();
                    int tv_number_margin_start = ((LayoutParams) tvReceiverNumber.getLayoutParams()).getMarginStart();
                    // The name gets whatever the row leaves after the number, its start margin and
                    // half the layout padding. For example, a 600px row with a 200px number, a
                    // 16px margin and 8px of padding leaves 600-200-16-8 = 376px.
                    int tv_name_width = ll_width - tv_number_width - tv_number_margin_start - getResources().getDimensionPixelSize(R.dimen.glo_layout_padding_half);
                    // Replaces the name's layout params with plain wrap-content ones, dropping any
                    // weight or margins it had, so that only the max width limits it.
                    tvReceiverName.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    tvReceiverName.setMaxWidth(tv_name_width);
                }
            });
        }
    }

    public Address getData() {
        return address;
    }

    public interface CallBack {
        void click();
    }
}

/*
 * A quantity picker: an edit field holding an integer from 1 to MAX, with minus and plus buttons.
 * Each text change passes through checkInputData, which rewrites an empty, too-large or below-1
 * value to a bound and shows a toast. The buttons only step the value and rely on that watcher for
 * clamping.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

public class NumberView extends LinearLayout{


    public NumberView(Context context) {
         this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View this_view = LayoutInflater.from(context).inflate(R.layout.view_number, this);
        ButterKnife.bind(this, this_view);
        // Runs before the watcher is attached, so the initial "1" is set without a check.
        setDataOne();
        etNumberData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                // Setting a clamped value inside checkInputData calls this watcher again; the new
                // text is in range, so the second pass returns true and stops.
                checkInputData(data);
            }
        });
    }

    @BindView(R.id.et_number_data)
    EditText etNumberData;

    private Context context;

    private static final String DATA = "1";

    /**
     * Per instance, so setMax on one NumberView changes only its own limit.
     */
    private int MAX = 999;

    /**
     * An empty field is treated as 1 and rewritten to "1" so the field and the result agree; any
     * other text is parsed as it stands.
     */
    public int getData()
    {
            String originData = etNumberData.getText().toString();
            if (StringUtil.isEmpty(originData)) {
                etNumberData.setText("1");
                return 1;
            } else {
                return Integer.parseInt(originData);
            }
    }


    @OnClick({R.id.iv_minus, R.id.iv_plus})
    public void onClick(View v) {
        String data = etNumberData.getText().toString();
        // When the current text fails the check it has already been reset, so this click makes no
        // step. Example: at 999 with MAX 999, plus sets "1000" and the watcher pulls it back to
        // 999 with a toast; at 1, minus sets "0" and the watcher restores 1.
        if (checkInputData(data)) {
            int originNumber = Integer.parseInt(data);
            switch (v.getId()) {
                case R.id.iv_minus:
                    etNumberData.setText(String.format("%d",--originNumber));
                    break;
                case R.id.iv_plus:
                    etNumberData.setText(String.format("%d",++originNumber));
                    break;
            }
        }
    }

    /**
     * max is expected to be at least 1, since checkInputData clamps both above max and below 1.
     * The field is not rechecked here, so a value above the new max stays until the next edit or
     * click.
     */
    public void setMax(int max)
    {
        MAX = max;
    }

    private boolean checkInputData(String data) {
        if (StringUtil.isEmpty(data)) {
            etNumberData.setText("1");
            etNumberData.setSelection(DATA.length());
            Toast.makeText(context, "不能小于最小值", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            long input = Long.parseLong(data);
            if (input > MAX) {
                etNumberData.setText(String.valueOf(MAX));
                etNumberData.setSelection(String.valueOf(MAX).length());
                Toast.makeText(context, "不能大于最大值", Toast.LENGTH_SHORT).show();
                return false;
            } else if (input < 1) {
                etNumberData.setText("1");
                etNumberData.setSelection(DATA.length());
                Toast.makeText(context, "不能小于最小值", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
    }

    public void setDataOne()
    {
        etNumberData.setText("1");
        etNumberData.setSelection(DATA.length());
    }
}

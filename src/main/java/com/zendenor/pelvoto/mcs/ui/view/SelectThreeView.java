/*
 * A compound LinearLayout offering up to three labelled options, one of which is marked selected
 * by showing its indicator view. The constructor inflates view_select_three into itself and binds
 * the children through ButterKnife, so the fields are usable right after construction. Row clicks
 * and setSelectIndex go through onClick, which updates the indicators via setSelectIndexOnly and
 * then notifies the CallBack. setSelectIndexOnly alone changes only the indicators.
 */
package com.zendenor.pelvoto.mcs.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;

/**
 * 最多三个选择的
 */
public class SelectThreeView extends LinearLayout {

    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.view_three)
    View viewThree;

    private Context context;
    /**
     * The currently selected option, null until the first selection; setSelectIndexOnly compares
     * against it to skip redundant updates.
     */
    private SelectIndex index;

    public interface CallBack {
        void clickOne();

        void clickTwo();

        void clickThree();
    }

    private CallBack callBack;

    public SelectThreeView(Context context) {
        this(context, null);
    }

    public SelectThreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectThreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_select_three, this);
        ButterKnife.bind(this, rootView);
    }

    public void setListener(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Selects as a user click would, so the listener fires even if that option was already
     * selected; selectType must not be null, because switching on a null enum throws
     * NullPointerException.
     */
    public void setSelectIndex(SelectIndex selectType) {
        switch (selectType) {
            case ONE:
                onClick(llOne);
                break;
            case TWO:
                onClick(llTwo);
                break;
            case THREE:
                onClick(llThree);
                break;
            default:
                break;
        }
    }

    /**
     * Hides all three indicators and then shows the chosen one, so exactly one is visible
     * afterwards; null or the current index returns with no change, so calling it twice with TWO
     * touches the views only once.
     */
    public void setSelectIndexOnly(SelectIndex selectType) {
        if (selectType == null || index == selectType) return;
        setOne(false);
        setTwo(false);
        setThree(false);
        switch (selectType) {
            case ONE:
                setOne(true);
                break;
            case TWO:
                setTwo(true);
                break;
            case THREE:
                setThree(true);
                break;
            default:
                break;
        }
        index = selectType;
    }

    /**
     * A row is shown with its text when StringUtil.isEmpty reports its string non-empty and is
     * hidden with GONE otherwise, so passing an empty third name gives a two-option control;
     * hiding a row leaves the selection index unchanged.
     */
    public void setName(String one, String two, String three) {
        if (!StringUtil.isEmpty(one)) {
            tvOne.setText(one);
            llOne.setVisibility(VISIBLE);
        } else llOne.setVisibility(GONE);
        if (!StringUtil.isEmpty(two)) {
            tvTwo.setText(two);
            llTwo.setVisibility(VISIBLE);
        } else llTwo.setVisibility(GONE);
        if (!StringUtil.isEmpty(three)) {
            tvThree.setText(three);
            llThree.setVisibility(VISIBLE);
        } else llThree.setVisibility(GONE);
    }

    /**
     * The three rows are disabled as well as the container, so they stop delivering clicks to
     * onClick.
     */
    @Override
    public void setEnabled(boolean enabled) {
        llOne.setEnabled(enabled);
        llTwo.setEnabled(enabled);
        llThree.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    /**
     * The selection is updated before the callback runs, so getSelectType called inside the
     * callback already returns the new option.
     */
    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                setSelectIndexOnly(SelectIndex.ONE);
                if (callBack != null) callBack.clickOne();
                break;
            case R.id.ll_two:
                setSelectIndexOnly(SelectIndex.TWO);
                if (callBack != null) callBack.clickTwo();
                break;
            case R.id.ll_three:
                setSelectIndexOnly(SelectIndex.THREE);
                if (callBack != null) callBack.clickThree();
                break;
            default:
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden indicator's space, so the rows do not shift
     * when the selection moves.
     */
    private void setOne(boolean b) {
        if (b) {
            viewOne.setVisibility(View.VISIBLE);
        } else {
            viewOne.setVisibility(View.INVISIBLE);
        }
    }

    private void setTwo(boolean b) {
        if (b) {
            viewTwo.setVisibility(View.VISIBLE);
        } else {
            viewTwo.setVisibility(View.INVISIBLE);
        }
    }

    private void setThree(boolean b) {
        if (b) {
            viewThree.setVisibility(View.VISIBLE);
        } else {
            viewThree.setVisibility(View.INVISIBLE);
        }
    }

    public SelectIndex getSelectType() {
        return index;
    }

    public enum SelectIndex {
        ONE, TWO, THREE
    }

}

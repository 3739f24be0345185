/*
 * Collects a gift card's blessing: a dropdown row for picking a preset blessing, a content field
 * capped at 100 characters, and receiver and sender name inputs. setData supplies the list and
 * preselects its first entry. Tapping the row shows a CardBlessingSelectPop filled with that list.
 * Picking an item copies its title into the form, and also its text unless it is a custom type,
 * before notifying the listener. The row's background and arrow switch to an open look while the
 * popup shows and switch back when it closes.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.DIYOptions;
import com.zendenor.pelvoto.mcs.lib.util.ConditionUtil;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.ui.view.WhiteRoundInput;

import java.util.List;

public class SelectBlessingView extends LinearLayout {


    public SelectBlessingView(Context context) {
        this(context, null);

    }

    public SelectBlessingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectBlessingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Holds the same list object passed to setData, even when setData returned early on it; the
     * popup is refilled from it on every open.
     */
    private List<DIYOptions.BlessWord> mDIYBlessWordList;

    @BindView(R.id.rl_blessing)
    RelativeLayout rlBlessing;
    @BindView(R.id.tv_blessing_name)
    TextView tvBlessingName;
    @BindView(R.id.iv_indicator)
    ImageView ivIndicator;
    @BindView(R.id.wri_call)
    WhiteRoundInput call;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.wri_name)
    WhiteRoundInput name;

    private DIYOptions.BlessWord mCurBlessWord;
    private Context context;
    private CallBack callBack;

    private void initView() {
        View this_view = LayoutInflater.from(context).inflate(R.layout.view_select_blessing, this);
        ButterKnife.bind(this, this_view);
        // Replaces any filters from the layout; MaxTextLengthFilter trims over-long input and
        // shows a toast.
        etContent.setFilters(new InputFilter[]{new MaxTextLengthFilter(context, 100)});
    }

    @OnClick({R.id.rl_blessing})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_blessing:
                if(callBack!=null)
                    callBack.onPopShowPre();
                ScreenUtil.hideKeyboard(call);
                setUp();
                // The popup is created once, and its width comes from rlBlessing at the first tap,
                // so a later width change does not resize it.
                if (cardBlessingSelectPop == null) {
                    int width = rlBlessing.getWidth();
                    cardBlessingSelectPop = new CardBlessingSelectPop(context, width, new CardBlessingSelectPop.CallBack() {
                        @Override
                        public void clickItem(DIYOptions.BlessWord blessWord) {
                            // Order matters: restore the closed look, store the pick, fill the
                            // form, then notify, so the listener sees the form already updated.
                            setDown();
                            mCurBlessWord = blessWord;
                            setContentData();
                            if(callBack!=null)
                                callBack.clickItem(mCurBlessWord);
                        }

                        @Override
                        public void dismiss() {
                            setDown();
                        }
                    });
                }
                cardBlessingSelectPop.setData(mDIYBlessWordList);
                cardBlessingSelectPop.showAsDropDown(rlBlessing);
                break;
        }
    }

    private void setDown() {
        rlBlessing.setBackground(context.getDrawable(R.drawable.shape_diy_select_big));
        ivIndicator.setImageResource(R.mipmap.ic_triangle_down);

    }

    private void setUp() {
        rlBlessing.setBackground(context.getDrawable(R.drawable.shape_diy_select));
        ivIndicator.setImageResource(R.mipmap.ic_triangle_up);
    }

    private CardBlessingSelectPop cardBlessingSelectPop;

    public interface CallBack {
        void clickItem(DIYOptions.BlessWord blessWord);
        void onPopShowPre();

    }

    /**
     * Example: a list of three selects its first entry and fills the form. When isNullOrZero
     * reports the list, the current blessing and the form text stay as they were.
     */
    public void setData(List<DIYOptions.BlessWord> blessWords) {
        mDIYBlessWordList = blessWords;
        if (ConditionUtil.isNullOrZero(blessWords))
            return;
        if(mDIYBlessWordList.size()>0)
        {
            mCurBlessWord = mDIYBlessWordList.get(0);
            setContentData();
        }
    }

    private void setContentData() {
        if (mCurBlessWord == null)
            return;

        tvBlessingName.setText(mCurBlessWord.title);
        // For a custom type the typed text is kept; otherwise the preset content overwrites it.
        // The field is enabled in both cases.
        if(mCurBlessWord.isCustomType())
        {
            etContent.setEnabled(true);
        }else {
            etContent.setEnabled(true);
            etContent.setText(mCurBlessWord.content);
        }
    }

    /**
     * Only the blessing text is checked, so empty receiver or sender names pass.
     */
    public boolean checkData() {
        String blessWord = getBlessWord();
        if(StringUtil.isEmpty(blessWord))
        {
            Toast.makeText(context, context.getString(R.string.input_blessing),Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public String getReceiverName()
    {
        return call.getText().toString();
    }
    public String getBlessWord()
    {
        return etContent.getText().toString();
    }
    public String getSendName()
    {
        return name.getText().toString();
    }

    public void setLisener(CallBack callBack) {
        this.callBack = callBack;
    }
}

/*
 * Lets the user pick between two gift recipients, FRIEND or MINE, with a phone-number field that
 * can be edited only for FRIEND. The constructor inflates view_gift_object into this layout.
 * ButterKnife then fills the three bound fields and routes clicks on ll_friend and ll_mine to
 * onClick, which calls setType. setType keeps currentType in step with the selected icons and the
 * field's enabled state. Callers read the choice with getSelectType and the number with getData.
 */
package com.zendenor.pelvoto.mcs.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.util.ScreenUtil;

public class GiftOjectView extends LinearLayout {

    public GiftOjectView(Context context) {
        this(context, null);

    }

    public GiftOjectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftOjectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @BindView(R.id.iv_friend)
    ImageView ivFriend;
    @BindView(R.id.wri_friendphone)
    EditText etFriendPhone;
    @BindView(R.id.iv_mine)
    ImageView ivMine;

    private Context context;
    /**
     * Null until setType runs, either from a click or from a caller, so getSelectType returns null
     * before that.
     */
    private TYPE currentType;

    public enum TYPE {FRIEND, MINE}

    private void initView() {
        View this_view = LayoutInflater.from(context).inflate(R.layout.view_gift_object, this);
        ButterKnife.bind(this, this_view);
    }

    /**
     * Example: FRIEND selects ivFriend, deselects ivMine and enables the phone field. MINE does
     * the reverse and disables the field but keeps any text already typed, so getData still
     * returns it.
     */
    public void setType(TYPE type)
    {
        switch (type) {
            case FRIEND: {
                currentType = TYPE.FRIEND;
                ivFriend.setSelected(true);
                ivMine.setSelected(false);
                etFriendPhone.setEnabled(true);
                break;
            }
            case MINE: {
                currentType = TYPE.MINE;
                ivFriend.setSelected(false);
                ivMine.setSelected(true);
                etFriendPhone.setEnabled(false);
                break;
            }
        }
    }

    public String getData() {
        return etFriendPhone.getText().toString();
    }

    public void setPhoneData(String phone) {
        etFriendPhone.setText(phone);
    }

    public TYPE getSelectType()
    {
        return currentType;
    }

    @OnClick({R.id.ll_friend, R.id.ll_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_friend:
                setType(TYPE.FRIEND);
                break;
            case R.id.ll_mine:
                setType(TYPE.MINE);
                // Only the MINE branch hides the keyboard, because the phone field has just been
                // disabled.
                ScreenUtil.hideKeyboard(etFriendPhone);
                break;
        }
    }

}

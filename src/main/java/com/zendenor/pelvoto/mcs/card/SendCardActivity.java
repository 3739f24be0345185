/*
 * Shows one of two card-sending fragments, electronic or physical, chosen by cardType, in a single
 * container. The toolbar's right-hand text always names the other type. Tapping it flips cardType,
 * swaps the title and that text, and calls showCurrentFragment. Each fragment is created once on
 * first use and kept in fragments for later switches.
 */
package com.zendenor.pelvoto.mcs.card;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.card.electronic.SendElectronicCardFragment;
import com.zendenor.pelvoto.mcs.card.entity.SendEntityCardFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.CommonUtils;

@Route(path = "/card/send_card")
public class SendCardActivity extends BaseActivity {

    @Autowired(name = "type")
   public CardType cardType;
    public Fragment[] fragments = new Fragment[2];

    @Override
    public void onToolbarReady(Toolbar toolbar) {
        // The right text is the opposite of the title from getTitleExtra: an ENTITY activity gets
        // the electronic label here and the entity title.
        String textExtra = cardType == CardType.ENTITY ? "送TA电子卡" : "送TA实体卡";
        setRightText(textExtra, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The title and the right-hand text are set as a swapped pair so they always name
                // opposite types; showCurrentFragment must run after cardType changes, because it
                // reads the new value.
                if (cardType == CardType.ENTITY) {
                    cardType = CardType.ELECTRONIC;
                    setTitle("送TA电子卡");
                    rightTextView.setText("送TA实体卡");
                } else {
                    cardType = CardType.ENTITY;
                    setTitle("送TA实体卡");
                    rightTextView.setText("送TA电子卡");
                }
                showCurrentFragment();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The styling runs after setRightText, because rightTextView is used here and its layout
        // params are changed in place.
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        rightTextView.setTextColor(ContextCompat.getColor(this, R.color.home_text_gray));
        rightTextView.setBackgroundResource(R.drawable.card_pill_bg);
        rightTextView.setGravity(Gravity.CENTER);
        int padding = CommonUtils.dp2px(this, 12);
        rightTextView.setPadding(padding, 0, padding, 0);
        rightTextView.getLayoutParams().height = CommonUtils.dp2px(this, 25);
    }

    public final void showCurrentFragment() {
        // ELECTRONIC maps to slot 0 and ENTITY to slot 1. A slot is filled only while it is null,
        // so toggling back reuses the same fragment instance instead of building a new one.
        int index = cardType == CardType.ELECTRONIC ? 0 : 1;
        if (fragments[index] == null) {
            if (index == 0)
                fragments[0] = SendElectronicCardFragment.newInstance();
            else {
                fragments[1] = SendEntityCardFragment.newInstance();
            }
        }
        switchFragment(R.id.container, fragments[index]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_activity_send_card);
        // Falls back to ELECTRONIC when no type was supplied, so showCurrentFragment never meets a
        // null cardType and always picks slot 0 in that case.
        if (cardType == null){
            cardType = CardType.ELECTRONIC;
        }
        showCurrentFragment();
    }

    @Override
    public String getTitleExtra() {
        return cardType == CardType.ENTITY ? "送TA实体卡" : "送TA电子卡";
    }

    public static enum CardType {ELECTRONIC, ENTITY}
}

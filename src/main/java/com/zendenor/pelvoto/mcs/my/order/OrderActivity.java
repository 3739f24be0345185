/*
 * Order list screen at /my/order/list that shows one of two fragments, electronic orders or
 * entity-card orders, chosen by orderType. The toolbar's right text names the other kind. Tapping
 * it flips orderType, swaps the title and right text, and calls showFragment. fragments caches one
 * instance per kind, so switching back reuses the fragment made first, with the orderStatus it was
 * given then.
 */
package com.zendenor.pelvoto.mcs.my.order;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.CommonUtils;
import app.operation.GoodsType;
import app.operation.OrderStatus;

@Route(path = "/my/order/list")
public class OrderActivity extends BaseActivity
{
  @Autowired(name = "status")
  public String orderStatus;

  @Autowired(name = "type")
  public String orderType;

  /**
   * Index 0 holds the electronic fragment and index 1 the entity fragment, each created on first
   * display.
   */
  public Fragment[] fragments = new Fragment[2];

  @Override
  public String getTitleExtra() {
    // Entity gives the entity-order title; any other parsed value gives the electronic title.
    return CommonUtils.parseInt(orderType) == GoodsType
            .ENTITY.getIntValue() ? "实体卡(物)订单" : "电子卡订单";
  }

  @SensorsDataInstrumented
  public void onSwitchClick(View v) {

    // Flips to the other kind: entity becomes electronic, and anything else becomes entity.
    if (CommonUtils.parseInt(orderType) == GoodsType.ENTITY
            .getIntValue()) {
      orderType = GoodsType.ELECTRONIC.getStringValue();
      setTitle("电子卡订单");
      // The right text always names the kind that is not shown, so the next tap switches back.
      rightTextView.setText("实体卡(物)订单");
    } else {
      orderType = GoodsType.ENTITY.getStringValue();
      setTitle("实体卡(物)订单");
      rightTextView.setText("电子卡订单");
    }
    showFragment();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public void onToolbarReady(Toolbar toolbar) {
    String text = CommonUtils.parseInt(orderType) == GoodsType
            .ENTITY.getIntValue() ? "电子卡订单" : "实体卡(物)订单";
    // Uses the same test as getTitleExtra, so the right text starts as the opposite of the title.
    setRightText(text, this::onSwitchClick);
    rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
    rightTextView.setTextColor(ContextCompat.getColor(this,
            R.color.home_text_gray));
    rightTextView.setBackgroundResource(R.drawable.card_pill_bg);
    rightTextView.setGravity(Gravity.CENTER);
    // 12dp and 25dp are converted to pixels for the density, giving a pill 25dp tall with 12dp
    // side padding.
    int rightPadding = CommonUtils.dp2px(
            this, 12f);
    rightTextView.setPadding(rightPadding, 0, rightPadding, 0);
    rightTextView.getLayoutParams().height = CommonUtils.dp2px(
            this, 25f);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_order);
    showFragment();
  }

  public final void showFragment()
  {
    // Uses GoodsType.from, while the title code uses parseInt, so a type these two read differently
    // could give a title that does not match the fragment shown.
    int index = GoodsType.from(orderType) == GoodsType.ENTITY ? 1 : 0;
    // Each kind is built once; its status comes from orderStatus at creation time.
    if (fragments[index] == null)
    {
      if (index == 0)
      {
        fragments[0] = ElectronicOrderFragment.newInstance(OrderStatus.from(orderStatus));
      }
      else
      {
        fragments[1] = EntityOrderFragment.newInstance(OrderStatus.from(orderStatus));
      }
    }
    switchFragment(R.id.container, fragments[index]);
  }
}

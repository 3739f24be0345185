/*
 * Shows a promotion as a full-screen image with a close icon. The Promotion arrives serialized in
 * the launching intent under key_promotion_dialog_data. initView reads it, closes the screen at
 * once when it is absent, and otherwise loads its cover image with a large default drawable.
 * Tapping the image routes to the promotion's routeUrl when one is set and otherwise just closes.
 * The close icon always closes.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.Promotion;
import com.zendenor.pelvoto.mcs.lib.kit.media.ImagePlayer;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.mvp.IPresenter;
import com.zendenor.pelvoto.mcs.mvp.base.ContentActivity;
import com.zendenor.pelvoto.mcs.ui.kit.UIHeader;

/**
 * 首页促销弹窗：显示促销图片，点击图片打开促销链接，点击关闭返回
 */
@Route(path = "/ui/startup/PromotionDialogActivity")
public class PromotionDialogActivity extends ContentActivity<IPresenter> {

    @BindView(R.id.iv_promotion)
    ImageView iv_promotion;

    private Promotion mPromotion;

    @Override
    public UIHeader onCreateHeader(RelativeLayout container) {
        // The header is built with an empty title only to satisfy the base class; initView hides
        // it straight away.
        return new UIHeader.Builder(this, container).normalTitle("").build();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_promotion_dialog, null);
    }

    @Override
    protected void doOnCreate() {
        super.doOnCreate();
        // 没有 presenter 来调用 initView，页面建好后自己调用
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        mUIHeader.setHeaderVisible(false);
        // Lets the content fill the whole screen instead of starting below the hidden header.
        setContainerBelowHeader(false);
        mPromotion = (Promotion) getIntent().getSerializableExtra("key_promotion_dialog_data");
        // 没有促销数据时不显示弹窗
        if (mPromotion == null) {
            finish();
            return;
        }
        // Runs only with a non-null promotion, because the branch above returns after finish.
        ImagePlayer.get().displayImage(mPromotion.getCoverImg(), iv_promotion, R.drawable.default_image_big);
    }

    @OnClick({R.id.iv_promotion, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_promotion:
                // 打开促销链接后关闭弹窗
                if (mPromotion != null && !StringUtil.isEmpty(mPromotion.getRouteUrl())) {
                    routing(mPromotion.getRouteUrl(), null, true);
                } else {
                    finish();
                }
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}

/*
 * A refreshable milk card page with a three-way indicator and two card lists, one for real goods
 * and one for virtual goods. Dagger injects mPresenter in setupActivityComponent, and initView
 * labels the indicator and gives each list its goods type, title and click handler. Indicator taps
 * and pull-to-refresh both call the presenter's pageRefresh, with and without an index. The view
 * callbacks setCardType and showData move the indicator, replace both lists and scroll back to the
 * top.
 */
package com.zendenor.pelvoto.mcs.ui.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.bean.RecomInfo;
import com.zendenor.pelvoto.mcs.lib.facade.data.RecomInfoData;
import com.zendenor.pelvoto.mcs.lib.util.StringUtil;
import com.zendenor.pelvoto.mcs.main.di.component.AppComponent;
import com.zendenor.pelvoto.mcs.mvp.base.GenItemClickListener;
import com.zendenor.pelvoto.mcs.mvp.base.RefreshFragment;
import com.zendenor.pelvoto.mcs.ui.home.di.component.DaggerMCardComponent;
import com.zendenor.pelvoto.mcs.ui.home.di.contract.HomeContract;
import com.zendenor.pelvoto.mcs.ui.home.view.MilkcardView;
import com.zendenor.pelvoto.mcs.ui.view.SelectThreeView;

/**
 * 牛奶卡页：全部/电子卡/实体卡三个选项，分别显示推荐的实体卡与电子卡商品
 */
public class MCardFragment extends RefreshFragment<HomeContract.MCardPresenter, RecomInfoData>
        implements HomeContract.MCardView {

    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout sr_refresh;
    @BindView(R.id.sv_body)
    ScrollView sv_body;
    @BindView(R.id.layout_indicator)
    SelectThreeView layout_indicator;
    @BindView(R.id.mcv_real)
    MilkcardView mcv_real;
    @BindView(R.id.mcv_virtual)
    MilkcardView mcv_virtual;

    /**
     * 点击卡商品进入商品链接
     */
    private GenItemClickListener<RecomInfo> mItemClick = new GenItemClickListener<RecomInfo>() {
        @Override
        public void onItemClick(View view, RecomInfo item, int position, Object... extra) {
            if (StringUtil.isEmpty(item.getUrl())) return;
            routing(item.getUrl(), null, false);
        }
    };

    /**
     * 选项一为全部卡，选项二为电子卡，选项三为实体卡
     */
    private SelectThreeView.CallBack mIndicatorCallBack = new SelectThreeView.CallBack() {
        @Override
        public void clickOne() {
            // Each option only passes its index on, and what gets loaded for it is decided by the
            // presenter.
            mPresenter.pageRefresh(SelectThreeView.SelectIndex.ONE);
        }

        @Override
        public void clickTwo() {
            mPresenter.pageRefresh(SelectThreeView.SelectIndex.TWO);
        }

        @Override
        public void clickThree() {
            mPresenter.pageRefresh(SelectThreeView.SelectIndex.THREE);
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMCardComponent.builder()
                .appComponent(appComponent)
                .provideView(this)
                .build()
                .inject(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout params of fragment_mcard's root element are
        // not applied at this point.
        return inflater.inflate(R.layout.fragment_mcard, null);
    }

    @Override
    public void initView() {
        super.initView();
        layout_indicator.setName(getString(R.string.mcard_all), getString(R.string.mcard_virtual),
                getString(R.string.mcard_real));
        layout_indicator.setListener(mIndicatorCallBack);

        // Each MilkcardView gets a fixed goods type, a title and no remind text, and both share
        // mItemClick with null as the second listener.
        mcv_real.setGoodsType(RecomInfo.RecomType.RECOM_REAL_GOODS);
        mcv_real.setTitle(getString(R.string.mcard_real));
        mcv_real.setRemind(null);
        mcv_real.setListener(mItemClick, null);

        mcv_virtual.setGoodsType(RecomInfo.RecomType.RECOM_VIRTUAL_GOODS);
        mcv_virtual.setTitle(getString(R.string.mcard_virtual));
        mcv_virtual.setRemind(null);
        mcv_virtual.setListener(mItemClick, null);
    }

    @Override
    public void setCardType(SelectThreeView.SelectIndex index) {
        // 通过选项点击触发对应列表的加载
        layout_indicator.setSelectIndex(index);
    }

    @Override
    public View getRefreshContentView() {
        return sv_body;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return sr_refresh;
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh calls pageRefresh without an index, unlike the indicator taps.
                mPresenter.pageRefresh();
            }
        };
    }

    @Override
    public void showData(RecomInfoData data) {
        // 各选项只返回对应类型的列表，另一类为空时隐藏
        mcv_real.setData(data.getRecomRealGoodsList());
        // Both views are given their list on every call, whichever option is selected.
        mcv_virtual.setData(data.getRecomVirtualGoodsList());
        // Scrolls back to the top so fresh results are seen from their start.
        sv_body.scrollTo(0, 0);
    }
}

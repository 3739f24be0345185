/*
 * Fetches one wish's detail and writes it into the WishDetailActivity, which the view must be. It
 * fills the product image, name and price, the status label and offered action, a countdown or day
 * limits, the counters, the initiator and the helper list. The result is stored as
 * activity.wishInfo, with its operation set from status and ownership, so later button handling
 * can read which action applies. reloadWishDetail shows loading, asks the activity to reload, and
 * posts event code 7 on the default EventBus. Failures log the error and put the activity into its
 * retry state.
 */
package app.favour.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.WishDetailActivity;
import com.zendenor.pelvoto.mcs.favour.welfare.WishHelpAdapter;

import app.activity.ListCallback;
import app.activity.ResponseCallback2;
import app.activity.WishApi;
import app.dialog.DebugLog;
import app.favour.welfare.ui.BannerRefreshTask;
import app.favour.welfare.ui.WishShareHelper;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.WishGroupSummary;
import app.helper.EventPoster;
import app.wish.contract.WishLogisticsHolder;
import app.wish.contract.WishModel;
import app.wish.contract.WishPresenterCallback;
import app.wish.contract.WishRequestType;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Timer;

public class WishDetailPresenter implements WishLogisticsHolder {
    /**
     * Set to the WishApi singleton; WishBoostCallback casts it back to WishApi.
     */
    public WishModel model;
    public WishPresenterCallback view;

    public WishDetailPresenter(WishPresenterCallback view) {
        this.view = view;
        this.model = WishApi.getInstance();
    }

    /**
     * Static helper that takes the presenter explicitly; its view must be both a BaseActivity and
     * a WishDetailActivity.
     */
    public static void reloadWishDetail(WishDetailPresenter presenter) {
        ((BaseActivity) presenter.view).showLoading();
        ((WishDetailActivity) presenter.view).onReload();
        EventPoster.postEvent(7, EventBus.getDefault());
    }

    /**
     * The reply passes through ListCallback with the WishApi model, and both failure paths leave
     * the screen retryable.
     */
    public void loadWishDetail(String wishId) {
        ResponseCallback2<WishGroupSummary> callback = new ResponseCallback2<WishGroupSummary>() {
            @Override
            public void onErrorResponse(int code, String message) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, message));
                ((BaseActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                DebugLog.error(ApiClient.parseErrorForView(view, error));
                ((BaseActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(WishGroupSummary result) {
                ((BaseActivity) view).finishRefresh();
                WishDetailActivity activity = (WishDetailActivity) view;
                // wish stays null unless a first wish item exists; the owner deadline text further
                // down checks it.
                WishGroupSummary.WishItem wish = null;
                if (result != null) {
                    activity.wishInfo = result;
                    List<WishGroupSummary.WishItem> wishes = result.getWishinfo();
                    if (CommonUtils.isNotEmpty(wishes)) {
                        // Only the first wish item, and only its first image, are shown.
                        wish = wishes.get(0);
                        if (wish != null) {
                            List<String> goodImages = wish.getImages();
                            if (CommonUtils.isNotEmpty(goodImages)) {
                                CommonUtils.loadImage(activity, goodImages.get(0), activity.imageIv, R.mipmap.default_image);
                            }
                            activity.nameTv.setText(wish.getName());
                            // A market_status of 1 shows the formatted market price; any other
                            // value hides the price.
                            if (wish.getMarket_status() == 1) {
                                activity.priceTv.setVisibility(View.VISIBLE);
                                String price = WishShareHelper.formatMarketPrice(wish.getMarket_price());
                                activity.priceTv.setText(price);
                            } else {
                                activity.priceTv.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Status picks the label and the action. Status 1 shows the help layout: the
                    // owner can cancel and invite, and others can help once. Statuses 2, 3 and 6
                    // share one expired branch: the owner can delete, and others are offered their
                    // own wish. Status 4 lets the owner receive, and status 5 lets the owner view
                    // logistics. Any other status changes none of these views, and the operation
                    // keeps its previous value.
                    switch (result.getStatus()) {
                        case 1:
                            // An isself of 1 selects the owner's texts and actions in every
                            // branch.
                            if (result.getIsself() == 1) {
                                activity.statusTv.setText("进行中");
                            } else {
                                activity.statusTv.setText("许愿中");
                            }
                            activity.statusTv.setBackgroundResource(R.mipmap.home_label_wishing);

                            activity.helpLayout.setVisibility(View.VISIBLE);
                            activity.operationBtn.setVisibility(View.GONE);
                            if (result.getIsself() == 1) {
                                activity.wishInfo.setOperation(WishRequestType.CANCEL);
                                activity.cancelTv.setVisibility(View.VISIBLE);
                                activity.helpTaBtn.setVisibility(View.GONE);
                                activity.inviteHelpBtn.setText(R.string.favour_invite_help);
                            } else {
                                activity.wishInfo.setOperation(WishRequestType.IGNORE);
                                activity.cancelTv.setVisibility(View.GONE);
                                activity.helpTaBtn.setVisibility(View.VISIBLE);
                                // An isboost of 1 disables the help button and shows the helped
                                // text and lighter background.
                                if (result.getIsboost() == 1) {
                                    activity.helpTaBtn.setEnabled(false);
                                    activity.helpTaBtn.setText(R.string.favour_helped);
                                    activity.helpTaBtn.setBackgroundResource(R.drawable.home_btn_red_light);
                                } else {
                                    activity.helpTaBtn.setEnabled(true);
                                    activity.helpTaBtn.setText(R.string.favour_help_ta);
                                    activity.helpTaBtn.setBackgroundResource(R.drawable.home_btn_gold);
                                }
                                activity.inviteHelpBtn.setText(R.string.favour_invite_help_ta);
                            }
                            break;
                        case 2:
                        case 3:
                        case 6:
                            if (result.getIsself() == 1) {
                                activity.statusTv.setText("已失效");
                            } else {
                                activity.statusTv.setText("许愿失败");
                            }
                            activity.statusTv.setBackgroundResource(R.mipmap.favour_label_expired);

                            activity.helpLayout.setVisibility(View.GONE);
                            activity.operationBtn.setVisibility(View.VISIBLE);
                            if (result.getIsself() == 1) {
                                // The operation set here is what the operation button acts on,
                                // together with the text beside it.
                                activity.wishInfo.setOperation(WishRequestType.DELETE);
                                activity.operationBtn.setText("删除");
                                activity.operationBtn.setBackgroundResource(R.drawable.home_btn_red_light);
                            } else {
                                activity.wishInfo.setOperation(WishRequestType.WISH);
                                activity.operationBtn.setText("我也去许愿");
                                activity.operationBtn.setBackgroundResource(R.drawable.home_dialog_bg);
                            }
                            break;
                        case 4:
                            if (result.getIsself() == 1) {
                                activity.statusTv.setText("待领取");
                                activity.statusTv.setBackgroundResource(R.mipmap.favour_label_receive);
                            } else {
                                activity.statusTv.setText("许愿成功");
                                activity.statusTv.setBackgroundResource(R.mipmap.home_label_wished);
                            }
                            activity.helpLayout.setVisibility(View.GONE);
                            activity.operationBtn.setVisibility(View.VISIBLE);
                            if (result.getIsself() == 1) {
                                activity.wishInfo.setOperation(WishRequestType.RECEIVE);
                                activity.operationBtn.setText("领取");
                                activity.operationBtn.setBackgroundResource(R.drawable.my7_btn_red);
                            } else {
                                activity.wishInfo.setOperation(WishRequestType.WISH);
                                activity.operationBtn.setText("我也去许愿");
                                activity.operationBtn.setBackgroundResource(R.drawable.home_dialog_bg);
                            }
                            break;
                        case 5:
                            if (result.getIsself() == 1) {
                                activity.statusTv.setText("已完成");
                                activity.statusTv.setBackgroundResource(R.mipmap.favour_label_finished);
                            } else {
                                activity.statusTv.setText("许愿成功");
                                activity.statusTv.setBackgroundResource(R.mipmap.home_label_wished);
                            }
                            activity.helpLayout.setVisibility(View.GONE);
                            activity.operationBtn.setVisibility(View.VISIBLE);
                            if (result.getIsself() == 1) {
                                activity.wishInfo.setOperation(WishRequestType.LOGISTICS);
                                activity.operationBtn.setText("查看物流");
                                activity.operationBtn.setBackgroundResource(R.drawable.home_btn_red);
                            } else {
                                activity.wishInfo.setOperation(WishRequestType.WISH);
                                activity.operationBtn.setText("我也去许愿");
                                activity.operationBtn.setBackgroundResource(R.drawable.home_dialog_bg);
                            }
                            break;
                    }

                    // Status 1 shows the countdown. While surplus_time is positive, a new Timer
                    // runs BannerRefreshTask at once and then every 1000 ms. A zero or negative
                    // value is logged and shown as 0.
                    if (result.getStatus() == 1) {
                        activity.residueLayout.setVisibility(View.VISIBLE);
                        activity.timeTv.setVisibility(View.GONE);
                        activity.endTimeTv.setVisibility(View.GONE);

                        activity.remainingSeconds = result.getSurplus_time();
                        if (activity.remainingSeconds > 0) {
                            activity.countdownTimer = new Timer();
                            activity.countdownTimer.schedule(new BannerRefreshTask(activity), 0, 1000);
                        } else {
                            DebugLog.error("residueTime异常");
                            activity.updateCountdown(0);
                        }
                    } else {
                        // Other statuses show the day limit; the receive deadline text appears
                        // only for the owner.
                        activity.residueLayout.setVisibility(View.GONE);
                        activity.timeTv.setVisibility(View.VISIBLE);
                        if (result.getIsself() == 1) {
                            activity.endTimeTv.setVisibility(View.VISIBLE);
                            activity.endTimeTv.setText(String.format("领取截止日期：%s天", result.getDay()));
                        } else {
                            activity.endTimeTv.setVisibility(View.GONE);
                        }
                        activity.timeTv.setText(String.format("时限：%s天", result.getDay()));
                    }

                    // Each value is inserted with %s, so it appears in its string form.
                    activity.launchTimeTv.setText(String.format("发起时间：%s", result.getCreated_at()));
                    activity.helpNumTv.setText(String.format("助力次数：%s次", result.getAl_people_number()));
                    activity.targetNumTv.setText(String.format("目标次数：%s次", result.getPeople_number()));
                    activity.wishTv.setText(String.format("许愿语\n%s", result.getWish_language()));
                    // The owner sees self as initiator and the helper list; others have the helper
                    // section hidden and see the first member's nickname.
                    if (result.getIsself() == 1) {
                        activity.launchPeopleTv.setText(String.format("发起人：%s", "自己"));
                        // This replaces the day-based deadline text set above; for status 1 the
                        // view is hidden, so only its text changes.
                        if (wish != null) {
                            activity.endTimeTv.setText(String.format("领取截止日期：%s", wish.getEnd_time()));
                        }

                        List<WishGroupSummary.BoostMember> helps = result.getBoostlist();
                        if (CommonUtils.isNotEmpty(helps)) {
                            activity.helpTitle.setVisibility(View.VISIBLE);
                            activity.recyclerView.setVisibility(View.VISIBLE);

                            // The adapter is created on the first load with helpers and only has
                            // its data replaced on later loads.
                            if (activity.helpAdapter == null) {
                                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                activity.helpAdapter = new WishHelpAdapter(activity, helps);
                                activity.recyclerView.setAdapter(activity.helpAdapter);
                            } else {
                                activity.helpAdapter.setNewData(helps);
                            }
                        } else {
                            activity.helpTitle.setVisibility(View.GONE);
                            activity.recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        activity.helpTitle.setVisibility(View.GONE);
                        activity.recyclerView.setVisibility(View.GONE);
                        List<WishGroupSummary.MemberInfo> members = result.getMemberinfo();
                        if (CommonUtils.isNotEmpty(members)) {
                            WishGroupSummary.MemberInfo member = members.get(0);
                            // With no members, or a null first member, launchPeopleTv keeps its
                            // previous text.
                            if (member != null) {
                                activity.launchPeopleTv.setText(String.format("发起人：%s", member.getNikename()));
                            }
                        }
                    }
                }
            }
        };
        // wishId is appended to the info path with EventPoster.concat.
        ApiClient.getInstance().request(EventPoster.concat("/special/wishmember/info/", wishId), null,
                new ListCallback((WishApi) model, callback));
    }
}

/*
 * Invite reward screen. onCreate finds the views, makes an InviteSpreadPresenter and starts
 * refreshData, which sends four requests whose callbacks all hand their results to that presenter.
 * Clicks go through one debounced listener to onViewClick, which claims the day's reward, opens
 * the share dialog or routes to the invite detail page. Sharing builds a WeChat web page message
 * from the member's invite code and the thumbnail held in this activity.
 */
package com.zendenor.pelvoto.mcs.my.invite;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.text.MarqueeTextView;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zendenor.pelvoto.mcs.R;

import app.activity.AddressSingleton;
import app.activity.HomeApi;
import app.activity.ResultDataHandler;
import app.mall.presenter.InviteInfoCallback;
import app.mall.presenter.InviteMarqueeCallback;
import app.mall.presenter.InviteSpreadCallback;
import app.mall.presenter.InviteSpreadCallback2;
import app.mall.presenter.InviteSpreadPresenter;
import app.mall.presenter.InviteWechatCallback;
import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.network.ApiClient;
import app.network.ApiUrls;
import app.operation.RankCallback;
import app.operation.WalletCallback;
import app.order.model.InviteShareConfig;
import app.order.model.UserProfile;
import app.ui.debounce.DebouncedClickListener;

/**
 * 邀请有礼: what the member's invitations earned, today's invite reward (claimed once a day when
 * enough new members came), other members' rewards scrolling by, and sharing the invitation.
 */
@Route(path = "/my/invite/home")
public class InviteSpreadActivity extends BaseActivity implements RankCallback {
    public TextView peopleTv;
    public TextView activityTv;
    public TextView pointTv;
    public TextView invitePeopleTv;
    public TextView pointActivityTv;
    public Button receiveBtn;
    public MarqueeTextView marqueeTextView;

    public InviteShareConfig config;
    /**
     * Share image; while it is null, shared messages carry no thumbnail.
     */
    public Bitmap thumbnail;
    /**
     * Always the InviteSpreadPresenter made in onCreate; refreshData and onViewClick cast it back
     * to that type.
     */
    public WalletCallback presenter;

    @Override
    public String getTitleExtra() {
        return "邀请有礼";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_spread);
        peopleTv = findViewById(R.id.people_tv);
        activityTv = findViewById(R.id.activity_tv);
        pointTv = findViewById(R.id.point_tv);
        invitePeopleTv = findViewById(R.id.invite_people_tv);
        pointActivityTv = findViewById(R.id.point_activity_tv);
        receiveBtn = findViewById(R.id.receive_btn);
        marqueeTextView = findViewById(R.id.marquee_tv);
        presenter = new InviteSpreadPresenter(this);
        // One listener serves all three clickable views; onViewClick tells them apart by id.
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onViewClick(v);
            }
        };
        receiveBtn.setOnClickListener(listener);
        findViewById(R.id.invite_btn).setOnClickListener(listener);
        findViewById(R.id.detail_tv).setOnClickListener(listener);
        // The loading state is shown before the first refreshData; onReload repeats the same
        // requests.
        showLoading();
        refreshData();
    }

    @Override
    public void onReload() {
        refreshData();
    }

    /**
     * The member's invite figures, today's reward status, the rewards of others and the share set-up.
     */
    public void refreshData() {
        // Needs onCreate to have set presenter first. The presenter's repository is cast to
        // AddressSingleton for the result handlers.
        InviteSpreadPresenter spreadPresenter = (InviteSpreadPresenter) presenter;
        AddressSingleton repository = (AddressSingleton) spreadPresenter.repository;
        // Four independent requests with no order between them. Each reply is handled by its own
        // callback, and all of them wrap the same presenter.
        HomeApi.getInstance().getMemberStatistics(new InviteSpreadCallback(spreadPresenter));
        ApiClient.getInstance().get("/invite/info", null, new ResultDataHandler(repository, new InviteInfoCallback(spreadPresenter)));
        ApiClient.getInstance().get("/invite/marquee", null, new ResultDataHandler(repository, new InviteMarqueeCallback(spreadPresenter)));
        ApiClient.getInstance().get("/invite/share", null, new ResultDataHandler(repository, new InviteWechatCallback(spreadPresenter)));
    }

    /**
     * Routes a debounced click by view id; ids other than the three wired in onCreate do nothing.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.receive_btn) {
            // The reward is claimed only once enough members were invited today.
            if (Boolean.TRUE.equals(receiveBtn.getTag())) {
                // Reached only when the tag is exactly Boolean.TRUE; a missing tag or any other
                // value falls through to the toast. The claim is a POST to /invite/receive with
                // null parameters.
                InviteSpreadPresenter spreadPresenter = (InviteSpreadPresenter) presenter;
                ApiClient.getInstance().post("/invite/receive", null,
                        new ResultDataHandler((AddressSingleton) spreadPresenter.repository, new InviteSpreadCallback2(spreadPresenter)));
            } else {
                showToast("今日邀请人数还未达标");
            }
        } else if (id == R.id.invite_btn) {
            // The dialog is given buildShareMessage as a method reference instead of a finished
            // message.
            ShareHelper.showShareDialog(this, this::buildShareMessage);
        } else if (id == R.id.detail_tv) {
            // Opens the route "/my/invite/detail" with no extras.
            ARouter.getInstance().build("/my/invite/detail").navigation();
        }
    }

    /**
     * The invitation page with the member's invite code, the share image as its thumbnail.
     */
    public WXMediaMessage buildShareMessage(boolean timeline) {
        UserProfile profile = CommonUtils.getUserProfile(this);
        WXWebpageObject webpage = new WXWebpageObject();
        // With no profile the code is empty. With invite code AB12, the path passed to getH5Url is
        // /appweb/invite?code=AB12.
        webpage.webpageUrl = ApiUrls.getH5Url("/appweb/invite?code=" + (profile == null ? "" : profile.getInvite_code()));
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = "邀请你一起来喝好奶";
        message.description = "注册即得积分";
        // Without a loaded thumbnail, thumbData stays unset.
        if (thumbnail != null) {
            message.thumbData = CommonUtils.toThumbData(thumbnail);
        }
        return message;
    }
}

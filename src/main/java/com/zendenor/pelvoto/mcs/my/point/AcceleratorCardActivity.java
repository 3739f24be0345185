/*
 * Lists the member's accelerator cards and drives a countdown banner for the card now
 * accelerating. onReload requests "/accelerator/list" through the presenter's repository, and the
 * presenter's callbacks fill the screen. A card with status 1 can be started from its button or a
 * tap on its row; both go through the confirmation dialog, and only the positive button asks the
 * presenter to start it. When the remaining seconds reach zero the handler stops the timer, hides
 * the banner and reloads.
 */
package com.zendenor.pelvoto.mcs.my.point;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.activity.DefaultRepository;
import app.activity.ProductDetailCallback;
import app.dialog.DialogHelper;
import app.mall.presenter.AcceleratorListCallback;
import app.mall.presenter.AcceleratorPresenter;
import app.network.ApiClient;
import app.operation.BannerListCallback;
import app.operation.TagListCallback;
import app.order.model.MemberCard;

import java.util.Locale;
import java.util.Timer;

/**
 * 加速卡: the member's points accelerator cards. While one accelerates, a banner counts down the
 * time it has left; an unused card is started after a confirmation.
 */
@Route(path = "/my/points/accelerator_card")
public class AcceleratorCardActivity extends BaseActivity implements BannerListCallback, AcceleratorCardAdapter.OnUseClickListener {
    public View acceleratorLayout;
    public TextView acceleratorTv;
    public TextView timeTv;
    public RecyclerView recyclerView;
    public AcceleratorCardAdapter cardAdapter;

    public TagListCallback presenter;

    /**
     * Seconds left on the accelerating card; the timer task counts it down once a second.
     */
    public long remainingTime;
    public Timer countDownTimer;
    /**
     * The handler runs on the main looper, so messages sent from another thread still update views
     * on the UI thread.
     */
    public Handler timeHandler = new Handler(Looper.getMainLooper(), msg -> {
        // Zero or below ends the countdown: the timer stops, the banner hides and the list is
        // fetched again to show the card's new state.
        if (remainingTime <= 0) {
            stopCountDown();
            acceleratorLayout.setVisibility(View.GONE);
            onReload();
        } else {
            // Example: 3725 seconds gives 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, shown
            // as "剩余01:02:05". Locale.ROOT keeps the digits ASCII; hours are not capped at 24.
            timeTv.setText(String.format(Locale.ROOT, "剩余%02d:%02d:%02d",
                    remainingTime / 3600, remainingTime / 60 % 60, remainingTime % 60));
        }
        // true marks the message as handled.
        return true;
    });

    @Override
    public void onInitConfig() {
        // Turns on the base activity's prompt layout and refresh support for this screen.
        promptEnabled = true;
        refreshEnabled = true;
    }

    @Override
    public String getTitleExtra() {
        return "加速卡";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accelerator_card);
        acceleratorLayout = findViewById(R.id.accelerator_layout);
        acceleratorTv = findViewById(R.id.accelerator_tv);
        timeTv = findViewById(R.id.time_tv);
        recyclerView = findViewById(R.id.recycler_view);
        presenter = new AcceleratorPresenter(this);
        showLoading();
        onReload();
    }

    @Override
    public void onReload() {
        AcceleratorPresenter acceleratorPresenter = (AcceleratorPresenter) presenter;
        // The presenter field is typed by its interface, so the presenter and its model are cast
        // to reach the repository that ProductDetailCallback needs.
        ApiClient.getInstance().get("/accelerator/list", null,
                new ProductDetailCallback((DefaultRepository) acceleratorPresenter.model, new AcceleratorListCallback(acceleratorPresenter)));
    }

    public void showEmpty() {
        // promptLayout may be null, so the empty state is shown only when it exists.
        if (promptLayout != null) {
            promptLayout.showEmpty();
        }
    }

    /**
     * A tap on an unused card asks to start it, as its button does.
     */
    public void onAcceleratorItemClick(View itemView, int position) {
        MemberCard card = cardAdapter.getItem(position);
        // Only an unused card reacts; a null item or any other status is ignored.
        if (card != null && card.getStatus() == 1) {
            onUseClick(position, card);
        }
    }

    @Override
    public void onUseClick(int position, MemberCard memberCard) {
        DialogHelper.createWithTheme(activity, R.style.DialogStyle)
                .buildConfirmDialog("提示", String.format("确定使用%s吗？", memberCard.getCard_name()), (dialog, which) -> {
                    // Any other button closes the dialog with no request.
                    if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
                        ((AcceleratorPresenter) presenter).startAccelerator(memberCard.getId());
                    }
                })
                .show();
    }

    public void stopCountDown() {
        // Cancelling and clearing the field makes a second call do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the activity goes so its task does not keep running after
        // destroy.
        stopCountDown();
        super.onDestroy();
    }
}

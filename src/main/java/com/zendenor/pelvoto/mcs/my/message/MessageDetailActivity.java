/*
 * Shows one message, fetched by MessageDetailPresenter with the two ids the list screen passed in.
 * The intent is parsed into id and detailId, the views are bound and the web view is configured,
 * then onReload asks the presenter for the detail. A reload reuses the same ids.
 */
package com.zendenor.pelvoto.mcs.my.message;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;

import app.core.component.MessageDeleteView;
import app.core.component.MessagePresenterContract;
import app.message.presenter.MessageDetailPresenter;
import app.net.CommonUtils;

/**
 * 消息详情: one message ("id", with its detail "id2"): type, title, date and its HTML body.
 */
@Route(path = "/my/message/detail")
public class MessageDetailActivity extends BaseActivity implements MessageDeleteView {
    public TextView typeTv;
    public TextView titleTv;
    public TextView dateTv;
    public WebView contentView;

    public String id;
    public String detailId;
    public MessagePresenterContract presenter;

    @Override
    public void onParseIntent(Intent intent) {
        // getStringExtra gives null when an extra is absent, and that null is passed on to the
        // presenter.
        id = intent.getStringExtra("id");
        detailId = intent.getStringExtra("id2");
    }

    @Override
    public String getTitleExtra() {
        return "消息详情";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        typeTv = findViewById(R.id.type_tv);
        titleTv = findViewById(R.id.title_tv);
        dateTv = findViewById(R.id.date_tv);
        contentView = findViewById(R.id.content_view);
        // The web view is configured before any content can arrive for it.
        CommonUtils.configureWebView(contentView);
        presenter = new MessageDetailPresenter(this);
        showLoading();
        onReload();
    }

    @Override
    public void onReload() {
        ((MessageDetailPresenter) presenter).loadDetail(id, detailId);
    }
}

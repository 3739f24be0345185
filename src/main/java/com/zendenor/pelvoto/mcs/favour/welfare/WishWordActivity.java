/*
 * Screen where the user starts a wish for a goods item passed in through the "bean" extra. It
 * shows the item's image, name, optional market price, required help count and time limit, then
 * lets the user pick a preset wish phrase from a wheel and edit it. onCreate registers with
 * EventBus, fills the views and requests the preset phrase list through ApiClient with a callback
 * tied to WishWordPresenter. The confirm click sends the chosen phrase id and the edited text to
 * the start endpoint. A matching MessageEvent, or a call to goToWishWy, opens the wish_wy route
 * and closes this screen, and onDestroy unregisters from EventBus and clears the shared share
 * info.
 */
package com.zendenor.pelvoto.mcs.favour.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.pelvoto.baselibrary.ui.SpinnerWheel;
import com.zendenor.pelvoto.mcs.R;

import app.helper.EventPoster;
import app.net.CommonUtils;
import app.wish.contract.WishCache;
import app.wish.contract.WishFilter;
import app.wish.contract.WishModel;
import app.favour.presenter.WishWordPresenter;
import app.favour.presenter.WishShareCallback;
import app.favour.presenter.WishWordCallback;
import app.activity.PlainDataHandler;
import app.favour.welfare.ui.WishShareHelper;
import app.favour.welfare.ui.WishWordTextWatcher;
import app.activity.WishApi;
import app.order.model.GoodsDetail3;
import app.order.model.MessageEvent;
import app.order.model.WishLanguage;
import app.net2.ShareHelper;
import app.network.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/favour/welfare/wish_word")
public class WishWordActivity extends BaseActivity implements WishFilter {

    @BindView(R.id.goods_detail_image_iv)
    public ImageView imageIv;
    @BindView(R.id.goods_detail_name_tv)
    public TextView nameTv;
    @BindView(R.id.goods_detail_price_today_tv)
    public TextView priceTv;
    @BindView(R.id.wish_detail_number_tv)
    public TextView numberTv;
    @BindView(R.id.wish_detail_remaining_time_tv)
    public TextView timeTv;
    @BindView(R.id.wish_wheel)
    public SpinnerWheel wishWheel;
    @BindView(R.id.wish_word_et)
    public EditText wishEt;
    @BindView(R.id.wish_num_of_statistics_tv)
    public TextView statisticsTv;

    /**
     * onWishSelected reads this list by wheel position, so its order must match the wheel's items.
     */
    public List<WishLanguage> wordList;

    @Autowired(name = "bean")
    public GoodsDetail3 wishItem;

    /**
     * Stays null until a wheel selection lands inside wordList, and onClick refuses to submit
     * while it is null.
     */
    public WishLanguage selectedWord;

    /**
     * Declared as WishCache but set to a WishWordPresenter in onCreate; both request paths cast it
     * back to WishWordPresenter, so assigning another type would throw ClassCastException.
     */
    public WishCache presenter;

    /**
     * Both this and getHostActivity return the same activity field inherited from BaseActivity.
     */
    public static BaseActivity getBaseActivity(WishWordActivity activity) {
        return activity.activity;
    }

    public static BaseActivity getHostActivity(WishWordActivity activity) {
        return activity.activity;
    }

    public static void finishToWishWy(WishWordActivity activity) {
        activity.goToWishWy();
    }

    /**
     * Navigates to the wish detail route carrying the id, then finishes so that back does not
     * return to this entry screen.
     */
    public static void openWishDetail(WishWordActivity activity, String id) {
        ARouter.getInstance().build("/favour/welfare/wish_detail").withString("id", id).navigation();
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_word);

        // Paired with the unregister in onDestroy, so events reach onEvent only while the screen
        // exists.
        EventBus.getDefault().register(this);

        wordList = new ArrayList<>();

        wishWheel.setOnSelectListener(this::onWishSelected);
        // The wheel starts with a single placeholder label; while wordList is still empty,
        // selecting position 0 hits the size guard and changes nothing.
        ArrayList<String> list = new ArrayList<>();
        list.add("自定义");
        wishWheel.setItems(list, true);

        // The counter starts at 0 out of 100 before any text is typed.
        statisticsTv.setText(String.format("%s/100", 0));
        wishEt.addTextChangedListener(new WishWordTextWatcher(this));

        // wishItem is null when the intent carried no usable bean extra, and the item views then
        // keep their layout defaults.
        if (wishItem != null) {

            List<String> urls = wishItem.getImages();
            if (CommonUtils.isNotEmpty(urls)) {
                CommonUtils.loadImage(this, urls.get(0), imageIv, R.mipmap.default_image_s);
            } else {
                imageIv.setImageResource(R.mipmap.default_image_s);
            }

            nameTv.setText(wishItem.getName());

            // The price row appears only when market_status is 1, and any other value hides it.
            if (wishItem.getMarket_status() == 1) {
                priceTv.setVisibility(View.VISIBLE);
                String priceStr = WishShareHelper.formatMarketPrice(wishItem.getMarket_price());
                priceTv.setText(priceStr);
            } else {
                priceTv.setVisibility(View.GONE);
            }

            numberTv.setText(String.format("需助力次数：%s次", wishItem.getPeople_number()));
            timeTv.setText(String.format("时限：%s天", wishItem.getAging()));
        }

        presenter = new WishWordPresenter(this);

        // 加载预设的许愿语列表
        WishWordPresenter wordPresenter = (WishWordPresenter) presenter;
        WishModel model = wordPresenter.model;
        WishWordCallback callback = new WishWordCallback(wordPresenter);
        // The model is cast to WishApi for PlainDataHandler, which assumes WishWordPresenter's
        // model implements WishApi.
        WishApi api = (WishApi) model;
        // The request sends no body, and the response is passed through PlainDataHandler to a
        // WishWordCallback bound to this presenter.
        ApiClient.getInstance().request("/special/wish/wordsList", null, new PlainDataHandler(api, callback));
    }

    public void onWishSelected(SpinnerWheel wheel, int position, String value) {
        // Guards an empty or short list: for example, position 0 while wordList is still empty
        // returns and leaves selectedWord unchanged.
        if (wordList == null || position >= wordList.size()) {
            return;
        }
        selectedWord = wordList.get(position);
        if (selectedWord != null) {
            String content = selectedWord.getContent();
            // Picking a phrase overwrites whatever the user typed, and a null content clears the
            // box.
            wishEt.setText(content != null ? content : "");
        } else {
            wishEt.setText("");
        }
    }

    @OnClick(R.id.wish_word_confirm_btn)
    public void onClick() {
        // With no item there is nothing to start, so the click is ignored without a message.
        if (wishItem == null) {
            return;
        }
        String words = wishEt.getText().toString();
        // Submission needs both a selected preset and non-empty text; otherwise a toast asks for a
        // wish phrase.
        if (selectedWord == null || CommonUtils.isEmpty(words)) {
            CommonUtils.showToast(this, "请输入许愿语");
        } else {
            // 发起心愿
            String wishId = wishItem.getId();
            String languageId = selectedWord.getId();
            WishWordPresenter wordPresenter = (WishWordPresenter) presenter;
            WishModel model = wordPresenter.model;
            WishShareCallback callback = new WishShareCallback(wordPresenter);
            WishApi api = (WishApi) model;
            // The language id comes from the preset, while wish_language carries the possibly
            // edited text, so the two can differ.
            HashMap map = EventPoster.mapOf("wish_id", wishId, "wish_language_id", languageId);
            map.put("wish_language", words);
            ApiClient.getInstance().request("/special/wish/start", map, new PlainDataHandler(api, callback));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ShareHelper singleton's share info so it does not outlive this screen.
        ShareHelper.getInstance().shareInfo = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only an event with code 6 and what 2 triggers leaving, and every other event is ignored.
        if (event.getCode() == 6 && event.getWhat() == 2) {
            goToWishWy();
        }
    }

    /**
     * Opens the wish_wy route, posts a MessageEvent with code 7 to subscribers, then finishes;
     * finishToWishWy also reaches this method.
     */
    public final void goToWishWy() {
        ARouter.getInstance().build("/favour/welfare/wish_wy").navigation();

        EventBus.getDefault().post(new MessageEvent(7));

        finish();
    }

    @Override
    public String getTitleExtra() {
        // Fixed title text, the same for every wish item.
        return "发起愿望";
    }

}

/*
 * Takes a String response, the wish word, and opens a share dialog with a poster on
 * WishWordActivity. It first posts event code 7 on the default EventBus. Then, only when the
 * activity has a wishItem, it sets the shared ShareHelper's shareInfo and builds ShareData from
 * the word, the first image, the user's nickname and the wish details. It inflates the poster
 * layout, adds a link-style TextView under it, and passes both views with their binder and
 * provider to showShareDialogWithViews.
 */
package app.favour.presenter;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.favour.welfare.WishWordActivity;

import org.greenrobot.eventbus.EventBus;

import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.favour.welfare.ui.WishWordBinder;
import app.favour.welfare.ui.WishWordClickListener;
import app.favour.welfare.ui.WishWordViewProvider;
import app.net.ApiException;
import app.net.CommonUtils;
import app.net2.ShareHelper;
import app.network.ApiClient;
import app.order.model.ShareInfo;
import app.order.model.ShareData;
import app.order.model.UserProfile;
import app.helper.EventPoster;

import java.util.List;

public class WishShareCallback extends ResponseCallback2<String> {

    public final WishWordPresenter presenter;

    public WishShareCallback(WishWordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(int code, String msg) {
        DebugLog.error(ApiClient.handleErrorForView(presenter.view,code,msg));
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
        DebugLog.error(ApiClient.parseErrorForView(presenter.view,e));
    }

    @Override
    public void onSuccessResponse(String wishWord) {
        WishWordActivity activity = (WishWordActivity)presenter.view;
        // Posted before the wishItem check, so listeners get the event even when no dialog
        // follows.
        EventPoster.postEvent(7, EventBus.getDefault());
        if (activity.wishItem != null) {
            ShareHelper.getInstance().shareInfo = new ShareInfo(2);
            List<String> images = activity.wishItem.getImages();
            String imageUrl;
            if (CommonUtils.isListNotEmpty(images)) {
                // Only the first image goes on the poster; with no images the URL is empty, and
                // loadImage is given the default placeholder as well.
                imageUrl = images.get(0);
            } else {
                imageUrl = "";
            }
            UserProfile profile = CommonUtils.getUserProfile(activity);
            // Falls back to "我" ("me") when no user profile is found.
            String nickname = profile != null ? profile.getNikename() : "我";
            ShareData shareData = new ShareData(wishWord, imageUrl, nickname, activity.wishItem.getName(), activity.wishItem.getPeople_number(), 0, true);
            WishWordViewProvider binder = new WishWordViewProvider(activity, shareData);
            WishWordBinder provider = new WishWordBinder(activity);
            // Inflated with a null parent, so the layout params declared on the XML root are not
            // applied.
            View view = activity.getLayoutInflater().inflate(R.layout.layout_share_wish_poster, null);
            ImageView imageView = view.findViewById(R.id.image_iv);
            TextView textView = view.findViewById(R.id.succeed_tv);
            TextView detailTv = new TextView(activity);
            detailTv.setText("查看许愿详情");
            detailTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
            detailTv.setTextColor(ContextCompat.getColor(activity, R.color.home_text_gray));
            detailTv.setGravity(Gravity.CENTER);
            detailTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The 30dp bottom padding is converted to pixels for the device's screen density.
            detailTv.setPadding(0, 0, 0, CommonUtils.dp2px(activity, 30.0F));
            detailTv.setBackgroundColor(ContextCompat.getColor(activity, R.color.home_text_white));
            detailTv.setOnClickListener(new WishWordClickListener(activity, wishWord));
            CommonUtils.loadImage(activity, imageUrl, imageView, R.mipmap.default_image);
            // Applies a 1.2 relative size span over the range 0 to 4 of the text already set in
            // the layout.
            textView.setText(CommonUtils.relativeSizeSpan(textView.getText(), 1.2F, 0, 4));
            // The poster view comes first in the array and the detail link second.
            ShareHelper.showShareDialogWithViews(activity, new View[]{view, detailTv}, binder, provider);
        }
    }
}

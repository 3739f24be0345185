/*
 * Applies the group-buy info response to a group order detail fragment. The response is stored on
 * the fragment first, then used only if both it and the fragment's order are present. Order status
 * 7 starts a countdown from the remaining time and shows how many people are still needed.
 * Statuses 2 and 6 draw up to two overlapping participant avatars into the member layout. When
 * more than one participant exists, a dark mask with a "+N" count follows. Both error callbacks do
 * nothing.
 */
package app.order.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.order.GroupOrderDetailFragment;
import com.zendenor.pelvoto.mcs.ui.RoundStrokeImageView;

import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.GroupBuyInfo;

import java.util.List;

public class GroupOrderMemberCallback extends ResponseCallback2<GroupBuyInfo> {

    public final GroupOrderDetailFragment fragment;

    public GroupOrderMemberCallback(GroupOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccessResponse(GroupBuyInfo groupBuy) {
        // Stored even when null, so a null response clears any group data held earlier.
        fragment.groupBean = groupBuy;
        if (fragment.groupBean == null) {
            return;
        }
        if (fragment.orderBean == null) {
            return;
        }
        int orderStatus = fragment.orderBean.getOrder_status();
        if (orderStatus == 7) {
            fragment.startCountdown(groupBuy.getSurplus_time(), 2);
            fragment.groupCountTv.setText(String.format("还差%s人拼团成功，人满后即可发货", groupBuy.getSurplus_people()));
        }
        if (orderStatus == 2 || orderStatus == 6) {
            List<GroupBuyInfo.Participant> avatarList = groupBuy.getPartake();
            if (CommonUtils.isNotEmpty(avatarList)) {
                // Sizes come from dp: 42 dp avatars, 1 dp padding, and a starting offset of 2.5
                // dp.
                int imageSize = CommonUtils.dp2px(fragment.context, 42);
                int left = CommonUtils.dp2px(fragment.context, 2.5f);
                int padding = CommonUtils.dp2px(fragment.context, 1);
                
                // Caps the avatars drawn at two; five participants still draw only two.
                int maxCount = avatarList.size() <= 2 ? avatarList.size() : 2;
                for (GroupBuyInfo.Participant avatarBean : avatarList.subList(0, maxCount)) {
                    // Each avatar first steps 37 dp right, so 42 dp images overlap by 5 dp. In dp
                    // terms, the first starts at 39.5 and the second at 76.5.
                    left = left + CommonUtils.dp2px(fragment.context, 37);
                    RoundStrokeImageView headerView = new RoundStrokeImageView(fragment.context);
                    headerView.setCornerRadius(imageSize / 2.0f);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageSize, imageSize);
                    lp.leftMargin = left;
                    headerView.setLayoutParams(lp);
                    headerView.setPadding(padding, padding, padding, padding);
                    // A null participant still advances left but adds no view, so a gap is left
                    // where it would sit.
                    if (avatarBean != null) {
                        CommonUtils.loadImage(fragment.context, avatarBean.getAvatar(), headerView, R.mipmap.default_avatar);
                        fragment.memberLayout.addView(headerView);
                    }
                }
                // The mask reuses the last left offset, so it covers the last avatar position.
                if (avatarList.size() > 1) {
                    RoundedImageView maskView = new RoundedImageView(fragment.context);
                    maskView.setCornerRadius(imageSize / 2.0f);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageSize, imageSize);
                    lp.leftMargin = left;
                    maskView.setLayoutParams(lp);
                    // Black at alpha 0x7f, about half transparent, so the avatar beneath stays
                    // faintly visible.
                    maskView.setImageDrawable(new ColorDrawable(Color.parseColor("#7f000000")));
                    fragment.memberLayout.addView(maskView);

                    TextView countTv = new TextView(fragment.context);
                    // The count text shares the mask's layout params, so it is centred over the
                    // same square.
                    countTv.setLayoutParams(lp);
                    countTv.setGravity((Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL));
                    countTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    countTv.setTextColor(Color.WHITE);
                    // Counts the participants beyond the first: five participants give "+4", two
                    // give "+1".
                    countTv.setText(String.format("+%s", avatarList.size() - 1));
                    fragment.memberLayout.addView(countTv);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(int errorCode, String errorMessage) {
    }

    @Override
    public void onNetErrorResponse(ApiException e) {
    }
}

/*
 * Fetches a group-buy invitation by sponsor id and fills the participate screen from it.
 * loadGroupInvite builds an anonymous callback, wraps it with the GroupService model in a
 * DataResultCallback, and requests the invite path. On success it first starts a goods-info
 * request handled by GroupJoinCallback, then draws the image, name, prices, member avatars and
 * either the countdown or the full or timed-out state. It then attaches the join button listener
 * with the canJoin flag worked out along the way. Errors cast the view to BaseActivity, and
 * success casts it to GroupParticipateActivity.
 */
package app.home.presell;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvoto.baselibrary.core.BaseActivity;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.home.group.GroupParticipateActivity;
import com.zendenor.pelvoto.mcs.ui.RoundStrokeImageView;

import app.activity.CartService2;
import app.activity.DataResultCallback;
import app.activity.GroupService;
import app.activity.ResponseCallback2;
import app.dialog.DebugLog;
import app.group.ui.GroupCountdownTask;
import app.group.ui.GroupJoinClickListener;
import app.net.ApiException;
import app.net.CommonUtils;
import app.network.ApiClient;
import app.order.model.GroupBuyActivity;
import app.shared.contract.Tappable;
import app.shared.contract.Observable;
import app.shared.contract.Searchable;
import app.helper.EventPoster;

import java.util.List;
import java.util.Timer;

public class GroupPresenter2 implements Tappable {
    public Searchable view;
    public Observable model;

    public GroupPresenter2(Searchable view) {
        this.view = view;
        model = GroupService.getInstance();
    }

    public void loadGroupInvite(String sponsorId) {
        ResponseCallback2 callback = new ResponseCallback2<GroupBuyActivity>() {
            @Override
            public void onErrorResponse(int code, String msg) {
                DebugLog.error(ApiClient.handleErrorForView(view, code, msg));
                ((BaseActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onNetErrorResponse(ApiException e) {
                DebugLog.error(ApiClient.parseErrorForView(view, e));
                ((BaseActivity) view).setLoadErrorRetry();
            }

            @Override
            public void onSuccessResponse(GroupBuyActivity data) {
                // hideLoading runs even for a null payload, leaving an empty screen rather than
                // the retry state.
                GroupParticipateActivity activity = (GroupParticipateActivity) view;
                activity.hideLoading();
                if (data != null) {
                    // The goods request uses the presenter the activity holds, cast to
                    // GroupPresenter2, which need not be this instance.
                    Tappable groupLoader = activity.presenter;
                    String goods_id = data.getGoods_id();
                    String activity_id = data.getActivity_id();
                    GroupPresenter2 presenter = (GroupPresenter2) groupLoader;
                    // This runs before any rendering and is not awaited, so goodsDetail can be
                    // filled at any point after the screen is drawn.
                    CartService2.getInstance().getGoodsInfo(goods_id, activity_id, new GroupJoinCallback(presenter));
                    CommonUtils.loadImage(activity, data.getCover_img(), activity.goodsIv, R.mipmap.default_image);
                    activity.nameTv.setText(data.getName());
                    // canJoin stays true only when places remain and the time is non-negative.
                    // Both other branches clear it before the listener is built.
                    boolean canJoin = true;
                    // Prices arrive as strings in cents. For example "1990" becomes 19.9 after
                    // dividing by 100 and is shown after a yen sign. The span shrinks characters 0
                    // to 1, the sign, to 0.67 size.
                    SpannableString priceText = CommonUtils.relativeSizeSpan(String.format("\u00a5%s",
                            CommonUtils.formatPrice(CommonUtils.parseFloat(data.getDiscount_price()) / 100.0F)), 0.67F, 0, 1);
                    activity.priceTv.setText(priceText);
                    float originalPrice = CommonUtils.parseFloat(data.getOriginal_price()) / 100.0F;
                    // A zero or negative original price hides the field instead of showing a
                    // struck-through amount.
                    if (originalPrice > 0.0F) {
                        activity.originalPriceTv.setVisibility(View.VISIBLE);
                        activity.originalPriceTv.setText(String.format("\u00a5%s", CommonUtils.formatPrice(originalPrice)));
                    } else {
                        activity.originalPriceTv.setVisibility(View.GONE);
                    }
                    CommonUtils.setStrikeThrough(activity.originalPriceTv);
                    List<GroupBuyActivity.Participant> partake = data.getPartake();
                    if (CommonUtils.isNotEmpty(partake)) {
                        // The dp sizes are converted to pixels once and then reused for every
                        // avatar.
                        int avatarSize = CommonUtils.dp2px(activity, 52.0F);
                        int leftMargin = CommonUtils.dp2px(activity, 2.5F);
                        int padding = CommonUtils.dp2px(activity, 1.0F);
                        for (GroupBuyActivity.Participant participant : partake) {
                            // Null entries in the participant list are skipped.
                            if (participant == null) {
                                continue;
                            }
                            // A participant with master equal to 1 fills the dedicated header
                            // avatar and the button text. The continue keeps it out of the member
                            // row and the margin count.
                            if (participant.getMaster() == 1) {
                                // 团长头像与手机号脱敏展示
                                CommonUtils.loadImage(activity, participant.getAvatar(), activity.headerCaptainIv, R.mipmap.home_avatar_default);
                                String phone = participant.getPhone();
                                if (CommonUtils.isEmptyText(phone)) {
                                    phone = "";
                                } else if (phone.length() == 11) {
                                    // An 11-character phone keeps its first 3 and last 4
                                    // characters, so "12345678901" becomes "123****8901". Other
                                    // lengths are shown unmasked.
                                    phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                                }
                                activity.participateBtn.setText(String.format("\u53c2\u4e0e%s\u7684\u62fc\u56e2", phone));
                                continue;
                            }
                            // The margin grows before use, so the first member sits at 2.5 + 45 =
                            // 47.5dp and the second at 92.5dp. Each avatar is 52dp wide, so
                            // neighbours overlap by 7dp.
                            leftMargin += CommonUtils.dp2px(activity, 45.0F);
                            RoundStrokeImageView avatarView = new RoundStrokeImageView(activity);
                            avatarView.setCornerRadius(avatarSize / 2.0F);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(avatarSize, avatarSize);
                            params.leftMargin = leftMargin;
                            avatarView.setLayoutParams(params);
                            avatarView.setPadding(padding, padding, padding, padding);
                            CommonUtils.loadImage(activity, participant.getAvatar(), avatarView, R.mipmap.home_avatar_default);
                            // Avatars are appended to whatever memberLayout already contains.
                            activity.memberLayout.addView(avatarView);
                        }
                    }
                    // A count of 0 or less takes the group-full branch.
                    int remain_number = data.getRemain_number();
                    if (remain_number > 0) {
                        // The assignment stores the server time on the activity for the countdown
                        // task before it is tested. A negative value takes the timed-out branch.
                        if ((activity.remainSeconds = data.getTime()) >= 0L) {
                            activity.timeLayout.setVisibility(View.VISIBLE);
                            long seconds = activity.remainSeconds;
                            // Worked example: 3725 seconds gives 62 total minutes, which is hour
                            // 1, minute 2 and second 5, shown as 01, 02 and 05.
                            long totalMinutes = seconds / 60L;
                            long hour = totalMinutes / 60L;
                            long minute = totalMinutes % 60L;
                            long second = seconds % 60L;
                            // The colored range starts at index 2, right after the two-character
                            // prefix, and ends after the count's digits. For a count of 12 that is
                            // indices 2 to 4, end exclusive.
                            SpannableString hintText = CommonUtils.colorSpan(String.format("\u4ec5\u5269%s\u4e2a\u540d\u989d\uff0c\u8ddd\u7ed3\u675f\u5269\u4f59",
                                    Integer.valueOf(remain_number)), Color.parseColor("#FA6C54"), 2,
                                    String.valueOf(remain_number).length() + 2);
                            activity.hintTv.setText(hintText);
                            // Values under 10 get a leading zero. Hours of 100 or more print all
                            // their digits.
                            activity.hourTv.setText(String.valueOf(hour < 10L ? (Object) EventPoster.concatWithLong("0", hour)
                                    : (Object) Long.valueOf(hour)));
                            activity.minuteTv.setText(String.valueOf(minute < 10L ? (Object) EventPoster.concatWithLong("0", minute)
                                    : (Object) Long.valueOf(minute)));
                            activity.secondTv.setText(String.valueOf(second < 10L ? (Object) EventPoster.concatWithLong("0", second)
                                    : (Object) Long.valueOf(second)));
                            // The old timer is cancelled first so that two tasks never tick the
                            // same views. The first tick comes after one second because the
                            // initial values were just drawn.
                            activity.cancelTimer();
                            (activity.countdownTimer = new Timer()).schedule(new GroupCountdownTask(activity), 1000L, 1000L);
                        } else {
                            // 已超时，头像置灰
                            activity.timeLayout.setVisibility(View.GONE);
                            activity.hintTv.setText("\u62fc\u56e2\u5df2\u8d85\u65f6");
                            activity.participateBtn.setText("\u81ea\u5df1\u53bb\u5f00\u56e2");
                            // Zero saturation makes the filtered avatars render in grayscale.
                            ColorMatrix matrix = new ColorMatrix();
                            matrix.setSaturation(0.0F);
                            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                            activity.headerMemberIv.setColorFilter(filter);
                            int childCount = activity.memberLayout.getChildCount();
                            // Only ImageView children are greyed. Those that are also
                            // RoundedImageView get the avatar background as well.
                            for (int i = 0; i < childCount; i++) {
                                View childAt = activity.memberLayout.getChildAt(i);
                                if (childAt instanceof ImageView) {
                                    ((ImageView) childAt).setColorFilter(filter);
                                    if (childAt instanceof RoundedImageView) {
                                        ((RoundedImageView) childAt).setBackgroundResource(R.mipmap.home_ic_group_avatar_bg);
                                    }
                                }
                            }
                            canJoin = false;
                        }
                    } else {
                        // A full group hides the header member image and the timer.
                        activity.headerMemberIv.setVisibility(View.GONE);
                        activity.timeLayout.setVisibility(View.GONE);
                        activity.hintTv.setText("\u62fc\u56e2\u5df2\u6ee1");
                        activity.participateBtn.setText("\u6211\u4e5f\u53bb\u5f00\u56e2");
                        canJoin = false;
                    }
                    // The listener gets the final canJoin value and the payload, which it uses on
                    // click.
                    activity.participateBtn.setOnClickListener(new GroupJoinClickListener(activity, canJoin, data));
                }
            }
        };
        GroupService service = (GroupService) model;
        // The sponsor id is appended to the path as it is.
        ApiClient.getInstance().request(EventPoster.concat("/group/invite/", sponsorId), null, new DataResultCallback(service, callback));
    }
}

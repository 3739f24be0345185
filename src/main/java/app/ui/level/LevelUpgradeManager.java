/*
 * Fetches the level-upgrade prompts from "/upgrade/prompt" and shows them one at a time as
 * dialogs. The prompts list and the index field are static state shared by the fetch and by every
 * dialog. A successful fetch stores the list and calls showNextPrompt. Each dialog's dismiss
 * listener calls showNextPrompt again, which advances index by one. The chain ends when index
 * reaches the last prompt.
 */
package app.ui.level;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.R;

import app.helper.EventPoster;
import app.net.CommonUtils;
import app.net.ApiException;
import app.order.model.LevelInfo;
import app.activity.InstanceHolder;
import app.activity.PlainDataCallbackAdapter;
import app.activity.ResponseCallback2;
import app.dialog.DialogHelper;
import app.network.ApiClient;
import app.ui.debounce.DebouncedClickListener;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LevelUpgradeManager {

    /**
     * Holds the list from the last successful fetch, and is null until one succeeds. Each success
     * replaces it whole rather than appending.
     */
    public static List<LevelInfo> prompts;
    /**
     * Index of the prompt shown most recently, with -1 meaning none yet. showNextPrompt increments
     * it before reading, so the first prompt shown is at position 0.
     */
    public static int index = -1;


    /**
     * index is reset as soon as the call starts, and again when the response arrives. Error and
     * network-error responses are ignored, so prompts keeps the list from any earlier fetch.
     */
    public static void fetchUpgradePrompts(Context context, LevelUpgradeCallback callback){
        index = -1;
        // The shared InstanceHolder is created only when none exists, so the request is always
        // built with a non-null holder.
        if(InstanceHolder.instance == null){
            InstanceHolder.instance = new InstanceHolder();
        }
        InstanceHolder holder = InstanceHolder.instance;
        ResponseCallback2<List<LevelInfo>> responseCallback = new ResponseCallback2<List<LevelInfo>>() {
            @Override
            public void onSuccessResponse(List<LevelInfo> result) {
                // The result is used only when a callback is supplied and reports active at
                // response time. With a null callback nothing is stored and no dialog is shown.
                if(callback != null && callback.isActive()){
                    prompts = result;
                    index = -1;
                    showNextPrompt(context);
                    // The event is posted after the first dialog has been requested.
                    EventPoster.post(10, EventBus.getDefault());
                }
            }


            @Override
            public void onErrorResponse(int errorCode, String message) {

            }


            @Override
            public void onNetErrorResponse(ApiException error) {

            }
        };
        // The request is sent with a null body.
        ApiClient.getInstance().post("/upgrade/prompt", null, new PlainDataCallbackAdapter(holder, responseCallback));
    }


    /**
     * Shows prompts.get(index + 1) and returns early when there is no list or no next entry. For
     * example, with 2 prompts, index -1 shows entry 0, index 0 shows entry 1, and index 1 returns
     * without showing anything.
     */
    public static void showNextPrompt(final Context context){
        if(prompts == null || index + 1 >= prompts.size()){
            return;
        }
        index ++;
        final LevelInfo info = prompts.get(index);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_level_up, null);
        DialogHelper dialogHelper = DialogHelper.createWithTheme(context, R.style.CommonDialog);
        dialogHelper.builder.setView(view);
        final DialogHelper.DialogParams dialogParams = dialogHelper.createParams();
        // The dialog width is the screen width minus CommonUtils.dp2px(context, 40), and the
        // height wraps its content.
        dialogParams.width = CommonUtils.getScreenWidth(context) - CommonUtils.dp2px(context, 40);
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DialogHelper owner = dialogParams.owner;
        owner.params = dialogParams;
        // The dialog is shown before its views are filled in. Every later step writes into the
        // inflated view that this dialog already displays.
        final AlertDialog dialog = owner.show();

        TextView tips = view.findViewById(R.id.tips);

        View detail = view.findViewById(R.id.detail);
        View cancel = view.findViewById(R.id.cancel);

        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Only the detail view navigates to the level home route. Both views dismiss the
                // dialog, which triggers the dismiss listener below.
                if(v == detail){
                    ARouter.getInstance()
                            .build("/my/level/home")
                            .navigation();
                }
                dialog.dismiss();
            }
        };
        detail.setOnClickListener(listener);
        cancel.setOnClickListener(listener);

        // show the next pending prompt once this one is closed
        dialog.setOnDismissListener(dialog1 -> {
            // Makes the same bounds check as showNextPrompt. A dismiss from any cause, such as a
            // button or a back press, moves the chain on to the next prompt.
            if(prompts == null || index + 1 >= prompts.size()){
                return;
            }
            showNextPrompt(context);
        });

        ImageView levelIcon = view.findViewById(R.id.levelIcon);
        View container1 = view.findViewById(R.id.container1);
        View container2 = view.findViewById(R.id.container2);
        View container3 = view.findViewById(R.id.container3);
        View container4 = view.findViewById(R.id.container4);

        TextView name1 = view.findViewById(R.id.name1);
        TextView name2 = view.findViewById(R.id.name2);
        TextView name3 = view.findViewById(R.id.name3);
        TextView name4 = view.findViewById(R.id.name4);
        TextView count1 = view.findViewById(R.id.count1);
        TextView count2 = view.findViewById(R.id.count2);
        TextView count3 = view.findViewById(R.id.count3);
        TextView count4 = view.findViewById(R.id.count4);
        ImageView icon1 = view.findViewById(R.id.icon1);
        ImageView icon2 = view.findViewById(R.id.icon2);
        ImageView icon3 = view.findViewById(R.id.icon3);
        ImageView icon4 = view.findViewById(R.id.icon4);

        String content = String.format("等级已升至Lv%s", info.getGrade());
        // The first five characters are the fixed text before "Lv", so the coloured range from 5
        // to the length covers "Lv" and the grade. Grade 3 gives a length of 8, so the range 5 to
        // 8 colours "Lv3".
        tips.setText(CommonUtils.colorSpan(content, Color.parseColor("#B3663D"), 5, content.length()));

        List<LevelInfo.WelfareItem> welfareLog = info.getMember_welfare_log();
        // With no welfare items, all four containers are hidden and the method returns early.
        // levelIcon keeps its layout default.
        if(CommonUtils.isEmpty(welfareLog)){
            container1.setVisibility(View.GONE);
            container2.setVisibility(View.GONE);
            container3.setVisibility(View.GONE);
            container4.setVisibility(View.GONE);
            return ;
        }

        TextView[] names;
        TextView[] counts;
        ImageView[] icons;

        // The number of items picks the icon and the containers. Three or more use containers 1 to
        // 3. Exactly two use containers 1 and 4. One uses container 1 only. The arrays list the
        // visible slots in the order they are filled.
        if(welfareLog.size() >= 3){
            levelIcon.setImageResource(R.mipmap.level_vip3);
            container1.setVisibility(View.VISIBLE);
            container2.setVisibility(View.VISIBLE);
            container3.setVisibility(View.VISIBLE);
            container4.setVisibility(View.GONE);
            names = new TextView[]{name1, name2, name3};
            counts = new TextView[]{count1, count2, count3};
            icons = new ImageView[]{icon1, icon2, icon3};
        }else if(welfareLog.size() == 2){
            levelIcon.setImageResource(R.mipmap.level_vip2);
            container1.setVisibility(View.VISIBLE);
            container2.setVisibility(View.GONE);
            container3.setVisibility(View.GONE);
            container4.setVisibility(View.VISIBLE);
            names = new TextView[]{name1, name4};
            counts = new TextView[]{count1, count4};
            icons = new ImageView[]{icon1, icon4};
        }else if(welfareLog.size() == 1){
            levelIcon.setImageResource(R.mipmap.level_vip1);
            container1.setVisibility(View.VISIBLE);
            container2.setVisibility(View.GONE);
            container3.setVisibility(View.GONE);
            container4.setVisibility(View.GONE);
            names = new TextView[]{name1};
            counts = new TextView[]{count1};
            icons = new ImageView[]{icon1};
        }else{
            levelIcon.setImageResource(R.mipmap.level_vip1);
            container1.setVisibility(View.GONE);
            container2.setVisibility(View.GONE);
            container3.setVisibility(View.GONE);
            container4.setVisibility(View.GONE);
            names = new TextView[]{};
            counts = new TextView[]{};
            icons = new ImageView[]{};
        }

        // Capping the count at 3 keeps i within the arrays. For example, 5 items give arrays of
        // length 3 and size 3, and 2 items give arrays of length 2 and size 2.
        int size = Math.min(3, welfareLog.size());

        for(int i = 0; i < size; i ++){
            LevelInfo.WelfareItem item = welfareLog.get(i);
            // Types 1 and 3 get fixed labels. Every other type uses the item's own name.
            switch (item.getWelfare_type()){
                case 1:
                    names[i].setText("积分");
                    break;
                case 3:
                    names[i].setText("免积分抽奖");
                    break;
                default:
                    names[i].setText(item.getName());
                    break;
            }

            // A number of 5 is shown as "x5".
            counts[i].setText(String.format("x%s", item.getNumber()));

            switch (item.getWelfare_type()){
                case 1:
                    icons[i].setImageResource(R.mipmap.level_jintao);
                    break;
                case 2:
                    icons[i].setImageResource(R.mipmap.home_ic_level_lit);
                    break;
                case 3:
                    icons[i].setImageResource(R.mipmap.level_zhongcao);
                    break;
                case 4:
                case 5:
                default:
                    // Types 4 and 5, and any unknown type, pass resource 0, which leaves the
                    // ImageView with no drawable.
                    icons[i].setImageResource(0);
                    break;
            }
        }
    }


    /**
     * isActive is checked when the response arrives, which lets the caller stop the prompts from
     * being stored and shown at that point.
     */
    public interface LevelUpgradeCallback {

        boolean isActive();

    }
}

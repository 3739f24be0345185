/*
 * On a debounced click, opens the raffle detail route for one LotteryActivity. It passes a built
 * title, the activity id and an ActivityInfo2 holding the id, title and phase.
 */
package app.favour.raffle.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import app.order.model.ActivityInfo2;
import app.order.model.LotteryActivity;
import app.ui.debounce.DebouncedClickListener;
import com.zendenor.pelvoto.mcs.favour.raffle.RaffleListAdapter;

public class RaffleDetailClickListener extends DebouncedClickListener {

    public final LotteryActivity prize;

    public RaffleDetailClickListener(RaffleListAdapter adapter, LotteryActivity data) {
        prize = data;
    }

    @Override
    public void onDebouncedClick(View v) {
        ActivityInfo2 ai = new ActivityInfo2(prize.getId(), prize.getTitle(), prize.getPhase());
        // The route title is a fixed raffle label followed by the phase wrapped in the period
        // markers; for example, phase 5 gives the label then 第5期. The title string passed in is
        // the fixed label, not the activity's own title.
        ARouter.getInstance().build("/favour/raffle/detail")
                .withString("title",
                        String.format("%s第%s期", "大转盘抽奖", prize.getPhase()))
                .withString("id", prize.getId())
                .withSerializable("bean", ai)
                .navigation();
    }
}

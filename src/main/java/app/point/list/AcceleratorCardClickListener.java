/*
 * Debounced click handler that reports a tap on one accelerator card to the adapter's use
 * listener. It passes along the position and card it was created with. When no use listener is
 * set, the tap is dropped.
 */
package app.point.list;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.point.AcceleratorCardAdapter;

import app.order.model.MemberCard;
import app.ui.debounce.DebouncedClickListener;

public class AcceleratorCardClickListener extends DebouncedClickListener {

    public final AcceleratorCardAdapter adapter;
    public final int position;
    public final MemberCard memberCard;

    public AcceleratorCardClickListener(AcceleratorCardAdapter adapter, int position, MemberCard memberCard) {
        this.adapter = adapter;
        this.position = position;
        this.memberCard = memberCard;
    }

    @Override
    public void onDebouncedClick(View view) {
        AcceleratorCardAdapter.OnUseClickListener listener = adapter.useListener;
        if (listener != null) {
            listener.onUseClick(position, memberCard);
        }
    }
}

/*
 * On a debounced click, the activity's entity card adapter is given the full items list and the
 * activity's "more" text view is hidden.
 */
package app.ui.card.adapter;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.interior.StaffInteriorActivity;

import app.ui.debounce.DebouncedClickListener;

import java.util.List;

public class EntityCardMoreListener extends DebouncedClickListener {

    public final StaffInteriorActivity activity;
    /**
     * The list is raw and untyped and is passed to setData as it is.
     */
    public final List items;


    public EntityCardMoreListener(StaffInteriorActivity activity, List items){
        this.activity = activity;
        this.items = items;
    }


    @Override
    public void onDebouncedClick(View v) {
        activity.entityAdapter.setData(items);
        activity.entityCardMoreTv.setVisibility(View.GONE);
    }
}

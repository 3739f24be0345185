/*
 * On a debounced click, the activity's electronic card adapter is given the full items list and
 * the activity's "more" text view is hidden.
 */
package app.ui.card.adapter;

import android.view.View;

import com.zendenor.pelvoto.mcs.my.interior.StaffInteriorActivity;

import app.ui.debounce.DebouncedClickListener;

import java.util.List;

public class ElectronicCardMoreListener extends DebouncedClickListener {

    public final StaffInteriorActivity activity;
    /**
     * The list is raw and untyped and is handed to setData unchanged.
     */
    public final List items;


    public ElectronicCardMoreListener(StaffInteriorActivity activity, List items){
        this.activity = activity;
        this.items = items;
    }


    @Override
    public void onDebouncedClick(View v) {
        activity.electronicAdapter.setData(items);
        activity.electronicCardMoreTv.setVisibility(View.GONE);
    }
}

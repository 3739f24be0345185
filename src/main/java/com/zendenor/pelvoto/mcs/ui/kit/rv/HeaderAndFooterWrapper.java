package com.zendenor.pelvoto.mcs.ui.kit.rv;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps a list adapter for a RecyclerView. An inner adapter that implements BindInnerAdapter is
 * told of its wrapper, so its change notifications go through the adapter the list really holds.
 */
@SuppressWarnings("unchecked")
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An inner adapter that wants to notify through its wrapper.
     */
    public interface BindInnerAdapter {
        void onBindWrapAdapter(HeaderAndFooterWrapper wrapAdapter);
    }

    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // mInnerAdapter is assigned first, so an inner adapter that calls back into the wrapper
        // during onBindWrapAdapter finds it ready.
        if (adapter instanceof BindInnerAdapter) {
            ((BindInnerAdapter) adapter).onBindWrapAdapter(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions and view types pass through unchanged; each wrapper position equals the inner
        // adapter's position.
        return mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount();
    }
}

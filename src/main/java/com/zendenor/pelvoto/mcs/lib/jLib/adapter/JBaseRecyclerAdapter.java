/*
 * Base RecyclerView adapter with a single row layout. It inflates rows, delegates holder creation
 * and binding to the subclass, and routes item clicks and long clicks to optional listeners. The
 * mutators send range-level notifications instead of full refreshes, so RecyclerView can animate
 * them. getLayoutRes runs in the constructor, before subclass fields exist. The backing list is
 * shared with the caller.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class JBaseRecyclerAdapter<E, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<E> data;
    private int layoutResId;

    protected OnItemClickListener<VH> onItemClickListener;
    protected OnItemLongClickListener<VH> onItemLongClickListener;
    /**
     * Only stored here, for subclasses to call.
     */
    protected OnViewClickListener onViewClickListener;

    public JBaseRecyclerAdapter(Context context, @NonNull List<E> data) {
        this.mContext = context;
        this.data = data;
        this.layoutResId = getLayoutRes();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // and RecyclerView attaches the row itself.
        return getViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        // Listeners are set again on every bind. The position is read at click time through
        // getAdapterPosition, because the position argument can be stale after inserts or removals
        // that do not rebind. The listener fields are also read at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(holder, holder.getAdapterPosition());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null)
                    onItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                // Every long press is consumed, whether or not a listener is set.
                return true;
            }
        });
        bindHolder(holder, position);
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract VH getViewHolder(View view);

    protected abstract void bindHolder(VH holder, int position);

    protected E getItem(int position) {
        return this.data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<VH> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<VH> onItemLongClickListener){
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener){
        this.onViewClickListener = onViewClickListener;
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }


    public void setData(List<E> data) {
        if (data == null) return;
        if (data == this.data) {
            notifyDataSetChanged();
            return;
        }
        if (this.data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data.clear();
        }
        this.data.addAll(data);

        notifyDataSetChanged();
    }

    public List<E> getData() {
        return data;
    }

    public E get(int position) {
        return data.get(position);
    }

    public int size() {
        return data.size();
    }

    public void addAll(List<E> data) {
        // The old size is the index of the first new item. With 3 items, adding 2 inserts
        // positions 3 and 4.
        int s = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(s, data.size());
    }

    public void addAll(int index, List<E> data) {
        if (index < 0 || index > this.data.size()) {
            return;
        }
        // s counts the items after index that shift down. With size 5, index 2 and 3 new items,
        // this inserts 2..4, then marks the 3 shifted items at 5..7 as changed, and then refreshes
        // everything.
        int s = this.data.size() - index;
        this.data.addAll(index, data);
        notifyItemRangeInserted(index, data.size());
        notifyItemRangeChanged(index + data.size(), s);
        notifyDataSetChanged();
    }

    public void add(E data) {
        int s = this.data.size();
        this.data.add(data);
        notifyItemInserted(s);
    }

    public void add(int index, E data) {
        if (index < 0 || index > this.data.size()) {
            return;
        }
        // With size 4 and index 1, s is 3. Position 1 is inserted and 2..4 rebind so they show
        // their new positions.
        int s = this.data.size() - index;
        this.data.add(index, data);
        notifyItemInserted(index);
        notifyItemRangeChanged(index + 1, s);
    }

    public void removeAll(List<E> data) {
        this.data.removeAll(data);
        notifyDataSetChanged();
    }

    public void remove(E data) {
        // indexOf returns -1 for an absent item, and remove(int) ignores -1.
        remove(this.data.indexOf(data));
    }

    public void remove(int index) {
        if (index < 0 || index > this.data.size() - 1) {
            return;
        }
        // s counts the items after the removed one. With size 5, removing index 1 rebinds the 3
        // items that now sit at 1..3.
        int s = this.data.size() - index - 1;
        this.data.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, s);
    }

    public void set(int index, E element) {
        this.data.set(index, element);
        // There is no bounds check here.
        notifyItemRangeChanged(index, 1);
    }

    public void swapItem(int a, int b) {
        // The list is swapped first and then notified as moves. For a=1 and b=4, moving 1 to 4
        // shifts 2..4 up to 1..3. Moving 3 to 1 then brings the old item at 4 to position 1. For
        // adjacent positions the single move is already a swap.
        Collections.swap(data, a, b);
        notifyItemMoved(a, b);
        if (Math.abs(b - a) > 1) {
            notifyItemMoved(b - Integer.signum(b - a), a);
        }
        // Both slots rebind so their contents reflect the new positions.
        notifyItemRangeChanged(a, 1);
        notifyItemRangeChanged(b, 1);
    }

    public interface OnItemClickListener<VH extends RecyclerView.ViewHolder> {
        void onItemClick(VH holder, int position);
    }

    public interface OnItemLongClickListener<VH extends RecyclerView.ViewHolder> {
        void onItemLongClick(VH holder, int position);
    }

    public interface OnViewClickListener {
        public void onViewClick(View view, int viewType, int position);
    }
}

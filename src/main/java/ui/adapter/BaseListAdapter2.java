/*
 * Base RecyclerView adapter with a single row layout. onCreateViewHolder inflates the layout
 * cached at construction and hands it to the subclass's onCreateViewHolder(View), and
 * onBindViewHolder attaches click and long-click listeners before calling bindItem. items is the
 * data the adapter counts and indexes, and setItems refills it in place.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter2<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public Context context;
    public OnItemClickListener2 onViewClickListener;
    /**
     * RecyclerView 数据
     */
    public List<E> items;

    /**
     * Cached from getLayoutId during construction, before subclass fields are set, so getLayoutId
     * must not rely on them.
     */
    public int layoutId;

    public OnItemClickListener<VH> onItemClickListener;
    public OnItemLongClickListener<VH> onItemLongClickListener;

    public BaseListAdapter2(Context context, List<E> items) {
        this.context = context;
        this.items = items;
        this.layoutId = getLayoutId();
    }

    /**
     * 获得View的Id
     *
     * @return View的Id
     */
    public abstract int getLayoutId();

    /**
     * 每一个View中的操作
     *
     * @param holder 持有者
     * @param position 当前位置
     */
    public abstract void bindItem(VH holder, int position);

    /**
     * 创建Holder
     *
     * @param convertView View
     * @return ViewHolder
     */
    public abstract VH onCreateViewHolder(View convertView);

    public float dpToFloat(float count) {
        return CommonUtils.dpToPxFloat(context, count);
    }

    public int dpToPixel(float count) {
        return CommonUtils.dp2px(context, count);
    }

    public E getItem(int position) {
        return items.get(position);
    }

    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    @Override
    public int getItemCount() {
        // items must be non-null here and in getItem.
        return items.size();
    }

    /**
     * A null argument is ignored and leaves the current items as they are.
     */
    public void setItems(List<E> items) {
        if (items==null){
            return;
        }
        // For the same instance, clearing it first would also empty the source, so only a refresh
        // is sent. Any other list is copied into the adapter's own list, which keeps its identity.
        if (items == this.items) {
            notifyDataSetChanged();
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setData(List<E> items) {
        setItems(items);
    }

    /**
     * Stays the data count when a subclass such as BaseItemClickAdapter overrides getItemCount to
     * add header and footer rows.
     */
    public int getDataCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        // Listeners are set again on each bind so they close over the current holder. The position
        // they report is read at click time from getAdapterPosition, not taken from the bound
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder, holder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                }
                // Always consumes the long press, even when no listener is set.
                return true;
            }
        });
        bindItem(holder, position);
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the one cached layout.
        View convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return this.onCreateViewHolder(convertView);
    }

    public void setOnItemClickListener(OnItemClickListener<VH> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<VH> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnViewClickListener(OnItemClickListener2 clickListener) {
        onViewClickListener = clickListener;
    }

    public interface OnItemClickListener<VH extends RecyclerView.ViewHolder> {
        void onItemClick(VH holder, int pos);
    }

    public interface OnItemClickListener2 {
        void onViewClick(View view, int viewId, int pos);
    }

    public interface OnItemLongClickListener<VH extends RecyclerView.ViewHolder> {
        void onItemLongClick(VH holder, int pos);
    }


}

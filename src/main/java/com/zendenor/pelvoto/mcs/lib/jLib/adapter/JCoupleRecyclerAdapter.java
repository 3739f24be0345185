/*
 * Shows an optional header row, the data rows and an optional footer row in one RecyclerView, and
 * maps adapter positions to data indices by subtracting one when a header is used. getItemViewType
 * picks header, footer, the default layout or a second layout, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder sets click handlers before bindHolder sends each row to
 * the subclass hooks. Header and footer views and holders are kept in fields when their rows are
 * created, so the visibility and hint methods do nothing until then. The add, remove, set and swap
 * methods change data first, then notify with the same header offset.
 */
package com.zendenor.pelvoto.mcs.lib.jLib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendenor.pelvoto.mcs.lib.R;
import com.zendenor.pelvoto.mcs.lib.jLib.util.L;

import java.util.Collections;
import java.util.List;

/**
 * 带头尾的RecyclerAdapter
 */
public abstract class JCoupleRecyclerAdapter<E, VH extends RecyclerView.ViewHolder> extends JBaseRecyclerAdapter<E, RecyclerView.ViewHolder> {
    /**
     * View type codes; TYPE_ONE and TYPE_TWO come from getLayoutType, the other two from the
     * header and footer flags.
     */
    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_FOOTER = 1;
    protected static final int TYPE_ONE = 2;
    protected static final int TYPE_TWO = 3;
    /**
     * These flags change both the item count and the position offset; nothing in this class sets
     * them to true, so a subclass has to.
     */
    protected boolean useHeader = false;
    protected boolean useFooter = false;
    /**
     * Null until RecyclerView first creates the header or footer row.
     */
    protected View headerView;
    protected View footerView;
    protected OnHeaderClickListener onHeaderClickListener;
    protected OnHeaderViewClickListener onHeaderViewClickListener;

    public JCoupleRecyclerAdapter(Context context, @NonNull List<E> data) {
        super(context, data);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other type, in practice TYPE_ONE, inflates getLayoutRes() and is wrapped by the
        // subclass's getViewHolder.
        if (viewType == TYPE_HEADER) {
            return createHeaderHolder(parent);
        } else if (viewType == TYPE_FOOTER) {
            return createFooterHolder(parent);
        } else if (viewType == TYPE_TWO) {
            return createOtherViewHolder(parent);
        }
        return getViewHolder(LayoutInflater.from(mContext).inflate(getLayoutRes(), parent, false));
    }


    @Override
    public int getItemCount() {
        // For example 3 data items with both flags set give 5 rows.
        int size = data.size();
        if (useHeader) {
            size++;
        }
        if (useFooter) {
            size++;
        }
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int mItemViewType = holder.getItemViewType();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemViewType != TYPE_HEADER && mItemViewType != TYPE_FOOTER && onItemClickListener != null) {
                    // The position is read at click time, so it is still correct after later
                    // inserts or moves; adapter position 3 with a header gives data index 2.
                    onItemClickListener.onItemClick(holder, holder.getAdapterPosition() - (useHeader ? 1 : 0));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemViewType != TYPE_HEADER && mItemViewType != TYPE_FOOTER && onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition() - (useHeader ? 1 : 0));
                }
                // Returning true consumes the long press even on header or footer rows and when no
                // listener is set.
                return true;
            }
        });
        // Runs after the listeners are set so that the header branch in bindHolder can replace the
        // click listener.
        bindHolder(holder, position);
    }

    @Override
    protected final void bindHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ONE) {
            // The unchecked cast relies on getViewHolder returning VH, since onCreateViewHolder
            // builds TYPE_ONE rows only through it.
            bindDefaultHolder((VH) holder, position - (useHeader ? 1 : 0));
        }
        if (holder.getItemViewType() == TYPE_TWO) {
            bindOtherHolder(holder, position - (useHeader ? 1 : 0));
        }

        if (holder.getItemViewType() == TYPE_HEADER) {
            // For the header row this replaces the item click listener set in onBindViewHolder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderClickListener != null) {
                        onHeaderClickListener.onHeaderClick(v);
                    }
                }
            });
            // The header hook gets the raw adapter position, not a data index.
            bindHeaderHolder(holder,position);
        }
    }


    /**
     * Header wins over footer, so with both flags and empty data position 0 is the header and
     * position 1 the footer; getLayoutType receives the data index, header offset removed.
     */
    @Override
    public int getItemViewType(int position) {
        // With 2 items and both flags the count is 4: position 0 is the header, position 3 is the
        // footer, and positions 1 and 2 ask getLayoutType for indices 0 and 1.
        if (position == 0 && useHeader) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1 && useFooter) {
            return TYPE_FOOTER;
        } else if (getLayoutType(position - (useHeader ? 1 : 0)) == LayoutType.LAYOUT_TWO) {
            return TYPE_TWO;
        } else {
            return TYPE_ONE;
        }
    }

    /**
     * 覆写此方法可根据position设置不同的布局样式，方便使用第二套布局,默认一套布局
     *
     * @param position data中的下标
     */
    protected LayoutType getLayoutType(int position) {
        return LayoutType.LAYOUT_ONE;
    }

    /**
     * 创建头布局
     */
    protected RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
        // Inflates the same layout resource as the footer, so HeaderViewHolder finds the same pro
        // and footer_title ids.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.footerview, parent, false);
        // Stored so that headerHint can reach the cached progress bar and title.
        headerViewHolder = new HeaderViewHolder(headerView);
        return headerViewHolder;
    }

    /**
     * 创建尾布局
     */
    protected RecyclerView.ViewHolder createFooterHolder(ViewGroup parent) {
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footerview, parent, false);
        footerViewHolder = new FooterViewHolder(footerView);
        return footerViewHolder;
    }

    /**
     * 设置footer文字
     *
     * @param flag    是否显示进度条，默认显示
     */
    public void setFooterMessage(String message, boolean... flag) {
        // Silently does nothing until the footer row has been created.
        if (footerView == null || footerViewHolder == null) {
            return;
        }
        footerView.setVisibility(View.VISIBLE);
        TextView tv = footerView.findViewById(R.id.footer_title);
        tv.setVisibility(View.VISIBLE);
        tv.setText(message);
        ProgressBar progressBar = footerViewHolder.pro;
        // With no flag, or with true, the progress bar is shown; only a first element of false
        // hides it, and any later elements are ignored.
        if (flag != null && flag.length > 0 && !flag[0]) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示头部
     */
    public void setHeadVisible() {
        // When the header view is missing, only an error is logged through L.e.
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
        } else L.e("子类重写createHeaderHolder()方法时没有给headerView赋值,或使用默认尾视图没有在构造器中将useHeader置为true,操作失败");
    }

    /**
     * 隐藏头部
     */
    public void setHeadGone() {
        if (headerView != null) {
            headerView.setVisibility(View.GONE);
        } else L.e("子类重写createHeaderHolder()方法时没有给headerView赋值,或使用默认尾视图没有在构造器中将useHeader置为true,操作失败");
    }

    /**
     * 显示尾部
     */
    public void setFootVisible() {
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        } else L.e("子类重写createFooterHolder()方法时没有给footerView赋值,或使用默认尾视图没有在构造器中将useFooter置为true,操作失败");
    }

    /**
     * 隐藏尾部
     */
    public void setFootGone() {
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        } else L.e("子类重写createFooterHolder()方法时没有给footerView赋值,或使用默认尾视图没有在构造器中将useFooter置为true,操作失败");
    }

    /**
     * 暂时没有更多数据的显示
     *
     * @param position 1 to headerHint,2 to footerHint,others will do nothing
     */
    public void showNoMoreData(String hintText, int position) {
        // Here position chooses the target: 1 for the header, 2 for the footer. It is not an
        // adapter position.
        if (position == 1) {
            headerHint(hintText);
        } else if (position == 2) {
            footerHint(hintText);
        }
    }

    /**
     * 头部提示显示
     */
    protected void headerHint(String hintText) {
        // Both the view and the holder must exist; otherwise only an error is logged.
        if (headerView != null && headerViewHolder != null) {
            headerView.setVisibility(View.VISIBLE);
            ProgressBar progressBar = headerViewHolder.pro;
            TextView tv = headerViewHolder.title;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (tv != null) {
                tv.setText(hintText);
                // The progress bar is hidden and the text turns gray; setFooterMessage later shows
                // the bar again but leaves the color gray.
                tv.setTextColor(Color.GRAY);
            }
        } else {
            L.e("没有找到headerView");
        }

    }

    /**
     * 尾部提示显示
     */
    protected void footerHint(String hintText) {
        if (footerView != null && footerViewHolder != null) {
            footerView.setVisibility(View.VISIBLE);
            ProgressBar progressBar = footerViewHolder.pro;
            TextView tv = footerViewHolder.title;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (tv != null) {
                tv.setText(hintText);
                tv.setTextColor(Color.GRAY);
            }
        } else {
            L.e("没有找到footerView");
        }
    }

    /**
     * Set again each time a header or footer row is created, so they point to the latest holder.
     */
    private FooterViewHolder footerViewHolder;
    private HeaderViewHolder headerViewHolder;

    /**
     * 默认头部ViewHolder
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ProgressBar pro;

        /**
         * pro and title stay null if the layout lacks those ids; the hint methods check for that.
         */
        private HeaderViewHolder(View v) {
            super(v);
            pro = v.findViewById(R.id.pro);
            title = v.findViewById(R.id.footer_title);
        }
    }

    /**
     * 默认尾布局ViewHolder
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ProgressBar pro;

        private FooterViewHolder(View v) {
            super(v);
            pro = v.findViewById(R.id.pro);
            title = v.findViewById(R.id.footer_title);

        }
    }

    /**
     * 创建其他类型布局，布局类型大于2
     */
    protected RecyclerView.ViewHolder createOtherViewHolder(ViewGroup parent) {
        // The default returns no holder, so a subclass that returns LAYOUT_TWO from getLayoutType
        // needs to override this.
        return null;
    }

    /**
     * 绑定头布局，根据需要在子类实现
     */
    protected void bindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }


    /**
     * 绑定其他布局(布局类型大于2)，根据需要在子类实现
     */
    protected void bindOtherHolder(RecyclerView.ViewHolder holder, int position) {
    }


    /**
     * 绑定一级布局
     *
     * @param position 数据在data中的位置，已去掉头部偏移
     */
    protected abstract void bindDefaultHolder(VH holder, int position);

    /**
     * 不区分类型的创建基本布局
     */
    @Override
    protected abstract VH getViewHolder(View view);

    public OnHeaderClickListener getOnHeaderClickListener() {
        return onHeaderClickListener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    public OnHeaderViewClickListener getOnHeaderViewClickListener() {
        return onHeaderViewClickListener;
    }

    public void setOnHeaderViewClickListener(OnHeaderViewClickListener onHeaderViewClickListener) {
        this.onHeaderViewClickListener = onHeaderViewClickListener;
    }

    /**
     * 判断是否已滑动到底部，仅支持LinearLayoutManager
     */
    public boolean isBottom(RecyclerView recyclerView) {
        // Positions and counts here include the header and footer rows; any layout manager other
        // than LinearLayoutManager gives false.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

            // For an empty list both sides are -1, so this returns true.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                return true;
            }
        }
        return false;
    }


    /**
     * getLayoutType returns one of these, and getItemViewType turns it into TYPE_ONE or TYPE_TWO.
     */
    protected enum LayoutType {
        LAYOUT_ONE, LAYOUT_TWO
    }

    public void clear() {
        // The header and footer rows stay, because getItemCount still counts them.
        data.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<E> items) {
        int itemCount = data.size();
        data.addAll(items);
        // The new block starts right after the old last item; with 4 items and a header it is
        // inserted at adapter position 5.
        notifyItemRangeInserted(useHeader ? itemCount + 1 : itemCount, items.size());
    }

    public void addAll(int index, List<E> items) {
        // Indices outside 0..size are ignored; index equal to size appends.
        if (index < 0 || index > data.size()) return;
        int itemCount = data.size() - index;
        data.addAll(index, items);
        if (useHeader) {
            index++;
        }
        notifyItemRangeInserted(index, items.size());
        // Rows after the inserted block are marked changed so they are bound again with their new
        // positions; with a header, index 2 and 3 items insert at 3..5 and change rows from 6 on.
        notifyItemRangeChanged(index + items.size(), itemCount);
    }

    public void add(E item) {
        int itemCount = data.size();
        data.add(item);
        notifyItemInserted(useHeader ? itemCount + 1 : itemCount);
    }

    public void add(int index, E item) {
        if (index < 0 || index > data.size()) return;
        // Counts the items that will shift down, so that they can be bound again after the insert.
        int size = data.size() - index;
        data.add(index, item);
        if (useHeader) {
            index++;
        }
        notifyItemInserted(index);
        notifyItemRangeChanged(index + 1, size);
    }

    public void remove(E item) {
        // indexOf removes only the first equal element; its -1 for an absent item is rejected by
        // remove(int).
        int i = data.indexOf(item);
        remove(i);
    }

    public void remove(int index) {
        // Out-of-range indices, including -1 from remove(E), are ignored without notifying.
        if (index < 0 || index > data.size() - 1) return;
        int size = data.size() - index;
        data.remove(index);
        if (useHeader) {
            index++;
        }
        notifyItemRemoved(index);
        // Rows from the removed position onward are marked changed so their bound positions
        // refresh.
        notifyItemRangeChanged(index, size);
    }

    public void set(int index, E item) {
        // There is no range check, so an invalid index throws from List.set before any notify.
        data.set(index, item);
        notifyItemRangeChanged(useHeader ? index + 1 : index, 1);
    }

    public void swapItem(int fromPosition, int toPosition) {
        Collections.swap(data, fromPosition, toPosition);
        if (useHeader) {
            fromPosition += 1;
            toPosition += 1;
        }
        notifyItemMoved(fromPosition, toPosition);
        // One move alone shifts the rows in between; moving adapter row 1 to 4 leaves the old row
        // 4 at 3, and the second move takes it back to 1, matching the swap.
        if (Math.abs(toPosition - fromPosition) > 1) {
            notifyItemMoved(toPosition - Integer.signum(toPosition - fromPosition), fromPosition);
        }
        // Both swapped rows are bound again so that position-dependent bindings update.
        notifyItemRangeChanged(fromPosition, 1);
        notifyItemRangeChanged(toPosition, 1);
    }

    /**
     * Called from the header row's click listener set in bindHolder.
     */
    public interface OnHeaderClickListener {
        void onHeaderClick(View view);
    }

    public interface OnHeaderViewClickListener {
        void onHeaderViewClick(View view, int position);
    }


}

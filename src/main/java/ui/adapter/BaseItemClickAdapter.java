/*
 * Adds an optional header row and an optional footer row around the content rows of
 * BaseListAdapter2. getItemViewType sorts each adapter position into header (0), footer (1),
 * content (2) or placeholder (3). onCreateViewHolder then inflates a row for that type, and
 * bindItem routes it to the matching subclass hook, shifting content positions back by one when a
 * header is present. Item clicks and long clicks reach the item listeners only for content and
 * placeholder rows, while header and footer rows get their own click listeners. The footer's text,
 * progress bar and visibility are driven through setFooterText, setFooterVisible and setLoadState,
 * which act on the last footer view created.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvoto.baselibrary.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.DebugLog;

import java.util.List;

public abstract class BaseItemClickAdapter<E> extends BaseListAdapter2<E, RecyclerView.ViewHolder> {

    public View headerView;
    public HeaderViewHolder headerViewHolder;
    public OnHeaderClickListener headerClickListener;
    public View footerView;
    public FooterViewHolder footerViewHolder;
    public OnFooterClickListener footerClickListener;

    /**
     * Setting hasHeader shifts every content row down by one position, and hasFooter adds one row
     * at the end. Both feed getItemCount, getItemViewType and every position offset below.
     */
    public boolean hasHeader = false;
    public boolean hasFooter = false;
    /**
     * A footer text that setLoadState got before the footer row was created (the list creates it
     * at its next layout); the row shows it once created.
     */
    public String pendingLoadState;

    public BaseItemClickAdapter(Context context, List<E> items) {
        super(context, items);
    }

    /**
     * The default makes content rows type 2. A subclass returning LAYOUT_TWO turns every content
     * row into a placeholder (type 3), so bindContentItem is then not called for any row.
     */
    public LayoutType getLayoutType() {
        return LayoutType.LAYOUT_ONE;
    }

    public abstract void bindContentItem(RecyclerView.ViewHolder holder, int position);

    public void onBindHeader() {

    }

    public void onBindFooter(RecyclerView.ViewHolder holder, int position) {

    }

    public void onBindPlaceholder() {


    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Content positions are adapter positions minus the header: with a header, adapter
        // position 3 binds item 2.
        if (holder.getItemViewType() == 2) {
            bindContentItem(holder, position - (hasHeader ? 1 : 0));
        }
        if (holder.getItemViewType() == 3) {
            this.onBindPlaceholder();
        }
        if (holder.getItemViewType() == 0) {//绑定头部
            // This replaces the item click listener that onBindViewHolder set just before, so a
            // header click goes only to headerClickListener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(v);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.onBindHeader();
        }

        if (holder.getItemViewType() == 1) {//绑定尾部
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (footerClickListener != null) {
                        footerClickListener.onFooterClick(v);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The footer hook gets the raw adapter position, not one shifted back for the header.
            this.onBindFooter(holder, position);
        }
    }

    @Override
    public int getItemCount() {

        int headerCount = 0;
        int footerCount = 0;

        if (hasHeader) {
            headerCount = 1;
        } else {
            headerCount = 0;
        }

        if (hasFooter) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }

        // items must be non-null. Example: 5 items with a header and a footer give 7 rows:
        // position 0 is the header, 1 to 5 are content and 6 is the footer.
        return headerCount + footerCount + items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The header check comes first. So with hasHeader and hasFooter both set and no items,
        // position 0 is the header and position 1 the footer; with only a footer and no items,
        // position 0 is the footer.
        if (position == 0 && hasHeader) {
            return 0;
        }

        if (position == getItemCount() - 1 && hasFooter) {
            return 1;
        }

        if (getLayoutType() == LayoutType.LAYOUT_TWO) {
            return 3;
        } else {
            return 2;
        }

    }


    public RecyclerView.ViewHolder createPlaceholderViewHolder() {
        return null;
    }

    /**
     * An override must store its holder in footerViewHolder, as this one does. Otherwise
     * setFooterText and setLoadState find no footer and return early.
     */
    public RecyclerView.ViewHolder createFooterViewHolder(View itemView) {
        this.footerViewHolder = new FooterViewHolder(itemView);
        return this.footerViewHolder;
    }

    public int getFooterLayoutId() {
        return R.layout.footerview;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The view type is read once at bind time. The listeners below skip header and footer
        // rows, and for those rows bindItem then replaces the click listener anyway.
        final int viewType = holder.getItemViewType();
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (viewType == 0 || viewType == 1) {

                } else {
                    if (onItemClickListener != null) {
                        // The position is read at click time from getAdapterPosition, so it
                        // follows inserts and removals made since this row was bound. It is then
                        // shifted back by one for a header.
                        onItemClickListener.onItemClick(holder, holder.getAdapterPosition() - (hasHeader ? 1 : 0));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (viewType == 0 || viewType == 1) {

                } else {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition() - (hasHeader ? 1 : 0));
                    }
                }
                // The long press is always consumed, even on header and footer rows, where no
                // listener is called.
                return true;
            }
        });
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The header uses the same layout as the default footer, so HeaderViewHolder finds its
            // progress bar and title under the same ids.
            this.headerView = LayoutInflater.from(context).inflate(R.layout.footerview, parent, false);
            this.headerViewHolder = new HeaderViewHolder(headerView);
            return this.headerViewHolder;
        }
        if (viewType == 1) {
            // footerView and footerViewHolder keep only the most recently created footer.
            // setFooterText, setFooterVisible and setLoadState act on that one.
            this.footerView = LayoutInflater.from(context).inflate(getFooterLayoutId(), parent, false);
            RecyclerView.ViewHolder holder = this.createFooterViewHolder(footerView);
            // The replay has to come after createFooterViewHolder has stored the holder. Otherwise
            // setLoadState would find no footer and store the text as pending again.
            if (pendingLoadState != null) {
                setLoadState(pendingLoadState, 2);
                pendingLoadState = null;
            }
            return holder;
        }
        if (viewType == 3) {
            // a placeholder holder from the subclass is used; otherwise the content layout is used
            RecyclerView.ViewHolder placeholderHolder = createPlaceholderViewHolder();
            if (placeholderHolder != null) {
                return placeholderHolder;
            }
        }
        // Content rows use getLayoutId() here, not the layoutId cached by the base constructor.
        View convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return this.onCreateViewHolder(convertView);
    }

    public void addItems(List<E> items) {
        int start = this.items.size();
        this.items.addAll(items);
        // The insert starts after the old last item, shifted past the header: with 3 items and a
        // header, adding 2 notifies adapter positions 4 and 5.
        notifyItemRangeInserted(start + (hasHeader ? 1 : 0), items.size());
    }

    public void removeItem(int position) {
        // Out-of-range positions are ignored. count is taken before the removal, so with 5 items,
        // removing index 2 gives count 3. The range change makes the rows after the gap rebind
        // with their new positions.
        if (position >= 0 && position <= items.size() - 1) {
            int count = items.size() - position;
            items.remove(position);
            notifyItemRemoved(position + (hasHeader ? 1 : 0));
            notifyItemRangeChanged(position + (hasHeader ? 1 : 0), count);
        }
    }


    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    public void setOnFooterViewClickListener(OnFooterViewClickListener clickListener) {

    }

    public void setOnHeaderViewClickListener(OnHeaderViewClickListener clickListener) {

    }

    public void setOnFooterClickListener(OnFooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /**
     * 设置Footer上的文字内容
     *
     * @param message      内容
     * @param isVisibility 是否显示进度条
     */
    public void setFooterText(String message, boolean... isVisibility) {
        if (footerView == null || footerViewHolder == null) {
            //非正常情况不做任何处理
            return;
        }
        footerView.setVisibility(View.VISIBLE);
        footerViewHolder.titleView.setVisibility(View.VISIBLE);
        footerViewHolder.titleView.setText(message);
        // Passing no flag, or true, shows the progress bar; only an explicit false hides it. For
        // example, setFooterText("No more") shows the bar and setFooterText("No more", false)
        // hides it.
        if (isVisibility.length > 0 && !isVisibility[0]) {
            footerViewHolder.progressBar.setVisibility(View.GONE);
        } else {
            footerViewHolder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置Footer是否显示
     *
     * @param enable true显示Footer,false表示隐藏Footer
     */
    public void setFooterVisible(boolean enable) {
        if (footerView != null) {
            ViewGroup.LayoutParams lp = footerView.getLayoutParams();
            if (enable) {
                footerView.setVisibility(View.VISIBLE);
                // Height and visibility change together: a GONE footer also gets height 0 so its
                // row takes no space, and showing it restores WRAP_CONTENT.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                footerView.setVisibility(View.GONE);
                lp.height = 0;
            }
            footerView.setLayoutParams(lp);
        } else {
            DebugLog.error("子类重写createFooterHolder()方法时没有给footerView赋值,或使用默认尾视图没有在构造器中将useFooter置为true,操作失败");
        }
    }

    /**
     * 设置Header是否显示
     *
     * @param enable true显示Header,false表示隐藏Header
     */
    public void setHeaderVisible(boolean enable) {
        if (headerView != null) {
            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
            if (enable) {
                headerView.setVisibility(View.VISIBLE);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                headerView.setVisibility(View.GONE);
                lp.height = 0;
            }
            headerView.setLayoutParams(lp);
        } else {
            DebugLog.error("子类重写createHeaderHolder()方法时没有给headerView赋值,或使用默认尾视图没有在构造器中将useHeader置为true,操作失败");
        }
    }


    /**
     * type 1 targets the header and type 2 the footer; any other value changes nothing. Both cases
     * show the text in gray with the progress bar hidden, and the footer case also shows its two
     * lines.
     */
    public void setLoadState(String text, int type) {
        if (type == 1) {
            if (headerView != null && headerViewHolder != null) {
                headerView.setVisibility(View.VISIBLE);//设置Header显示
            } else {
                DebugLog.error("没有找到headerView");
                return;
            }
            ProgressBar progressBar = headerViewHolder.progressBar;
            TextView titleView = headerViewHolder.titleView;

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (titleView != null) {
                titleView.setText(text);
                titleView.setTextColor(Color.GRAY);
            }
        } else if (type == 2) {
            if (footerView == null || footerViewHolder == null) {
                DebugLog.error("没有找到footerView");
                // Stored so that onCreateViewHolder can apply it when the footer row is created. A
                // later call made before then overwrites it.
                pendingLoadState = text;
                return;
            }
            // setFooterVisible also restores the WRAP_CONTENT height if the footer was collapsed.
            this.setFooterVisible(true);//设置Footer显示
            footerViewHolder.progressBar.setVisibility(View.GONE);
            footerViewHolder.titleView.setText(text);
            footerViewHolder.titleView.setTextColor(Color.GRAY);
            footerViewHolder.leftLine.setVisibility(View.VISIBLE);
            footerViewHolder.rightLine.setVisibility(View.VISIBLE);
        }
    }

    public interface OnFooterViewClickListener {
    }

    public interface OnHeaderViewClickListener {
    }

    public interface OnFooterClickListener {
        void onFooterClick(View view);
    }


    public interface OnHeaderClickListener {
        void onHeaderClick(View view);
    }

    /**
     * Chooses between content rows (type 2) and placeholder rows (type 3) in getItemViewType.
     */
    public enum LayoutType {
        LAYOUT_ONE,
        LAYOUT_TWO
    }

    /**
     * A layout from getFooterLayoutId needs the ids looked up here. setFooterText and
     * setLoadState use titleView, progressBar and the lines directly.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView titleView;
        public View leftLine;
        public View rightLine;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro);
            titleView = itemView.findViewById(R.id.footer_title);
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro);
            titleView = itemView.findViewById(R.id.footer_title);
        }
    }
}

/*
 * Routes debounced clicks on one collect list row, using the adapter, holder, position and item it
 * captured when built. A click on the holder's delete button asks CollectService to cancel the
 * collect for the item's id, and DeleteCollectCallback removes the row when that succeeds. A click
 * on the row layout opens a goods detail page through ARouter.
 */
package app.collect.item;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zendenor.pelvoto.mcs.my.collect.adapter.CollectListAdapter;

import app.activity.CollectService;
import app.order.model.ActivityGoods;
import app.ui.debounce.DebouncedClickListener;

/**
 * 收藏视图点击事件监听
 */
public class CollectItemClickListener extends DebouncedClickListener {

    /**
     * 收藏列表适配器
     */
    public final CollectListAdapter adapter;

    /**
     * 收藏视图
     */
    public final CollectListAdapter.ViewHolder holder;

    /**
     * 当前行号
     */
    public final int position;

    /**
     * 单行的数据
     */
    public final ActivityGoods item;


    public CollectItemClickListener(CollectListAdapter adapter, CollectListAdapter.ViewHolder holder, int position, ActivityGoods item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }


    @Override
    public void onDebouncedClick(View view) {
        // Views are compared by identity with the holder's own views, so only deleteTv and layout
        // do anything, and any other view passed in is ignored.
        if (view == holder.deleteTv) {
            // 删除按钮
            String id = item.getId();
            CollectService.getInstance().cancelCollect(id, new DeleteCollectCallback(adapter, position));
        }else if (view == holder.layout) {
            // 去商品详情页
            if (item != null) {
                // When type_at is 1, the period detail page opens with the goods id only. Any
                // other value opens the entity card page with the goods id as "id" and the
                // activity id as "id2".
                if (item.getType_at() == 1) {
                    ARouter.getInstance().build("/period/goods_detail").withString("id", item.getGoods_id()).navigation();
                } else {
                    ARouter.getInstance().build("/card/entity/goods_detail").withString("id", item.getGoods_id())
                            .withString("id2", item.getActivity_id()).navigation();
                }
            }
        }
    }
}

/*
 * Builds new ArrayLists that hold the same AreaItem references. getShengList copies the given
 * list, while getShiList and getShiQu copy the child item list of the given item, so adding to or
 * removing from a result leaves the source list unchanged.
 */
package com.zendenor.pelvoto.mcs.ui.view.address;

import com.zendenor.pelvoto.mcs.lib.bean.AreaItem;

import java.util.ArrayList;
import java.util.List;

public class RegionUtils {
    public static List<AreaItem> getShengList(List<AreaItem> list) {
        List<AreaItem> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            result.add(list.get(i));
        }
        return result;
    }

    public static List<AreaItem> getShiList(AreaItem item) {
        List<AreaItem> list = new ArrayList<>();
        for (int i = 0; i < item.getChildItemList().size(); i++) {
            list.add(item.getChildItemList().get(i));
        }
        return list;
    }

    /**
     * Same body as getShiList.
     */
    public static List<AreaItem> getShiQu(AreaItem item) {
        List<AreaItem> list = new ArrayList<>();
        for (int i = 0; i < item.getChildItemList().size(); i++) {
            list.add(item.getChildItemList().get(i));
        }
        return list;
    }

}

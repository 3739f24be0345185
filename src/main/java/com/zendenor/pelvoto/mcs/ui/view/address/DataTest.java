/*
 * Builds a fixed three-level address tree in memory: two provinces, each holding one city, and
 * each city holding five districts. The nested static classes are public holders linked through
 * their data lists, province to city to district, and getAddress builds a new tree on each call.
 */
package com.zendenor.pelvoto.mcs.ui.view.address;

import java.util.ArrayList;
import java.util.List;

public class DataTest {
    /**
     * Leaf level: it holds only an id and a name, with no child list.
     */
    public static class AddressQu {
        public int id;
        public String name;
    }

    public static class AddressShi {
        public int id;
        public String name;
        public List<AddressQu> data;
    }

    /**
     * Top level, whose data list holds the cities of the province.
     */
    public static class AddressSheng {
        public int id;
        public String name;
        public List<AddressShi> data;
    }

    /**
     * Nothing is shared between calls, so a caller may change the returned lists without affecting
     * later results.
     */
    public static List<AddressSheng> getAddress() {
        List<AddressSheng> shengList = new ArrayList<>();

        AddressQu qu1 = new AddressQu();
        // District ids run from 1001 to 1005 under the first province and from 2001 to 2005 under
        // the second.
        qu1.id = 1001;
        qu1.name = "朝阳区";
        AddressQu qu2 = new AddressQu();
        qu2.id = 1002;
        qu2.name = "西城区";
        AddressQu qu3 = new AddressQu();
        qu3.id = 1003;
        qu3.name = "丰台区";
        AddressQu qu4 = new AddressQu();
        qu4.id = 1004;
        qu4.name = "昌平区";
        AddressQu qu5 = new AddressQu();
        qu5.id = 1005;
        qu5.name = "海淀区";

        List<AddressQu> quList1 = new ArrayList<>();
        quList1.add(qu1);
        quList1.add(qu2);
        quList1.add(qu3);
        quList1.add(qu4);
        quList1.add(qu5);

        AddressShi shi1 = new AddressShi();
        shi1.id = 101;
        shi1.name = "北京市";
        shi1.data = quList1;

        List<AddressShi> shiList1 = new ArrayList<>();
        shiList1.add(shi1);
        AddressSheng sheng1 = new AddressSheng();
        sheng1.id = 11;
        sheng1.name = "北京";
        sheng1.data = shiList1;

        AddressQu qu6 = new AddressQu();
        qu6.id = 2001;
        qu6.name = "黄浦区";
        AddressQu qu7 = new AddressQu();
        qu7.id = 2002;
        qu7.name = "徐汇区";
        AddressQu qu8 = new AddressQu();
        qu8.id = 2003;
        qu8.name = "长宁区";
        AddressQu qu9 = new AddressQu();
        qu9.id = 2004;
        qu9.name = "杨浦区";
        AddressQu qu10 = new AddressQu();
        qu10.id = 2005;
        qu10.name = "虹口区";

        List<AddressQu> quList2 = new ArrayList<>();
        quList2.add(qu6);
        quList2.add(qu7);
        quList2.add(qu8);
        quList2.add(qu9);
        quList2.add(qu10);

        AddressShi shi2 = new AddressShi();
        shi2.id = 101;
        shi2.name = "上海市";
        shi2.data = quList2;

        List<AddressShi> shiList2 = new ArrayList<>();
        shiList2.add(shi2);
        AddressSheng sheng2 = new AddressSheng();
        sheng2.id = 12;
        sheng2.name = "上海";
        sheng2.data = shiList2;

        // The order of adding sets the province order: index 0 is the first province built, index
        // 1 the second.
        shengList.add(sheng1);
        shengList.add(sheng2);
        return shengList;
    }
}

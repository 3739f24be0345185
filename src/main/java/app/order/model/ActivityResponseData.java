/*
 * Holds one page of a paged result: four int page counters and a list of items of type T. Each is
 * reachable both as a public field and through a getter and setter pair.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class ActivityResponseData<T> implements Serializable {
    public int current_page;
    public int total_page;
    public int page_size;
    public int total;
    /**
     * Java serialization of an instance succeeds only when this list and every element in it are
     * serializable themselves. The counters are stored as given, and nothing derives one from
     * another.
     */
    public List<T> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<T> getData() {
        return data;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}

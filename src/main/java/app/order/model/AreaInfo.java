package app.order.model;

import java.io.Serializable;
import java.util.List;

/**
 * One region of the province / city / district tree; children holds the next level.
 */
public class AreaInfo implements Serializable {
    public String id;
    public String area_code;
    public String area_name;
    /**
     * Null or empty at the last level. The tree depth comes from the data, not from the type.
     */
    public List<AreaInfo> children;

    public String getId() {
        return id;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public List<AreaInfo> getChildren() {
        return children;
    }
}

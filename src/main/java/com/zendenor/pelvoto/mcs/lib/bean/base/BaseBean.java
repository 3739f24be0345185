/*
 * Base class for data entities. Being Serializable lets them be passed between pages and
 * deep-copied. The protected converters turn server string fields into numbers or booleans,
 * falling back to zero or false. A transient selection flag serves list screens without being
 * serialized.
 */
package com.zendenor.pelvoto.mcs.lib.bean.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 数据实体基类：可序列化（页面间传递），提供服务端字符串字段的数值转换与列表选中状态
 */
public class BaseBean implements Serializable {

    /**
     * 列表中的选中状态，只在本地使用，不参与 JSON 与序列化
     */
    private transient boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 深拷贝（经 Java 序列化），失败时返回 null
     */
    public BaseBean copy() {
        try {
            // Writes this object into a byte buffer and reads it back, so the copy shares no
            // mutable fields with the original. selected is transient and comes back false. A
            // field that cannot be serialized makes writeObject throw, and the method then returns
            // null.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (BaseBean) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 空串或格式错误时为 0
     */
    protected int toInt(String value) {
        try {
            // trim lets " 42 " parse as 42, and null returns 0 before parseInt is reached. Text
            // such as "4.2", or a value above Integer.MAX_VALUE such as "3000000000", throws
            // NumberFormatException and yields 0.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected long toLong(String value) {
        try {
            // Uses the same fallbacks as toInt but the long range, so "3000000000" parses instead
            // of turning into 0.
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    protected double toDouble(String value) {
        try {
            return value == null ? 0d : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /**
     * 空串或格式错误时为 BigDecimal.ZERO
     */
    protected BigDecimal toBigDecimal(String value) {
        try {
            return value == null ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * "1" 或 "true"（不区分大小写）为 true，其余为 false
     */
    protected boolean toBoolean(String value) {
        // The literal is compared first, so a null value returns false instead of throwing.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}

/*
 * Serializable wish category tree node; setters for id, pid and name let nodes be built in code.
 */
package app.order.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A wish category; child holds its sub categories.
 */
public class WishClass implements Serializable {
    public String id;
    /**
     * Parent id; it has a setter but no getter here.
     */
    public String pid;
    public String name;
    /**
     * Recursive, so categories can nest to any depth; there is no setter.
     */
    public ArrayList<WishClass> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<WishClass> getChild() {
        return child;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Describes a navigation target as a type code, a related-type code, two ids, a router string, a
 * link URL and a splash flag. Three constructors fill it: an empty one, a six-argument one and a
 * seven-argument one, with the six-argument form delegating to the full one. Besides the plain
 * accessors, only toString adds behavior, rendering every field as text where null strings print
 * as null.
 */
package app.order.model;

import java.io.Serializable;

public class JumpTarget implements Serializable {
    public int type;
    public int relatedType;
    public String realId;
    public String childId;
    public String router;
    public String linkUrl;
    /**
     * The field is named isSplash, so field-based reflective mapping sees that name. Bean-style
     * access instead goes through isSplash() and setSplash().
     */
    public boolean isSplash;

    /**
     * Leaves type and relatedType at 0, the strings null and isSplash false until setters run.
     */
    public JumpTarget() {
    }

    public JumpTarget(int type, int relatedType, String realId, String childId, String router, String linkUrl) {
        // Passes false for isSplash, so new JumpTarget(1, 2, "a", "b", null, null) yields a
        // non-splash target with both router and linkUrl null.
        this(type, relatedType, realId, childId, router, linkUrl, false);
    }

    public JumpTarget(int type, int relatedType, String realId, String childId, String router, String linkUrl, boolean isSplash) {
        this.type = type;
        this.relatedType = relatedType;
        this.realId = realId;
        this.childId = childId;
        this.router = router;
        this.linkUrl = linkUrl;
        this.isSplash = isSplash;
    }

    public String getChildId() {
        return childId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getRealId() {
        return realId;
    }

    public int getRelatedType() {
        return relatedType;
    }

    public String getRouter() {
        return router;
    }

    public int getType() {
        return type;
    }

    public boolean isSplash() {
        return isSplash;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setRealId(String realId) {
        this.realId = realId;
    }

    public void setRelatedType(int relatedType) {
        this.relatedType = relatedType;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setSplash(boolean splash) {
        isSplash = splash;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "JumpBean{" +
                "type=" + type +
                ", relatedType=" + relatedType +
                ", realId='" + realId + '\'' +
                ", childId='" + childId + '\'' +
                ", androidUrl='" + router + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", isSplash=" + isSplash +
                '}';
    }
}

/*
 * Holds sharing data: a wish id, an image, a name and a wish name, two people counts and an isSelf
 * flag. The constructor sets all of them together, and the setters can change them later.
 */
package app.order.model;

import java.io.Serializable;

public class ShareData implements Serializable {
    public String wishId;
    public String shareImage;
    public String name;
    public String wishName;
    /**
     * people_number and al_people_number are independent ints; nothing checks that one stays
     * within the other.
     */
    public int people_number;
    public int al_people_number;

    public int getAl_people_number() {
        return al_people_number;
    }

    public String getName() {
        return name;
    }

    public int getPeople_number() {
        return people_number;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getWishId() {
        return wishId;
    }

    public String getWishName() {
        return wishName;
    }

    /**
     * The getter and the field share the name isSelf, which Java allows because methods and fields
     * live in separate namespaces. The bean property this pair implies is self, which matches
     * setSelf.
     */
    public boolean isSelf() {
        return isSelf;
    }

    public void setAl_people_number(int al_people_number) {
        this.al_people_number = al_people_number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setWishId(String wishId) {
        this.wishId = wishId;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }

    public boolean isSelf;

    /**
     * The only constructor, so all seven values are required and there is no no-argument form.
     */
    public ShareData(String wishId, String shareImage, String name, String wishName, int people_number, int al_people_number, boolean isSelf) {
        this.wishId = wishId;
        this.shareImage = shareImage;
        this.name = name;
        this.wishName = wishName;
        this.people_number = people_number;
        this.al_people_number = al_people_number;
        this.isSelf = isSelf;
    }
}

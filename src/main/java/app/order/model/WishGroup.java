/*
 * Holds one wish group: member and name strings, two image lists, two int people values, two
 * status ints and a list of nested WishMember records with their own people values and status.
 * Lists are stored and returned by reference and may be null when unset, and serializing a group
 * serializes every WishMember in its list. All accessors only read or assign their field.
 */
package app.order.model;

import java.io.Serializable;
import java.util.List;

public class WishGroup implements Serializable {
    public String member_id;
    /**
     * nikename is used as spelled in both the field and its accessors, so code that refers to this
     * property must use that exact name.
     */
    public String nikename;
    public String name;
    public String wish_member_id;
    public List<String> image;
    /**
     * al_people_number and people_number are independent ints; nothing keeps one at or below the
     * other, so a difference such as people_number 3 minus al_people_number 5, giving -2, is not
     * guarded here.
     */
    public int al_people_number;
    public int people_number;
    public String created_at;
    public List<String> detail_image;
    public List<WishMember> wish_member;
    /**
     * wishgood_status and status are two separate ints; setting one never changes the other.
     */
    public int wishgood_status;
    public int status;

    public int getAl_people_number() {
        return al_people_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<String> getDetail_image() {
        return detail_image;
    }

    public List<String> getImage() {
        return image;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }

    public String getNikename() {
        return nikename;
    }

    public int getPeople_number() {
        return people_number;
    }

    public List<WishMember> getWish_member() {
        return wish_member;
    }

    public int getWishgood_status() {
        return wishgood_status;
    }

    public String getWish_member_id() {
        return wish_member_id;
    }

    public int getStatus() {
        return status;
    }

    public void setAl_people_number(int al_people_number) {
        this.al_people_number = al_people_number;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDetail_image(List<String> detail_image) {
        this.detail_image = detail_image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public void setWish_member(List<WishMember> wish_member) {
        this.wish_member = wish_member;
    }

    public void setWishgood_status(int wishgood_status) {
        this.wishgood_status = wishgood_status;
    }

    public void setWish_member_id(String wish_member_id) {
        this.wish_member_id = wish_member_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Static nested record whose status is a String, unlike the int status of WishGroup, so
     * comparing the two needs conversion and null is possible; its two people fields are not kept
     * in step with the group's own values.
     */
    public static class WishMember implements Serializable {
        public String id;
        public String wish_id;
        public int al_people_number;
        public int people_number;
        public String status;

        public int getAl_people_number() {
            return al_people_number;
        }

        public String getId() {
            return id;
        }

        public int getPeople_number() {
            return people_number;
        }

        public String getWish_id() {
            return wish_id;
        }

        public String getStatus() {
            return status;
        }

        public void setAl_people_number(int al_people_number) {
            this.al_people_number = al_people_number;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPeople_number(int people_number) {
            this.people_number = people_number;
        }

        public void setWish_id(String wish_id) {
            this.wish_id = wish_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}

/*
 * Holds a user's profile as serializable data with public fields and plain getters and setters,
 * plus a nested UserScore for two score values. UserScore has the same two int fields as
 * UserIntegral but is a separate type, so converting between them means copying active_value and
 * integral by hand.
 */
package app.order.model;

import java.io.Serializable;

public class UserProfile implements Serializable {

    /**
     * 头像
     */
    public String avatar;

    /**
     * 出生日期
     */
    public String birthday;

    /**
     * 用户ID
     */
    public String id;

    /**
     * 邀请码
     */
    public String invite_code;

    /**
     * 昵称
     */
    public String nikename;

    /**
     * 手机号
     */
    public String phone;

    /**
     * 用户积分信息
     */
    public UserScore set;

    /**
     * 性别
     */
    public int sex;

    /**
     * 类型
     */
    public int type;

    /**
     * 用户角色
     */
    public int isZcRole;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getId() {
        return id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    /**
     * isZcRole is a plain int whose getter keeps the get prefix. This class assigns no meaning to
     * its values, and an unset one reads 0.
     */
    public int getIsZcRole() {
        return isZcRole;
    }

    public String getNikename() {
        return nikename;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The score record is stored in a field named set, so its accessors are getSet and setSet. It
     * is null until supplied.
     */
    public UserScore getSet() {
        return set;
    }

    /**
     * sex and type are unchecked ints that read 0 when unset, so a stored 0 cannot be told apart
     * from a missing value.
     */
    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIsZcRole(int isZcRole) {
        this.isZcRole = isZcRole;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSet(UserScore set) {
        this.set = set;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class UserScore implements Serializable {

        /**
         * 用户活跃值
         */
        public int active_value;

        /**
         * 用户积分数
         */
        public int integral;

        public int getActive_value() {
            return active_value;
        }

        public int getIntegral() {
            return integral;
        }

        public void setActive_value(int active_value) {
            this.active_value = active_value;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }

}

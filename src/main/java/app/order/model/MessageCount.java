/*
 * Extends ActivityResponseData typed with MessageInfo and adds one int count, message_num, with
 * its getter and setter.
 */
package app.order.model;

import java.io.Serializable;

public class MessageCount extends ActivityResponseData<MessageInfo> implements Serializable {

    /**
     * 消息数
     */
    public int message_num;

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }
}

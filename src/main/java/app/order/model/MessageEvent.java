package app.order.model;

/**
 * The app-wide EventBus event: code says what happened (1 login, 2 payment, 5 card state, 7 wish
 * list, ...); what, flag, msg and obj1/obj2 carry details for some codes.
 */
public class MessageEvent {
    /**
     * Only code is set here; the other fields keep their defaults until set.
     */
    public int code;
    /**
     * There is no setter; assign the public field directly.
     */
    public int what;
    public boolean flag;
    public String msg;
    public Object obj1;
    public Object obj2;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getWhat() {
        return what;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj1(Object obj1) {
        this.obj1 = obj1;
    }

    public void setObj2(Object obj2) {
        this.obj2 = obj2;
    }
}

// Stand-in for the JPush SDK's JPushMessage, the result of an alias operation (not served by any registry).
package cn.jpush.android.api;

public class JPushMessage {
    private final int sequence;
    private final String alias;
    private final int errorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        this.sequence = sequence;
        this.alias = alias;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    /** 0 is success. */
    public int getErrorCode() {
        return errorCode;
    }
}

package cn.ralravik.entity;

/**
 * The server's reply to an e-mail code request or check: code 0 is success.
 */
public class SMSVerify {
    private int code;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "SMSVerify{code=" + code + "}";
    }
}

package cn.ralravik.entity;

/**
 * Reply of the code service: State 0 is success, Message the text to show otherwise.
 */
public class SMSVerifyReturn {
    public int State;
    public String Message;
}

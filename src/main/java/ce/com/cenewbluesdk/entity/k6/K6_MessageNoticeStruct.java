package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 消息推送: a notification of the phone shown on the watch. The message type (1 byte, from the package that
 * posted it: 0 other, then one per group of TYPE_GROUPS), the title in 32 bytes of UTF-8, zero-padded, and the
 * content in UTF-8, cut to the watch's MESSAGE_CONTENT_MAX_LENGTH bytes without splitting a character.
 * Frame: cmd 1, dataType 105, one item of 33 bytes plus the content, app to watch.
 */
public class K6_MessageNoticeStruct extends BaseData implements Serializable {

    public static final String WEIXIN = "com.tencent.mm";
    public static final String QQ = "com.tencent.mobileqq";
    public static final String TWITTER = "com.twitter.android";
    public static final String FACEBOOK = "com.facebook.katana";
    public static final String FACEBOOK_ORCA = "com.facebook.orca";
    public static final String WHATSAPP = "com.whatsapp";
    public static final String INSTAGRAM = "com.instagram.android";
    public static final String INSTAGRAM1 = "com.instagram.lite";
    public static final String SKYPE = "com.skype.raider";
    public static final String SKYPE_CN = "com.skype.rover";
    public static final String SKYPE1 = "com.skype.m2";
    public static final String LINKEDIN = "com.linkedin.android";
    public static final String LINE = "jp.naver.line.android";
    public static final String MESSAGING = "com.google.android.apps.messaging";
    public static final String MMS = "com.android.mms";
    public static final String MESSAGE = "com.samsung.android.messaging";
    public static final String CONTACTS = "com.android.contacts";
    public static final String DIALER = "com.android.dialer";
    public static final String Gmail = "com.google.android.gm";
    public static final String OUTLOOK = "com.microsoft.office.outlook";
    public static final String TELEGRAM = "org.telegram.messenger";
    public static final String YOUTUBE = "com.google.android.youtube";
    public static final String SNAPCHAT = "com.snapchat.android";
    public static final String MISSED_CALL = "missed_call";

    /**
     * Message type n + 1 for the packages of group n.
     */
    private static final String[][] TYPE_GROUPS = {{DIALER, CONTACTS}, {MMS, MESSAGING, MESSAGE}, {WEIXIN}, {QQ},
            {FACEBOOK, FACEBOOK_ORCA}, {TWITTER}, {WHATSAPP}, {INSTAGRAM, INSTAGRAM1}, {SKYPE, SKYPE_CN, SKYPE1},
            {LINKEDIN}, {LINE}, {Gmail}, {OUTLOOK}, {TELEGRAM}, {YOUTUBE}, {SNAPCHAT}, {MISSED_CALL}};

    private static final int TITLE_LENGTH = 32;

    /**
     * The longest content, in bytes, that the bound watch shows; the app sets it from the watch's model.
     */
    private static int MESSAGE_CONTENT_MAX_LENGTH = 120;

    private int msgType;
    private String title;
    private String content;

    public K6_MessageNoticeStruct(String packageName, String title, String content) {
        for (int i = 0; i < TYPE_GROUPS.length; i++) {
            if (Arrays.asList(TYPE_GROUPS[i]).contains(packageName)) {
                msgType = i + 1;
            }
        }
        this.title = title == null ? "" : title;
        this.content = content == null ? "" : content;
    }

    public K6_MessageNoticeStruct(byte[] data) {
        msgType = data[0] & 0xff;
        int end = 1;
        while (end < 1 + TITLE_LENGTH && data[end] != 0) {
            end++;
        }
        title = new String(data, 1, end - 1, StandardCharsets.UTF_8);
        content = new String(data, 1 + TITLE_LENGTH, data.length - 1 - TITLE_LENGTH, StandardCharsets.UTF_8);
    }

    public static void setMESSAGE_CONTENT_MAX_LENGTH(int length) {
        MESSAGE_CONTENT_MAX_LENGTH = length;
    }

    /**
     * The UTF-8 bytes of text, at most max of them, cut before a character that would not fit whole.
     */
    private static byte[] utf8(String text, int max) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length <= max) {
            return bytes;
        }
        int end = max;
        while (end > 0 && (bytes[end] & 0xC0) == 0x80) {
            end--;
        }
        return Arrays.copyOf(bytes, end);
    }

    public byte[] getBytes() {
        byte[] titleBytes = utf8(title, TITLE_LENGTH);
        byte[] contentBytes = utf8(content, MESSAGE_CONTENT_MAX_LENGTH);
        byte[] bytes = new byte[1 + TITLE_LENGTH + contentBytes.length];
        bytes[0] = (byte) msgType;
        System.arraycopy(titleBytes, 0, bytes, 1, titleBytes.length);
        System.arraycopy(contentBytes, 0, bytes, 1 + TITLE_LENGTH, contentBytes.length);
        return bytes;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public CEDevData toCEDevData() {
        byte[] bytes = getBytes();
        CEDevData data = new CEDevData(1, 105);
        data.setItemL(bytes.length);
        data.setItemNumber(1);
        data.setData(bytes);
        return data;
    }
}

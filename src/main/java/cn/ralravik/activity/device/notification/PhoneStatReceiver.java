package cn.ralravik.activity.device.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import ce.com.cenewbluesdk.entity.k6.K6_MessageNoticeStruct;
import ce.com.cenewbluesdk.proxy.BleFactory;

import cn.ralravik.util.L;
import cn.ralravik.util.UriSharedPreferenceUtils;

/**
 * The phone's calls, for the watch: a ringing call goes to it as an incoming-call notice when call
 * pushes are on, and a call that stopped ringing unanswered as a missed-call notice when those are
 * on. Each notice shows the caller's name from the contacts, else the number.
 */
public class PhoneStatReceiver extends BroadcastReceiver {

    private boolean ringing;
    private boolean answered;
    private String number;

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        L.e("PhoneStatReceiver", "state " + state);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            // Android 9 and later tell a ringing call twice, the number only once (with the call
            // log permission).
            boolean numberNew = incomingNumber != null && number == null;
            if (!ringing || numberNew) {
                number = incomingNumber;
                if (UriSharedPreferenceUtils.getAppDevicePushPhone() == 1) {
                    send(context, K6_MessageNoticeStruct.DIALER);
                }
            }
            ringing = true;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            answered = ringing;
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            if (ringing && !answered && UriSharedPreferenceUtils.getAppDevicePushMissPhone() == 1) {
                send(context, K6_MessageNoticeStruct.MISSED_CALL);
            }
            ringing = false;
            answered = false;
            number = null;
        }
    }

    private void send(Context context, String type) {
        if (BleFactory.getInstance() == null || !BleFactory.getInstance().getK6Proxy().isConnectOK()) {
            return;
        }
        String name = number == null ? "" : getContactName(context, number);
        BleFactory.getInstance().getK6Proxy().getSendHelper()
                .sendMessage_notice(new K6_MessageNoticeStruct(type, name, number));
    }

    /**
     * The contact's name, or the number itself when it is no contact's or the contacts can't be
     * read.
     */
    private static String getContactName(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            L.e("PhoneStatReceiver", "no contacts: " + e);
        }
        return number;
    }
}

/*
 * Splits the UTF-8 text into entries at each '&', and splits each entry into a name and a phone at
 * its first '$'. The list keeps the order in which the entries were sent.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_SendContactsStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Device data type CEDevK6Proxy.DATA_TYPE_CONTACTS: the watch's contacts, in UTF-8 as
 * "name$phone&" each, posted as "RCVD_CONTACTS_k6".
 */
public final class ProcessDATA_TYPE_CONTACTS extends BaseK6AnalysiDevData<ArrayList<K6_SendContactsStruct>> {

    public ProcessDATA_TYPE_CONTACTS(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(CEDevK6Proxy.DATA_TYPE_CONTACTS);
        setDataTypeStr(K6_Action.RCVD.RCVD_CONTACTS);
    }

    @Override
    public ArrayList<K6_SendContactsStruct> realProcess(byte[] value) {
        ArrayList<K6_SendContactsStruct> contacts = new ArrayList<>();
        // String.split drops trailing empty strings, so "Ann$123&Bob$456&" yields two entries. An
        // empty frame yields one empty entry.
        for (String entry : new String(value, StandardCharsets.UTF_8).split("&")) {
            int at = entry.indexOf('$');
            // An entry without '$' is skipped, and the rest of the list still parses.
            if (at < 0) continue;
            K6_SendContactsStruct contact = new K6_SendContactsStruct();
            contact.name = entry.substring(0, at);
            // The phone is everything after the first '$', so any later '$' stays part of it.
            contact.phone = entry.substring(at + 1);
            contacts.add(contact);
        }
        // An empty list is not null, so process still posts it.
        return contacts;
    }
}

package cn.ralravik.adapter;

import ce.com.cenewbluesdk.entity.k6.K6_SendContactsStruct;

/**
 * What ContactsItemAdapter's rows report to their screen.
 */
public interface IContactsItemEventCallBack {
    /**
     * A row was tapped; isOpen is its selection before the tap.
     */
    void contactsItemOnClick(int position, K6_SendContactsStruct contact, Boolean isOpen);

    /**
     * A row's delete button took the contact out of the adapter's list.
     */
    void contactsItemDeleteOnClick();

    void contactsItemOnSwithButonChanged();
}

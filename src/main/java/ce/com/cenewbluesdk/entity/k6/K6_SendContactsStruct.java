/*
 * Serializable holder for one contact's name, phone and selection flag.
 */
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_SendContactsStruct implements Serializable {
    public String name;
    public String phone;
    public boolean isSelect = false;
}

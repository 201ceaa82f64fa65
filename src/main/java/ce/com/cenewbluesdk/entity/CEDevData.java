/*
 * A mutable holder with no checks: nothing ties the length of data to itemL times itemNumber, and
 * the no-argument constructor leaves every int at 0 and data null. Each struct shown fills one
 * with the two-argument constructor, then sets itemL, itemNumber and data.
 */
package ce.com.cenewbluesdk.entity;

/**
 * One frame of the watch protocol: a command, a data type, and itemNumber items of itemL bytes each in data.
 */
public class CEDevData {
    private int cmd;
    private int dataType;
    private byte[] data;
    private int itemL;
    private int itemNumber;

    public CEDevData() {
    }

    public CEDevData(int cmd, int dataType) {
        this.cmd = cmd;
        this.dataType = dataType;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show in the frame.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public int getItemL() {
        return itemL;
    }

    public void setItemL(int itemL) {
        this.itemL = itemL;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }
}

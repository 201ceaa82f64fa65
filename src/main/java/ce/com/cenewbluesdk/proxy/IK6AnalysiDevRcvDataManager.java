package ce.com.cenewbluesdk.proxy;

/**
 * Hands each frame received from the watch to the process bean of its data type.
 */
public interface IK6AnalysiDevRcvDataManager {
    /**
     * The listener takes the results sent under actionName, a K6_Action.RCVD name; a later listener
     * for the same name replaces the earlier one.
     */
    void addBleDataResultListner(String actionName, K6BleDataResult result);
}

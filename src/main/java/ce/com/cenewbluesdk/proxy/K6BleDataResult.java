package ce.com.cenewbluesdk.proxy;

/**
 * Takes the result registered under one action name: a parsed frame from the watch, a connection
 * state, or a send result (K6_Action.SEND_R.DATA_SEND_SUCCESS or DATA_SEND_FAIL).
 */
public interface K6BleDataResult<T> {
    /**
     * Returns true when the result is used up.
     */
    boolean bleDataResult(T result);
}

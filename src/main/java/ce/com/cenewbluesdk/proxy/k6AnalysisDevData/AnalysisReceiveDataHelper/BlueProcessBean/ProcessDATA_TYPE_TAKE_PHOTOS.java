/*
 * Forwards the frame's first byte as an unsigned value and leaves posting and the listener call to
 * the base class.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type CEDevK6Proxy.DATA_TYPE_PHOTO: the watch's shutter (1 takes a photo), posted as "RCVD_TAKE_PHOTOS_k6".
 */
public final class ProcessDATA_TYPE_TAKE_PHOTOS extends BaseK6AnalysiDevData<Integer> {

    public ProcessDATA_TYPE_TAKE_PHOTOS(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(CEDevK6Proxy.DATA_TYPE_PHOTO);
        setDataTypeStr(K6_Action.RCVD.RCVD_TAKE_PHOTOS);
    }

    @Override
    public Integer realProcess(byte[] value) {
        // The mask reads 0xFF as 255. An empty frame throws here, and the manager logs it.
        return value[0] & 0xff;
    }
}

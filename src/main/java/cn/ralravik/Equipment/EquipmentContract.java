/*
 * Pairs a view that shows a battery level and a connection state with a presenter that starts and
 * then receives both values.
 */
package cn.ralravik.Equipment;

/**
 * 设备页: 电量与连接状态
 */
public interface EquipmentContract {
    interface View {
        void showBattery(int battery);

        void showConnectState(int connectState);
    }

    interface Presenter {
        void start();

        void handleBleRecvBattery(int battery);

        void handleBleRecvConnectState(int connectState);
    }
}

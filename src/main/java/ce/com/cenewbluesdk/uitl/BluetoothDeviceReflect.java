/*
 * Bonding helpers for BluetoothDevice that report failure as false instead of throwing: createBond
 * and setPin call the public API directly, while removeBond, cancelPairingUserInput and
 * cancelBondProcess go through invokeMethod, which looks up a no-argument method by name at run
 * time. Caught exceptions are printed with their stack trace.
 */
package ce.com.cenewbluesdk.uitl;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BluetoothDeviceReflect {

    public static final int PAIRING_VARIANT_PIN = 0;
    public static final int PAIRING_VARIANT_PASSKEY_CONFIRMATION = 2;
    public static final int PAIRING_VARIANT_CONSENT = 3;

    /**
     * Any exception from the platform call is caught, so callers only ever see true or false.
     */
    public static boolean createBond(final BluetoothDevice device) {
        try {
            return device.createBond();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean setPin(BluetoothDevice device, byte[] pin) {
        try {
            return device.setPin(pin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean setPairingConfirmation(BluetoothDevice device, boolean confirm) {
        return false;
    }

    public static boolean removeBond(final BluetoothDevice device) {
        return invokeMethod(device, "removeBond");
    }

    public static boolean cancelPairingUserInput(final BluetoothDevice device) {
        return invokeMethod(device, "cancelPairingUserInput");
    }

    public static boolean cancelBondProcess(final BluetoothDevice device) {
        return invokeMethod(device, "cancelBondProcess");
    }

    /**
     * Uses getMethod, so only public methods of BluetoothDevice, inherited ones included, are
     * found; a missing method, denied access or an exception thrown inside the invoked method each
     * yield false.
     */
    private static boolean invokeMethod(final BluetoothDevice device, final String methodName) {
        boolean result = false;
        try {
            final Method method = BluetoothDevice.class.getMethod(methodName);
            result = (Boolean) method.invoke(device);
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
            return false;
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
            return false;
        } catch (final InvocationTargetException e) {
            e.printStackTrace();
            return false;
        }
        return result;
    }

}

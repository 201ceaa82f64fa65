package ce.com.cenewbluesdk.proxy;

import android.content.Context;

/**
 * Holds the one K6 proxy of the application.
 */
public class BleFactory {

    private static BleFactory instance;

    private final Context context;
    private final CEDevK6Proxy k6Proxy;

    private BleFactory(Context context) {
        this.context = context;
        k6Proxy = new CEDevK6Proxy(context);
    }

    /**
     * Makes the proxy on the first call, and again only for another application.
     */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new BleFactory(application);
        }
    }

    public static BleFactory getInstance() {
        return instance;
    }

    public CEDevK6Proxy getK6Proxy() {
        return k6Proxy;
    }
}

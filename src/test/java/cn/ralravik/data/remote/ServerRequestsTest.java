package cn.ralravik.data.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.dradanor.utils.weatherhelper.HefengWeather;
import cn.dradanor.utils.weatherhelper.HefengWeatherRequest;
import cn.ralravik.util.HTTPConstant;
import cn.ralravik.util.HttpUtils;
import cn.ralravik.util.JsonCallback;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The app's requests against the server stand-in, on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("apexbit.server", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("apexbit.server");
        server.stop();
    }

    @Test
    public void weatherForAPosition() throws Exception {
        BlockingQueue<Object> replies = new ArrayBlockingQueue<>(1);
        new HefengWeatherRequest().request("51.5", "-0.1", new HefengWeatherRequest.HefengCallback() {
            @Override
            public void callback(HefengWeather hefengWeather) {
                replies.add(hefengWeather);
            }

            @Override
            public void reqFail() {
                replies.add("failed");
            }
        });
        HefengWeather weather = (HefengWeather) replies.poll(5, TimeUnit.SECONDS);
        assertEquals("12", weather.getResult().getTmp());
        assertEquals(3, weather.getResult().getDayList().size());
        assertEquals(8, weather.getResult().getDayList().get(0).getMin());
    }
}

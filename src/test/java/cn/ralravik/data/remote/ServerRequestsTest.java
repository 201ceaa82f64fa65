/*
 * Runs the app's request paths against one StubServer shared by the whole class: registration
 * through RegisterPresenter, login through LoginHttpService, the email code through HttpUtils,
 * firmware info and download, and weather. Callback-based requests report into a one-slot
 * BlockingQueue. awaitOnMain reads that queue while idling the main looper, so callbacks delivered
 * there can run. Each test uses its own email addresses, because one server serves the whole
 * class.
 */
package cn.ralravik.data.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.dradanor.utils.DownloadFileUtil;
import cn.dradanor.utils.weatherhelper.HefengWeather;
import cn.dradanor.utils.weatherhelper.HefengWeatherRequest;
import cn.ralravik.Login.LoginHttpService;
import cn.ralravik.Register.RegisterContract;
import cn.ralravik.Register.RegisterPresenter;
import cn.ralravik.entity.SMSVerifyReturn;
import cn.ralravik.entity.USerInfo;
import cn.ralravik.listener.OnDownLoadListener;
import cn.ralravik.ota.OtaModel;
import cn.ralravik.ota.OtaUpdateService;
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
        // Port 0 makes the server pick a free port, and the property then carries that port.
        server = new StubServer(0);
        server.start();
        System.setProperty("apexbit.server", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // Cleared first, so no later test class sees this address.
        System.clearProperty("apexbit.server");
        server.stop();
    }

    private static LoginHttpService loginService() {
        return YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class);
    }

    /**
     * Up to 500 rounds of idling the main looper and then waiting 10 ms for a reply, about five
     * seconds in all, before failing with "no reply".
     */
    private static Object awaitOnMain(BlockingQueue<Object> replies) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object reply = replies.poll(10, TimeUnit.MILLISECONDS);
            if (reply != null) {
                return reply;
            }
        }
        throw new AssertionError("no reply");
    }

    /** Registers through RegisterPresenter, as RegisterActivity does, and hands back what its view is shown. */
    private static Object register(String email, String password) throws InterruptedException {
        // Capacity 1: a second reply to the same registration would make add throw, so each call
        // expects exactly one callback.
        BlockingQueue<Object> replies = new ArrayBlockingQueue<>(1);
        new RegisterPresenter(new RegisterContract.View() {
            @Override
            public void showProgressDialog() {
            }

            @Override
            public void hideProgressDialog() {
            }

            @Override
            public void showRegisterOk(USerInfo uSerInfo) {
                replies.add(uSerInfo);
            }

            @Override
            public void showRegisterError() {
                replies.add("error");
            }
        }).appRegister(email, password);
        // Returns the USerInfo given to showRegisterOk, or the string "error".
        return awaitOnMain(replies);
    }

    @Test
    public void registerThenLogInOnlyWithThatPassword() throws Exception {
        USerInfo registered = (USerInfo) register("ann@example.com", "password1");
        assertEquals(0, registered.getCode());
        // Registering the same email again is answered with code 108, still through
        // showRegisterOk.
        assertEquals(108, ((USerInfo) register("ann@example.com", "password2")).getCode());

        USerInfo loggedIn = loginService().appLogin("ann@example.com", "password1").blockingFirst();
        assertEquals(0, loggedIn.getCode());
        // Login returns the same user id that the registration gave.
        assertEquals(registered.getResult().getUserId(), loggedIn.getResult().getUserId());
        assertEquals(0, loggedIn.getResult().getModifyFlag());
        // Code 107 for a known email with the wrong password, and 106 for an email never
        // registered.
        assertEquals(107, loginService().appLogin("ann@example.com", "password2").blockingFirst().getCode());
        assertEquals(106, loginService().appLogin("bob@example.com", "password1").blockingFirst().getCode());
    }

    @Test
    public void emailCodeIsIssuedThenChecked() throws Exception {
        register("cid@example.com", "password1");
        BlockingQueue<Object> replies = new ArrayBlockingQueue<>(1);
        JSONObject json = new JSONObject().put("email", "cid@example.com").put("sourceType", "1");
        HttpUtils.smsPost(HTTPConstant.sendEmailCode("cid@example.com"), json, new JsonCallback<SMSVerifyReturn>() {
            @Override
            public void onFail(Call call, Exception e, int id) {
                replies.add(e);
            }

            @Override
            public void onResponse(SMSVerifyReturn response, int id) {
                replies.add(response.State);
            }
        });
        // State 0 reports the code as sent, after which the server's mailbox holds it.
        assertEquals(0, awaitOnMain(replies));
        String code = server.mailbox("cid@example.com");
        assertNotNull(code);

        // One callback serves both checks, because each awaitOnMain empties the queue again.
        StringCallback verified = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                replies.add(e);
            }

            @Override
            public void onResponse(String response, int id) {
                replies.add(response);
            }
        };
        // "000001" when the mailed code is "000000", otherwise "000000", so the first check always
        // uses a wrong code; the server answers 103.
        HttpUtils.getGsonFromUrl(HTTPConstant.verifyCode("cid@example.com", code.equals("000000") ? "000001" : "000000"), verified);
        assertEquals(103, new JSONObject((String) awaitOnMain(replies)).getInt("code"));
        HttpUtils.getGsonFromUrl(HTTPConstant.verifyCode("cid@example.com", code), verified);
        assertEquals(0, new JSONObject((String) awaitOnMain(replies)).getInt("code"));
    }

    @Test
    public void firmwareInfoForADeviceAndItsFile() throws Exception {
        OtaUpdateService service = YDHttpHelper.getInstance().getmRetrofit().create(OtaUpdateService.class);
        // Asked with an older firmware version, the server offers an update with flag 1, together
        // with the file's URL, version and size.
        OtaModel model = service.getOtaInfo("3", "3", "en", "2.1.2", "3.26.5.2.1").blockingFirst().getResultEntity();
        assertEquals(1, model.updateFlag);
        // Asking again with the offered version returns flag 0, meaning no update.
        assertEquals(0, service.getOtaInfo("3", "3", "en", "2.1.2", model.version).blockingFirst().getResultEntity().updateFlag);

        File file = File.createTempFile("firmware", ".img");
        file.deleteOnExit();
        File[] saved = new File[1];
        // The assertions read saved[0] right after execute returns, so onSuccess must have run by
        // then; onError fails the test.
        DownloadFileUtil.execute(model.downloadUrl, file.getPath(), new OnDownLoadListener() {
            @Override
            public void onSuccess(File f) {
                saved[0] = f;
            }

            @Override
            public void onError(Throwable e, boolean errorCallBack) {
                throw new AssertionError(e);
            }
        });
        // The downloaded bytes must equal the file under stubs/server/data, and the length must
        // match the reported size.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/firmware.img").toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals(model.size, saved[0].length());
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
        // Reads the callback's result straight from the queue, waiting up to five seconds.
        HefengWeather weather = (HefengWeather) replies.poll(5, TimeUnit.SECONDS);
        // The reply has a current temperature of "12" and three forecast days, the first with a
        // minimum of 8.
        assertEquals("12", weather.getResult().getTmp());
        assertEquals(3, weather.getResult().getDayList().size());
        assertEquals(8, weather.getResult().getDayList().get(0).getMin());
    }
}

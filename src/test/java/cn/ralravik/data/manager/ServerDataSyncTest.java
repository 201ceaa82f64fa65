/*
 * Logs a new account into StubServer and sends one watch step record through DevSportDataManager.
 * The day total is then uploaded, deleted locally and restored by checkServerData. The
 * DevDaySportDao table is read between steps to see what is pending and what came back.
 */
package cn.ralravik.data.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import ce.com.cenewbluesdk.entity.k6.K6_Sport;

import cn.ralravik.Login.LoginHttpService;
import cn.ralravik.data.remote.YDHttpHelper;
import cn.ralravik.data.sql.dao.DevDaySportDao;
import cn.ralravik.data.sql.entity.DevDaySport;
import cn.ralravik.entity.USerInfo;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The day totals go up to the server stand-in and come back to a phone that has lost them. */
@RunWith(RobolectricTestRunner.class)
public class ServerDataSyncTest {

    private StubServer server;

    @Before
    public void logIn() throws Exception {
        // Port 0 lets the server take a free port, which getPort then reports for the property.
        server = new StubServer(0);
        server.start();
        // Set before the first request is built and cleared after the test, so other tests do not
        // keep this address.
        System.setProperty("apexbit.server", "http://127.0.0.1:" + server.getPort() + "/");
        LoginHttpService login = YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class);
        login.appRegister("ann@example.com", "password1").blockingFirst();
        USerInfo.Info user = login.appLogin("ann@example.com", "password1").blockingFirst().getResult();
        // The stored user id also keys the DAO queries below.
        SharedPreferenceUtils.getInstance().setUserId(user.getUserId());
        SharedPreferenceUtils.getInstance().setToken(user.getToken());
    }

    @After
    public void stopServer() {
        System.clearProperty("apexbit.server");
        server.stop();
    }

    @Test
    public void theDaysStepsGoUpAndComeBack() {
        K6_Sport sport = new K6_Sport();
        sport.setStarTime(1700000000);
        sport.setWalkSteps(1234);
        DevSportDataManager manager = DataManagerFactory.getInstance().getDevSportDataManager();
        // One K6_Sport of 1234 steps becomes one day row, not yet uploaded.
        manager.handleBlueDevSport(sport);
        String userId = "" + SharedPreferenceUtils.getInstance().getUserId();
        DevDaySportDao dao = new DevDaySportDao();
        assertEquals(1, dao.getNotUploadDataList(userId).size());

        // After this call nothing is left pending for the user.
        manager.checkServerData();
        assertEquals(0, dao.getNotUploadDataList(userId).size());
        List<DevDaySport> days = dao.getDataList(userId, "0", "9", null);
        dao.delete(days.get(0));

        // With the local row gone, the second call fills it back from the server, with the steps
        // and a non-zero upload time.
        manager.checkServerData();
        DevDaySport day = dao.getDataList(userId, "0", "9", null).get(0);
        assertEquals(1234, day.getWalkSteps());
        assertNotEquals(0, day.getUploadTime());
    }
}

package cn.dradanor.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import cn.dradanor.entity.ChoiceWatchInfoShowBean;
import cn.dradanor.vm.V2ModifyClockdialVM;
import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.App;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;

import com.wildma.pictureselector.PictureSelectActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;
import stubs.watch.StubWatch;

/** The watch faces of the connected watch, the server's faces, the custom face's editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFacesTest {
    /**
     * Started before each test; the tests read its received file and commands.
     */
    private StubWatch watch;
    /**
     * Replaced in the retry test by a new server on the same port, so stopServer stops whichever
     * one is current.
     */
    private StubServer server;
    /**
     * The face list screen opened in openFaces, once the watch is connected.
     */
    private V2ChoiceClockdialActivity faces;

    @Before
    public void openFaces() throws Exception {
        server = Host.server();
        watch = StubWatch.start();
        watch.devInfo = new byte[]{3, 0, 0x1A, 0, 6, 3, 0}; // past the forced update
        Host.idle();
        // A stored user id of 1, set without going through the log-in.
        SharedPreferenceUtils.getInstance().setUserId(1);
        // The watch bound before, as the connect screen leaves it.
        SharedPreferenceUtils.getInstance().setBlueAddress(StubWatch.ADDRESS);
        // The address goes both into the preferences and into K6BlueTools before the connect.
        K6BlueTools.setBlueAddress(StubWatch.ADDRESS);
        // The main screen is built before the connect.
        Robolectric.buildActivity(V2MainActivity.class).setup();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        Host.idle();
        // The connect must be done by now, and the SOFT_WARE_MODEL value stored from the watch
        // must read 3.
        assertTrue(K6BlueTools.isConnectOk());
        assertEquals(3, SharedPreferenceUtils.readObject(App.getInstance(), "SOFT_WARE_MODEL"));
        // Opened only after the connection, so its list is built with the watch already connected.
        faces = Robolectric.buildActivity(V2ChoiceClockdialActivity.class).setup().get();
        Host.idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The id is shared by the face list and the more-faces screen, so both are read through this
     * helper.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * The adapter is a BaseQuickAdapter; getData is its backing list, so the rows show selection
     * state as it changes.
     */
    @SuppressWarnings("unchecked")
    private List<ChoiceWatchInfoShowBean> rows() {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<ChoiceWatchInfoShowBean, ?>) list(faces).getAdapter()).getData();
    }

    /** The child's result handed to the parent that started it for a result, as Android does. */
    private static void back(Activity child, Activity parent) {
        // Android delivers a result only from a finishing activity, hence the check.
        assertTrue(child.isFinishing());
        // The child's starting intent lets the parent's shadow match the result to the request
        // that started it.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Host.idle();
    }

    /**
     * Sends down, move and up with one timestamp, dragging from y 600 up to y 100: a 500-pixel
     * pull upward.
     */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void aFaceFromTheServersListIsDownloadedSentToTheWatchAndShownAsChosen() throws Exception {
        // Three faces come from the connected watch before any download.
        assertEquals(3, rows().size());
        faces.findViewById(R.id.tv_more).performClick();
        V2MoreWatchFaceActivity more = Host.next(faces, V2MoreWatchFaceActivity.class);
        // The first load gives two faces; pulling up loads one more, for three.
        Host.until(() -> list(more).getAdapter().getItemCount() == 2);
        pullUp(more.findViewById(R.id.refresh_layout));
        Host.until(() -> list(more).getAdapter().getItemCount() == 3);
        // Taps the third face, then confirms in the dialog that follows.
        list(more).getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Host.until(() -> shadowOf(more).peekNextStartedActivity() != null);
        V2BleFileDownLoadActivity download = Host.next(more, V2BleFileDownLoadActivity.class);
        Host.idle();
        // The watch must have received exactly the server's face3.bin.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/faces/face3.bin").toPath()), watch.getReceivedFile());
        // The results are passed back from the download screen to more-faces, then to the face
        // list.
        back(download, more);
        back(more, faces);
        // The downloaded face is added as a fourth row, and that row is selected.
        assertEquals(4, rows().size());
        assertTrue(rows().get(3).isSelected());

        // With the network gone a chosen face can't be downloaded, and the screen says so.
        faces.findViewById(R.id.tv_more).performClick();
        V2MoreWatchFaceActivity again = Host.next(faces, V2MoreWatchFaceActivity.class);
        Host.until(() -> list(again).getAdapter().getItemCount() == 2);
        // The server stops after the list has loaded, so only the download of the chosen face
        // fails.
        server.stop();
        list(again).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Host.until(() -> again.getString(R.string.Comment_netWorkError).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void afterAFailedLoadOfMoreFacesAndARetryThePullLoadsMoreAgain() throws Exception {
        faces.findViewById(R.id.tv_more).performClick();
        V2MoreWatchFaceActivity more = Host.next(faces, V2MoreWatchFaceActivity.class);
        Host.until(() -> list(more).getAdapter().getItemCount() == 2);
        // Kept so the new server listens where the app already points.
        int port = server.getPort();
        server.stop();
        pullUp(more.findViewById(R.id.refresh_layout));
        // The failed load shows ll_no_data instead of the list.
        Host.until(() -> more.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        server = new StubServer(port);
        server.start();
        // The retry reloads the first page, bringing back ll_data; only after that does a pull
        // load the third face.
        more.findViewById(R.id.btn_retry).performClick();
        Host.until(() -> more.findViewById(R.id.ll_data).getVisibility() == View.VISIBLE);
        pullUp(more.findViewById(R.id.refresh_layout));
        Host.until(() -> list(more).getAdapter().getItemCount() == 3);
    }

    /**
     * Opens the setting's dialog and clicks the list entry at the given position.
     */
    private static void choose(Activity activity, int item, int position) {
        activity.findViewById(item).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(position);
    }

    @Test
    public void theCustomFaceIsEditedWithANewPictureSentAndShownAsTheWatchReportsIt() throws Exception {
        // The custom face's time_down before the edit.
        assertEquals(8, rows().get(2).getK6_data_type_watch_face_info_cmd2().getTime_down());
        list(faces).getChildAt(2).performClick();
        V2ModifyClockDialActivity modify = Host.next(faces, V2ModifyClockDialActivity.class);
        TextView below = modify.findViewById(R.id.item_below_time).findViewById(R.id.content);
        assertEquals(modify.getString(R.string.watch_face_step), below.getText().toString());
        // Sets the time position, the field above the time and the field below it; the field below
        // changes from steps to heart rate.
        choose(modify, R.id.item_time_position, 1);
        choose(modify, R.id.item_above_time, 1);
        choose(modify, R.id.item_below_time, 3);
        assertEquals(modify.getString(R.string.watch_face_heart), below.getText().toString());
        ((RecyclerView) modify.findViewById(R.id.rv_color_choice)).getChildAt(2).performClick();

        // A 300 by 200 red PNG in the cache directory stands as the photo picked from the gallery.
        File picture = new File(modify.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        modify.findViewById(R.id.select_pic).performClick();
        PictureSelectActivity selector = Host.next(modify, PictureSelectActivity.class);
        // Answers the picker's own request as if the file had been chosen; the selector then
        // finishes and its result goes back to the editor.
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        back(selector, modify);
        UCropActivity crop = Host.next(modify, UCropActivity.class);
        // The third child of the crop screen's root view is clicked, then the crop's result is
        // returned to the editor.
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        cropScreen.getChildAt(2).performClick();
        back(crop, modify);

        // Saving starts the file transfer screen, which sends the face to the watch.
        modify.findViewById(R.id.base_right_btn).performClick();
        Host.until(() -> shadowOf(modify).peekNextStartedActivity() != null);
        V2BleFileDownLoadActivity download = Host.next(modify, V2BleFileDownLoadActivity.class);
        Host.idle();
        byte[] face = watch.getReceivedFile();
        // Ten bytes before the picture, then two bytes for each pixel of a 240 by 240 picture: 10
        // + 115,200 = 115,210.
        assertEquals(10 + 240 * 240 * 2, face.length);
        assertArrayEquals(new byte[]{1, 1, 4}, Arrays.copyOf(face, 3));
        // Bytes 3 and 4 are read low byte first and compared with the app's own bgr565Value of
        // that colour.
        assertEquals(V2ModifyClockdialVM.bgr565Value(-860874), (face[3] & 0xff) | (face[4] & 0xff) << 8);
        assertEquals(2, face[5]);
        back(download, modify);
        back(modify, faces);
        Host.idle();
        // Once the results come back, the row shows what the watch now reports: time_down 4, and
        // the row selected.
        K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 info = rows().get(2).getK6_data_type_watch_face_info_cmd2();
        assertEquals(4, info.getTime_down());
        assertTrue(rows().get(2).isSelected());
        // The photo is kept on the phone: the custom face shows it, and the stored settings name it.
        String kept = rows().get(2).getImgPath();
        // The path is given as the failure message, so a wrong path shows up in the report.
        assertTrue(kept, kept.contains(File.separator + "watchEdit" + File.separator + "choicepic"));
        assertTrue(SharedPreferenceUtils.getInstance().getModifyWatchFaceInfo().contains("\"" + kept + "\""));
    }

    @Test
    public void aBuiltInFaceIsShownAtOnceAndTheDefaultCustomFaceGoesAsItsSettingsAlone() {
        // A built-in face needs no transfer: command 109 goes at once, with 1 as its first byte,
        // and the row is selected.
        list(faces).getChildAt(1).performClick();
        Host.idle();
        assertEquals(1, watch.lastCommand(109).getData()[0]);
        assertTrue(rows().get(1).isSelected());

        list(faces).getChildAt(2).performClick();
        V2ModifyClockDialActivity modify = Host.next(faces, V2ModifyClockDialActivity.class);
        // After restoring the defaults, saving sends only the settings as a short file, finishes
        // with RESULT_OK and starts no transfer screen.
        modify.findViewById(R.id.tv_restore_watch).performClick();
        modify.findViewById(R.id.base_right_btn).performClick();
        Host.until(modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertArrayEquals(new byte[]{0, 1, 8, -1, -1, 1}, watch.getReceivedFile());
        assertEquals(null, shadowOf(modify).peekNextStartedActivity());
    }

    @Test
    public void aFaceIsSentAgainOnceTheDroppedLinkIsBack() throws Exception {
        // A 3000-byte file of sevens and a JSON naming it, so the transfer screen can be started
        // without the server.
        File file = new File(faces.getCacheDir(), "face.bin");
        byte[] bytes = new byte[3000];
        Arrays.fill(bytes, (byte) 7);
        Files.write(file.toPath(), bytes);
        String json = "{\"cmd\":3,\"index\":3,\"filePath\":\"" + file + "\",\"imgPath\":\"" + file + "\",\"faceType\":0}";
        Intent intent = new Intent(faces, V2BleFileDownLoadActivity.class).putExtra(V2BleFileDownLoadActivity.DOWNLOADJSON, json);
        // Runs the main looper one task at a time until three watch-face packets have gone, so the
        // link drops partway through the file.
        V2BleFileDownLoadActivity download = Robolectric.buildActivity(V2BleFileDownLoadActivity.class, intent).create().start().resume().get();
        while (watch.getCommands().stream().filter(c -> c.getDataType() == CEDevK6Proxy.DATA_TYPE_WATCH_FACE).count() < 3) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        // After the drop, the watch must be connected again and hold the whole file, and the
        // screen must finish with RESULT_OK.
        watch.disconnect();
        Host.idle();
        assertTrue(watch.isConnected());
        assertArrayEquals(bytes, watch.getReceivedFile());
        assertTrue(download.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(download).getResultCode());
    }
}

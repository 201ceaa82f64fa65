package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.evdarex.apexbit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;
import stubs.watch.StubWatch;

/**
 * Stand-in for the phone that runs the app, not a test: start.sh runs it. It starts the server stand-in on
 * 127.0.0.1, lets Robolectric boot the real App, launches SplashActivity and, like Android's activity
 * manager, brings up each activity the app starts. Options (system properties): start.login=email:password
 * has an account with the server and logs in on the app's login screen (a new account fills in its profile);
 * start.screen=<activity class> opens that screen afterwards; start.watch=true lets the watch stand-in
 * advertise and stores it as the bound watch, so the app's service connects to it; start.extra=key=value gives
 * the screen that string extra, as the app's callers do (am start --es); start.allow=true grants the app's
 * permissions and gives the phone a GPS fix; start.back=true presses Back on the last screen. At the end it
 * writes target/start/screen.png and prints the
 * screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private Activity top;
    /**
     * Every activity brought up, oldest first, with what drives its life cycle as the phone does: when the top one
     * finishes, the one below it shows.
     */
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(Integer.getInteger("start.port", 0));
        server.start();
        System.setProperty("apexbit.server", "http://127.0.0.1:" + server.getPort() + "/");
        try {
            boolean watch = Boolean.getBoolean("start.watch");
            String login = System.getProperty("start.login", "");
            if (watch && login.isEmpty()) {
                bindWatch();
            }
            if (Boolean.getBoolean("start.allow")) {
                // The user allowed every permission the app asks for, and the phone has a GPS fix in London.
                Application app = RuntimeEnvironment.getApplication();
                shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions);
                LocationManager locations = app.getSystemService(LocationManager.class);
                shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(51.51);
                fix.setLongitude(-0.13);
                fix.setTime(System.currentTimeMillis());
                shadowOf(locations).simulateLocation(fix);
            }
            launch(new Intent(RuntimeEnvironment.getApplication(), Class.forName("cn.ralravik.activity.login.SplashActivity")));
            if (!login.isEmpty()) {
                String email = login.substring(0, login.indexOf(':'));
                String password = login.substring(login.indexOf(':') + 1);
                register(server.getPort(), email, password);
                launch(new Intent(RuntimeEnvironment.getApplication(), Class.forName("cn.dradanor.view.activity.V2LoginActivity")));
                ((EditText) top.findViewById(R.id.et_login_email)).setText(email);
                ((EditText) top.findViewById(R.id.et_login_pwd)).setText(password);
                top.findViewById(R.id.bt_login).performClick();
                settle();
                if (top.getClass().getName().equals("cn.ralravik.Register.RegUserInfoActivity")) {
                    // A new account: the user fills in the profile.
                    ((EditText) top.findViewById(R.id.et_nickname)).setText(email.substring(0, email.indexOf('@')));
                    ((EditText) top.findViewById(R.id.et_birth_year)).setText("1990");
                    ((EditText) top.findViewById(R.id.et_height)).setText("170");
                    ((EditText) top.findViewById(R.id.et_weight)).setText("60");
                    top.findViewById(R.id.btn_save).performClick();
                    settle();
                }
                if (watch) {
                    // The user binds the watch: the link comes up as the app comes back to the front, and the app
                    // hears the watch's device info. Later the user leaves the app and comes back, the link up.
                    bindWatch();
                    for (int i = 0; i < 2; i++) {
                        shown.stream().filter(c -> c.get() == top).findFirst().get().pause().stop().restart().start().resume();
                        settle();
                    }
                }
            }
            String screen = System.getProperty("start.screen", "");
            if (!screen.isEmpty()) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(screen));
                String extra = System.getProperty("start.extra", "");
                if (!extra.isEmpty()) {
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
                launch(intent);
            }
            if (Boolean.getBoolean("start.back")) {
                top.onBackPressed();
                settle();
            }
            show();
        } finally {
            server.stop();
        }
    }

    /** The watch stand-in advertises, stored as the watch the user bound: the app's service connects to it. */
    private static void bindWatch() {
        StubWatch.start();
        cn.ralravik.util.SharedPreferenceUtils.getInstance().setBlueAddress(StubWatch.ADDRESS);
        cn.ralravik.util.SharedPreferenceUtils.getInstance().setBlueDeviceName("K6 Watch");
        // The link keeps the address too (K6BlueTools.setBlueAddress on binding), for the service's reconnect.
        RuntimeEnvironment.getApplication().getSharedPreferences("ce_k6_proxy", 0).edit()
                .putString("blue_address", StubWatch.ADDRESS).commit();
    }

    /** An account the user made earlier; the server answers 108 when it is there already. */
    private static void register(int port, String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/YueDongService/user/register.do").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("phone=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        c.getResponseCode();
        c.disconnect();
    }

    private void launch(Intent intent) throws Exception {
        bringUp(intent);
        settle();
    }

    /** Brings up the activity the intent names, on top. */
    private void bringUp(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        top = controller.get();
        shown.add(controller);
    }

    /** Runs what is posted, for up to 5 s of the app's time, and brings up every activity started meanwhile. */
    private void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(70); // the app's own timers run in real time
            Intent next = shadowOf(top).getNextStartedActivity();
            Application app = RuntimeEnvironment.getApplication();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                bringUp(next);
                i = 0;
            }
            for (int j = shown.size() - 1; top.isFinishing() && j >= 0; j--) {
                top = shown.get(j).get();
            }
        }
    }

    private void show() throws Exception {
        View root = top.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        if (owner != top) {
            dialog = null; // an earlier screen's, under this one
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, "screen.png");
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(root, canvas, View.MeasureSpec.EXACTLY);
        if (dialog != null && dialog.isShowing()) {
            canvas.drawColor(0x99000000);
            View window = dialog.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            canvas.translate(0, (1280 - window.getMeasuredHeight()) / 2f);
            draw(window, canvas, View.MeasureSpec.AT_MOST);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + top.getClass().getName() + " (" + png.getPath() + ")");
        print(root);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void draw(View view, Canvas canvas, int heightMode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, heightMode));
        view.layout(0, 0, 720, view.getMeasuredHeight());
        view.draw(canvas);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}

/*
 * Robolectric tests that open three debug screens and check what their controls do: the GPS
 * screen's switch, the home chart screen's tabs and its add button, which writes a step record to
 * the database, and the ruler screen's fields, which change what the slide column chart draws.
 * Drawings are compared as bitmaps, so native graphics mode is used to render real pixels.
 */
package cn.ralravik.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import cn.evdarex.apexbit.R;
import cn.ralravik.data.sql.dao.DevSportDao;
import cn.ralravik.data.sql.entity.DevSport;
import cn.ralravik.debug.GPSTest.YDGPSTestActivity;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.view.SlideColumnChartView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The debug screens open and respond. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugScreensTest {

    @Test
    public void theGpsSwitchClearsTheReadingOnlyWhenThePersonPressesIt() {
        YDGPSTestActivity gps = Robolectric.buildActivity(YDGPSTestActivity.class).setup().get();
        TextView detail = gps.findViewById(R.id.tv_gps_detail);
        Switch gpsSwitch = gps.findViewById(R.id.sw_gps);
        // The reading is set first so that clearing it can be seen; setting the switch from code
        // alone must leave the text in place.
        detail.setText("fix 3");
        gpsSwitch.setChecked(true);
        assertEquals("fix 3", detail.getText().toString());
        // Pressing before the click makes the change look like a touch, and the test expects only
        // that path to empty the detail text.
        gpsSwitch.setPressed(true);
        gpsSwitch.performClick();
        assertEquals("", detail.getText().toString());
    }

    @Test
    public void theChartTabsPickTheKindAndAddStoresARecordMadeOfTheTime() {
        // The record is stored for user 5, the same user queried below as the string "5".
        SharedPreferenceUtils.getInstance().setUserId(5);
        TestHomeChartActivity chart = Robolectric.buildActivity(TestHomeChartActivity.class).setup().get();
        chart.findViewById(R.id.tv_sleep).performClick();
        // The sleep tab sets the chart's type field to 4.
        assertEquals(4, chart.type);
        SystemClock.sleep(600);
        // The clock is read as HHmm just before adding. At 14:07, time is 1407, so the record
        // should hold 1407 steps and a distance of (int) (1407 * 0.8) = 1125.
        int time = Integer.parseInt(new SimpleDateFormat("HHmm").format(new Date()));
        chart.findViewById(R.id.tv_gg).performClick();
        // The query window is the last 60 seconds in Unix seconds, which covers the record just
        // added.
        long now = System.currentTimeMillis() / 1000;
        List<DevSport> stored = new DevSportDao().getDataList("5", now - 60, now);
        assertEquals(1, stored.size());
        assertEquals(time, stored.get(0).getWalkSteps());
        assertEquals((int) (time * 0.8), stored.get(0).getDistance());
    }

    /**
     * computeScroll advances any running scroll before drawing, so the bitmap shows the chart's
     * current position at the view's laid-out size.
     */
    private static Bitmap draw(SlideColumnChartView view) {
        view.computeScroll();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void theRulerFieldsDriveTheColumnChart() {
        TestRulerViewActivity ruler = Robolectric.buildActivity(TestRulerViewActivity.class).setup().get();
        SlideColumnChartView view = ruler.findViewById(R.id.ruler_view);
        Bitmap first = draw(view);
        ((EditText) ruler.findViewById(R.id.et_pos)).setText("5");
        // Real time passes so the chart's response to the new position shows up in the next
        // drawing.
        SystemClock.sleep(1000);
        assertFalse(first.sameAs(draw(view)));

        // This is a fresh baseline after the scroll, so the last check sees only the effect of the
        // text check box and the top button.
        Bitmap scrolled = draw(view);
        ((CheckBox) ruler.findViewById(R.id.cb_with_text)).setChecked(false);
        assertFalse(view.isWithText());
        // Unchecking only flips isWithText; the redraw after the top button must then differ from
        // the scrolled picture.
        ruler.findViewById(R.id.btn_top).performClick();
        assertFalse(scrolled.sameAs(draw(view)));
    }
}

/*
 * Robolectric tests of custom views: the height ruler inside its fragment, the step progress ring
 * and its dashed background, the switch button's listener and the repeat-days dialog's week mask.
 * Where drawing is checked, views are measured and laid out by hand at 500 by 500 px. The shadow
 * canvas then records each arc a draw makes.
 */
package cn.ralravik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

import cn.evdarex.apexbit.R;
import cn.ralravik.FirstProfile.Fragment.HeightFragment;
import cn.ralravik.FirstProfile.View.RulerView;

/** The custom views' rules that the profile, notification and alarm screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void heightRulerReportsTheValueItIsSetToAndDraggedTo() {
        // A bare activity hosts the fragment; commitNow attaches it synchronously so its views can
        // be found at once.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, new HeightFragment()).commitNow();
        TextView value = activity.findViewById(R.id.pro_profileheight_value);
        assertEquals("170", value.getText().toString());

        // A tick is 10 px at the test's density: dragging 100 px to the left moves 10 steps up.
        RulerView ruler = activity.findViewById(R.id.ruler_height);
        // The finger goes down at x 300, moves to x 200 and lifts where the move ended. At 10 px a
        // tick, 100 px gives 170 + 10 = 180.
        ruler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        ruler.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 200, 10, 0));
        ruler.onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 200, 10, 0));
        assertEquals("180", value.getText().toString());
    }

    @Test
    public void stepRingsSitInsideTheirEdgesAndShowTheLatestProgressInTheirColour() {
        Context context = RuntimeEnvironment.getApplication();
        int size = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY);
        HomeStepProgressBar ring = new HomeStepProgressBar(context);
        ring.measure(size, size);
        // Laid out by hand at 500 by 500 px, since no window measures it.
        ring.layout(0, 0, 500, 500);
        // a day at half its goal, a quarter arriving during its run, then another day at a tenth
        ring.setCurrentDegree(0.5f);
        ring.setCurrentDegree(0.25f);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ring.setCurrentDegree(0.1f);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Canvas canvas = new Canvas();
        ring.draw(canvas);
        // 36 degrees in arcs of 2, on a ring a fifth of the size thick whose middle is 50 px in
        ShadowCanvas drawn = shadowOf(canvas);
        // 0.1 of 360 degrees is 36, drawn as 18 arcs of 2 degrees.
        assertEquals(18, drawn.getArcPaintHistoryCount());
        // The stroke is 500 / 5 = 100 px, so the arc's path runs 50 px inside each edge, from 50
        // to 450.
        assertEquals(new RectF(50, 50, 450, 450), drawn.getDrawnArc(0).oval);
        assertEquals(100f, drawn.getDrawnArc(0).paint.getStrokeWidth(), 0f);

        HomeStepProgressBarBg dashes = new HomeStepProgressBarBg(context);
        dashes.measure(size, size);
        dashes.layout(0, 0, 500, 500);
        // drawn in the highlight colour while the white status is on, then in its own once it is off
        dashes.showWhiteStatus(true);
        dashes.startAnimation();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // This draw, made while white status is on, goes to a discarded canvas; only the draw
        // after switching it off is checked.
        dashes.draw(new Canvas());
        dashes.showWhiteStatus(false);
        canvas = new Canvas();
        dashes.draw(canvas);
        drawn = shadowOf(canvas);
        // The dashes draw 120 arcs on the same 50 to 450 oval, in color_251E39 once white status
        // is off.
        assertEquals(120, drawn.getArcPaintHistoryCount());
        assertEquals(new RectF(50, 50, 450, 450), drawn.getDrawnArc(0).oval);
        assertEquals(context.getColor(R.color.color_251E39), drawn.getDrawnArc(0).paint.getColor());
    }

    @Test
    public void switchReportsTapsButNotStatesSetByCode() {
        List<Boolean> reported = new ArrayList<>();
        MySwitchButton button = new MySwitchButton(RuntimeEnvironment.getApplication());
        // Each reported state is appended in order, so the list shows both how many reports there
        // were and their values.
        button.setmOnSwithButonChangedListener(reported::add);
        // A state set from code must not reach the listener.
        button.setOpen(true);
        button.performClick();
        button.performClick();
        assertEquals(2, reported.size());
        // The first tap closes the open switch and reports false; the second opens it and reports
        // true.
        assertFalse(reported.get(0));
        assertTrue(reported.get(1));
    }

    @Test
    public void repeatDialogKeepsTheTopBitOfTheWeekMask() {
        Context context = RuntimeEnvironment.getApplication();
        RemindRepeatDialog dialog = new RemindRepeatDialog(context, false);
        // All seven low bits set with the top bit clear reads back as 0x80, while 0xFF reads back
        // unchanged.
        dialog.setRepeat((byte) 0x7F);
        assertEquals((byte) 0x80, dialog.getRepeat());
        dialog.setRepeat((byte) 0xFF);
        assertEquals((byte) 0xFF, dialog.getRepeat());
        dialog.setRepeat((byte) 0x85);
        // The content frame's first child holds the day check boxes in order.
        LinearLayout days = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(R.id.fl_content)).getChildAt(0);
        ((CheckBox) days.getChildAt(2)).setChecked(false);
        // 0x85 is 1000 0101; unchecking the box at index 2 clears 0x04, leaving 0x81 with the top
        // bit kept.
        assertEquals((byte) 0x81, dialog.getRepeat());
    }
}

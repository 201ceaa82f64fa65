package cn.ralravik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evdarex.apexbit.R;
import cn.ralravik.FirstProfile.Fragment.HeightFragment;
import cn.ralravik.FirstProfile.View.RulerView;

/** The custom views' rules that the profile, notification and alarm screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void heightRulerReportsTheValueItIsSetToAndDraggedTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, new HeightFragment()).commitNow();
        TextView value = activity.findViewById(R.id.pro_profileheight_value);
        assertEquals("170", value.getText().toString());

        // A tick is 10 px at the test's density: dragging 100 px to the left moves 10 steps up.
        RulerView ruler = activity.findViewById(R.id.ruler_height);
        ruler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        ruler.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 200, 10, 0));
        ruler.onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 200, 10, 0));
        assertEquals("180", value.getText().toString());
    }

    @Test
    public void switchReportsTapsButNotStatesSetByCode() {
        List<Boolean> reported = new ArrayList<>();
        MySwitchButton button = new MySwitchButton(RuntimeEnvironment.getApplication());
        button.setmOnSwithButonChangedListener(reported::add);
        button.setOpen(true);
        button.performClick();
        button.performClick();
        assertEquals(2, reported.size());
        assertFalse(reported.get(0));
        assertTrue(reported.get(1));
    }

    @Test
    public void repeatDialogKeepsTheTopBitOfTheWeekMask() {
        Context context = RuntimeEnvironment.getApplication();
        RemindRepeatDialog dialog = new RemindRepeatDialog(context, false);
        dialog.setRepeat((byte) 0x7F);
        assertEquals((byte) 0x80, dialog.getRepeat());
        dialog.setRepeat((byte) 0xFF);
        assertEquals((byte) 0xFF, dialog.getRepeat());
        dialog.setRepeat((byte) 0x85);
        LinearLayout days = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(R.id.fl_content)).getChildAt(0);
        ((CheckBox) days.getChildAt(2)).setChecked(false);
        assertEquals((byte) 0x81, dialog.getRepeat());
    }
}

/*
 * Connects StubWatch first, then opens YDUnitSettingActivity in its user-settings mode and clicks
 * one option in each unit group. It then checks the selection, the indexes stored in
 * SharedPreferenceUtils and the data of the last type-103 command. A second opening of the screen
 * shows that the choices are read back from storage.
 */
package cn.ralravik.UnitSetting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.watch.StubWatch;

/** Each unit group keeps one choice, stored as its index and sent to the watch stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YDUnitSettingActivityTest {

    /**
     * The FROM_MARKER_USER_SET extra opens the screen as reached from the settings, and in that
     * mode the ll_complete row is expected to stay hidden.
     */
    private static YDUnitSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YDUnitSettingActivity.class)
                .putExtra(YDUnitSettingActivity.FROM_MARKER, YDUnitSettingActivity.FROM_MARKER_USER_SET);
        return Robolectric.buildActivity(YDUnitSettingActivity.class, intent).setup().get();
    }

    /**
     * Idles after each click, so the work the click posts has run before anything is checked.
     */
    private static void click(YDUnitSettingActivity units, int id) {
        units.findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void eachGroupKeepsOneChoiceStoredAsItsIndexAndTheWatchGetsThem() {
        // The watch is started and connected, each step idled through, before the screen opens, so
        // the clicks meet a live link.
        StubWatch watch = StubWatch.start();
        Host.idle();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        Host.idle();
        YDUnitSettingActivity units = open();
        assertEquals(View.GONE, units.findViewById(R.id.ll_complete).getVisibility());
        assertTrue(units.findViewById(R.id.tv_km).isSelected());
        click(units, R.id.tv_miles);
        // Pounds then stones: the later click in the weight group replaces the earlier one,
        // leaving stones, stored as index 2.
        click(units, R.id.tv_pounds);
        click(units, R.id.tv_stones);
        click(units, R.id.tv_Fahrenheit);
        assertFalse(units.findViewById(R.id.tv_km).isSelected());
        assertFalse(units.findViewById(R.id.tv_kg).isSelected());
        assertFalse(units.findViewById(R.id.tv_pounds).isSelected());
        assertFalse(units.findViewById(R.id.tv_Centigrade).isSelected());
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance();
        assertEquals(1, sp.isLengthUnit());
        assertEquals(2, sp.isWeightUnit());
        assertEquals(1, sp.isTemperatureUnit());
        // The weight index 2 comes first, followed by the other two groups' indexes, both 1 here.
        assertArrayEquals(new byte[]{2, 1, 1}, watch.lastCommand(103).getData());

        YDUnitSettingActivity again = open();
        assertTrue(again.findViewById(R.id.tv_miles).isSelected());
        assertTrue(again.findViewById(R.id.tv_stones).isSelected());
        assertTrue(again.findViewById(R.id.tv_Fahrenheit).isSelected());
    }
}

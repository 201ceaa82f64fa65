/*
 * Builds V2MusicControlActivity through Robolectric's full lifecycle, then checks that the
 * binding's view fields are the very views found by id in the layout and that the activity exposes
 * a view model.
 */
package cn.dradanor.view.activity.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import cn.dradanor.view.activity.V2MusicControlActivity;
import cn.dradanor.vm.V2MusicControlVM;
import cn.evdarex.apexbit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A data-binding screen: its binding comes back from DataBindingUtil through the mapper, with its views. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void theScreensBindingHoldsItsLayoutsViews() {
        V2MusicControlActivity activity = Robolectric.buildActivity(V2MusicControlActivity.class).setup().get();
        // assertSame compares identity, so a binding that inflated a second copy of the layout
        // would fail here even if its views looked equal.
        assertSame(activity.findViewById(R.id.recyclerView), activity.bindingView.recyclerView);
        assertSame(activity.findViewById(R.id.tv_music_app_name), activity.bindingView.tvMusicAppName);
        assertNotNull((V2MusicControlVM) activity.getViewModel());
    }
}

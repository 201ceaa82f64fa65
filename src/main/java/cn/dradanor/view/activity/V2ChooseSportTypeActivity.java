/*
 * A fragment opens this screen with a list of sport types. The tapped type goes back to that
 * fragment's onActivityResult under CHOOSE_RESULT, and the screen closes.
 */
package cn.dradanor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.dradanor.entity.SportType;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.ChooseSportTypeAdatper;
import cn.dradanor.vm.base.NoViewModel;
import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityChooseSportBinding;

import java.util.ArrayList;

/**
 * 选择运动类型：点一种运动，它作为 "CHOOSE_RESULT" 交回给打开这里的页面
 */
public class V2ChooseSportTypeActivity extends BaseActivity<NoViewModel, V2ActivityChooseSportBinding> {
    /**
     * Intent key for the ArrayList of sport types to show.
     */
    public static final String SPORT_TYPE_LIST = "SPORT_TYPE_LIST";
    public static final String CHOOSE_RESULT = "CHOOSE_RESULT";

    /**
     * Started through the fragment, so the result goes to that fragment's onActivityResult with
     * requestCode.
     */
    public static void startChooseSport(Fragment fragment, ArrayList<SportType> sportTypeList, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), V2ChooseSportTypeActivity.class);
        intent.putExtra(SPORT_TYPE_LIST, sportTypeList);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_choose_sport);
        setTitle(R.string.choose_sport);
        // The extra must be an ArrayList of SportType, as startChooseSport puts it.
        ChooseSportTypeAdatper adapter = new ChooseSportTypeAdatper((ArrayList<SportType>) getIntent().getSerializableExtra(SPORT_TYPE_LIST));
        adapter.setOnItemClickListener(new ChooseSportTypeAdatper.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SportType sportType) {
                // Leaving with Back instead sends RESULT_CANCELED with no data.
                setResult(Activity.RESULT_OK, new Intent().putExtra(CHOOSE_RESULT, sportType));
                finish();
            }
        });
        // Three types per row.
        bindingView.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.recyclerView.setAdapter(adapter);
    }
}

/*
 * Shows a paged two-column grid of downloadable watch faces for the face type and device id given
 * to startActivity, and lets the user pick one to send to the watch. onCreate copies the intent
 * extras into the view model, requests the first page and then reacts to three LiveData streams.
 * requestListData fills or extends the grid, showNetErrorToast ends a refresh and may swap in the
 * empty view, and choiceJsonObject opens V2BleFileDownLoadActivity. Picking a face needs a confirm
 * in a dialog and a connected Bluetooth link before viewModel.downloadChoiceFile runs. On a
 * successful download result, the chosen file from the view model is returned to the caller and
 * the screen closes.
 */
package cn.dradanor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityPhoto1Binding;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.FileUtil;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.dialog.CustomDialog;
import cn.dradanor.entity.FaceMoreDetailBean;
import cn.dradanor.utils.GridDividerItemDecoration;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.MoreWatchFaceAdapter2;
import cn.dradanor.vm.V2ChoiceClockdialVM;
import cn.dradanor.vm.V2MoreWatchFaceVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The type arguments bind the view model and the binding of v2_activity_photo1; viewModel and
 * bindingView used below are inherited from BaseActivity.
 */
public class V2MoreWatchFaceActivity extends BaseActivity<V2MoreWatchFaceVM, V2ActivityPhoto1Binding> implements View.OnClickListener {
    /**
     * Extra key under which onActivityResult hands the chosen file back to whoever started this
     * screen.
     */
    public static final String CHOICEMOREDEFAULT = "CHOICEMOREDEFAULT";
    private GridLayoutManager mGridLayoutManager;
    /**
     * Set on every grid tap but read only when the dialog's confirm button is pressed, so the most
     * recent tap is the one downloaded.
     */
    private FaceMoreDetailBean curentFile;
    public static final String MOREDEFAULT = "moredefault";
    public static final String MOREWATCH_FACETYPE = "MOREWATCH_FACETYPE";
    public static final String MOREWATCH_DEVICEID = "MOREWATCH_DEVICEID";
    /**
     * Computed once when the class loads, so it keeps the value customId had at that moment even
     * if V2ChoiceClockdialVM.customId changes later.
     */
    public static String myDefaultFilePath = FileUtil.getSDPath() + File.separator + "KronosFit" + File.separator + V2ChoiceClockdialVM.WATCH_MAIN_PATH + File.separator + V2ChoiceClockdialVM.customId + File.separator;
    public static final String moredefault = "moredefault";
    private MoreWatchFaceAdapter2 moreWatchFaceAdapter;
    /**
     * Request code for the download screen; only results carrying it are handled in
     * onActivityResult.
     */
    private final static int REQUESTDOWNLOAD = 1001;

    /**
     * The caller receives the outcome in its own onActivityResult under requestCode; with
     * RESULT_OK the data carries the chosen file under CHOICEMOREDEFAULT.
     */
    public static void startActivity(AppCompatActivity activity, int requestCode, int facetype, int deviceid) {
        Intent intent = new Intent(activity, V2MoreWatchFaceActivity.class);
        intent.putExtra(MOREWATCH_FACETYPE, facetype);
        intent.putExtra(MOREWATCH_DEVICEID, deviceid);
        activity.startActivityForResult(intent, requestCode);
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(bindingView.rootView)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_photo1);
        initImmersionBar();
        setTitle(R.string.watch_face_more_title);
        refreshWhiteBg();

        bindingView.recyclerView.setLayoutManager(mGridLayoutManager = new GridLayoutManager(this, 2));

        bindingView.recyclerView.addItemDecoration(new GridDividerItemDecoration(this, 2));
        bindingView.recyclerView.setHasFixedSize(true);

        // Missing extras fall back to 0 for the face type and 18 for the device id. Both must be
        // on the view model before refreshData so the first request uses them.
        facetype = getIntent().getIntExtra(MOREWATCH_FACETYPE, 0);
        viewModel.faceType = facetype;
        viewModel.deviceId = getIntent().getIntExtra(MOREWATCH_DEVICEID, 18);
        viewModel.refreshData();
        // The adapter starts empty; rows arrive only through the requestListData observer.
        moreWatchFaceAdapter = new MoreWatchFaceAdapter2(new ArrayList<>());
        moreWatchFaceAdapter.setFacetype(facetype);
        bindingView.recyclerView.setAdapter(moreWatchFaceAdapter);
        bindingView.btnRetry.setOnClickListener(this);

        // Fires once downloadChoiceFile has produced the JSON for the chosen face. Its string form
        // goes to the download screen, whose result returns here with REQUESTDOWNLOAD.
        viewModel.choiceJsonObject.observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                Lg.e("V2MoreWatchFaceActivity", "jsonObject=" + jsonObject.toString());
                dismissLoading();
                V2BleFileDownLoadActivity.startActivityForResult(V2MoreWatchFaceActivity.this, jsonObject.toString(), REQUESTDOWNLOAD);

            }
        });
        moreWatchFaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Lg.e("V2MoreWatchFaceActivity", "position=" + position);
                Lg.e("V2MoreWatchFaceActivity", new Gson().toJson(moreWatchFaceAdapter.getData().get(position)));
                // position indexes the adapter's current data, which includes every page appended
                // by load-more.
                curentFile = moreWatchFaceAdapter.getData().get(position);
                Lg.e("V2MoreWatchFaceActivity", "curentFile:" + new Gson().toJson(curentFile));
                showDownLoadWatchFaceDialog();
            }
        });
        // The indicator stays up until either requestListData or showNetErrorToast delivers a
        // value.
        showLoading();
        viewModel.requestListData.observe(this, new Observer<List<FaceMoreDetailBean>>() {
            @Override
            public void onChanged(List<FaceMoreDetailBean> fileinfo) {
                dismissLoading();
                Log.d("devtag", "fileinfo=" + fileinfo);
                // A successful reply brings the list back even if an earlier error had switched to
                // the empty view.
                showData(true);
                // status 1002: a further page was loaded, append it; otherwise replace the list
                if (viewModel.v2RefreshHelper.getStatus() == 1002) {
                    bindingView.refreshLayout.finishLoadMore();
                    moreWatchFaceAdapter.addData(fileinfo);
                } else {
                    bindingView.refreshLayout.finishRefresh();
                    moreWatchFaceAdapter.setList(fileinfo);
                }
            }
        });
        viewModel.showNetErrorToast.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissLoading();
                // The failed refresh or load-more ends, so the next pull starts one again.
                bindingView.refreshLayout.finishRefresh();
                bindingView.refreshLayout.finishLoadMore();
                // An empty message leaves the current list or empty view as it is.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                showData(false);
                ToastUtil.showToast(V2MoreWatchFaceActivity.this, s);
            }
        });

        // Whether the reply to this request replaces or extends the grid is decided by the refresh
        // helper's status in the list observer above.
        bindingView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showData(true);
                viewModel.refreshData();
            }
        });


        bindingView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                showData(true);
                viewModel.loadMoreData();
            }
        });
    }

    private CustomDialog dialog;
    private int facetype;

    /**
     * The dialog is built once and reused, and its listeners read curentFile at click time.
     * Confirming starts the download only while K6BlueTools reports a connection; otherwise a
     * toast appears and no loading indicator is shown.
     */
    private void showDownLoadWatchFaceDialog() {
        if (dialog == null) {
            dialog = new CustomDialog(this);
            dialog.setText(getString(R.string.prompt),
                    getString(R.string.download_this_dial),
                    getString(R.string.select_picture_cancel), getString(R.string.CE_Affirm));
            dialog.setOnLeftBtnListener(v -> dialog.dismiss());
            dialog.setOnRightBtnListener(v -> {
                dialog.dismiss();
                if (K6BlueTools.isConnectOk()) {
                    showLoading();
                    Lg.e("V2MoreWatchFaceActivity", "setOnRightBtnListener,curentFile=" + new Gson().toJson(curentFile));
                    viewModel.downloadChoiceFile(curentFile);

                } else {
                    ToastUtil.showToast(getApplication(), R.string.device_not_connected);
                }

            });
        }
        dialog.show();
    }

    /**
     * Exactly one of the list container and the empty container is visible after each call.
     */
    private void showData(boolean ok) {
        if (ok) {
            bindingView.llData.setVisibility(View.VISIBLE);
            bindingView.llNoData.setVisibility(View.GONE);
        } else {
            bindingView.llData.setVisibility(View.GONE);
            bindingView.llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 安卓内部activit相互跳转返回值处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is reported as device not connected, and the indicator
        // shown on confirm is dismissed. The screen stays open so another face can be picked.
        if (requestCode == REQUESTDOWNLOAD) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra(CHOICEMOREDEFAULT, viewModel.currentChoiceFile);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                dismissLoading();
                ToastUtil.showToast(getApplication(), R.string.device_not_connected);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The retry button shows no loading indicator; the view switches back to the list only
        // when requestListData delivers.
        viewModel.refreshData();
    }

}

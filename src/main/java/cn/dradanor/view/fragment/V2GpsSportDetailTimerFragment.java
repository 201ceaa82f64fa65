/*
 * Drives the live timer screen of a GPS sport session from the view model owned by the host
 * activity. onStart wires the buttons and observes that model's LiveData to update the title,
 * elapsed time, GPS signal level and the summary view. Button clicks and long-press completions
 * call back into the view model, while the sportStatus observer swaps the visible button set and
 * slides the stop button. A circular reveal built from the shared timeGPSSportAnim bitmap and
 * geometry plays on the way to the map and again when this screen becomes visible. The
 * animationStart flag is shared by the click handler and the slide animations, and it blocks
 * session buttons while a slide runs.
 */
package cn.dradanor.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2FragmentGpsSportDetailTimerBinding;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.ToastUtil;
import cn.ralravik.view.GpsSportTestInterfaceView;
import cn.ralravik.view.roundprogressbtn.RoundProgressBtn;
import cn.dradanor.dialog.CustomDialog;
import cn.dradanor.entity.GpsSportTypeConfigItem;
import cn.dradanor.entity.SportType;
import cn.dradanor.utils.GpsSportHelper.GSState;
import cn.dradanor.view.activity.V2GpsSportActivity;
import cn.dradanor.view.activity.V2GpsSportSettingActivity;
import cn.dradanor.view.fragment.base.BaseFragment;
import cn.dradanor.vm.V2GpsSportVM;
import cn.dradanor.vm.base.NoViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.yuedong.v2.gps.map.gpsutils.HhMmSs;

public class V2GpsSportDetailTimerFragment extends BaseFragment<NoViewModel, V2FragmentGpsSportDetailTimerBinding> implements View.OnClickListener, RoundProgressBtn.OnProgressTouchListener, GpsSportTestInterfaceView.GpsSportTestOnclickCallBack {
    /**
     * Set only in onStart by casting the host activity, so the host must be a V2GpsSportActivity.
     * Any method that runs before the first onStart sees null here.
     */
    V2GpsSportVM v2GpsSportVM;

    /**
     * Request code that onActivityResult matches to tell the settings screen's return apart from
     * other results.
     */
    private static final int REQUEST_SETTING = 500;

    public static Bitmap bitmap;
    public static Animator circularReveal;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * Shows the sport name alone when out is null, otherwise the name, a colon and out. For
     * example, name "Run" and out "P" give "Run:P". The call does nothing if there is no sport
     * type yet or the layout has no tv_title.
     */
    private void setTitle(SportType sportType, String out) {
        TextView tvTitle = bindingView.rootView.findViewById(R.id.tv_title);
        if (sportType != null && tvTitle != null) {
            tvTitle.setText(sportType.name + (out == null ? "" : ":" + out));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        initImmersionBar();
        bindingView.stop.setOnProgressTouchListener(V2GpsSportDetailTimerFragment.this);
        bindingView.locked.setOnProgressTouchListener(V2GpsSportDetailTimerFragment.this);
        bindingView.restart.setOnClickListener(V2GpsSportDetailTimerFragment.this);
        bindingView.pause.setOnClickListener(V2GpsSportDetailTimerFragment.this);
        bindingView.map.setOnClickListener(V2GpsSportDetailTimerFragment.this);
        bindingView.stop.setOnClickListener(V2GpsSportDetailTimerFragment.this);
        bindingView.locked.setOnClickListener(V2GpsSportDetailTimerFragment.this);
        bindingView.unlocked.setOnClickListener(V2GpsSportDetailTimerFragment.this);
        bindingView.setting.setOnClickListener(V2GpsSportDetailTimerFragment.this);

        bindingView.gpsSportTopView.setCallBack(this);

        // The view model is fetched again on each start, so the observers below always bind to the
        // host's current instance.
        v2GpsSportVM = ((V2GpsSportActivity) getActivity()).getViewModel();
        Log.d("dev1", "V2GpsSportDetailTimerFragment=" + v2GpsSportVM);

        // Each start observes again, so the observers of the last start go first.
        v2GpsSportVM.sportType.removeObservers(this);
        v2GpsSportVM.sportType.observe(this, new Observer<SportType>() {
            @Override
            public void onChanged(SportType sportType) {
                setTitle(sportType, null);
            }
        });

        v2GpsSportVM.devMixSportMutableLiveData.removeObservers(this);
        v2GpsSportVM.devMixSportMutableLiveData.observe(this, new Observer<DevMixSport>() {
            @Override
            public void onChanged(DevMixSport devMixSport) {
                Log.d("dev1", "onchange = " + devMixSport);
                bindingView.gpsSportTopView.setDevMixSport(devMixSport);
            }
        });
        v2GpsSportVM.uiAction.removeObservers(this);
        v2GpsSportVM.uiAction.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });

        v2GpsSportVM.showTime.removeObservers(this);
        v2GpsSportVM.showTime.observe(this, new Observer<HhMmSs>() {
            @Override
            public void onChanged(HhMmSs time) {
                if (time != null) {
                    Log.e("dev2", "Time ===>>>" + time.toString());
                    bindingView.gpsSportTopView.setTime(time.toString());
                }
            }
        });

        v2GpsSportVM.locationMutableLiveData.removeObservers(this);
        v2GpsSportVM.locationMutableLiveData.observe(this, new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                if (location == null) return;

                Log.d("dev1", "" + location.getAccuracy());
                // Accuracy is in metres and is truncated to an int for the level, so 12.7 becomes
                // 12.
                bindingView.gpsSignLevel.setLevel((int) location.getAccuracy());
            }
        });
        v2GpsSportVM.sportStatus.removeObservers(this);
        v2GpsSportVM.sportStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer sportStatus) {
                // In the paused state only restart, map and stop stay visible. The stop button
                // then slides back from the restart position, and the long-press stop tip is
                // shown.
                if (sportStatus == V2GpsSportVM.STATUS_PAUSE) {
                    showBtn(true, false, true, true, false, false);
                    pauseAnnimation();
                    setTitle(v2GpsSportVM.sportType.getValue(), getString(R.string.liu_pause));
                    showStopTip();
                } else if (sportStatus == V2GpsSportVM.STATUS_RUNNING) {
                    // Clicks stay blocked until the slide's end listener clears the flag, so a
                    // second pause or restart can't start mid-animation.
                    animationStart = true;
                    dismissTip();
                    restartAnnimation(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Once running, the visible set is pause, map and unlocked, and the
                            // title drops its pause suffix.
                            showBtn(false, true, true, false, false, true);
                            animationStart = false;
                            setTitle(v2GpsSportVM.sportType.getValue(), null);
                        }
                    });
                }
            }
        });

        v2GpsSportVM.showNoSaveTip.removeObservers(this);
        v2GpsSportVM.showNoSaveTip.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLengthEnough) {
                // Only an explicit true shows the toast. Null and false are ignored.
                if (showLengthEnough != null && showLengthEnough) {
                    ToastUtil.showToast(getActivity(), R.string.gps_sport_stop_show_atleast_length_content);
                }
            }
        });

        // Shows the map button only when the sport type's test-interface config lists "map".
        // INVISIBLE keeps its slot in the layout, and showBtn may change this later.
        if (GpsSportTypeConfigItem.hasConfig("map", v2GpsSportVM.mGpsSportTypeConfigItem.getTestInterfaceDisplay())) {
            bindingView.map.setVisibility(View.VISIBLE);
        } else {
            bindingView.map.setVisibility(View.INVISIBLE);
        }
        // A failure while configuring the summary view is printed and otherwise ignored, so the
        // rest of the screen still starts.
        try {

            bindingView.gpsSportTopView.configSummaryDisplay(v2GpsSportVM.mGpsSportTypeConfigItem);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The snapshot overlay is hidden first, and then the reveal plays it again only if a map
     * bitmap exists.
     */
    @Override
    protected void onVisible() {
        super.onVisible();

        bindingView.view.setVisibility(View.GONE);

        RevealEffectAnimationIn();
    }

    /**
     * Hides the snapshot overlay on every resume so a stale image from an earlier reveal isn't
     * left over the timer.
     */
    @Override
    public void onResume() {
        super.onResume();

        bindingView.view.setVisibility(View.GONE);
        Log.d("dev1", "onresurm");
    }

    /**
     * Each flag maps to VISIBLE or GONE through getVisible. The map button is the exception and
     * follows the rule below.
     */
    private void showBtn(boolean restart, boolean pause, boolean map, boolean stop, boolean locked, boolean unlocked) {
        bindingView.restart.setVisibility(getVisible(restart));
        bindingView.pause.setVisibility(getVisible(pause));
        // Without GPS tracking in the session state, a map request becomes INVISIBLE rather than
        // VISIBLE, so the button keeps its space but can't be seen.
        if (v2GpsSportVM.iGSState.hasSport(GSState.GPS_ACTION)) {
            bindingView.map.setVisibility(getVisible(map));
        } else {
            if (map)
                bindingView.map.setVisibility(View.INVISIBLE);
            else
                bindingView.map.setVisibility(View.GONE);

        }
        bindingView.stop.setVisibility(getVisible(stop));
        bindingView.locked.setVisibility(getVisible(locked));
        bindingView.unlocked.setVisibility(getVisible(unlocked));
    }


    /**
     * Runs whenever the settings screen returns, whatever its result code. The view model
     * reapplies the settings, and the keep-screen-on window flag then follows the stored
     * preference.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING) {
            v2GpsSportVM.processSetting();

            if (SharedPreferenceUtils.getInstance().getGPSSettingScreenOn()) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }


    /**
     * Clears keep-screen-on so the flag set after settings doesn't outlive this screen on the host
     * window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Starts true, so restart, pause, locked and unlocked clicks are ignored until the first slide
     * animation finishes and sets it to false.
     */
    boolean animationStart = true;

    /**
     * Setting and map are handled before the animationStart check, so they still work while a
     * slide is running.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.setting) {
            startActivityForResult(new Intent(getContext(), V2GpsSportSettingActivity.class), REQUEST_SETTING);
            return;
        }
        // The circle is measured first because RevealEffectAnimationOut reads its centre and radii
        // from timeGPSSportAnim.
        if (v.getId() == R.id.map) {
            measureRevealCircle();
            RevealEffectAnimationOut();
        }
        // No later branch matches the map id, so a map click that passes this check does nothing
        // more.
        if (animationStart) return;

        if (v.getId() == R.id.restart) {
            v2GpsSportVM.restart();
        }
        if (v.getId() == R.id.pause) {
            v2GpsSportVM.setIsUserPause(true);
            v2GpsSportVM.pause();
        }
        if (v.getId() == R.id.locked) {
            // Once locked, the visible buttons are restart, map and locked.
            showBtn(true, false, true, false, true, false);
            v2GpsSportVM.locked();
        }
        // Leaves only the locked button visible and shows its long-press hint. The full button set
        // comes back through onFinish after that button is long-pressed.
        if (v.getId() == R.id.unlocked) {
            showBtn(false, false, false, false, true, false);
            v2GpsSportVM.unlocked();

            showLockedTip();
        }
    }

    /**
     * Shrinks the map snapshot from bigRadius down to smallRadius around the map button's centre,
     * then hides it. Radius values left from the last measureRevealCircle call are reused.
     */
    private void RevealEffectAnimationIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With no snapshot there is nothing to animate, so the overlay is just kept hidden.
            if (v2GpsSportVM.timeGPSSportAnim.bitmapMap == null) {
                bindingView.view.setVisibility(View.GONE);
                return;
            }
            bindingView.view.setImageBitmap(v2GpsSportVM.timeGPSSportAnim.bitmapMap);
            bindingView.view.setVisibility(View.VISIBLE);
            // The listener is added after start(), which still works because the end callback
            // fires later on the UI thread.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(bindingView.view,
                    v2GpsSportVM.timeGPSSportAnim.x,
                    v2GpsSportVM.timeGPSSportAnim.y,
                    (float) v2GpsSportVM.timeGPSSportAnim.bigRadius,
                    v2GpsSportVM.timeGPSSportAnim.smallRadius);
            circularReveal.setDuration(500);
            circularReveal.start();
            circularReveal.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    bindingView.view.setVisibility(View.GONE);
                }

            });
        }
    }

    /**
     * The reverse of RevealEffectAnimationIn: the snapshot grows from the map button outward, and
     * the map is shown only when the growth ends.
     */
    private void RevealEffectAnimationOut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With no snapshot the map opens at once, without the animation.
            if (v2GpsSportVM.timeGPSSportAnim.bitmapMap == null) {
                v2GpsSportVM.showMap();
                return;
            }
            bindingView.view.setImageBitmap(v2GpsSportVM.timeGPSSportAnim.bitmapMap);
            bindingView.view.setVisibility(View.VISIBLE);

            Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                    bindingView.view,
                    v2GpsSportVM.timeGPSSportAnim.x,
                    v2GpsSportVM.timeGPSSportAnim.y,
                    v2GpsSportVM.timeGPSSportAnim.smallRadius,
                    (float) v2GpsSportVM.timeGPSSportAnim.bigRadius
            );
            circularReveal.setDuration(500);
            circularReveal.start();
            circularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    v2GpsSportVM.showMap();
                }
            });

        }
    }

    /**
     * Works out the centre and radii of the circular reveal. The centre is the middle of the map
     * button in window coordinates, and y also adds half the width. bigRadius reaches from that
     * centre to the top-right corner of the root view. With x=540, y=1800 and a root width of
     * 1080, that is sqrt(540² + 1800²) ≈ 1879.
     */
    private void measureRevealCircle() {
        Activity activity = getActivity();
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        int[] location = new int[2];
        bindingView.map.getLocationInWindow(location);
        v2GpsSportVM.timeGPSSportAnim.x = (bindingView.map.getWidth() / 2 + location[0]);
        v2GpsSportVM.timeGPSSportAnim.y = (bindingView.map.getWidth() / 2 + location[1]);
        v2GpsSportVM.timeGPSSportAnim.smallRadius = bindingView.map.getWidth() / 3;
        double dx = Math.abs(v2GpsSportVM.timeGPSSportAnim.x - bindingView.rootView.getWidth());
        double dy = Math.abs(v2GpsSportVM.timeGPSSportAnim.y - 0);
        v2GpsSportVM.timeGPSSportAnim.bigRadius = Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Distance in pixels between the stop button's rest position and its slid position. It stays 0
     * until the first pause measures it, and pauseAnnimation relies on that zero to know it must
     * measure.
     */
    int transX;
    ObjectAnimator pauseAnimation;
    ObjectAnimator restartAnimation;
    /**
     * Used by both slides. The reveals use their own 500 ms.
     */
    int aniDuration = 400; //ms

    /**
     * Slides the stop button from -transX back to its laid-out position and clears animationStart
     * at the end, which unblocks clicks.
     */
    private void pauseAnnimation() {
        animationStart = true;
        // On the first pause the button may not have its size yet, so it is hidden and the
        // measurement is posted until after layout. This avoids a one-frame jump at the wrong
        // offset.
        if (transX == 0) {
            bindingView.stop.setVisibility(View.INVISIBLE);
            bindingView.stop.post(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bindingView.stop.getLayoutParams();
                    // For example, a left margin of 40 px with stop and restart each 200 px wide
                    // gives 40 + 100 + 100 = 240 px.
                    transX = params.leftMargin + bindingView.stop.getWidth() / 2 + bindingView.restart.getWidth() / 2;
                    pauseAnimation = ObjectAnimator.ofFloat(bindingView.stop, "translationX", -transX, 0);
                    pauseAnimation.setDuration(aniDuration);
                    pauseAnimation.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animationStart = false;
                        }
                    });
                    pauseAnimation.start();
                    bindingView.stop.setVisibility(View.VISIBLE);

                }
            });
        } else {
            pauseAnimation = ObjectAnimator.ofFloat(bindingView.stop, "translationX", -transX, 0);
            pauseAnimation.setDuration(aniDuration);
            pauseAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animationStart = false;
                }
            });
            pauseAnimation.start();

        }
    }

    /**
     * Slides stop from 0 to -transX, and the caller's listener then sets the running buttons. If
     * no pause has measured transX yet, the slide goes from 0 to 0 and just delays the listener by
     * aniDuration.
     */
    private void restartAnnimation(AnimatorListenerAdapter adapter) {
        restartAnimation = ObjectAnimator.ofFloat(bindingView.stop, "translationX", 0, -transX);
        restartAnimation.addListener(adapter);
        restartAnimation.setDuration(aniDuration);
        restartAnimation.start();
    }

    /**
     * Makes the status bar use dark icons and pads rootView below it as a title bar.
     */
    @Override
    public void initImmersionBar() {
        // For one device brand, below API 23 and only when a navigation bar is present,
        // full-screen mode is also requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.BRAND.equals("Huawei") && ImmersionBar.hasNavigationBar(getActivity())) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBar(bindingView.rootView).fullScreen(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBar(bindingView.rootView)
                    .init();
        }
    }

    private void dismissTip() {
        bindingView.llShowLongpressTip.setVisibility(View.INVISIBLE);
    }

    private void showStopTip() {
        bindingView.viewCenter.setVisibility(View.VISIBLE);
        bindingView.tvLongpressTip.setText(R.string.stop_longpress_tip);
        bindingView.llShowLongpressTip.setVisibility(View.VISIBLE);
    }

    private void showLockedTip() {
        bindingView.viewCenter.setVisibility(View.GONE);
        bindingView.tvLongpressTip.setText(R.string.locked_longpress_tip);
        bindingView.llShowLongpressTip.setVisibility(View.VISIBLE);
    }

    /**
     * Called when a long press begins on stop or locked. It shows the hint that matches the
     * button, and only the stop hint shows the centre view.
     */
    @Override
    public void onStart(RoundProgressBtn roundProgressBtn) {
        if (roundProgressBtn.getId() == R.id.stop) {
            bindingView.viewCenter.setVisibility(View.VISIBLE);
            bindingView.tvLongpressTip.setText(R.string.stop_longpress_tip);
        } else if (roundProgressBtn.getId() == R.id.locked) {
            bindingView.viewCenter.setVisibility(View.GONE);
            bindingView.tvLongpressTip.setText(R.string.locked_longpress_tip);
        }
        bindingView.llShowLongpressTip.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing, so a hint shown when the press began stays on screen after a cancelled press.
     */
    @Override
    public void onCancle(RoundProgressBtn roundProgressBtn) {
    }

    /**
     * Runs once a long press completes. Stop ends the session, and locked restores the running
     * button set and hides the hint.
     */
    @Override
    public void onFinish(RoundProgressBtn roundProgressBtn) {
        if (roundProgressBtn.getId() == R.id.stop) {
            // When the distance is too short, the user is asked first and the session is not ended
            // yet.
            if (v2GpsSportVM.isDistanceEnough()) {
                v2GpsSportVM.end();
            } else {
                showLengthAtleastDialog(getActivity());

            }
        } else if (roundProgressBtn.getId() == R.id.locked) {
            showBtn(false, true, true, false, false, true);
            dismissTip();
        }
    }

    /**
     * Both buttons close the dialog. Only the right one goes on to end the session despite the
     * short distance.
     */
    public void showLengthAtleastDialog(Context ctx) {
        final CustomDialog dialog = new CustomDialog(ctx);
        dialog.setText(ctx.getResources().getString(R.string.gps_sport_stop_show_atleast_length_title)
                , ctx.getResources().getString(R.string.gps_sport_stop_show_atleast_length_content)
                , ctx.getResources().getString(R.string.select_picture_cancel)
                , ctx.getResources().getString(R.string.Comment_sure));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                v2GpsSportVM.end();
            }
        });
        dialog.show();
    }

    @Override
    public int setContent() {
        return R.layout.v2_fragment_gps_sport_detail_timer;
    }

    /**
     * Setting the current value again makes LiveData notify its active observers, which pushes the
     * same DevMixSport back into the top view. setValue must be called on the main thread.
     */
    @Override
    public void onCallBack() {
        v2GpsSportVM.devMixSportMutableLiveData.setValue(v2GpsSportVM.devMixSportMutableLiveData.getValue());
    }

    /**
     * Hidden buttons become GONE, so they give up their layout space rather than staying as blank
     * slots.
     */
    private int getVisible(boolean b) {
        return b ? View.VISIBLE : View.GONE;
    }
}

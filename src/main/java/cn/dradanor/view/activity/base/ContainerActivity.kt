/*
 * Activity that hosts one Fragment named in its launch Intent, with or without a title bar.
 * ContainerActivityStarter writes the extras that onCreate reads: the fragment class name, its
 * arguments Bundle and the title-bar flag. The fragment is added only on the first creation. The
 * right title button opens ActivityConnectBT and closes this screen.
 */
package cn.dradanor.view.activity.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import cn.evdarex.apexbit.R
import cn.ralravik.activity.device.DeviceScan.ActivityConnectBT
import cn.dradanor.vm.base.NoViewModel

import com.gyf.barlibrary.ImmersionBar

class ContainerActivity : BaseActivity<NoViewModel, ViewDataBinding>(){

  companion object : ContainerActivityStarter(ContainerActivity::class.java)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    /**
     * The title bar is shown when the extra is absent.
     */
    val hasTitleBar = intent.getBooleanExtra(ContainerActivityStarter.EXTRA_HAS_TITLE_BAR, true)
    setContentView(if (hasTitleBar) R.layout.activity_container else R.layout.activity_container_without_title)
    if (hasTitleBar)
      ImmersionBar
        .with(this)
        .titleBarMarginTop(R.id.base_titleView_top)
        .init()

    // savedInstanceState 不为空说明系统进行了重建，也就是说 fragment 也进行了重建，并且恢复了保存的数据，
    // 此时再动态添加 fragment 的话，就会出错
    if (savedInstanceState == null) {
      val fragmentName = intent.getStringExtra(ContainerActivityStarter.EXTRA_FRAGMENT_NAME)
      val args = intent.getBundleExtra(ContainerActivityStarter.EXTRA_ARGUMENTS)

      // Fragment.instantiate builds the fragment by reflection from its class name and sets args
      // as its arguments.
      supportFragmentManager.beginTransaction()
          .add(R.id.fragmentContainer, Fragment.instantiate(this, fragmentName, args))
          .commit()
    }
    setRightBtnText(getString(R.string.blue_scan_list))
  }

  override fun onRightBtnClick() {
    super.onRightBtnClick()
    ActivityConnectBT.start(this)
    // Finishing takes this container off the back stack, so Back from the opened screen skips it.
    finish()
  }
}

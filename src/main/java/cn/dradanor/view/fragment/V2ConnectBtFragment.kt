/*
 * Runs a Bluetooth scan-and-pair screen whose behaviour is driven by V2ConnectBtVM. The companion
 * start puts a device type into the fragment arguments, and onObtainVM hands that type to the view
 * model. onActivityCreated registers the view model as a back-press callback, which onDestroyView
 * removes, so these two calls must stay paired. The state observer switches titles, icons and
 * layouts, and the device-list observer fills four fixed slots. Tapping a filled slot sends that
 * device to viewModel.startPair.
 */
package cn.dradanor.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import cn.evdarex.apexbit.R
import cn.evdarex.apexbit.databinding.V2FragmentConnectBtBinding
import cn.ralravik.App
import cn.dradanor.dialog.CustomDialog
import cn.dradanor.utils.ktx.application
import cn.dradanor.utils.ktx.getOrDefault
import cn.dradanor.view.activity.base.BaseActivity
import cn.dradanor.view.activity.base.ContainerActivity
import cn.dradanor.view.activity.base.ContainerActivity.Companion.start
import cn.dradanor.view.fragment.base.BaseFragment
import cn.dradanor.vm.V2ConnectBtVM

class V2ConnectBtFragment: BaseFragment<V2ConnectBtVM, V2FragmentConnectBtBinding>() {
    companion object {
        private const val KEY_DEVICE_TYPE = "key_device_type"
        /**
         * Opens this fragment inside ContainerActivity, with the device type stored in the bundle
         * under KEY_DEVICE_TYPE.
         */
        fun start(context: Context, deviceType: Int) {
            val bundle = Bundle()
            bundle.putInt(KEY_DEVICE_TYPE, deviceType)
            ContainerActivity.start(
                context,
                V2ConnectBtFragment::class.java,
                bundle
            )
        }
    }
    override fun setContent(): Int = R.layout.v2_fragment_connect_bt
    override fun onObtainVM(): V2ConnectBtVM {
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {

                // When the arguments lack KEY_DEVICE_TYPE, the type falls back to 0x04. The
                // unchecked cast holds only because this factory serves nothing but V2ConnectBtVM.
                return V2ConnectBtVM(application, arguments.getOrDefault(KEY_DEVICE_TYPE, 0x04)) as T
            }
        }).get(V2ConnectBtVM::class.java)
    }
    var i = 0
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity as BaseActivity<*, *>
        // The view model handles back presses from here until onDestroyView removes it.
        activity.addOnBackPressedCallback(viewModel)
        bindingView.cancelButton.setOnClickListener {
            // Routes through the activity's back-press handling, so the view model's callback sees
            // the cancel tap too.
            requireActivity().onBackPressed()
        }

        viewModel.state.observe(this, Observer {
            // The non-null assertion throws if the view model ever posts null.
            val state = it!!
            val requiredActivity = requireActivity()
            // Scanning shows the scan layout with the running radar and hides the pair layout.
            if (state == V2ConnectBtVM.State.Scanning) {

                requiredActivity.setTitle(R.string.connect_bt_scan_title)
                bindingView.stateDescription.setText(R.string.connect_bt_scan_description)
                bindingView.pairLayout.visibility = View.GONE
                bindingView.scanLayout.visibility = View.VISIBLE
                bindingView.stateDescription.visibility = View.VISIBLE
                bindingView.centerIcon.setImageResource(R.mipmap.ico_search_band_bluetooth)
                bindingView.radarView.show()

            } else if (state == V2ConnectBtVM.State.ScanFailed) {

                // ScanFailed changes only the title, icon, radar and button label, so the layouts
                // stay as Scanning left them. The button still calls onBackPressed.
                requiredActivity.setTitle(R.string.connect_bt_scan_failed_title)
                bindingView.centerIcon.setImageResource(R.mipmap.ico_search_failed)
                bindingView.radarView.hide()
                bindingView.cancelButton.setText(R.string.search_again)

            } else if (state == V2ConnectBtVM.State.Pairing) {

                // Pairing swaps the scan views for the pair layout.
                bindingView.pairLayout.visibility = View.VISIBLE
                bindingView.scanLayout.visibility = View.GONE
                bindingView.stateDescription.visibility = View.GONE

            } else if (state == V2ConnectBtVM.State.PairCompleted) {

                i = 0
                // A successful pairing closes the host activity.
                requiredActivity.finish()

            } else if (state == V2ConnectBtVM.State.PairFailed) {
                i = 0
                showDialog()
            }
        })
        // Only four slots exist, so any device past the fourth in the list is never shown.
        val deviceIcons = arrayOf(
            DeviceIcon(bindingView.deviceIcon1, bindingView.deviceName1, bindingView.deviceAddress1),
            DeviceIcon(bindingView.deviceIcon2, bindingView.deviceName2, bindingView.deviceAddress2),
            DeviceIcon(bindingView.deviceIcon3, bindingView.deviceName3, bindingView.deviceAddress3),
            DeviceIcon(bindingView.deviceIcon4, bindingView.deviceName4, bindingView.deviceAddress4)
        )

        viewModel.deviceList.observe(this, Observer {
            val list = it!!
            synchronized(V2ConnectBtFragment::class.java) {
                i = 0
                // An empty list keeps the scanning title and radar, but the loop below still
                // clears every slot.
                if (!list.isEmpty()) {
                    val requiredActivity = requireActivity()
                    requiredActivity.setTitle(R.string.connect_bt_scan_found_title)
                    bindingView.centerIcon.setImageResource(R.mipmap.ico_found_band)
                    bindingView.radarView.hide()
                }
                // getOrNull gives null past the end of the list. With two devices, slots 3 and 4
                // get null and their views go GONE.
                deviceIcons.forEachIndexed { index, deviceIcon ->
                    deviceIcon.device = list.getOrNull(index)
                }
            }

        })
    }

    /**
     * Binds one slot's icon, name and address views, and listens for taps on the icon.
     */
    inner class DeviceIcon(val iconView: View, val nameView: TextView, val addressView: TextView): View.OnClickListener {
        var device: V2ConnectBtVM.Device? = null
            set(value) {
                field = value
                // Setting the device shows or hides all three views together, so the slot is never
                // half-filled.
                val visible = value != null

                iconView.visibility = if (visible) View.VISIBLE else View.GONE
                nameView.visibility = if (visible) View.VISIBLE else View.GONE
                addressView.visibility = if (visible) View.VISIBLE else View.GONE

                if (visible) {
                    // A device with no name shows the unknown string instead.
                    nameView.text = value?.name ?: this@V2ConnectBtFragment.getString(R.string.unknown)
                    // The id its advertising data carries (K6ManufacturerInfo).
                    addressView.text = value?.info?.name
                }
            }

        init {
            iconView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Tapping an empty slot does nothing, because device is null.
            device?.let { viewModel.startPair(it) }
        }

    }

    /**
     * With the left button hidden and cancelling off, only the right button closes this dialog.
     * That button finishes the activity, then calls the two-argument start, which reopens this
     * screen with device type 5.
     */
    fun showDialog() {
        CustomDialog(context).apply {
            this@apply.setText(App.getInstance().resources.getString(R.string.CE_TimeOut),App.getInstance().resources.getString(R.string.CE_TimeOutInfo),"",App.getInstance().resources.getString(R.string.complete))
            this@apply.hiddenLeftBtn()
            this@apply.setCancelable(false)
            setOnLeftBtnListener(View.OnClickListener {
                dismiss()
            })
            setOnRightBtnListener(View.OnClickListener {
                dismiss()
                requireActivity().finish()
                start(this@V2ConnectBtFragment.context!!, 5)
            })
        }.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = activity as BaseActivity<*, *>
        // Undoes the registration from onActivityCreated, so the view model stops receiving back
        // presses for a destroyed view.
        activity.removeOnBackPressedCallback(viewModel)
    }
}

/*
 * Runs Bluetooth discovery and pairing for one device type and reports progress through state and
 * deviceList. The init block clears the saved address, disconnects, marks pairing unfinished,
 * builds the scanner and starts scanning, or waits for the adapter to turn on. Scan results are
 * kept in deviceSet, unique by address, and published sorted by signal strength. startPair stops
 * the scan and connects, then waits for pairing messages under a 45-second limit. startScan and
 * startPair each arm a timeout subject that never emits, so completing the subject cancels its
 * timeout and the error branch means time ran out.
 */
package cn.dradanor.vm

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct
import ce.com.cenewbluesdk.scan.CEScanDevBase
import ce.com.cenewbluesdk.scan.CEScanDev_4_Android5
import ce.com.cenewbluesdk.scan.K6ManufacturerInfo

import cn.ralravik.App
import cn.ralravik.data.blue.K6BlueTools
import cn.ralravik.util.SharedPreferenceUtils
import cn.ralravik.util.UriSharedPreferenceUtils
import cn.dradanor.utils.ktx.Rx
import cn.dradanor.utils.ktx.liveDataOf
import cn.dradanor.utils.ktx.rxReceiver
import cn.dradanor.utils.ktx.runOnSelf
import cn.dradanor.view.activity.base.OnBackPressedCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class V2ConnectBtVM(val appContext: Application, val deviceType: Int): AndroidViewModel(appContext),
  OnBackPressedCallback {

  sealed class State() {
    object Scanning: State()
    object ScanFailed: State()
    object Pairing: State()
    object PairCompleted: State()
    object PairFailed:State()
  }

  /**
   * Equality and hash use only the address, so a repeat sighting of a device is not added again,
   * and its stored rssi keeps the first value.
   */
  class Device(val name: String?, val address: String, var rssi: Int, val info: K6ManufacturerInfo) {
    override fun equals(other: Any?): Boolean {
      if (this ===  other) return true
      if (other !is Device) return false
      return address == other.address
    }
    override fun hashCode() = address.hashCode()
    override fun toString() = "Device(name=$name, address='$address', rssi=$rssi, info=$info)"
  }

  val deviceList = liveDataOf(emptyList<Device>())
  val state = MutableLiveData<State>()

  private val deviceSet = mutableSetOf<Device>()
  private val pref = SharedPreferenceUtils.getInstance()

  /**
   * Reads come from preferences, while writes go to both preferences and K6BlueTools.
   */
  private var btAddress: String
    get() = pref.blueAddress
    set(value) {
      pref.blueAddress = value
      K6BlueTools.setBlueAddress(value)
    }

  private val uiHandler = Handler(Looper.getMainLooper())
  private val scanner: CEScanDevBase
  private var receiverDisposable: Disposable? = null
  private var scanTimeoutSubject: PublishSubject<Any>? = null
  private var pairTimeoutSubject: PublishSubject<Any>? = null
  private var pairMessageDisposable: Disposable? = null

  fun startPair(device: Device) {
    scanner.stopScan()
    scanTimeoutSubject?.onComplete()
    scanTimeoutSubject = null
    pairTimeoutSubject?.onComplete()
    // Completing an earlier subject first stops its timer, so only the newest 45-second limit can
    // set PairFailed.
    pairTimeoutSubject = PublishSubject.create<Any>().apply {
      timeout(45, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .subscribe(Rx::nothing) { _ ->
          state.value = State.PairFailed
          K6BlueTools.disConnectDev()
        }
    }

    state.value = State.Pairing
    K6BlueTools.connectDev(device.address)
    // The previous listener is disposed so that repeated startPair calls do not stack message
    // handlers.
    pairMessageDisposable?.let {
      if (!it.isDisposed) it .dispose()
    }
    pairMessageDisposable = App.getInstance()
      .rxBlueListen()
      .subscribe { msg ->
        // -2051982863: pairing finished; -362897480 with arg1 == 1: connected, pairing may start
        if (msg.what == -2051982863) {
          // The PairFailed check keeps a finish message that arrives after the 45-second limit
          // from being reported as PairCompleted.
          synchronized(V2ConnectBtVM::class.java) {
            pairTimeoutSubject?.onComplete()
            pairTimeoutSubject = null
            if (state.value != State.PairFailed) {
              btAddress = device.address
              pref.setBlueDeviceName(device.name)
              UriSharedPreferenceUtils.setAppPairFinish("1")
              state.value = State.PairCompleted
            }
          }
        } else if (msg.what == -362897480 && msg.arg1 == 1) {
          K6BlueTools.startPair()
        }
      }
  }

  init {
    // Going through the setter clears both stores, and onCleared later uses isEmpty to decide
    // whether to disconnect.
    btAddress = ""
    K6BlueTools.disConnectDev()
    UriSharedPreferenceUtils.setAppPairFinish("0")
    pref.saveBindDeviceType(deviceType)
    K6_SendAlarmInfoStruct.pidType = deviceType
    scanner = CEScanDev_4_Android5(appContext, object: CEScanDevBase.FindBlueTooth5 {
      override fun findDev(code: Int, result: ScanResult?) {
        // The work runs through uiHandler, which is bound to the main looper, because it changes
        // deviceSet and LiveData values.
        uiHandler.runOnSelf {
          if (result == null) return@runOnSelf
          K6ManufacturerInfo.parse(result.scanRecord?.serviceUuids, result.scanRecord?.manufacturerSpecificData)?.let { info ->
            result.device.name ?: return@let
            Device(result.device.name, result.device.address, result.rssi, info).let {
              // Keeps devices whose pid is at least deviceType: with deviceType 3, pid 2 is
              // dropped and pids 3 and 5 are kept.
              if (it.info.pid >= deviceType) {
                val wasInserted = deviceSet.add(it)
                if (wasInserted) {
                  // Lists the strongest signal first: rssi -40 comes before -70.
                  deviceList.value = deviceSet.toList().sortedByDescending { d -> d.rssi }
                }
              }
            }
          }
        }
      }
    })

    // A missing extra maps to 0, which matches no branch, so it is ignored.
    receiverDisposable = appContext.rxReceiver(BluetoothAdapter.ACTION_STATE_CHANGED)
      .map { it.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) }
      .subscribe { state ->
        when (state) {
          BluetoothAdapter.STATE_OFF -> {
            Log.i("BT_AXXXXX", "蓝牙已关闭")
            requestEnableBt()
          }
          BluetoothAdapter.STATE_TURNING_OFF -> {
            Log.i("BT_AXXXXX", "蓝牙正在关闭")
          }

          BluetoothAdapter.STATE_ON -> {
            Log.i("BT_AXXXXX", "蓝牙已开启，开始连接")
            startScan()
          }

          BluetoothAdapter.STATE_TURNING_ON -> {
            Log.i("BT_AXXXXX", "蓝牙正在开启")
          }
        }
      }

    // The receiver only reports changes, so the current adapter state is checked once here.
    if (BluetoothAdapter.getDefaultAdapter().isEnabled.not()) {
      requestEnableBt()
    } else {
      startScan()
    }
  }

  /**
   * Only in ScanFailed is the press consumed, by starting a new scan. In every other state it
   * returns false.
   */
  override fun handleOnBackPressed(): Boolean {
    when (state.value) {
      State.ScanFailed -> {
        startScan()
      }
      else -> {
        return false
      }
    }
    return true
  }

  override fun onCleared() {
    super.onCleared()
    receiverDisposable?.let {
      if (!it.isDisposed) {
        it.dispose()
      }
    }
    scanTimeoutSubject?.onComplete()
    pairTimeoutSubject?.onComplete()
    pairMessageDisposable?.let {
      if (!it.isDisposed) {
        it.dispose()
      }
    }
    scanner.stopScan()
    // A connection is left open only when a pairing in this ViewModel stored an address.
    if (btAddress.isEmpty()) {
      K6BlueTools.disConnectDev()
    }
  }

  private fun startScan() {
    Log.i("V2ConnectBtVM", "开始扫描蓝牙")
    // Clearing the set lets devices found in an earlier scan appear again.
    deviceSet.clear()
    deviceList.value = emptyList()
    scanner.stopScan()
    scanner.startScan()
    state.value = State.Scanning
    scanTimeoutSubject?.onComplete()
    scanTimeoutSubject = PublishSubject.create<Any>().apply {
      timeout(20, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .subscribe(Rx::nothing) {
          // When the 20 seconds run out after a device was found, the state stays Scanning.
          // startPair completes this subject so the scan timeout cannot fire while pairing.
          if (deviceSet.isEmpty()) {
            state.value = State.ScanFailed
          }
        }
    }
  }

  private fun requestEnableBt() {

  }
}

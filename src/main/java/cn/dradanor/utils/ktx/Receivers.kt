package cn.dradanor.utils.ktx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import io.reactivex.Observable

/**
 * Each subscription registers its own receiver for the action and unregisters it on dispose.
 * Intents arrive on the main thread.
 */
fun Context.rxReceiver(action: String): Observable<Intent> = Observable.create { emitter ->
  val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      emitter.onNext(intent)
    }
  }
  registerReceiver(receiver, IntentFilter(action))
  emitter.setCancellable { unregisterReceiver(receiver) }
}

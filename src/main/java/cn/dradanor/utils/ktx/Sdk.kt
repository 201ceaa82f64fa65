/*
 * Android SDK extensions: typed reads from a Bundle that may be null, the Application reached from
 * a Fragment, running a block on a Handler's thread, a visibility flag, and write-only resource-id
 * properties.
 */
package cn.dradanor.utils.ktx

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

@Suppress("UNCHECKED_CAST")
fun <T> Bundle?.getOrNull(key: String): T? = this?.get(key) as? T

/**
 * Returns the default when the bundle is null, the key is missing or the stored value is null.
 */
fun <T> Bundle?.getOrDefault(key: String, defaultValue: T): T = this?.get(key) as? T ?: defaultValue

val Fragment.application: Application
  get() = activity?.application ?: throw IllegalStateException("获取Application失败")

fun Handler.runOnSelf(block: () -> Unit) {
  // On the handler's own thread the block runs at once, synchronously; on any other thread it is
  // queued, so it always runs on the handler's thread.
  if (Looper.myLooper() == looper) {
    block.invoke()
  } else {
    post(block)
  }
}

var View.isVisible: Boolean
  get() = visibility == View.VISIBLE
  set(value) {
    // False maps to GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility = if (value) View.VISIBLE else View.GONE
  }

var Activity.titleId: Int
  get() {
    // Write-only property: reading it always throws.
    throw UnsupportedOperationException()
  }
  set(value) {
    setTitle(value)
  }

var TextView.textId: Int
  get() {
    throw UnsupportedOperationException()
  }
  set(value) {
    setText(value)
  }

var ImageView.imageId: Int
  get() {
    throw UnsupportedOperationException()
  }
  set(value) {
    setImageResource(value)
  }

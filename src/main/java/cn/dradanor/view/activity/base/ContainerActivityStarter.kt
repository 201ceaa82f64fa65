/*
 * Builds and sends the Intent that opens the given activity class with a fragment class name,
 * optional arguments and a title-bar flag; the constant keys are the ones ContainerActivity reads.
 */
package cn.dradanor.view.activity.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

open class ContainerActivityStarter(
    private val activityClass: Class<out Activity>
) {

  fun start(context: Context,
            fragmentClass: Class<out Fragment>,
            args: Bundle? = null,
            isHasTitleBar: Boolean = true) {
    val intent = Intent(context, activityClass)
    intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentClass.name)
    // Null args are stored as a null extra, so getBundleExtra returns null.
    intent.putExtra(EXTRA_ARGUMENTS, args)
    intent.putExtra(EXTRA_HAS_TITLE_BAR, isHasTitleBar)
    // A non-Activity context may need FLAG_ACTIVITY_NEW_TASK, which is not added here.
    context.startActivity(intent)
  }

  companion object {
    const val EXTRA_FRAGMENT_NAME = "fname"
    const val EXTRA_ARGUMENTS = "arguments"
    const val EXTRA_HAS_TITLE_BAR = "has_title_bar"
  }
}

package cn.dradanor.utils.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Wraps a creator lambda in a ViewModelProvider.Factory.
 */
object ViewModelProviderFactories {

  @JvmStatic
  inline fun <TT : ViewModel> create(
      noinline creator: () -> TT): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
    }
  }
}

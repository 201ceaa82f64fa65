/*
 * No-op functions, one taking no argument and one taking any value and ignoring it.
 */
package cn.dradanor.utils.ktx

object Rx {
  fun nothing() {}

  fun nothing(t: Any?) {}
}

/*
 * JumpActivity adds createFragment's result with the request in its arguments.
 */
package com.pritelor.core.app

import androidx.fragment.app.Fragment

/** A screen that JumpActivity opens for requests with its jumpTo. */
interface ScreenComponent {
    fun getJumpTo(): String

    fun createFragment(): Fragment
}

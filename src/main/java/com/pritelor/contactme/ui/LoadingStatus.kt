/*
 * The stage of a screen's work: not started, running, or done.
 */
package com.pritelor.contactme.ui

enum class LoadingStatus {
    Idle,
    Loading,
    Finished
}

package com.pritelor.contactme.ui.state

import com.pritelor.contactme.ui.LoadingStatus

/** submitSuccess is null until a submit has finished. */
data class ContactMeViewState(val loadingStatus: LoadingStatus, val submitSuccess: Boolean?)

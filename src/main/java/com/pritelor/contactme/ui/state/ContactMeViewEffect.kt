package com.pritelor.contactme.ui.state

/** The Contact Me screen has no one-off effects. */
sealed class ContactMeViewEffect

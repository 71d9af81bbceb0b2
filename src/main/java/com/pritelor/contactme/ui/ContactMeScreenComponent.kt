/*
 * Lets JumpActivity open a new ContactMeFragment for each request whose jumpTo is contact_me.
 */
package com.pritelor.contactme.ui

import androidx.fragment.app.Fragment
import com.pritelor.core.app.ScreenComponent

class ContactMeScreenComponent : ScreenComponent {
    override fun getJumpTo() = "contact_me"

    override fun createFragment(): Fragment = ContactMeFragment()
}

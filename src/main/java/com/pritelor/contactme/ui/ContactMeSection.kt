/*
 * Renders a contact-me button inside a screen section for one data object and opens the contact-me
 * screen for it. createView inflates the layout, sets the label through updateButton and may show
 * a thumbnail from the section options; refresh reruns updateButton. The label and clickability
 * depend on whether the object's type plus id is in the contactRequests string set in preferences.
 * A click opens the screen at once when logged in, or after a successful log-in. Navigation
 * carries the object's id and type in a ScreenRequest aimed at ContactMeScreenComponent's jump
 * target.
 */
package com.pritelor.contactme.ui

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.pritelor.contactme.R
import com.pritelor.contactme.strings.ContactMeStrings
import com.pritelor.core.app.AppPreferences
import com.pritelor.core.app.Product
import com.xomodigital.azimov.data.DataObject
import com.xomodigital.azimov.data.DrawableLoader
import com.xomodigital.azimov.interfaces.ScreenView
import com.xomodigital.azimov.screen.ScreenRequest
import com.xomodigital.azimov.screen.section.Section
import com.xomodigital.azimov.services.AttendeeApi
import com.xomodigital.azimov.util.Navigator
import com.xomodigital.azimov.util.ThreadUtils
import com.xomodigital.azimov.view.AzimovTextView

class ContactMeSection(sectionInfo: Cursor, view: ScreenView, dataObject: DataObject) : Section(sectionInfo, view, dataObject) {
    /**
     * Set in createView. updateButton uses both this and textView, so refresh must not run before
     * createView.
     */
    private lateinit var layout: View
    private lateinit var textView: AzimovTextView
    private val contactMeStrings = ContactMeStrings()

    override fun createView(container: ViewGroup): View {
        val inflater = LayoutInflater.from(getContext())

        layout = inflater.inflate(R.layout.section_contact_me, container, false)
        textView = layout.findViewById<AzimovTextView>(R.id.btn_contact_me)
        updateButton()

        val icon = layout.findViewById<ImageView>(R.id.icon_contact_me)
        if (options != null) {
            // This entry names a drawable for DrawableLoader; the icon is made visible only on
            // this path.
            val thumb = options?.optString("thumb-android")
            if (thumb != null) {
                icon.setImageDrawable(DrawableLoader.load(thumb, true))
                icon.setVisibility(View.VISIBLE)
            }
        }

        return layout
    }

    override fun refresh() {
        updateButton()
        super.refresh()
    }

    private fun updateButton() {
        // In the submitted branch, clickable is cleared, which stops taps from firing any listener
        // attached by an earlier call.
        if (hasSubmittedContactRequest()) {
            // The option text wins, and the ContactMeStrings value is used only when the key is
            // absent.
            textView.setText(options?.optString("submitted_button_text", contactMeStrings.submittedDetailsText))
            layout.setClickable(false)
        } else {
            textView.setText(options?.optString("button_text", contactMeStrings.unsubmittedDetailsButtonText))
            layout.setOnClickListener {
                if (AttendeeApi.getInstance().isLoggedIn()) {
                    sendContactRequest()
                } else {
                    ThreadUtils.post(Runnable {
                        AttendeeApi.getInstance().logIn(getActivity(), { v ->
                            if (v == true) {
                                sendContactRequest()
                            }
                        })
                    })
                }
            }
        }
    }

    private fun sendContactRequest() {
        val jumpActivityIntentFactory = Product.getInstance().getScreenComponent(ContactMeScreenComponent::class.java)
        // The cast throws ClassCastException if the registered screen component is not a
        // ContactMeScreenComponent.
        val jumpTo = (jumpActivityIntentFactory as ContactMeScreenComponent).getJumpTo()
        val request = ScreenRequest(jumpTo)
        request.setObjectId(dataObject.objectId)
        request.setObjectType(dataObject.objectType)

        Navigator.navigate(request)
    }

    private fun hasSubmittedContactRequest(): Boolean {
        val requestsSet = AppPreferences().getPreferences().getStringSet("contactRequests", null)
        // The key is objectType immediately followed by objectId; for example, type "session" and
        // id "7" give "session7". A missing set yields null, which falls back to false.
        val containsItem = requestsSet?.contains(dataObject.objectType + dataObject.objectId)
        return containsItem ?: false
    }
}

/*
 * Supplies the contact-me feature's texts as read-only properties. Each getter calls
 * Settings.getString with a SEMANTICS_ key and a bundled string resource id. No property has a
 * backing field, so every read makes a fresh call and uses whatever Settings returns at that
 * moment. ContactMeFragment reads the form, dialog and toast texts, and ContactMeSection reads the
 * two button labels.
 */
package com.pritelor.contactme.strings

import com.pritelor.contactme.R
import com.xomodigital.azimov.Settings

/**
 * The class holds no state, so each caller can create its own instance, as the fragment and the
 * section both do.
 */
class ContactMeStrings {

    val detailsHeader: String
        get() = Settings.getString("SEMANTICS_contact_me_more_details_header", R.string.contact_me_text_box_header)

    val detailsHint: String
        get() = Settings.getString("SEMANTICS_contact_me_more_details_hint_text", R.string.contact_me_text_box_hint)

    /**
     * The fragment passes this value through Html.fromHtml, so any markup in it is rendered rather
     * than shown as literal tags.
     */
    val termsOfServiceText: String
        get() = Settings.getString("SEMANTICS_contact_me_terms_of_service", R.string.contact_me_tos_text)

    val successToastMessage: String
        get() = Settings.getString("SEMANTICS_contact_me_more_details_success_indicator", R.string.success_toast_message_text)

    /**
     * The fragment puts this value into the href of an anchor it builds by string concatenation,
     * with termsOfServiceUrlText as the anchor's visible label.
     */
    val termsOfServiceUrl: String
        get() = Settings.getString("SEMANTICS_contact_me_more_details_enable_terms_and_conditions_link_url", R.string.terms_of_service_url)

    val termsOfServiceUrlText: String
        get() = Settings.getString("SEMANTICS_contact_me_more_details_enable_terms_and_conditions_link_button_text", R.string.terms_of_service_url_text)

    val submitButtonText: String
        get() = Settings.getString("SEMANTICS_contact_me_submit_button_text", R.string.submit_button_text)

    val cancelAlertMessage: String
        get() = Settings.getString("SEMANTICS_contact_me_cancel_alert_message", R.string.cancel_alert_message)

    val cancelAlertTitle: String
        get() = Settings.getString("SEMANTICS_contact_me_cancel_alert_title", R.string.cancel_alert_title)

    val cancelAlertCancelButton: String
        get() = Settings.getString("SEMANTICS_contact_me_cancel_alert_button_cancel", R.string.cancel_alert_button_cancel)

    val cancelAlertDeleteDraftButton: String
        get() = Settings.getString("SEMANTICS_contact_me_cancel_alert_button_delete_draft", R.string.cancel_alert_button_delete_draft)

    val noConnectivityAlertMessage: String
        get() = Settings.getString("SEMANTICS_contact_me_no_internet_alert_message", R.string.no_connectivity_alert_message)

    val noConnectivityAlertTitle: String
        get() = Settings.getString("SEMANTICS_contact_me_no_internet_alert_title", R.string.no_connectivity_alert_title)

    val noConnectivityAlertButton: String
        get() = Settings.getString("SEMANTICS_contact_me_no_internet_alert_button", R.string.no_connectivity_alert_button)

    val errorAlertMessage: String
        get() = Settings.getString("SEMANTICS_contact_me_error_alert_message", R.string.error_alert_message)

    val errorAlertTitle: String
        get() = Settings.getString("SEMANTICS_contact_me_error_alert_title", R.string.error_alert_title)

    /**
     * This uses the same resource id as noConnectivityAlertButton, so editing that resource
     * changes the label of both dialogs' buttons.
     */
    val errorAlertButton: String
        get() = Settings.getString("SEMANTICS_contact_me_error_alert_button", R.string.no_connectivity_alert_button)

    /**
     * ContactMeSection passes this only as the default to optString for its button_text option, so
     * a section option overrides it.
     */
    val unsubmittedDetailsButtonText: String
        get() = Settings.getString("SEMANTICS_contact_me_details_display_button_text", R.string.unsubmitted_contact_me_details_text)

    /**
     * This is likewise only the default for the submitted_button_text section option.
     */
    val submittedDetailsText: String
        get() = Settings.getString("SEMANTICS_contact_me_details_display_submitted_text", R.string.submitted_contact_me_details_text)

}

/*
 * Shows a form where the user writes details and submits them for the object named by the screen
 * request. It follows an MVI loop: a submit click becomes ContactMeIntent.Submit for the view
 * model, and each emitted ContactMeViewState comes back through render. render toggles the loading
 * overlay from loadingStatus. Once submitSuccess is set, it either shows a toast and finishes the
 * activity or shows an error dialog. The lateinit views are bound in onViewCreated, so render and
 * the dialog helpers must not run before it. Back presses open a confirmation dialog whose
 * delete-draft button finishes the activity without submitting.
 */
package com.pritelor.contactme.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.pritelor.contactme.ContactMeComponent
import com.pritelor.contactme.R
import com.pritelor.contactme.strings.ContactMeStrings
import com.pritelor.contactme.ui.intent.ContactMeIntent
import com.pritelor.contactme.ui.state.ContactMeViewEffect
import com.pritelor.contactme.ui.state.ContactMeViewState
import com.pritelor.contactme.ui.viewmodel.ContactMeResult
import com.pritelor.contactme.ui.viewmodel.ContactMeViewModel
import com.pritelor.core.app.Product
import com.pritelor.mvi.model.MviViewModel
import com.jakewharton.rxbinding2.view.clicks
import com.xomodigital.azimov.activity.JumpActivity
import com.xomodigital.azimov.util.NetworkUtils
import com.xomodigital.azimov.view.AzimovEditText
import com.xomodigital.azimov.view.AzimovTextView

class ContactMeFragment : MviBaseFragment<ContactMeResult, ContactMeIntent, ContactMeViewState, ContactMeViewEffect>(), ContactMeView {

    private lateinit var submitButton: Button
    private lateinit var loadingContainer: FrameLayout
    private lateinit var contactMeFragment: RelativeLayout
    private lateinit var textBoxHeader: AzimovTextView
    private lateinit var textBox: AzimovEditText
    private lateinit var termsOfUseText: AzimovTextView
    private lateinit var termsOfUseLink: AzimovTextView

    /**
     * This is fetched once per fragment instance from the Product singleton when the fragment is
     * constructed; the view model factory takes its repository from it.
     */
    private val contactMeComponent = Product.getInstance().getComponent(ContactMeComponent::class.java)

    private val contactMeStrings = ContactMeStrings()

    /**
     * Used with lazy, so the view model and its repository lookup are created on the first access
     * of viewModel, not at construction.
     */
    private inner class ViewModelFactory : () -> ContactMeViewModel {
        override fun invoke() = ContactMeViewModel(getContactMeComponent().getRepository())
    }

    override val viewModel: MviViewModel<ContactMeIntent, ContactMeViewState, ContactMeViewEffect> by lazy(ViewModelFactory())

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }

    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }

    private object NoConnectivityClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }


    /**
     * The two checks are independent. A loadingStatus other than Loading or Finished leaves the
     * overlay as it is. A null submitSuccess means no result yet, so only the loading state is
     * applied.
     */
    override fun render(viewState: ContactMeViewState) {
        when (viewState.loadingStatus) {
            LoadingStatus.Loading -> showLoading()
            LoadingStatus.Finished -> hideLoading()
            else -> {
            }
        }

        when (viewState.submitSuccess) {
            null -> {/* no-op */
            }
            true -> showSuccessAndClose()
            false -> showError()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contact_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contactMeFragment = view.findViewById<RelativeLayout>(R.id.contact_me_fragment)
        textBoxHeader = view.findViewById<AzimovTextView>(R.id.text_box_header)
        textBoxHeader.setText(contactMeStrings.detailsHeader)
        textBox = view.findViewById<AzimovEditText>(R.id.text_box)
        textBox.setHint(contactMeStrings.detailsHint)
        termsOfUseText = view.findViewById<AzimovTextView>(R.id.terms_of_use_text)
        termsOfUseLink = view.findViewById<AzimovTextView>(R.id.terms_of_use_link)
        submitButton = view.findViewById<Button>(R.id.submit_button)
        submitButton.setText(contactMeStrings.submitButtonText)
        loadingContainer = view.findViewById<FrameLayout>(R.id.loading_container)

        termsOfUseText.setText(Html.fromHtml(contactMeStrings.termsOfServiceText))

        // The URL and label are inserted as they are. For example, URL U and label T give <a
        // href="U">T</a>.
        val linkText = "<a href=\"" + contactMeStrings.termsOfServiceUrl + "\">" + contactMeStrings.termsOfServiceUrlText + "</a>"

        // The two-argument fromHtml exists from API 24, and flag 0 equals FROM_HTML_MODE_LEGACY.
        // Older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsOfUseLink.setText(Html.fromHtml(linkText, 0))
        } else {
            termsOfUseLink.setText(Html.fromHtml(linkText))
        }
        // Without LinkMovementMethod the anchor would render, but taps on it would not open the
        // URL.
        termsOfUseLink.setMovementMethod(LinkMovementMethod.getInstance())
        submitButton.clicks()
                .subscribe({
                    // Connectivity is checked on every click. An offline click only shows the
                    // alert, and nothing reaches the view model.
                    if (!NetworkUtils.isConnected()) {
                        showNoConnectivityAlert()
                    } else {
                        // The id and type are null when there is no screen request. The text is
                        // read at click time, so it is empty if the user typed nothing.
                        viewModel.processIntent(ContactMeIntent.Submit(getScreenRequest()?.objectId, getScreenRequest()?.objectType, textBox.text.toString()))
                    }
                })
    }

    protected fun getContactMeComponent(): ContactMeComponent {
        return this.contactMeComponent
    }

    /**
     * This always shows the cancel dialog and returns true; leaving the screen then depends on the
     * dialog's delete-draft button.
     */
    override fun onBackPressed(): Boolean {
        showCancelDialog()
        return true
    }

    protected fun showSuccessAndClose() {
        // The toast is created from context before the activity finishes, while the fragment still
        // has a context.
        Toast.makeText(context, contactMeStrings.successToastMessage, Toast.LENGTH_LONG).show()
        activity?.finish()
        JumpActivity.componentsChanged = true
    }

    /**
     * Because the dialog is not cancelable, outside taps and back cannot dismiss it. The cancel
     * button only closes the dialog and keeps the typed text. The delete-draft button finishes the
     * activity, and the text is never submitted.
     */
    private fun showCancelDialog() {
        AlertDialog.Builder(requireActivity())
                .setTitle(contactMeStrings.cancelAlertTitle)
                .setMessage(contactMeStrings.cancelAlertMessage)
                .setNegativeButton(contactMeStrings.cancelAlertCancelButton, CancelClickListener)
                .setPositiveButton(contactMeStrings.cancelAlertDeleteDraftButton) { dialog, _ ->
                    activity?.finish()
                }
                .setCancelable(false)
                .show()
    }

    protected fun showLoading() {
        loadingContainer.setVisibility(View.VISIBLE)
    }

    protected fun showError() {
        // The overlay is cleared here directly rather than waiting for a Finished loadingStatus.
        loadingContainer.setVisibility(View.GONE)
        AlertDialog.Builder(requireActivity())
                .setTitle(contactMeStrings.errorAlertTitle)
                .setMessage(contactMeStrings.errorAlertMessage)
                .setPositiveButton(contactMeStrings.errorAlertButton, DismissClickListener)
                .setCancelable(false)
                .show()

    }

    protected fun hideLoading() {
        loadingContainer.setVisibility(View.GONE)
    }

    protected fun showNoConnectivityAlert() {
        // Reached from the submit click when offline. The form and its text stay as they are, so
        // the user can retry once connected.
        loadingContainer.setVisibility(View.GONE)
        AlertDialog.Builder(requireActivity())
                .setTitle(contactMeStrings.noConnectivityAlertTitle)
                .setMessage(contactMeStrings.noConnectivityAlertMessage)
                .setPositiveButton(contactMeStrings.noConnectivityAlertButton, NoConnectivityClickListener)
                .setCancelable(false)
                .show()
    }
}

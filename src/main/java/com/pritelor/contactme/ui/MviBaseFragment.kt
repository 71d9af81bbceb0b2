/*
 * Subscribes to the view model's states when started and disposes the subscription when stopped,
 * so render does not run while the fragment is stopped; a view model that replays its latest
 * state, as ContactMeViewModel does, renders at once on each start.
 */
package com.pritelor.contactme.ui

import androidx.fragment.app.Fragment
import com.pritelor.mvi.model.MviViewModel
import com.xomodigital.azimov.screen.ScreenRequest
import io.reactivex.disposables.Disposable

/**
 * A fragment that renders the states of its view model while it is started. R names the results
 * the view model reduces to states.
 */
abstract class MviBaseFragment<R, I, S, E> : Fragment() {

    abstract val viewModel: MviViewModel<I, S, E>

    private var states: Disposable? = null

    abstract fun render(viewState: S)

    /** Returns true when the fragment handled Back. */
    open fun onBackPressed(): Boolean = false

    /** The request JumpActivity opened this screen for. */
    fun getScreenRequest(): ScreenRequest? = arguments?.getSerializable(ScreenRequest.EXTRA) as ScreenRequest?

    override fun onStart() {
        super.onStart()
        // render runs on whatever thread states emits on.
        states = viewModel.states().subscribe { render(it) }
    }

    override fun onStop() {
        states?.dispose()
        super.onStop()
    }
}

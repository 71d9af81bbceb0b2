/*
 * Keeps the screen's current state in a subject that starts Idle; each Submit turns the repository
 * call into results and reduces each one to a state.
 */
package com.pritelor.contactme.ui.viewmodel

import com.pritelor.contactme.ContactMeRepository
import com.pritelor.contactme.ui.LoadingStatus
import com.pritelor.contactme.ui.intent.ContactMeIntent
import com.pritelor.contactme.ui.state.ContactMeViewEffect
import com.pritelor.contactme.ui.state.ContactMeViewState
import com.pritelor.mvi.model.MviViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Submit gives Loading, then Finished with the outcome, delivered on the main thread.
 */
class ContactMeViewModel(private val repository: ContactMeRepository) : MviViewModel<ContactMeIntent, ContactMeViewState, ContactMeViewEffect> {

    /**
     * Replays the latest state, so a fragment resubscribing on start sees what it missed while
     * stopped.
     */
    private val states = BehaviorSubject.createDefault(ContactMeViewState(LoadingStatus.Idle, null))

    override fun states(): Observable<ContactMeViewState> = states

    override fun processIntent(intent: ContactMeIntent) {
        // A sent request gives Loading then Finished(true), an error Loading then Finished(false).
        // map is typed as ContactMeResult so onErrorReturnItem and startWith accept the other
        // results, and observeOn makes every onNext run on the main thread. Each Submit starts its
        // own chain.
        when (intent) {
            is ContactMeIntent.Submit -> repository.submit(intent.objectId, intent.objectType, intent.details)
                    .map<ContactMeResult> { ContactMeResult.Finished(it) }
                    .onErrorReturnItem(ContactMeResult.Finished(false))
                    .toObservable()
                    .startWith(ContactMeResult.Loading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { states.onNext(reduce(it)) }
        }
    }

    private fun reduce(result: ContactMeResult) = when (result) {
        ContactMeResult.Loading -> ContactMeViewState(LoadingStatus.Loading, null)
        is ContactMeResult.Finished -> ContactMeViewState(LoadingStatus.Finished, result.success)
    }
}

/*
 * A view sends intents through processIntent and renders each state from states.
 */
package com.pritelor.mvi.model

import io.reactivex.Observable

/** Takes the intents of a screen and gives the states it renders; E names its one-off effects. */
interface MviViewModel<I, S, E> {
    fun processIntent(intent: I)

    fun states(): Observable<S>
}

package unnamed

import android.content.Context
import android.widget.ScrollView
import android.widget.TextView

import com.fenbenor.app.di.ViewModelFactory
import com.fenbenor.app.ui.update.UpdateLogViewModel

/**
 * Coroutine body that collects one view model flow into textView and shows any failure in the
 * views. caseIndex 0 collects isLoading, and any other value collects updateLog.
 */
class UpdateLogCollector(
    context: Context,
    textView: TextView,
    scrollView: ScrollView,
    completion: Continuation<Unit>?,
    caseIndex: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val caseIndex = caseIndex
    private val context = context
    private val textView = textView
    private val scrollView = scrollView
    private var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return when (caseIndex) {
            // Each invoke runs a fresh copy made by create, so that run always starts at label 0.
            0 -> (create(p1, p2) as UpdateLogCollector).invokeSuspend(Unit)
            else -> (create(p1, p2) as UpdateLogCollector).invokeSuspend(Unit)
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            // The copy maps any nonzero caseIndex to 1. Only 0 is tested, so both values take the
            // same branch.
            0 -> UpdateLogCollector(
                context = context,
                textView = textView,
                scrollView = scrollView,
                completion = completion as Continuation<Unit>,
                caseIndex = 0,
            )
            else -> UpdateLogCollector(
                context = context,
                textView = textView,
                scrollView = scrollView,
                completion = completion as Continuation<Unit>,
                caseIndex = 1,
            )
        }
    }

    // label 1: collecting the flow, label 2: showing the failure on the dispatcher
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val error: Exception
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        error = try {
                            val loading = ViewModelFactory(context)
                                .create(UpdateLogViewModel::class.java)
                                .isLoading
                            val collector = ServiceStateCollector(textView, 3)
                            // Set before collecting, so a resume after suspension lands in label
                            // 1.
                            label = 1
                            if (loading.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                            // Collecting never completes normally
                            throw NothingValueException()
                        } catch (e: Exception) {
                            // Exceptions from building the view model or from collecting become
                            // the error that is shown below.
                            e
                        }
                    }
                    1 -> {
                        error = try {
                            // A resume carrying a failure rethrows it here. A normal resume
                            // becomes NothingValueException, so either way something is reported.
                            result.throwOnFailure()
                            throw NothingValueException()
                        } catch (e: Exception) {
                            e
                        }
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> {
                        // Any other label means resume was called before invoke started this state
                        // machine.
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val showError = ErrorMessageCoroutine(textView, error, scrollView, null, 1)
                // Set before switching, so the resume after withContext lands in label 2 and
                // returns Unit.
                label = 2
                // ErrorMessageCoroutine shows the error under IoDispatcher.dispatcher, and this
                // coroutine waits until it finishes.
                val shown = ContextSwitch.withContext(IoDispatcher.dispatcher, showError, this)
                if (shown === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return shown
                }
                return Unit
            }
            else -> {
                val error: Exception
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        error = try {
                            val updateLog = ViewModelFactory(context)
                                .create(UpdateLogViewModel::class.java)
                                .updateLog
                            val collector = FlowEmitter(2, textView, scrollView)
                            label = 1
                            if (updateLog.collect(collector, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                            // Collecting never completes normally
                            throw NothingValueException()
                        } catch (e: Exception) {
                            e
                        }
                    }
                    1 -> {
                        error = try {
                            result.throwOnFailure()
                            throw NothingValueException()
                        } catch (e: Exception) {
                            e
                        }
                    }
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // This branch reports the error through ErrorEmitter, which is given no
                // scrollView.
                val showError = ErrorEmitter(textView, error, null, 3)
                label = 2
                if (ContextSwitch.withContext(IoDispatcher.dispatcher, showError, this) !==
                    CoroutineSingletons.COROUTINE_SUSPENDED
                ) {
                    return Unit
                }
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
    }
}

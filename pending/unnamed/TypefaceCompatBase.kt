/*
 * Holds shared static helpers and an abstract base for building Typeface objects. The companion
 * pairs a view tag setter with an upward tag search, picks the closest font entry for a style,
 * sets system-bar flags by API level, and implements coroutine yield and timeout primitives on top
 * of dispatcher and job helpers. All timeout variants funnel into runWithTimeout. It arms a timer
 * for one TimeoutCoroutine, starts the block directly, and judges any failure against that same
 * coroutine. Subclasses supply the font-creation methods, while the base provides a temp-file
 * route for resource fonts.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

abstract class TypefaceCompatBase {

    companion object {

        /**
         * Stores the state under the same tag id that findTaggedAncestor reads, and a null state
         * clears the tag.
         */
        @JvmStatic
        fun setTaggedViewState(view: View, state: LifecycleEvent?) {
            // 2131231251: view tag id holding the state
            view.setTag(2131231251, state)
        }

        @JvmStatic
        fun findBestMatch(entries: Array<FontInfo>, style: Int): FontInfo? {
            // Bit 1 of style picks bold weight 700 over regular 400, and bit 2 picks italic,
            // matching Typeface.BOLD and Typeface.ITALIC.
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val targetItalic = style and 2 != 0

            var best: FontInfo? = null
            var bestScore = Integer.MAX_VALUE
            for (entry in entries) {
                // Weight distance counts double and an italic mismatch adds 1, so weight
                // dominates. For style 3, an upright 700 entry scores 1, while an italic 400 entry
                // scores 600.
                val score = abs(entry.weight - targetWeight) * 2 + if (entry.italic == targetItalic) 0 else 1
                // The strict comparison keeps the earliest of tied entries, and an empty array
                // returns null.
                if (best == null || bestScore > score) {
                    best = entry
                    bestScore = score
                }
            }
            return best
        }

        /**
         * Returns Unit without suspending when the intercepted continuation is not a
         * DispatchingContinuation. Otherwise it reschedules the continuation through its
         * dispatcher and returns COROUTINE_SUSPENDED, or it runs pending unconfined work inline on
         * the current thread.
         */
        @JvmStatic
        suspend fun yieldCoroutine(): Unit = suspendCoroutineUninterceptedOrReturn { uCont ->
            val context = uCont.context
            // The context is checked before any rescheduling is attempted.
            JobHelpers.ensureActive(context)
            val dispatched = uCont.intercepted() as? DispatchingContinuation
            val result: Any
            if (dispatched != null) {
                val dispatcher = dispatched.dispatcher
                if (dispatcher.isDispatchNeeded(context)) {
                    // The resume state and mode are set before the dispatcher receives the
                    // continuation.
                    dispatched.pendingState = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(context, dispatched)
                    result = COROUTINE_SUSPENDED
                } else {
                    // the marker reports whether the dispatcher skipped the dispatch
                    val marker = YieldMarker(YieldMarker.KEY)
                    val yieldContext = context + marker
                    dispatched.pendingState = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatchYield(yieldContext, dispatched)
                    // A flagged marker means the yield is served by this thread's event loop.
                    // Otherwise the task was handed to the dispatcher and the coroutine suspends.
                    if (marker.wasUnconfined) {
                        val eventLoop = ThreadEventLoops.current()
                        val queue = eventLoop.unconfinedQueue
                        // A missing or empty unconfined queue leaves nothing to yield to, so the
                        // coroutine continues at once.
                        if (queue?.isEmpty() ?: true) {
                            result = Unit
                        } else if (eventLoop.useCount < 4294967296L) {
                            eventLoop.incrementUseCount(true)
                            try {
                                dispatched.run()
                                while (eventLoop.processUnconfinedEvent()) {
                                }
                            } catch (e: Throwable) {
                                try {
                                    // The use count is decremented once on every path: here when
                                    // the handler itself throws, otherwise after the try.
                                    dispatched.handleFatalException(e)
                                } catch (e2: Throwable) {
                                    eventLoop.decrementUseCount(true)
                                    throw e2
                                }
                            }
                            eventLoop.decrementUseCount(true)
                            result = Unit
                        } else {
                            dispatched.pendingState = Unit
                            dispatched.resumeMode = 1
                            eventLoop.dispatchUnconfined(dispatched)
                            result = COROUTINE_SUSPENDED
                        }
                    } else {
                        result = COROUTINE_SUSPENDED
                    }
                }
            } else {
                result = Unit
            }
            // result is only ever COROUTINE_SUSPENDED or Unit at this point.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }

        @JvmStatic
        fun setLightStatusBars(window: Window, isLight: Boolean) {
            // API 35 and API 30 go through the helper, and older releases edit systemUiVisibility
            // directly.
            if (Build.VERSION.SDK_INT >= 35) {
                WindowInsetsHelper.applyOnApi35(window, isLight)
            } else if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsHelper.applyOnApi30(window, isLight)
            } else {
                val decor = window.decorView
                val flags = decor.systemUiVisibility
                // layout-stable, hide-navigation and fullscreen layout flags (0x700)
                val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // A true isLight clears the three layout flags and a false one sets them, keeping
                // all other bits.
                decor.systemUiVisibility = if (isLight) flags and layoutFlags.inv() else flags or layoutFlags
            }
        }

        @JvmStatic
        fun findTaggedAncestor(view: View): LifecycleEvent? {
            // The search starts at the view itself, so its own tag wins over any ancestor's.
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(2131231251)
                val state = (tag as? LifecycleEvent)
                if (state != null) return state
                // The walk ends with null once the parent given is null or is not a View.
                current = TextCapitalizationExt.parentOf(current) as? View
            }
            return null
        }

        @JvmStatic
        fun findViewInChildren(id: Int, view: View): View? {
            // Only the children are searched, not view itself. findViewById on each child covers
            // that child and its descendants, and the first child with a match wins.
            if (view !is ViewGroup) return null
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val found = child.findViewById<View>(id)
                if (found != null) return found
            }
            return null
        }

        @JvmStatic
        suspend fun withTimeout(timeoutMillis: Long, block: suspend TimeoutCoroutine.() -> Any?): Any? {
            // A non-positive timeout throws before the block ever starts.
            if (timeoutMillis <= 0L) throw TimeoutException("Timed out immediately", null)
            return suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                runWithTimeout(TimeoutCoroutine(timeoutMillis, uCont), block)
            }
        }

        @JvmStatic
        suspend fun withTimeoutOrNull(timeoutMillis: Long, block: suspend TimeoutCoroutine.() -> Any?): Any? {
            // A non-positive timeout returns null without running the block.
            if (timeoutMillis <= 0L) return null
            var coroutine: TimeoutCoroutine? = null
            try {
                return suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                    val timeoutCoroutine = TimeoutCoroutine(timeoutMillis, uCont)
                    // The coroutine is recorded so the catch below can tell its own timeout apart
                    // from one thrown by a nested timeout.
                    coroutine = timeoutCoroutine
                    runWithTimeout(timeoutCoroutine, block)
                }
            } catch (e: TimeoutException) {
                // only the timeout of this call yields null
                if (e.coroutine !== coroutine) throw e
                return null
            }
        }

        @JvmStatic
        suspend fun withTimeoutOrNullDuration(timeoutDuration: Duration, block: suspend TimeoutCoroutine.() -> Any?): Any? {
            // rounds up to whole milliseconds; non-positive durations become 0
            val timeoutMillis = if (timeoutDuration > Duration.ZERO) {
                (timeoutDuration + 999999L.nanoseconds).inWholeMilliseconds
            } else {
                0L
            }
            return withTimeoutOrNull(timeoutMillis, block)
        }

        @JvmStatic
        fun runWithTimeout(coroutine: TimeoutCoroutine, block: suspend TimeoutCoroutine.() -> Any?): Any? {
            // The timer targets this coroutine after timeMillis, on the delay taken from the
            // caller's context. Its handle is wrapped in a DisposeHandler registered for the
            // coroutine's completion.
            val handle = JobHelpers.delayOf(coroutine.continuation.context)
                .invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.scopeContext)
            JobHelpers.invokeOnCompletion(coroutine, true, DisposeHandler(handle))
            val result: Any? = try {
                // The block starts undispatched, with the coroutine as both receiver and
                // completion. An exception thrown synchronously becomes a CompletedFailure result.
                block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
            } catch (e: Throwable) {
                CompletedFailure(e, false)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = coroutine.makeCompletingOnce(result)
            // A state still waiting for children means completion comes later, so the caller
            // suspends.
            if (state === CoroutineHelpers.COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            if (state is CompletedFailure) {
                val cause = state.cause
                // a timeout raised by another coroutine is passed on
                if (cause !is TimeoutException || cause.coroutine !== coroutine) throw cause
                // The recorded failure is this coroutine's own timeout, yet the block returned
                // directly. A block failure is rethrown, and a value is returned unchanged.
                if (result is CompletedFailure) throw result.cause
                return result
            }
            // On success, the completed state is unwrapped into the block's value.
            return CoroutineHelpers.unboxState(state)
        }
    }

    /**
     * Subclasses build from a family entry or a FontInfo array, and the fallback variant throws
     * unless overridden.
     */
    abstract fun createFromFamilyEntry(
        context: Context,
        entry: ElementArray,
        resources: Resources?,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(
        context: Context,
        entries: Array<FontInfo>,
        style: Int
    ): Typeface?

    open fun createFromFontInfoWithFallback(
        context: Context,
        entries: List<*>,
        style: Int
    ): Typeface = throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")

    open fun createFromResourceFile(context: Context, resources: Resources, id: Int, path: String?, style: Int): Typeface? {
        // No temp file yields null. The file is deleted in finally whether the copy and creation
        // succeed, fail or throw.
        val tmpFile = FontFileCache.getTempFile(context) ?: return null
        try {
            return if (!FontFileCache.copyToFile(tmpFile, resources, id)) null
            else Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            // A RuntimeException from copying or Typeface.createFromFile yields null rather than
            // propagating.
            return null
        } finally {
            tmpFile.delete()
        }
    }

    init {
        ConcurrentHashMap<Any, Any>()
    }
}

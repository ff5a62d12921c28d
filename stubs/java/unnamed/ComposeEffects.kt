// Stands for Jetpack Compose's effects (LaunchedEffect, DisposableEffect, SideEffect,
// rememberCoroutineScope, collectAsState): a plain stand-in of the project. Effects run on the
// root's scope on the main looper; an effect whose keys change, or that leaves the composition,
// is cancelled or disposed.
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object ComposeEffects {
    private val handler = Handler(Looper.getMainLooper())

    /** The main looper as a dispatcher (Dispatchers.Main of the stand-in). */
    @JvmField
    val main = Executor { handler.post(it) }.asCoroutineDispatcher()

    @JvmStatic
    fun newScope(): CoroutineScope = CoroutineScope(SupervisorJob() + main)

    @JvmStatic
    fun cancel(scope: CoroutineScope) = scope.cancel()

    /** A remembered coroutine: started after the pass that remembered it, cancelled when forgotten. */
    class Launched(val keys: List<Any?>, val scope: CoroutineScope, val block: Any) : Composer.Effect {
        var job: Job? = null

        @Suppress("UNCHECKED_CAST")
        override fun onRemembered() {
            if (job == null) job = scope.launch { (block as suspend CoroutineScope.() -> Unit).invoke(this) }
        }

        override fun onForgotten() {
            job?.cancel()
        }
    }

    /** DisposableEffect: start gives the dispose action, run when keys change or it leaves. */
    class Disposable(val keys: List<Any?>, val start: () -> Any?) : Composer.Effect {
        var onDispose: Any? = null

        override fun onRemembered() {
            onDispose = start()
        }

        override fun onForgotten() {
            when (val d = onDispose) {
                is Function0<*> -> d.invoke()
                is Runnable -> d.run()
                is DisposeResult -> d.dispose()
            }
        }
    }

    /** What a DisposableEffect body answers (DisposableEffectResult). */
    fun interface DisposeResult {
        fun dispose()
    }

    /** LaunchedEffect(keys) { block }: block is a suspend CoroutineScope.() -> Unit. */
    @JvmStatic
    fun launchedEffect(composer: Composer, block: Any, vararg keys: Any?) {
        val k = keys.toList()
        val old = composer.rememberedValue()
        if (old is Launched && old.keys == k) return
        val e = Launched(k, composer.view.scope, block)
        composer.updateRememberedValue(e)
        composer.remembered(e)
    }

    @JvmStatic
    fun disposableEffect(composer: Composer, start: () -> Any?, vararg keys: Any?) {
        val k = keys.toList()
        val old = composer.rememberedValue()
        if (old is Disposable && old.keys == k) return
        val e = Disposable(k, start)
        composer.updateRememberedValue(e)
        composer.remembered(e)
    }

    /** SideEffect: runs after every pass. */
    @JvmStatic
    fun sideEffect(composer: Composer, effect: Function0<*>) {
        composer.afterPass.add(Runnable { effect.invoke() })
    }

    /** collectAsState: a state that follows the flow while this part of the tree lives. */
    @JvmStatic
    fun collectAsState(flow: Flow<*>, initial: Any?, composer: Composer): ComposeState {
        val state = composer.remember { ComposeState(if (flow is StateFlow<*>) flow.value else initial) } as ComposeState
        launchedEffect(composer, suspend { flow.collect { state.value = it } }.let { s ->
            val b: suspend CoroutineScope.() -> Unit = { s() }
            b
        }, flow)
        return state
    }

    /**
     * Gives the view's shared scope, which outlives this call; Compose's scope is cancelled when
     * the call leaves the composition.
     */
    @JvmStatic
    fun rememberCoroutineScope(composer: Composer): CoroutineScope = composer.view.scope
}

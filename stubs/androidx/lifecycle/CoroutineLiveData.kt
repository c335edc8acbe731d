// Stand-in for androidx.lifecycle's liveData {} builder (lifecycle-livedata-ktx is served only as
// an AAR): the block starts on the main thread when the first observer becomes active, and each
// emit sets the value there.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface LiveDataScope<T> {
    suspend fun emit(value: T)
}

fun <T> liveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = CoroutineLiveData(block)

internal class CoroutineLiveData<T>(private val block: suspend LiveDataScope<T>.() -> Unit) : MutableLiveData<T>() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var job: Job? = null

    // Never cancels the block. The library cancels it a timeout after the last observer goes and
    // can restart it later.
    override fun onActive() {
        if (job == null) {
            job = scope.launch {
                object : LiveDataScope<T> {
                    override suspend fun emit(value: T) = withContext(Dispatchers.Main.immediate) {
                        this@CoroutineLiveData.value = value
                    }
                }.block()
            }
        }
    }
}

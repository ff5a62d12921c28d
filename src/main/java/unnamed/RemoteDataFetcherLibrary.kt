package unnamed

import androidx.compose.runtime.withFrameNanos

// Compose runtime code, moved here from RemoteDataFetcher.kt; kept out of the build.

// Suspends until the next frame of the context's frame clock.
private suspend fun awaitFrameNanos(): Long = withFrameNanos { it }

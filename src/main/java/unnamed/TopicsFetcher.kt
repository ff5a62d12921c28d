/*
 * Turns the platform TopicsManager callback API into a suspending call. getTopics builds a
 * request, suspends until the manager reports through ContinuationReceiver, then converts the
 * response. Subclasses can override buildRequest and toTopics to change either end.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(private val topicsManager: TopicsManager) {

    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return TopicsRequestCompat.configure(TopicsRequestCompat.newBuilder()).build()
    }

    /**
     * Copies each topic in response order with its id, taxonomy and model versions; the second
     * list of the result is always empty.
     */
    open fun toTopics(response: GetTopicsResponse): TopicsResult {
        val topics = ArrayList<TopicItem>()

        for (topic in response.topics) {
            topics.add(
                TopicItem(
                    topic.topicId,
                    topic.taxonomyVersion,
                    topic.modelVersion
                )
            )
        }

        return TopicsResult(topics, emptyList())
    }

    open suspend fun getTopics(request: TopicsRequest): TopicsResult {
        val topicsRequest = buildRequest(request)

        // A failure passed to the receiver resumes this call, and cancelling the coroutine cancels
        // the wait.
        val getTopicsResponse = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                topicsRequest, DirectExecutor(1),
                ContinuationReceiver(continuation)
            )
        }

        return toTopics(getTopicsResponse)
    }
}

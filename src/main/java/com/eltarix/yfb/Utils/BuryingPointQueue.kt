package com.eltarix.yfb.Utils

import com.google.gson.Gson
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import com.eltarix.yfb.bean.BehaviorLogDTO
import io.reactivex.schedulers.Schedulers
import java.util.ArrayDeque
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * All queue state is read and written only on the single worker thread, including the doFinally
 * callback that is posted back to it. That is why there are no locks.
 */
object BuryingPointQueue {
    private const val MAX_BATCH_SIZE = 20
    private const val FLUSH_INTERVAL_SECONDS = 1L
    private const val REQUEST_TIMEOUT_SECONDS = 5L
    private const val URL = "https://behavior-log.example/saveBehaviorDataLog/behavior/saveWechatExposurePoint"

    private val worker = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "burying-point-queue").apply { isDaemon = true }
    }

    private val gson = Gson()

    private val receiveQueue = ArrayDeque<BehaviorLogDTO>()

    private val sendQueue = ArrayDeque<List<BehaviorLogDTO>>()

    private var flushFuture: ScheduledFuture<*>? = null
    private var isSending = false

    fun enqueue(event: BehaviorLogDTO) {
        // Order matters here. Full batches of 20 are split off first, the flush timer then covers
        // the remainder (under 20), and only then is a send attempted.
        worker.execute {
            receiveQueue.addLast(event)
            drainFullBatches()
            updateFlushTask()
            sendNextBatch()
        }
    }

    private fun drainFullBatches() {
        while (receiveQueue.size >= MAX_BATCH_SIZE) {
            sendQueue.addLast(takeBatch(MAX_BATCH_SIZE))
        }
    }

    private fun updateFlushTask() {
        if (receiveQueue.isEmpty()) {
            // No leftovers, so a pending flush has nothing to take.
            flushFuture?.cancel(false)
            flushFuture = null
            return
        }

        // At most one flush is pending. Later events join it instead of pushing it back, so a
        // leftover waits about 1s after the first one arrived.
        if (flushFuture != null) {
            return
        }

        flushFuture = worker.schedule(
            {
                flushFuture = null
                if (receiveQueue.isNotEmpty()) {
                    sendQueue.addLast(takeBatch(receiveQueue.size))
                    sendNextBatch()
                }
            },
            FLUSH_INTERVAL_SECONDS,
            TimeUnit.SECONDS
        )
    }

    private fun sendNextBatch() {
        // Only one request is in flight at a time. Queued batches go out in order, one after
        // another.
        if (isSending) {
            return
        }
        val batch = sendQueue.pollFirst() ?: return
        isSending = true
        sendBatch(batch)
    }

    private fun sendBatch(events: List<BehaviorLogDTO>) {
        val startAt = System.currentTimeMillis()
        val batchJson = gson.toJson(events)
        LogUtils.e("BuryingPointQueue request: url=${URL}, batchSize=${events.size}")
        events.forEachIndexed { index, event ->
            LogUtils.e(
                "BuryingPointQueue request[$index]: type=${event.type}, passId=${event.passId}, " +
                        "clickTime=${event.clickTime}, referId=${event.referId}, dto=${gson.toJson(event)}"
            )
        }
        // A failed batch is only logged and never re-queued.
        try {
            RetrofitBasicNocacheApi.getInstance()
                .service
                .saveBehaviorBatch(URL, batchJson)
                .timeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doFinally {
                    worker.execute {
                        isSending = false
                        sendNextBatch()
                    }
                }
                .subscribe(
                    {
                        val costMs = System.currentTimeMillis() - startAt
                        LogUtils.e("BuryingPointQueue: batchSize=${events.size}, cost=${costMs}ms")
                    },
                    {
                        LogUtils.e("BuryingPointQueue: batchSize=${events.size}, error=${it.javaClass.simpleName}")
                    }
                )
        } catch (throwable: Throwable) {
            LogUtils.e("BuryingPointQueue: batchSize=${events.size}, error=${throwable.javaClass.simpleName}")
            // This runs on the worker thread, so the flag can be reset directly. The next batch is
            // posted rather than sent recursively.
            isSending = false
            worker.execute {
                sendNextBatch()
            }
        }
    }

    /**
     * size must not exceed receiveQueue.size, or removeFirst throws NoSuchElementException.
     */
    private fun takeBatch(size: Int): List<BehaviorLogDTO> {
        val batch = ArrayList<BehaviorLogDTO>(size)
        repeat(size) {
            batch.add(receiveQueue.removeFirst())
        }
        return batch
    }
}

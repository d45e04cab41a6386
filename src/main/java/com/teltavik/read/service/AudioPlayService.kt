/*
 * A started service (onBind returns null) that plays the current AudioPlay chapter with one
 * MediaPlayer. Commands arrive as intent actions. play resets the player and prepares the
 * chapter's url asynchronously. The prepared listener then applies the speed, starts playback and
 * reports state 1. setState publishes state changes to AudioPlay.statusData and the audioState
 * event. While the state is 1, a once-a-second tick posts the position.
 */
package com.teltavik.read.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast
import app.service.audio.play.AudioPlay
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.repository.payChapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Plays AudioPlay.chapter with MediaPlayer on the actions AudioPlay sends; posts audioState/audioSize/audioProgress. */
class AudioPlayService : Service() {
    val player = MediaPlayer()
    /**
     * Applied when playback starts or resumes and only if not 1. adjustSpeed while paused just
     * stores it for the next start.
     */
    var speed = 1f
    var voiceType = 0
    /**
     * False between reset and onPrepared. It blocks resume and seeks on a player that is not
     * prepared yet.
     */
    private var prepared = false
    /**
     * Compared by reference in next/prev/skipTo. Only a different chapter object makes playback
     * restart.
     */
    private var playing: BookChapter? = null
    private val handler = Handler(Looper.getMainLooper())
    private val scope = MainScope()
    private val stopTask = Runnable { stopSelf() }
    private val tick = object : Runnable {
        override fun run() {
            AudioPlay.progress = player.currentPosition
            LiveEventBus.get<Int>("audioProgress").post(AudioPlay.progress)
            // Reposts itself. setState removes any pending copy before posting, so only one chain
            // runs at a time.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        player.setOnPreparedListener {
            prepared = true
            if (speed != 1f) it.playbackParams = PlaybackParams().setSpeed(speed)
            it.start()
            LiveEventBus.get<Int>("audioSize").post(it.duration)
            setState(1)
        }
        player.setOnCompletionListener { setState(0) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or unknown action does nothing. START_NOT_STICKY keeps a killed service
        // from being recreated with a null intent.
        when (intent?.action) {
            "play" -> play()
            "next", "prev", "skipTo" -> if (AudioPlay.chapter !== playing) play()
            "pause" -> if (player.isPlaying) {
                player.pause()
                setState(2)
            }
            "resume" -> if (prepared && !player.isPlaying) {
                player.start()
                if (speed != 1f) player.playbackParams = PlaybackParams().setSpeed(speed)
                setState(1)
            }
            "stop" -> stopSelf()
            "adjustProgress" -> if (prepared) player.seekTo(intent.getIntExtra("position", 0))
            "adjustSpeed" -> {
                speed = intent.getFloatExtra("adjust", 1f)
                if (player.isPlaying) player.playbackParams = PlaybackParams().setSpeed(speed)
            }
            "setTimer" -> {
                handler.removeCallbacks(stopTask)
                val minute = intent.getIntExtra("minute", 0)
                // Uses long arithmetic; for example, 30 minutes gives 1,800,000 ms. A value of 0
                // or less only cancels the earlier timer.
                if (minute > 0) handler.postDelayed(stopTask, minute * 60_000L)
            }
            "voiceType" -> voiceType = intent.getIntExtra("voiceType", 0)
            "pay", "pays" -> pay()
        }
        return START_NOT_STICKY
    }

    /** Plays the chapter AudioPlay is on; with none yet (a chapter change in flight) it waits for "play". */
    private fun play() {
        prepared = false
        handler.removeCallbacks(tick)
        // MediaPlayer accepts setDataSource only in its idle state, so reset must run first. With
        // no chapter or url, the player stays idle.
        player.reset()
        playing = AudioPlay.chapter
        val url = playing?.url ?: return
        player.setDataSource(url)
        player.prepareAsync()
    }

    private fun pay() {
        // The chapter is captured now, so a chapter change during the request does not change what
        // is paid for.
        val chapter = AudioPlay.chapter ?: return
        scope.launch {
            // A non-numeric book_id throws NumberFormatException inside runCatching and is shown
            // as a toast, like a failed request.
            runCatching { payChapter(chapter.book_id.toInt(), chapter.chapter_id) }
                .onSuccess {
                    chapter.is_pay = 1
                    play()
                }
                .onFailure { Toast.makeText(this@AudioPlayService, it.message, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * The states are 1 playing, 2 paused, 0 stopped. Any state other than 1 stops the progress
     * tick.
     */
    private fun setState(state: Int) {
        handler.removeCallbacks(tick)
        if (state == 1) handler.post(tick)
        AudioPlay.statusData.value = state
        LiveEventBus.get<Int>("audioState").post(state)
    }

    override fun onDestroy() {
        isRunning = false
        // Callbacks are removed and the scope is cancelled before release, so neither the tick nor
        // a finished pay can touch the released player.
        handler.removeCallbacksAndMessages(null)
        scope.cancel()
        player.release()
        setState(0)
        super.onDestroy()
    }

    companion object {
        var isRunning = false
    }
}

/*
 * Drives audio playback through AudioPlay's calls under Robolectric. Those calls queue service
 * start intents, drain() delivers them to one AudioPlayService controller, and assertions read the
 * shadowed MediaPlayer and AudioPlay's shared state. up() must install the book and chapter list
 * before any call. down() destroys the service and resets AudioPlay's state and progress, because
 * that state is shared across tests. Every media source is faked at 60 s long, and the timer and
 * seek checks depend on that length.
 */
package com.app.reader.ppxs

import android.content.Intent
import app.service.audio.play.AudioPlay
import com.solbeno.network.ServiceCreator
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.repository.apiData
import com.solbeno.stubserver.StubServer
import com.teltavik.read.service.AudioPlayService
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** J22 audio playback control: AudioPlay sends actions, AudioPlayService plays them. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * total_chapter 4 matches the four chapters built in up(). Index 3 is therefore the last, and
     * next() from it has nowhere to go.
     */
    private val book = BookBean("1", total_chapter = 4)
    /**
     * Chapter i is served as file 101 + i, the same number used as its chapter id. For example,
     * url(2) ends in files/audio/103.wav.
     */
    private fun url(i: Int) = baseUrl() + "files/audio/${101 + i}.wav"
    /**
     * Created by the first drain(), because the service only exists once AudioPlay has sent an
     * intent.
     */
    private lateinit var ctl: ServiceController<AudioPlayService>
    private val svc get() = ctl.get()
    /**
     * A getter, so it wraps the service's current player on each use instead of one captured
     * earlier.
     */
    private val player get() = shadowOf(svc.player)

    @Before fun up() {
        freshServer()
        // Every prepared source reports a 60 000 ms duration and a 0 ms preparation delay. Both
        // the 30 000 ms seek and the one-minute timer fit inside it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        AudioPlay.book = book
        // Chapters 0..3 get ids 101..104, indexes 0..3 and the matching URLs, replacing any list
        // set by an earlier test.
        AudioPlay.chapters = (0..3).map { BookChapter("1", 101 + it, it, "第${it + 1}章", url(it)) }
    }

    @After fun down() {
        // Skips destroy when no service was ever built or a test has already destroyed it.
        if (::ctl.isInitialized && AudioPlayService.isRunning) ctl.destroy()
        AudioPlay.reset()
        AudioPlay.progress = 0
        StubServer.stop()
    }

    /** Runs in the service what AudioPlay sent to it. */
    private fun drain() {
        // Takes queued start intents until none remain. The first one builds and creates the
        // service; later ones go to the same instance as new start commands.
        generateSequence { shadowOf(app).nextStartedService }.forEach {
            if (::ctl.isInitialized) ctl.withIntent(it).startCommand(0, 1)
            else ctl = Robolectric.buildService(AudioPlayService::class.java, it).create().startCommand(0, 1)
        }
        idleMain()
    }

    /**
     * A chapter counts as playing only when the player's source equals the DataSource built from
     * that chapter's URL and its state is STARTED.
     */
    private fun playing(i: Int) = player.dataSource == DataSource.toDataSource(url(i)) && player.state == State.STARTED

    @Test fun playsAndControlsTheChapter() {
        AudioPlay.play(app)
        drain()
        assertTrue(AudioPlayService.isRunning)
        assertTrue(playing(0))
        AudioPlay.pause(app); drain()
        // AudioPlay reports status 2 after pause and 1 after resume, as the next assertion also
        // checks.
        assertEquals(State.PAUSED to 2, player.state to AudioPlay.statusData.value)
        AudioPlay.resume(app); drain()
        assertEquals(State.STARTED to 1, player.state to AudioPlay.statusData.value)
        AudioPlay.adjustProgress(app, 30_000); drain()
        // 30 000 ms lies inside the faked 60 000 ms length, so the exact position can be checked.
        assertEquals(30_000, svc.player.currentPosition)
        AudioPlay.adjustSpeed(app, 1.5f); drain()
        assertEquals(1.5f, svc.speed)
        AudioPlay.next(app)
        // drain() sits inside the wait because next() may queue its intents over several rounds.
        idleMainUntil(what = "the next chapter to play") { drain(); playing(1) }
        assertEquals(1, book.durChapterIndex)
        // One timer unit with 59 s then 1 s of looper time: the service must still run at 59 s and
        // have stopped itself at 60 s. This pins the unit to minutes.
        AudioPlay.setTimer(app, 1); drain()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertFalse(shadowOf(svc).isStoppedBySelf)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(shadowOf(svc).isStoppedBySelf)
        ctl.destroy()
        // Destroying must clear AudioPlayService.isRunning, which down() reads.
        assertFalse(AudioPlayService.isRunning)
    }

    @Test fun payBuysBeforePlayingAndRefusalKeepsSilent() {
        // Mirrors picking chapter i by setting both the book index and AudioPlay.chapter, then
        // paying and delivering the resulting intents.
        fun pay(i: Int) {
            book.durChapterIndex = i
            AudioPlay.chapter = AudioPlay.chapters[i]
            AudioPlay.pay(app)
            drain()
        }
        pay(2)
        idleMainUntil(what = "the bought chapter to play") { playing(2) }
        assertEquals(1, AudioPlay.chapter!!.is_pay)
        // The stub server's balance after buying chapter 2 must be 30.
        assertEquals(30, runBlocking { ServiceCreator.apiService.getUserInfo().apiData().gold })
        pay(3)
        // Chapter 3 is refused. The refusal shows as a toast while is_pay stays 0 and chapter 2
        // keeps playing untouched.
        idleMainUntil(what = "the refusal") { ShadowToast.shownToastCount() > 0 }
        assertEquals("书币不足，请先充值", ShadowToast.getTextOfLatestToast())
        assertEquals(0, AudioPlay.chapter!!.is_pay)
        assertEquals(State.STARTED, player.state)
        assertTrue(player.dataSource == DataSource.toDataSource(url(2)))
    }

    @Test fun controlsNeedARunningServiceAndNextStopsAtTheEnd() {
        // Without a running service, none of these controls queues an intent. Only play() below
        // starts one.
        for (send in listOf(AudioPlay::pause, AudioPlay::resume, AudioPlay::stop)) send(app)
        AudioPlay.adjustProgress(app, 1); AudioPlay.setTimer(app, 1)
        assertNull(shadowOf(app).nextStartedService)
        // 3 is the last of the four chapter indexes.
        book.durChapterIndex = 3
        AudioPlay.play(app); drain()
        assertTrue(playing(3))
        // 5 s of playback, so the position check after next() shows nothing restarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AudioPlay.next(app); drain()
        // Real-time wait plus a second drain, so any delayed follow-up from next() has run before
        // the checks.
        Thread.sleep(300); drain()
        assertEquals(3, book.durChapterIndex)
        assertTrue(playing(3))
        assertEquals(5_000, svc.player.currentPosition)
        AudioPlay.stop(app); drain()
        // stop() ends the service through stopSelf, not through the controller.
        assertTrue(shadowOf(svc).isStoppedBySelf)
    }
}

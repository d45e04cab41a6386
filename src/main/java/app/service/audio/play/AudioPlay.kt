/*
 * Keeps app-wide audiobook playback state in one singleton and turns UI commands into Intents for
 * AudioPlayService, each with an action string and sometimes one extra. Chapter moves (next, prev,
 * skipTo) change book.durChapterIndex on a background coroutine, reset progress, clear chapter,
 * save the book and call play. play then reloads chapter from the chapters list before starting
 * the service. Those same methods also send their own action to the service straight away, so the
 * order between the coroutine and that Intent is not fixed. Most commands are sent only while
 * AudioPlayService.isRunning, but prev, play, setVoiceType, pays and pay start the service
 * regardless.
 */
package app.service.audio.play

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.teltavik.read.App
import com.teltavik.read.service.AudioPlayService
import com.solbeno.base.help.coroutine.Coroutine
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import app.service.audio.AudioState

object AudioPlay {

    var state: AudioState?=null
    var book: BookBean? = null
    var chapter: BookChapter? = null
    var playIndex: Int = 0
    /**
     * Written by saveDurChapter and zeroed by reset.
     */
    var playTime: Long = 0

    /**
     * Reset to 0 on every chapter move and posted to "audioProgress" by updateChapterInfo.
     */
    var progress: Int = 0
    val statusData = MutableLiveData<Int>()
    val titleData = MutableLiveData<String>()


    /**
     * Indexed directly by book.durChapterIndex, so it must cover that index; reset replaces it
     * with an empty list.
     */
    var chapters: List<BookChapter> = arrayListOf()
    var autoPlay: Boolean = true
    val history = arrayListOf<Int>()


    /**
     * Reads chapters[book.durChapterIndex], which throws if the index is out of range, then posts
     * the chapter name to "audioSubTitle", 0 to "audioSize" and the current progress to
     * "audioProgress".
     */
    fun updateChapterInfo(book: BookBean) {

        chapter = chapters[book.durChapterIndex]
        LiveEventBus.get<String>("audioSubTitle").post(chapter?.name.orEmpty())


        LiveEventBus.get<Int>("audioSize").post(0)
        LiveEventBus.get<Int>("audioProgress").post(progress)  //播放进度
    }

    fun next(context: Context) {
        Coroutine.async {
            book?.let {
                // Stops at the last chapter: with total_chapter 10, index 8 moves to 9, but index
                // 9 stays put.
                if (it.durChapterIndex + 1 < it.total_chapter) {
                    it.durChapterIndex++
                    progress = 0
                    // Clearing chapter makes play reload it from chapters at the new index.
                    chapter = null
                    saveRead(it)
                    play(context)
                }
            }

        }

        if (AudioPlayService.isRunning) {
            val intent = Intent(context, AudioPlayService::class.java)
            intent.action = "next"
            context.startService(intent)
        }
    }


    fun prev(context: Context) {
        Coroutine.async {
            book?.let {
                // Stops at the first chapter; index 0 is left unchanged.
                if (it.durChapterIndex > 0) {
                    it.durChapterIndex--
                    progress = 0
                    chapter = null
                    saveRead(it)
                    play(context)
                }
            }
        }

        // Unlike next, this is sent even when the service is not running.
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "prev"
        context.startService(intent)
    }

    fun play(context: Context) {
        // Does nothing while no book is loaded.
        book?.let {
            if (chapter == null) {
                updateChapterInfo(it)
            }
            if (chapter == null) return
            val intent = Intent(context, AudioPlayService::class.java)
            intent.action = "play"
            context.startService(intent)
        }
    }

    fun pause(context: Context) {

        if (AudioPlayService.isRunning) {
            val intent = Intent(context, AudioPlayService::class.java)
            intent.action = "pause"
            context.startService(intent)
        }
    }

    fun skipTo(context: Context, index: Int) {
        Coroutine.async {
            // index is not range-checked here; play reads chapters[index], so it must be a valid
            // position there.
            book?.run {
                durChapterIndex = index
                AudioPlay.progress = 0
                AudioPlay.chapter = null
                AudioPlay.saveRead(this)
                AudioPlay.play(context)
            }
        }
        if (AudioPlayService.isRunning) {
            val intent = Intent(context, AudioPlayService::class.java)
            intent.action = "skipTo"
            // The target index travels under the "skipTo" extra key as well as the action.
            intent.putExtra("skipTo", index)
            context.startService(intent)
        }
    }


    fun adjustProgress(context: Context, position: Int) {
        if (AudioPlayService.isRunning) {
            val intent = Intent(context, AudioPlayService::class.java)
            intent.action = "adjustProgress"
            intent.putExtra("position", position)
            context.startService(intent)
        }
    }


    fun adjustSpeed(context: Context, adjust: Float) {
        if (AudioPlayService.isRunning) {
            val intent = Intent(context, AudioPlayService::class.java)
            intent.action = "adjustSpeed"
            intent.putExtra("adjust", adjust)
            context.startService(intent)
        }
    }

    /**
     * Sent as an Int under the "minute" extra.
     */
    fun setTimer(context: Context, minute: Int) {
        if (AudioPlayService.isRunning) {
            val intent = Intent(context, AudioPlayService::class.java)
            intent.action = "setTimer"
            intent.putExtra("minute", minute)
            context.startService(intent)
        }
    }

    /**
     * Starts the service even if it is not running yet.
     */
    fun setVoiceType(context: Context, position: Int) {
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "voiceType"
        intent.putExtra("voiceType", position)
        context.startService(intent)
    }

    /**
     * pays and pay both start the service with their action and no extras, whatever its state.
     */
    fun pays(context: Context) {
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "pays"
        context.startService(intent)
    }
    fun pay(context: Context) {
        val intent = Intent(context, AudioPlayService::class.java)
        intent.action = "pay"
        context.startService(intent)
    }

    fun resume(context: Context) {
        if (AudioPlayService.isRunning) {
            val intent = Intent(context, AudioPlayService::class.java)
            intent.action = "resume"
            context.startService(intent)
        }
    }


    fun stop(context: Context) {
        if (AudioPlayService.isRunning) {
            val intent = Intent(context, AudioPlayService::class.java)
            intent.action = "stop"
            context.startService(intent)
        }
    }

    /**
     * Clears the session for a new book; progress and state are left as they are.
     */
    fun reset() {
        book = null
        chapters = arrayListOf()
        chapter = null
        autoPlay = true
        playTime = 0
        playIndex = 0
        history.clear()
    }


    /**
     * Stores duration in playTime at once, then writes the current chapter back through chapterDao
     * on a background coroutine; nothing is written if chapter is null.
     */
    fun saveDurChapter(duration:Long) {
        this.playTime = duration
        Coroutine.async {
            chapter?.run {
                App.db.chapterDao.update(this)
            }
        }
    }
    fun saveRead(book: BookBean): Unit = book.run {
        // durChapterTime is stamped before the coroutine starts, so the book saved below already
        // carries it.
        durChapterTime = System.currentTimeMillis()
        Coroutine.async {
            App.db.chapterDao.getChapter(this@run.book_id,this@run.durChapterIndex)
            this@run.save()
        }
    }
}

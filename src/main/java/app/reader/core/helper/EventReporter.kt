package app.reader.core.helper

import com.teltavik.read.App
import com.tendcloud.tenddata.TalkingDataSDK

class EventReporter {
    companion object {
        // a: event id, b: what was tapped, c: its target
        @JvmStatic
        fun report(a: String, b: String, c: String) {
            // Needs App.onCreate to have run, since it uses the app context.
            TalkingDataSDK.onEvent(App.getAppContext(), a, mapOf("id" to b, "target" to c))
        }
    }
}

// Stands in for shrunk greenrobot EventBus (l.c.a.c): c() = the default bus, l(event) = post.
package l.c.a

import org.greenrobot.eventbus.EventBus

class c(private val bus: EventBus) {
    fun l(event: Any) = bus.post(event)

    companion object {
        fun c(): c = c(EventBus.getDefault())
    }
}

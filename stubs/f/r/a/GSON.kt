// Stands in for a shrunk shared Gson instance (f.r.a.GSON).
package f.r.a

import com.google.gson.Gson

val GSON = Gson()

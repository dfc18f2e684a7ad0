package app.mods.loader

import r.a.b.q_2
import r.a.b.u_2

object EmptyErrorCallback: q_2.a {
    override fun a(error: u_2?) {
        // errors are ignored
    }
}

/*
 * Two top-level values exposed through @JvmField as static fields of the Java class g.
 */
@file:JvmName("g")

package q.q

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

@JvmField
val a = arrayOf(Bundle::class.java)

@JvmField
val b = androidx.collection.ArrayMap<KClass<out androidx.navigation.NavArgs>, Method>()

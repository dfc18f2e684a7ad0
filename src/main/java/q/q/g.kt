@file:JvmName("g")

package q.q

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

@JvmField
val a = arrayOf(Bundle::class.java)

@JvmField
val b = q.e.a<KClass<out e>, Method>()

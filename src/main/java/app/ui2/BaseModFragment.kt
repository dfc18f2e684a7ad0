/*
 * Open, empty Fragment subclass that other fragments can extend.
 */
package app.ui2

import androidx.fragment.app.Fragment

open class BaseModFragment: Fragment()

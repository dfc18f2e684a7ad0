/*
 * Declares an empty abstract class with no members or constructor parameters.
 */
package q.n

abstract class f

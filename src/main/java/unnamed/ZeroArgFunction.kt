/*
 * Function type that takes no arguments and returns R; it is called as f() through the invoke
 * operator.
 */
package unnamed

interface ZeroArgFunction<out R> : BaseFunction<R> {
    operator fun invoke(): R
}

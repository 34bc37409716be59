// Stand-in for neat, from epsilon's calls.
package neat

fun interface Validator<T> {
    fun validate(value: T?): String?
}

class Validators<T>

// Stand-in for symphony, from epsilon's calls.
package symphony

import kotlin.reflect.KProperty0

import neat.Validator
import neat.Validators

import symphony.internal.FieldBacker
import symphony.internal.GenericBaseField

interface Visibility

enum class Visibilities : Visibility { Visible }

interface BaseField<O> {
    val hint: String
    var value: O?
    fun validate(): String?
}

typealias ListField<T> = BaseField<List<T>>

open class Fields<O> {
    private val fields = mutableMapOf<KProperty0<*>, Any?>()

    fun <F> getOrCreate(property: KProperty0<*>, create: () -> F): F = fields.getOrPut(property, create) as F
}

fun <T> Fields<*>.list(
        name: KProperty0<List<T>>,
        label: String,
        visibility: Visibility,
        onChange: ((List<T>) -> Unit)?,
        factory: (Validators<List<T>>.() -> Validator<in List<T>>)?
): ListField<T> = getOrCreate(name) {
    GenericBaseField(FieldBacker.Name(name.name), label, visibility, label, onChange, factory, name.get())
}

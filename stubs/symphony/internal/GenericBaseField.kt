// Stand-in for symphony.internal, from epsilon's calls.
package symphony.internal

import kotlin.reflect.KMutableProperty0

import neat.Validator
import neat.Validators

import symphony.BaseField
import symphony.Visibility

sealed class FieldBacker<I> {
    class Name<I>(name: String) : FieldBacker<I>()
    class Prop<I>(val property: KMutableProperty0<I>) : FieldBacker<I>()
}

class GenericBaseField<I, O : I>(
        private val backer: FieldBacker<I>,
        label: String,
        visibility: Visibility,
        override val hint: String,
        private val onChange: ((O) -> Unit)?,
        factory: (Validators<O>.() -> Validator<in O>)?,
        value: O? = null
) : BaseField<O> {
    private val validator = factory?.invoke(Validators())

    override var value = value
        set(value) {
            field = value
            if (value == null) return
            if (backer is FieldBacker.Prop) backer.property.set(value)
            onChange?.invoke(value)
        }

    override fun validate() = validator?.validate(value)
}

// Stand-in for symphony.internal, from epsilon's calls.
package symphony.internal

import kotlin.reflect.KMutableProperty0

import neat.Validator
import neat.Validators

import symphony.BaseField
import symphony.Visibility

sealed class FieldBacker<I>(val name: String) {
    class Name<I>(name: String) : FieldBacker<I>(name)
    class Prop<I>(val property: KMutableProperty0<I>) : FieldBacker<I>(property.name)
}

class GenericBaseField<I, O : I>(
        private val backer: FieldBacker<I>,
        override val label: String,
        val visibility: Visibility,
        override val hint: String,
        private val onChange: ((O) -> Unit)?,
        factory: (Validators<O>.() -> Validator<in O>)?,
        value: O? = null
) : BaseField<O> {
    override val name = backer.name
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

/*
 * Builds file-valued form fields in three ways: a list of files from a read-only property, a
 * standalone field keyed by a string name, and a single file from a mutable property registered on
 * a Fields container.
 */
package epsilon

import java.io.File

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty0

import neat.Validator
import neat.Validators

import symphony.BaseField
import symphony.Fields
import symphony.ListField
import symphony.Visibilities
import symphony.Visibility
import symphony.internal.FieldBacker
import symphony.internal.GenericBaseField
import symphony.list

/**
 * Passes every argument unchanged to the generic list builder with File as the element type, so
 * the label defaults to the property's name.
 */
fun Fields<*>.files(
        name: KProperty0<List<File>>,
        label: String = name.name,
        visibility: Visibility = Visibilities.Visible,
        onChange: ((List<File>) -> Unit)? = null,
        factory: (Validators<List<File>>.() -> Validator<in List<File>>)? = null
): ListField<File> = list<File>(name, label, visibility, onChange, factory)

/**
 * Not attached to any container: each call builds a new field backed by the given name, and a lone
 * name also fills the label and hint through the chained defaults.
 */
fun FileField(
        name: String,
        label: String = name,
        hint: String = label,
        visibility: Visibility = Visibilities.Visible,
        onChange: ((File) -> Unit)? = null,
        factory: (Validators<File>.() -> Validator<in File>)? = null
): BaseField<File> =
        GenericBaseField<File, File>(
                FieldBacker.Name(name),
                label = label,
                visibility = visibility,
                hint = hint,
                onChange = onChange,
                factory = factory
        )

/**
 * Backed by the mutable property reference rather than a name, so the label defaults to the
 * property's name and the hint to that label.
 */
fun Fields<*>.file(
        name: KMutableProperty0<File>,
        label: String = name.name,
        hint: String = label,
        visibility: Visibility = Visibilities.Visible,
        onChange: ((File) -> Unit)? = null,
        factory: (Validators<File>.() -> Validator<in File>)? = null
): BaseField<File> =
        // Reuses the field already registered for this property, building it only once
        getOrCreate(name) {
            GenericBaseField<File, File>(
                    FieldBacker.Prop(name),
                    label = label,
                    visibility = visibility,
                    hint = hint,
                    onChange = onChange,
                    factory = factory
            )
        }

/*
 * Tests epsilon's file field builders, with the test class itself as the Fields receiver, so photo
 * and scans are the properties the fields bind to.
 */
package epsilon

import java.io.File

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotSame
import kotlin.test.assertNull
import kotlin.test.assertSame

import neat.Validator

import symphony.Fields

class FileFieldFactoryTest : Fields<Unit>() {
    var photo = File("a")
    val scans = listOf(photo)

    @Test
    fun fileSetsThePropertyAndIsBuiltOnce() {
        var changed: File? = null
        file(::photo, onChange = { changed = it }).value = File("b")
        assertEquals(File("b"), photo)
        assertEquals(photo, changed)
        // Repeated calls for the same property must return one cached instance, unlike FileField
        // below, which builds a new one each time.
        assertSame(file(::photo), file(::photo))
    }

    @Test
    fun fileFieldIsNewEachCallAndFallsBackToLabelAndName() {
        // With one argument the hint equals it; a second argument overrides the hint.
        assertEquals("a", FileField("a").hint)
        assertEquals("b", FileField("a", "b").hint)
        assertNotSame(FileField("a"), FileField("a"))
    }

    @Test
    fun filesStartsFromThePropertysList() {
        assertEquals(scans, files(::scans).value)
    }

    @Test
    fun validateFailsUntilAFileIsSet() {
        // The factory lambda supplies the validator, which reports required while the value is
        // still null.
        val field = FileField("a") { Validator { if (it == null) "required" else null } }
        assertEquals("required", field.validate())
        field.value = photo
        assertNull(field.validate())
    }
}

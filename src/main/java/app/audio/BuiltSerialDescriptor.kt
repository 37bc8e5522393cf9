package app.audio

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * A serial descriptor of [kind] named [serialName], with the elements of [builder] (elementsCount of
 * them) and [typeParameters]; the library's descriptor builders make it.
 */
@OptIn(InternalSerializationApi::class)
class BuiltSerialDescriptor(
        serialName: String,
        kind: SerialKind,
        elementsCount: Int,
        typeParameters: List<SerialDescriptor>,
        builder: DescriptorElementsBuilder,
) : SerialDescriptor by (if (kind == StructureKind.CLASS) {
    /**
     * buildSerialDescriptor rejects CLASS, so that kind has to go through
     * buildClassSerialDescriptor.
     */
    buildClassSerialDescriptor(serialName, *typeParameters.toTypedArray()) {
        // Names and descriptors are paired by index, so elementDescriptors must be at least as
        // long as elementNames.
        builder.elementNames.forEachIndexed { i, name -> element(name, builder.elementDescriptors[i]) }
    }
} else {
    buildSerialDescriptor(serialName, kind, *typeParameters.toTypedArray()) {
        builder.elementNames.forEachIndexed { i, name -> element(name, builder.elementDescriptors[i]) }
    }
})

package app.audio

import kotlinx.serialization.descriptors.SerialDescriptor

/** The elements of a serial descriptor being built for [serialName]: their names and descriptors, in order. */
class DescriptorElementsBuilder(@JvmField val serialName: String) {
    @JvmField val elementNames: MutableList<String> = ArrayList()
    @JvmField val elementDescriptors: MutableList<SerialDescriptor> = ArrayList()

    fun element(name: String, descriptor: SerialDescriptor) {
        // Both lists grow together, so a name and its descriptor share an index. Duplicate names
        // are not checked.
        elementNames.add(name)
        elementDescriptors.add(descriptor)
    }
}

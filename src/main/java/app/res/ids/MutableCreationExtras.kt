package app.res.ids

/**
 * [CreationExtras] implementation that supports arbitrary [set]s.
 *
 * The entries of [initialExtras] are copied as is.
 *
 * @param initialExtras initial state of this [MutableCreationExtras].
 */
public class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty):  CreationExtras() {

    /**
     * A missing key and a key set to null both read back as null.
     */
    override operator fun <T : Any?> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }
    operator fun <T : Any?> set(key: Key<T>, t: T) {
        map[key] = t
    }

    /**
     * Runs at construction, so a later set on the same key overrides the copied entry.
     */
    init {
        map.putAll(initialExtras.map)
    }
}

package app.builders

/**
 * The [builder] block is never invoked.
 */
public inline fun Config(builder: ConfigBuilder.() -> Unit) {
}

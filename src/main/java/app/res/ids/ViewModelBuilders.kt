package app.res.ids

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Adds an initializer for the given [VM] subtype to the builder.
 *
 * @param initializer block that creates the [VM].
 */
public inline fun <reified VM : ViewModel> ViewModelInitializerBuilder.initializer(
    noinline initializer: CreationExtras.() -> VM
): Unit = addInitializer(VM::class, initializer)
/**
 * Creates a [ViewModelProvider.Factory] from the initializers added in [builder].
 *
 * @param builder the builder containing the initializers for building viewModels.
 *
 */
public inline fun viewModelFactory(
    builder: ViewModelInitializerBuilder.() -> Unit
): ViewModelProvider.Factory {
    val initializerBuilder = ViewModelInitializerBuilder()
    // The block runs once, here, before build(), so only the initializers it adds end up in the
    // returned factory.
    builder(initializerBuilder)
    return initializerBuilder.build()
}

/*
 * Supplies built-ins through two shared function objects. loaderProvider returns a BuiltInsLoader
 * found by ServiceLoader and throws IllegalStateException when none is found, while
 * defaultBuiltInsProvider creates and initialises a new DefaultBuiltIns on every call.
 */
package builtins

import java.util.ServiceLoader
import storage.StorageManager

class BuiltInsProvider(val number: Int) : () -> Any {

  // 0 loads the BuiltInsLoader service, any other number creates the default built-ins
  override fun invoke(): Any {
    return when (number) {
      0 -> run {
        val loaders = ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)
        // Takes the first implementation in ServiceLoader's iteration order and ignores any
        // others.
        loaders.firstOrNull()
          ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
      }
      else -> run {
        val builtIns: KotlinBuiltIns = DefaultBuiltIns(StorageManager("DefaultBuiltIns"))
        builtIns.initialize(false)
        builtIns
      }
    }
  }

  companion object {
    val loaderProvider = BuiltInsProvider(0)
    val defaultBuiltInsProvider = BuiltInsProvider(1)
  }
}

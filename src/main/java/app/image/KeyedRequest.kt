/*
 * Makes image requests equal when their delegate, their keys as judged by that delegate, and their
 * loader all match.
 */
package app.image

import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.ImageLoader

class KeyedRequest(
  val key: Any,
  val keyer: AsyncImageModelEqualityDelegate,
  val options: ImageLoader,
) {
  override fun equals(other: Any?): Boolean {
    return this === other || other is KeyedRequest && keyer == other.keyer && keyer.equals(
      key,
      other.key,
    ) && options == other.options
  }

  override fun hashCode(): Int {
    // Hashes the same three parts that equals compares, so equal requests always produce equal
    // hashes.
    return 31 * (31 * keyer.hashCode() + keyer.hashCode(key)) + options.hashCode()
  }
}

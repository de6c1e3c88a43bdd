package cache2

class LruCache(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {

	// Access-ordered map, so iteration goes from least to most recently used
	private val map = LinkedHashMap<Any, Any>(initialCapacity, loadFactor, true)

	/**
	 * Reading an entry moves it to the most recently used end of the iteration order.
	 */
	fun get(key: Any): Any? = map[key]

	fun put(key: Any, value: Any): Any? = map.put(key, value)

	fun remove(key: Any): Any? = map.remove(key)

	fun entries() = map.entries

	fun isEmpty() = map.isEmpty()
}

/*
 * Copies a host map with lowercased keys and keeps insertion order. When keys differ only in case,
 * the last value wins.
 */
package app.hosts

import java.util.Locale

class LowerCaseHostMap(hosts: Map<String, Any?>) : AccountWrapper {
    @JvmField var normalizedHosts: LinkedHashMap<String, Any?>

    init {
        this.normalizedHosts = hosts.entries.associateTo(LinkedHashMap<String, Any?>()) { (key, value) -> key.lowercase(Locale.US) to value }
    }
}

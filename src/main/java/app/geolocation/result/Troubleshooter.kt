/*
 * A title and message pair that compares by value on both fields.
 */
package app.geolocation.result

class Troubleshooter(val title: String, val message: String) {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Troubleshooter -> return false
            title != other.title -> return false
            message != other.message -> return false
        }
        return true
    }

    /**
     * Combines the hashes as 31 * title hash + message hash, so field order matters: hashes 1 and
     * 2 give 33, swapped they give 63.
     */
    override fun hashCode(): Int {
        return title.hashCode().let { _title ->
            31 * _title + message.hashCode()
        }
    }

    override fun toString(): String {
        return "Troubleshooter(title=$title, message=$message)"
    }
}

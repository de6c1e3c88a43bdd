package logging

import com.cylanix.core.libs.accountcommon.usecase.ProviderFactory
import com.cylanix.libs.permissions.location.JsonFormatter

import ioc.CoreIoC

import org.json.JSONObject

public class ConsoleLogger(coreIoC: CoreIoC) {
  /** ConsumerAdapter slot 16 (that dispatcher stays out of the build): a map as JSON text. */
  private val jsonProvider: (Any?) -> Any? = { value -> JSONObject(value as Map<*, *>).toString() }
  private val nowIsoUtc = ProviderFactory(24)
  /**
   * The console writer and the formatter below share the same jsonProvider instance.
   */
  private val console = JsonLogWriter(jsonProvider)
  private val consoleEnabled = ProviderFactory(25)

  private val core = JsonFormatter(coreIoC, jsonProvider)

  fun debug(tag: String, message: String) = log("debug", tag, message)

  fun logDebugEvent(tag: String, body: String) = log("debug", tag, body)

  /** One JSON line (time, level, tag, message), handed to the console only while it is enabled. */
  private fun log(level: String, tag: String, message: String) {
    if (consoleEnabled() == true) {
      console.out(jsonProvider(mapOf("time" to nowIsoUtc(), "level" to level, "tag" to tag, "message" to message)))
    }
  }

  public companion object
}

package logging

import com.cylanix.core.libs.accountcommon.usecase.ProviderFactory
import com.cylanix.libs.permissions.location.JsonFormatter

import ioc.CoreIoC

import app.dispatch7.ConsumerAdapter

public class ConsoleLogger(coreIoC: CoreIoC) {
  private val jsonProvider = ConsumerAdapter(16)
  private val nowIsoUtc = ProviderFactory(24)
  /**
   * The console writer and the formatter below share the same jsonProvider instance.
   */
  private val console = JsonLogWriter(jsonProvider)
  private val consoleEnabled = ProviderFactory(25)

  private val core = JsonFormatter(coreIoC, jsonProvider)

  public companion object
}

/*
 * Holds a telemetry message and optional string properties as a BaseRecord with data-class value
 * equality.
 */
package app.telemetry

data class Metric(val message: String, val additionalProperties: Map<String,String>?) : BaseRecord()

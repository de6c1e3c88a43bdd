/*
 * Base for named payloads: a name plus a raw property map, both stored as passed, so later changes
 * to the caller's map show through.
 */
package app.telemetry;

import java.util.Map;

public abstract class Payload extends BaseRecord {
	public final String name;
	public final Map properties;

	public Payload(String name, Map properties) {
		this.name = name;
		this.properties = properties;
	}
}

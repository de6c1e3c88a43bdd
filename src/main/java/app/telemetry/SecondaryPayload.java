/*
 * Adds nothing to Payload and differs from PrimaryPayload only by its type.
 */
package app.telemetry;

import java.util.Map;

public final class SecondaryPayload extends Payload {
	public SecondaryPayload(String name, Map properties) {
		super(name, properties);
	}
}

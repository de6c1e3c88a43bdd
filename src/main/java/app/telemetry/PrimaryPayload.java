/*
 * Adds nothing to Payload and differs from SecondaryPayload only by its type.
 */
package app.telemetry;

import java.util.Map;

public final class PrimaryPayload extends Payload {
	public PrimaryPayload(String name, Map properties) {
		super(name, properties);
	}
}

package app.telemetry;

import java.util.Map;

public abstract class Payload extends BaseRecord {
	public final String name;
	public final Map properties;

	/**
	 * Keeps the given map reference itself, so later changes to it show here.
	 */
	public Payload(String str, Map map) {
		this.name = str;
		this.properties = map;
	}
}

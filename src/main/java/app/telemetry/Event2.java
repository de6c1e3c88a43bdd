/*
 * Empty abstract subtype of BaseRecord with no members of its own.
 */
package app.telemetry;

public abstract class Event2 extends BaseRecord {}

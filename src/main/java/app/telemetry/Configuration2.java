/*
 * Immutable telemetry settings value with five public final fields, set only by the constructor.
 * toString, hashCode and equals treat it as a value. toString and hashCode also fold in a
 * useLocalEncryption entry fixed at false, so that entry never makes two instances differ.
 */
package app.telemetry;


public final class Configuration2 extends BaseRecord {
	public final boolean trackErrors, useProxy;
	public final long batchSize, batchUploadFrequency;
	public final int batchProcessingLevel;

	public Configuration2(boolean trackErrors, long batchSize, long batchUploadFrequency, boolean useProxy, int batchProcessingLevel) {
		this.trackErrors = trackErrors;
		this.batchSize = batchSize;
		this.batchUploadFrequency = batchUploadFrequency;
		this.useProxy = useProxy;
		this.batchProcessingLevel = batchProcessingLevel;
	}

	@Override
	public String toString() {
		return "Configuration(trackErrors=" + this.trackErrors + ", batchSize=" + this.batchSize + ", batchUploadFrequency=" + this.batchUploadFrequency + ", useProxy=" + this.useProxy + ", useLocalEncryption=false, batchProcessingLevel=" + this.batchProcessingLevel + ")";
	}

	@Override
	public final int hashCode() {
		// Each step adds one field and multiplies by 31, in constructor order. A true flag seeds
		// 1231 * 31 = 38161 and a false one 1237 * 31 = 38347, and later steps wrap on int
		// overflow.
		int hash = Boolean.hashCode(this.trackErrors) * 31;
		hash = (hash + Long.hashCode(this.batchSize)) * 31;
		// the trailing false stands for useLocalEncryption, which is always off
		hash = (((hash + Long.hashCode(this.batchUploadFrequency)) * 31 + Boolean.hashCode(this.useProxy)) * 31 + Boolean.hashCode(false)) * 31;
		return Integer.hashCode(this.batchProcessingLevel) + hash;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		// instanceof rejects null and other types, and the class is final, so no subclass can
		// break symmetry.
		if (!(o instanceof Configuration2)) return false;
		Configuration2 p = (Configuration2) o;
		return this.trackErrors == p.trackErrors && this.batchSize == p.batchSize && this.batchUploadFrequency == p.batchUploadFrequency && this.useProxy == p.useProxy && this.batchProcessingLevel == p.batchProcessingLevel;
	}
}

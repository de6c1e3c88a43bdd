package app.flow3;

/**
 * The base of IndexedSource; no file calls a member of its own.
 */
public interface SetIntPreferenceEdit {
}

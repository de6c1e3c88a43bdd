/*
 * Adds an int-to-int index mapping on top of SetIntPreferenceEdit.
 */
package app.flow3;

public interface IndexedSource extends SetIntPreferenceEdit {
    int toIndex(int value);
}

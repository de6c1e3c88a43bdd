package camera.analyzers;

public abstract class AnalyzerBase extends com.telrofen.camera.analysis.e_2 {
    public AnalyzerBase() {
        super(0);
    }

    /**
     * The int is ignored; both constructors pass 0 to the superclass.
     */
    public AnalyzerBase(int i) {
        super(0);
    }
}

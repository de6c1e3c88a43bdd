package camera.analyzers;

import com.telrofen.camera.analysis.document.stages.AnalysisStage;

public abstract class AnalyzerBase<T> extends AnalysisStage<T> {
    public AnalyzerBase() {
        super();
    }

    /**
     * The int is ignored; both constructors build the same stage.
     */
    public AnalyzerBase(int i) {
        super();
    }
}

/*
 * Holds one process-wide registry from InferenceType to Inference, created lazily. getInstance is
 * synchronized so concurrent first calls share one instance.
 */
package com.torrinix.sdk.base;

import java.util.HashMap;
import java.util.Map;

public class InferenceManager {
    private static InferenceManager inferenceManager;

    private Map<InferenceType, Inference> inferences = new HashMap<>();

    private InferenceManager() {
        // Singleton
    }

    public static synchronized InferenceManager getInstance() {
        if (inferenceManager == null)
            inferenceManager = new InferenceManager();

        return inferenceManager;
    }

    public void addInference(InferenceType key, Inference inference) {
        inferences.put(key, inference);
    }

    /**
     * Returns null for an unregistered type.
     */
    public Inference getInference(InferenceType type) {
        return inferences.get(type);
    }
}

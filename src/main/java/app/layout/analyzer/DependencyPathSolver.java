/*
 * Finds the smallest and largest positions reachable from a dependency node by recursive walks
 * over the graph. Each step adds the next node's offset f to the current position, follows targets
 * only into other runs, and stops at any node whose run is a c_2. Reaching a run's far end steps
 * across the run by its j() length and walks on from the opposite end. The two methods mirror each
 * other.
 */
package app.layout.analyzer;

import androidx.constraintlayout.core.widgets.analyzer.a_2;
import androidx.constraintlayout.core.widgets.analyzer.c_2;
import androidx.constraintlayout.core.widgets.analyzer.f_2;

import java.util.ArrayList;

public final class DependencyPathSolver {
    public ArrayList runs;
    public f_2 start;

    /**
     * Returns position unchanged for a c_2 run; otherwise the result is the minimum of position
     * and every recursive candidate.
     */
    public static long computeMinPosition(a_2 node, long position) {
        f_2 run = node.d;
        ArrayList targets = node.k;
        if (run instanceof c_2) {
            return position;
        }
        int size = targets.size();
        long result = position;
        for (int i = 0; i < size; i++) {
            DependencyTarget target = (DependencyTarget) targets.get(i);
            if (target instanceof a_2) {
                a_2 next = (a_2) target;
                // Targets in the node's own run are skipped, and any that are not a_2 are ignored.
                if (next.d != run) {
                    result = Math.min(result, computeMinPosition(next, next.f + position));
                }
            }
        }
        a_2 endNode = run.i;
        a_2 startNode = run.h;
        // Example: position 100 with j() 40 gives 60, and a start-node f of 8 adds the candidate
        // 52.
        if (node == endNode) {
            long nextPosition = position - run.j();
            return Math.min(Math.min(result, computeMinPosition(startNode, nextPosition)), nextPosition - startNode.f);
        }
        return result;
    }

    public static long computeMaxPosition(a_2 node, long position) {
        f_2 run = node.d;
        ArrayList targets = node.k;
        if (run instanceof c_2) {
            return position;
        }
        int size = targets.size();
        long result = position;
        for (int i = 0; i < size; i++) {
            DependencyTarget target = (DependencyTarget) targets.get(i);
            if (target instanceof a_2) {
                a_2 next = (a_2) target;
                if (next.d != run) {
                    result = Math.max(result, computeMaxPosition(next, next.f + position));
                }
            }
        }
        a_2 startNode = run.h;
        a_2 endNode = run.i;
        // Example: position 0 with j() 40 gives 40, and an end-node f of 8 adds the candidate 32.
        if (node == startNode) {
            long nextPosition = position + run.j();
            return Math.max(Math.max(result, computeMaxPosition(endNode, nextPosition)), nextPosition - endNode.f);
        }
        return result;
    }
}

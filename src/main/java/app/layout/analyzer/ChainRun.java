/*
 * Groups constraint-layout widgets into numbered runs and measures them with a LinearSolver.
 * propagateTo copies a run's widgets into another run and records that run's index as groupId.
 * prune later uses groupId to repeat the merge into the matching run in a list, and drops runs
 * that have no widgets. measure loads the first widget's parent container and every widget into
 * the solver, solves, and returns the container's extent in one direction.
 */
package app.layout.analyzer;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.b_2;
import androidx.constraintlayout.core.widgets.d_2;


import app.text.UrlBuilder;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.solver.LinearSolver;

public final class ChainRun {
    public static int idCounter = 0;
    /**
     * toString prints 0, 1 and 2 as Horizontal, Vertical and Both, and any other value as Unknown.
     */
    public int orientation;
    public ArrayList measures;
    public int index;
    /**
     * The value -1 means the run is not merged, and prune then skips propagation.
     */
    public int groupId;
    public ArrayList<ConstraintWidget> widgets;

    public final void prune(ArrayList groups) {
        int size = this.widgets.size();
        if (this.groupId != -1 && size > 0) {
            for (int i = 0; i < groups.size(); i++) {
                ChainRun chainRun = (ChainRun) groups.get(i);
                if (this.groupId == chainRun.index) {
                    propagateTo(this.orientation, chainRun);
                }
            }
        }
        if (size == 0) {
            // An empty run is removed whatever its groupId, while a merged run that still has
            // widgets stays in the list.
            groups.remove(this);
        }
    }

    public final int measure(LinearSolver solver, int direction) {
        ArrayList list = this.widgets;
        int size = list.size();
        if (size == 0) {
            return 0;
        }
        // The container is the first widget's V cast to d_2, so a list whose first entry has a V
        // of another type fails here.
        d_2 container = (d_2) ((ConstraintWidget) list.get(0)).V;
        // The reset clears whatever an earlier measurement left in the shared solver before this
        // run's widgets are added.
        solver.reset();
        container.b(solver, false);
        for (int i = 0; i < list.size(); i++) {
            ((ConstraintWidget) list.get(i)).b(solver, false);
        }
        // Direction 0 calls b_2.a only when container.D0 is positive and direction 1 only when E0
        // is positive; any other direction value calls neither.
        if (direction == 0 && container.D0 > 0) {
            b_2.a(container, solver, list, 0);
        }
        if (direction == 1 && container.E0 > 0) {
            b_2.a(container, solver, list, 1);
        }
        // A solve failure is printed and swallowed, so the method still returns a size from
        // whatever values the solver holds.
        try {
            solver.solve();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // measures is replaced on each call, with one entry per widget in list order.
        this.measures = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ConstraintWidget constraintWidget = (ConstraintWidget) list.get(i);
            com.cylanix.libs.permissions.location.ResponseHandler responseHandler = new com.cylanix.libs.permissions.location.ResponseHandler();
            new WeakReference(constraintWidget);
            LinearSolver.valueOf(constraintWidget.J);
            LinearSolver.valueOf(constraintWidget.K);
            LinearSolver.valueOf(constraintWidget.L);
            LinearSolver.valueOf(constraintWidget.M);
            LinearSolver.valueOf(constraintWidget.N);
            this.measures.add(responseHandler);
        }
        // Example: direction 0 with J at 10 and L at 110 returns 100.
        int start = direction == 0 ? LinearSolver.valueOf(container.J) : LinearSolver.valueOf(container.K);
        int end = direction == 0 ? LinearSolver.valueOf(container.L) : LinearSolver.valueOf(container.M);
        // The second reset leaves the solver empty for its next user.
        solver.reset();
        return end - start;
    }

    public final void propagateTo(int direction, ChainRun chainRun) {
        Iterator<ConstraintWidget> it = this.widgets.iterator();
        while (it.hasNext()) {
            ConstraintWidget next = it.next();
            ArrayList targetWidgets = chainRun.widgets;
            if (!targetWidgets.contains(next)) {
                targetWidgets.add(next);
            }
            int targetIndex = chainRun.index;
            if (direction == 0) {
                // Each copied widget records the target run's index, in s0 for direction 0 and in
                // t0 otherwise.
                next.s0 = targetIndex;
            } else {
                next.t0 = targetIndex;
            }
        }
        this.groupId = chainRun.index;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int direction = this.orientation;
        // Example: orientation 1 with index 3 starts the text as "Vertical [3] <", and " >" closes
        // it after the widgets' k0 values.
        String text = (builder.append(direction == 0 ? "Horizontal" : direction == 1 ? "Vertical" : direction == 2 ? "Both" : "Unknown").append(" [")).append(this.index).append("] <").toString();
        Iterator<ConstraintWidget> it = this.widgets.iterator();
        while (it.hasNext()) {
            text = UrlBuilder.concat(text, " ").append(it.next().k0).toString();
        }
        return text + " >";
    }
}

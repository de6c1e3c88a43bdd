/*
 * Variable of the linear solver holding an id, a constant value, nine float weights and a list of
 * the rows that reference it. Rows register through addClientRow; setValue and updateAllRows then
 * push a change to each registered row and empty the list, while reset returns most fields to
 * their defaults so the object can be reused.
 */
package app.solver;

import androidx.constraintlayout.core.SolverVariable$Type;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean inGoalList;
    public float constant;
    /**
     * -1 marks an unassigned id; compareTo orders by this value.
     */
    public int id = -1;
    public int pivotIndex = -1;
    public int strength = 0;
    public boolean isConstant = false;
    public final float[] scratch = new float[9];
    public final float[] values = new float[9];
    /**
     * Starts with room for 16 rows and doubles when full; only indices below clientCount are live.
     */
    public SolverRow[] clientRows = new SolverRow[16];
    public int clientCount = 0;
    public int generation = 0;
    public SolverVariable$Type type;

    public SolverVariable(SolverVariable$Type type) {
        this.type = type;
    }

    /**
     * A row already present by reference is ignored, so each row appears at most once.
     */
    public final void addClientRow(SolverRow row) {
        for(int i = 0; i < this.clientCount; ++i) {
            if (this.clientRows[i] == row) {
                return;
            }
        }

        if (this.clientCount >= this.clientRows.length) {
            this.clientRows = Arrays.copyOf(this.clientRows, this.clientRows.length * 2);
        }

        this.clientRows[this.clientCount] = row;
        ++this.clientCount;
    }

    public final void removeClientRow(SolverRow row) {
        for(int i = 0; i < this.clientCount; ++i) {
            if (this.clientRows[i] == row) {
                for(int j = i; j < this.clientCount - 1; ++j) {
                    this.clientRows[j] = this.clientRows[j + 1];
                }

                --this.clientCount;
                break;
            }
        }
    }

    public final void reset() {
        this.type = SolverVariable$Type.UNKNOWN;
        this.strength = 0;
        this.id = -1;
        this.pivotIndex = -1;
        this.constant = 0.0F;
        this.isConstant = false;

        // Slots are nulled so released rows are not held, but the grown array is kept.
        for(int i = 0; i < this.clientCount; ++i) {
            this.clientRows[i] = null;
        }

        this.clientCount = 0;
        this.generation = 0;
        this.inGoalList = false;
        Arrays.fill(this.values, 0.0F);
    }

    @Override
    public final int compareTo(Object o) {
        SolverVariable other = (SolverVariable)o;
        // Ordering is by id difference: ids 3 and 7 give -4, so 3 sorts first.
        return this.id - other.id;
    }

    public final void setValue(LinearSystem system, float value) {
        this.constant = value;
        this.isConstant = true;
        // The count is read before the loop, so rows appended during the callbacks are not visited
        // and are dropped when the count is zeroed.
        int clientSize = this.clientCount;
        this.pivotIndex = -1;

        for(int i = 0; i < clientSize; ++i) {
            this.clientRows[i].updateFromVariable(system, this, false);
        }

        this.clientCount = 0;
    }

    /**
     * Pushes updateFrom into every registered row via updateFromRow, then empties the list just as
     * setValue does.
     */
    public final void updateAllRows(LinearSystem system, SolverRow updateFrom) {
        int clientSize = this.clientCount;

        for(int i = 0; i < clientSize; ++i) {
            this.clientRows[i].updateFromRow(system, updateFrom, false);
        }

        this.clientCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }
}

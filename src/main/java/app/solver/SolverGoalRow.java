/*
 * Goal row of a linear solver holding a growable array of variables, each with nine float weights
 * compared from index 8 down to 0. findPivot picks the lowest-comparing variable, updateFromRow
 * folds another row into this one, and addVariable and removeVariable keep the array, each
 * variable's inGoalList flag and its client rows in step.
 */
package app.solver;

import app.accessibility.SortComparator;
import cache.SolverCache;

import java.util.Arrays;

public final class SolverGoalRow extends SolverRow {
   /**
    * Live entries are indices 0 to size-1.
    */
   public SolverVariable[] variables;
   public SolverVariable[] sortBuffer;
   public int size;
   public io.sentry.internal.debugmeta.c_2 helper;

   public SolverGoalRow(SolverCache cache) {
      super(cache);
      this.variables = new SolverVariable[128];
      this.sortBuffer = new SolverVariable[128];
   }

   /**
    * Returns null unless some non-excluded variable has a negative highest non-zero weight;
    * otherwise returns the one whose weights compare smallest from index 8 down, with the earliest
    * winning ties.
    */
   @Override
   public final SolverVariable findPivot(boolean[] excluded) {
      int candidate = -1;

      label69:
      for(int i = 0; i < this.size; ++i) {
         SolverVariable variable = this.variables[i];
         // excluded is indexed by id, so it needs a slot for every id in the row.
         if (!excluded[variable.id]) {
            this.helper.b = variable;
            if (candidate == -1) {
               // Take the first variable whose highest non-zero value is negative.
               for(int k = 8; k >= 0; --k) {
                  float value = ((SolverVariable) this.helper.b).values[k];
                  if (value > 0.0F) {
                     break;
                  }

                  if (value < 0.0F) {
                     candidate = i;
                     break;
                  }
               }
            } else {
               // Take this variable if its values compare lower, from the highest index down.
               SolverVariable other = this.variables[candidate];

               // Example: a candidate with [8]=0,[7]=-1 against one with [8]=0,[7]=-2; index 7 is
               // the first difference and -2 is lower, so the later one wins.
               for(int k = 8; k >= 0; --k) {
                  float value2 = other.values[k];
                  float value1 = ((SolverVariable) this.helper.b).values[k];
                  if (value1 != value2) {
                     if (value1 < value2) {
                        candidate = i;
                     }
                     continue label69;
                  }
               }
            }
         }
      }

      return candidate == -1 ? null : this.variables[candidate];
   }

   @Override
   public final boolean isEmpty() {
      return this.size == 0;
   }

   /**
    * Each element of row receives row.variable's nine weights scaled by its coefficient, added for
    * variables already in the goal and written fresh for new ones, which are then added; nothing
    * happens when row.variable is null.
    */
   @Override
   public final void updateFromRow(LinearSystem system, SolverRow row, boolean removeFromClientRows) {
      SolverVariable pivotCandidate = row.variable;
      if (pivotCandidate != null) {
         float[] rowValues = pivotCandidate.values;
         ArrayLinkedVariables rowVariables = row.linkedVariables;
         int rowVariableSize = rowVariables.size();

         for(int rowVariableIndex = 0; rowVariableIndex < rowVariableSize; ++rowVariableIndex) {
            SolverVariable element = rowVariables.getVariable(rowVariableIndex);
            float rowValue = rowVariables.getVariableValue(rowVariableIndex);
            this.helper.b = element;
            boolean reset;
            if (element.inGoalList) {
               float value;
               reset = true;

               for(int i = 0; i < 9; ++i) {
                  SolverVariable target = (SolverVariable) this.helper.b;
                  target.values[i] += rowValues[i] * rowValue;
                  value =  Math.abs(((SolverVariable) this.helper.b).values[i]);
                  // Magnitudes under 1e-4 snap to zero: 0.5 plus 1.0 times -0.49995 leaves
                  // 0.00005, which is stored as 0.
                  if (value < 1.0E-4F) {
                     ((SolverVariable) this.helper.b).values[i] = 0.0F;
                  } else {
                     reset = false;
                  }
               }

               // When all nine entries are zero the variable is removed, via the SolverGoalRow
               // cast from helper.
               if (reset) {
                  ((SolverGoalRow)this.helper.c).removeVariable((SolverVariable) this.helper.b);
               }
            } else {
               for(int j = 0; j < 9; ++j) {
                  if (rowValues[j] != 0.0F) {
                     float value = rowValues[j] * rowValue;
                     if ( Math.abs(value) < 1.0E-4F) {
                        value = 0.0F;
                     }

                     ((SolverVariable) this.helper.b).values[j] = value;
                  } else {
                     ((SolverVariable) this.helper.b).values[j] = 0.0F;
                  }
               }

               this.addVariable(element);
            }

            // The constant gains row.constant times the coefficient, once per element of row.
            float constant = this.constant;
            constant += row.constant * rowValue;
            this.constant = constant;
         }

         this.removeVariable(pivotCandidate);
      }
   }

   /**
    * No duplicate check here; updateFromRow only calls it for variables whose inGoalList is false.
    */
   public final void addVariable(SolverVariable goalVar) {
      // Capacity doubles, for example from 128 to 256, and sortBuffer is reallocated from the
      // grown array so it stays large enough.
      if (this.size + 1 > this.variables.length) {
         this.variables = Arrays.copyOf(this.variables, this.variables.length * 2);
         SolverVariable[] grown = this.variables;
         this.sortBuffer = Arrays.copyOf(grown, grown.length * 2);
      }

      // Add the new variable to the end of the array
      this.variables[this.size] = goalVar;
      ++this.size;

      // If it is out of order, re-sort the whole array by id.
      if (this.size > 1 && this.variables[this.size - 2].id > goalVar.id) {
         // With ids 2, 5, 9, adding 7 triggers this sort, while adding 11 just appends.
         for(int i = 0; i < this.size; ++i) {
            this.sortBuffer[i] = this.variables[i];
         }

         Arrays.sort(this.sortBuffer, 0, this.size, new SortComparator(20));

         for(int i = 0; i < this.size; ++i) {
            this.variables[i] = this.sortBuffer[i];
         }
      }

      goalVar.inGoalList = true;
      goalVar.addClientRow(this);
   }

   /**
    * Matches by reference; an absent variable leaves the row and its flag unchanged.
    */
   public final void removeVariable(SolverVariable goalVar) {
      for(int i = 0; i < this.size; ++i) {
         if (this.variables[i] == goalVar) {
            // Shift the array by one.
            for(int j = i; j < this.size - 1; ++j) {
               this.variables[j] = this.variables[j + 1];
            }

            --this.size;
            goalVar.inGoalList = false;
            return;
         }
      }
   }

   @Override
   public final String toString() {
      String formula = " goal -> (" + this.constant + ") : ";

      for(int i = 0; i < this.size; ++i) {
         this.helper.b = this.variables[i];
         formula = formula + this.helper + " ";
      }

      return formula;
   }
}

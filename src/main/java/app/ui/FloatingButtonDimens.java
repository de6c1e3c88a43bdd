/*
 * Sizes for a floating button derived from agentDiameter relative to a base of 56: scaleBy
 * converts a dp amount proportionally, and totalHeight sums the diameter with fixed scaled extras.
 */
package app.ui;


import density.DensityUtils;

import org.jetbrains.annotations.NotNull;

public final class FloatingButtonDimens {
   @NotNull
   public static final FloatingButtonDimensCompanion Companion = new FloatingButtonDimensCompanion();
   public final float agentDiameter;

   public FloatingButtonDimens(float agentDiameter) {
      this.agentDiameter = agentDiameter;
   }

   /**
    * Example: agentDiameter 112 gives 112/56 = 2, so scaleBy(6) returns 12.
    */
   public final float scaleBy(float dp) {
      return this.agentDiameter / 56.0F * dp;
   }

   /**
    * Diameter plus scaled 6+28+6+4+4 = 48 units; at diameter 56 that totals 104.
    */
   public final float totalHeight() {
      float a = this.agentDiameter;
      a += this.scaleBy(6.0F);
      a += this.scaleBy(28.0F);
      a += this.scaleBy(6.0F) + this.scaleBy(4.0F);
      a += this.scaleBy(4.0F);
      return a;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FloatingButtonDimens)) {
         return false;
      } else {
         FloatingButtonDimens that = (FloatingButtonDimens)other;
         // Equality delegates to DensityUtils.isEqual on the diameter.
         return DensityUtils.isEqual(this.agentDiameter, that.agentDiameter);
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.agentDiameter);
   }

   @NotNull
   @Override
   public final String toString() {
      return "FloatingButtonDimens(agentDiameter=" + (DensityUtils.toDisplayString(this.agentDiameter)) + ")";
   }
}

/*
 * Builds the app's text styles into one static TextStyleSet, created once when the class is
 * initialized and shared after that. Each entry wraps a TextStyleSpec in a CasedTextStyle that
 * pairs it with an FDTextCase. All entries but the last seven use the primary font family with
 * FDTextCase.NONE. Those seven switch to the secondary family, bold weight and
 * FDTextCase.UPPERCASE. The set receives the entries as positional constructor arguments, so each
 * entry's position, not any name, decides which slot it fills, and inserting or reordering entries
 * shifts every later slot.
 */
package app.theme2;


import androidx.compose.ui.text.font.FontWeight;
import com.cylanix.formation.compose.theme.typography.FDTextCase;

import decoration.LineDecoration;

import textstyle.TextStyleSpec;

import typography.CasedTextStyle;
import typography.FontFamilies;
import typography.TextStyleSet;

import units.TextUnits;

/**
 * Declared abstract and given no constructor or methods of its own, so it serves only to hold the
 * static field below; Java forbids creating an instance of an abstract class directly. Code
 * reaches the styles through the class name. That first access runs the static block, so the set
 * exists before anything can read it. If any call in that block throws, the first access fails
 * with an ExceptionInInitializerError, and every later access fails with NoClassDefFoundError for
 * the rest of the run.
 */
public abstract class AppTypography {

    /**
     * Holds 46 entries in this order. First come eleven normal-weight entries whose leading
     * TextUnits value steps down from 48 to 12. Then there are four entries for each leading value
     * of 18, 16, 14, 12 and 10, crossing bold and normal with LineDecoration.regular and
     * alternate. Next come eight bold and normal regular entries at 16, 14, 12 and 10 that match
     * earlier specs but fill their own slots, so editing one leaves its twin as it was. The seven
     * upper-case entries come last, with 12 and 10 each appearing twice.
     */
    public static final TextStyleSet styles;

    static {
        // In each entry the last TextUnits value is 1.25 times the leading one, except in the two
        // largest entries, where the factor is 1.1. For example, 48 gives 52.8 and 40 gives 44,
        // while 22 gives 27.5 and 8 gives 10. ofDouble appears exactly where that product has a
        // fraction (14 × 1.25 = 17.5) and ofInt where it is whole (16 × 1.25 = 20). Every entry
        // also passes 0L first and the same trailing integer, so a change to either has to be
        // repeated in all of them.
        styles = new TextStyleSet(
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(48), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(52.8), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(40), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(44), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(32), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(40), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(28), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(35), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(24), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(30), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(22), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(27.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(20), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(25), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(18), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(22.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(18), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(22.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(18), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(22.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(18), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(22.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(18), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(22.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), FontWeight.Companion.getBold(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), FontWeight.Companion.getNormal(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                // Upper-case styles use the secondary family with a letter spacing of 1
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), FontWeight.Companion.getBold(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), FontWeight.Companion.getBold(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), FontWeight.Companion.getBold(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), FontWeight.Companion.getBold(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), FontWeight.Companion.getBold(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), FontWeight.Companion.getBold(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(8), FontWeight.Companion.getBold(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofInt(10), 16641881), FDTextCase.UPPERCASE));
    }
}

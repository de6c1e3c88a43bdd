package app.theme2;

import androidx.compose.ui.text.font.D_2;

import com.cylanix.formation.compose.theme.typography.FDTextCase;

import decoration.LineDecoration;

import textstyle.TextStyleSpec;

import typography.CasedTextStyle;
import typography.FontFamilies;
import typography.TextStyleSet;

import units.TextUnits;

/**
 * Holder for the shared text styles. It is abstract and has only static members, so it is never
 * instantiated and callers read styles directly.
 */
public abstract class AppTypography {

    /**
     * Built once during class initialization and shared by every caller. The field is final, so
     * the reference never changes after the static block runs.
     */
    public static final TextStyleSet styles;

    static {
        styles = new TextStyleSet(
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(48), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(52.8), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(40), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(44), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(32), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(40), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(28), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(35), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(24), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(30), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(22), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(27.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(20), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(25), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(18), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(22.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(18), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(22.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(18), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(22.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(18), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(22.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(18), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(22.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.alternate, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), D_2.b(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), D_2.a(), FontFamilies.primary(), TextUnits.ofInt(0), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.NONE),
                // Upper-case styles use the secondary family with a letter spacing of 1
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), D_2.b(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), D_2.b(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(16), D_2.b(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofInt(20), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(14), D_2.b(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofDouble(17.5), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(12), D_2.b(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofInt(15), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(10), D_2.b(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofDouble(12.5), 16641881), FDTextCase.UPPERCASE),
                new CasedTextStyle(new TextStyleSpec(0L, TextUnits.ofInt(8), D_2.b(), FontFamilies.secondary(), TextUnits.ofInt(1), LineDecoration.regular, TextUnits.ofInt(10), 16641881), FDTextCase.UPPERCASE));
    }
}

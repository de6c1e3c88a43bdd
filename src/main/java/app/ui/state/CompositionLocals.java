package app.ui.state;

import androidx.compose.runtime.d1;
import androidx.compose.runtime.z_2;

import app.dispatch9.DefaultValueSupplier;

public abstract class CompositionLocals {
    /**
     * Each local is created once, when the class loads. Within each supplier class the arguments
     * are all distinct, so a copied line with an unchanged number gives two locals identical
     * suppliers.
     */
    public static final d1 localFirst = new d1(new DefaultValueSupplier(23));
    public static final d1 localSecond = new d1(new DefaultValueSupplier(28));
    public static final d1 localThird = new d1(new DefaultValueSupplier(29));
    public static final z_2 localFourth = new z_2(new SdkSingletonFactory(0));
    public static final z_2 localFifth = new z_2(new SdkSingletonFactory(1));
    public static final d1 localSixth = new d1(new SdkSingletonFactory(2));
    public static final z_2 localSeventh = new z_2(new SdkSingletonFactory(3));
    public static final d1 localEighth = new d1(new SdkSingletonFactory(4));
    public static final z_2 localNinth = new z_2(new DefaultValueSupplier(24));
    public static final z_2 localTenth = new z_2(new DefaultValueSupplier(25));
    public static final z_2 localEleventh = new z_2(new DefaultValueSupplier(26));
    public static final z_2 localTwelfth = new z_2(new DefaultValueSupplier(27));
}

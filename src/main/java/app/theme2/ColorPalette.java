/*
 * Holds a fixed table of 114 Compose colors as static long constants, each built once by
 * ColorKt.Color when the class is first initialized. The fields keep the raw long that Compose's
 * Color value class wraps, so Java callers pass them wherever that packed form is expected. No
 * field reads another, so the declaration order has no effect on any value.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;


/**
 * Abstract and holding only static constants, so it cannot be instantiated directly and acts as a
 * holder for the table.
 */
public abstract class ColorPalette {
    /**
     * Literals above 2147483647, the int maximum, need the L suffix and bind to the long overload
     * of Color. Both overloads read the argument as a 32-bit 0xAARRGGBB pattern and give the same
     * packed value for the same bits.
     */
    public static final long ColorSwatch1 = ColorKt.Color(4293523695L);
    public static final long ColorSwatch2 = ColorKt.Color(4290571214L);
    public static final long ColorSwatch3 = ColorKt.Color(4286568865L);
    public static final long ColorSwatch4 = ColorKt.Color(4281451112L);
    public static final long ColorSwatch5 = ColorKt.Color(4280004946L);
    public static final long ColorSwatch6 = ColorKt.Color(4279402496L);
    public static final long ColorSwatch7 = ColorKt.Color(4278219564L);
    public static final long ColorSwatch8 = ColorKt.Color(4278213923L);
    public static final long ColorSwatch9 = ColorKt.Color(4278208796L);
    public static final long ColorSwatch10 = ColorKt.Color(4278201873L);
    /**
     * Each field is computed on its own, so inserting, removing or reordering swatches changes no
     * other constant's value.
     */
    public static final long ColorSwatch11 = ColorKt.Color(4293588223L);
    public static final long ColorSwatch12 = ColorKt.Color(4291355391L);
    public static final long ColorSwatch13 = ColorKt.Color(4288269055L);
    public static final long ColorSwatch14 = ColorKt.Color(4284788479L);
    public static final long ColorSwatch15 = ColorKt.Color(4281045247L);
    public static final long ColorSwatch16 = ColorKt.Color(4278218987L);
    public static final long ColorSwatch17 = ColorKt.Color(4278214600L);
    public static final long ColorSwatch18 = ColorKt.Color(4278210211L);
    public static final long ColorSwatch19 = ColorKt.Color(4278205825L);
    public static final long ColorSwatch20 = ColorKt.Color(4278199888L);
    public static final long ColorSwatch21 = ColorKt.Color(4293653242L);
    public static final long ColorSwatch22 = ColorKt.Color(4291220449L);
    public static final long ColorSwatch23 = ColorKt.Color(4288459211L);
    public static final long ColorSwatch24 = ColorKt.Color(4286684347L);
    public static final long ColorSwatch25 = ColorKt.Color(4284908194L);
    public static final long ColorSwatch26 = ColorKt.Color(4279782539L);
    public static final long ColorSwatch27 = ColorKt.Color(4279517562L);
    public static final long ColorSwatch28 = ColorKt.Color(4279252073L);
    public static final long ColorSwatch29 = ColorKt.Color(4278528090L);
    public static final long ColorSwatch30 = ColorKt.Color(4278261304L);
    public static final long ColorSwatch31 = ColorKt.Color(4294831341L);
    public static final long ColorSwatch32 = ColorKt.Color(4294560206L);
    public static final long ColorSwatch33 = ColorKt.Color(4294023329L);
    public static final long ColorSwatch34 = ColorKt.Color(4293552245L);
    public static final long ColorSwatch35 = ColorKt.Color(4293609304L);
    public static final long ColorSwatch36 = ColorKt.Color(4291962937L);
    public static final long ColorSwatch37 = ColorKt.Color(4291297323L);
    public static final long ColorSwatch38 = ColorKt.Color(4288938019L);
    public static final long ColorSwatch39 = ColorKt.Color(4286775324L);
    public static final long ColorSwatch40 = ColorKt.Color(4282384909L);
    public static final long ColorSwatch41 = ColorKt.Color(4294963686L);
    public static final long ColorSwatch42 = ColorKt.Color(4294957241L);
    public static final long ColorSwatch43 = ColorKt.Color(4294948734L);
    public static final long ColorSwatch44 = ColorKt.Color(4294937649L);
    public static final long ColorSwatch45 = ColorKt.Color(4294474270L);
    public static final long ColorSwatch46 = ColorKt.Color(4290860032L);
    public static final long ColorSwatch47 = ColorKt.Color(4288956416L);
    public static final long ColorSwatch48 = ColorKt.Color(4286855936L);
    public static final long ColorSwatch49 = ColorKt.Color(4285083136L);
    public static final long ColorSwatch50 = ColorKt.Color(4282391808L);
    public static final long ColorSwatch51 = ColorKt.Color(4294964925L);
    public static final long ColorSwatch52 = ColorKt.Color(4294958126L);
    public static final long ColorSwatch53 = ColorKt.Color(4293575424L);
    public static final long ColorSwatch54 = ColorKt.Color(4291405824L);
    public static final long ColorSwatch55 = ColorKt.Color(4289302016L);
    public static final long ColorSwatch56 = ColorKt.Color(4287262720L);
    public static final long ColorSwatch57 = ColorKt.Color(4285882624L);
    public static final long ColorSwatch58 = ColorKt.Color(4284436224L);
    public static final long ColorSwatch59 = ColorKt.Color(4283121408L);
    public static final long ColorSwatch60 = ColorKt.Color(4281214464L);
    public static final long ColorSwatch61 = ColorKt.Color(4294373886L);
    public static final long ColorSwatch62 = ColorKt.Color(4293318398L);
    public static final long ColorSwatch63 = ColorKt.Color(4292130558L);
    public static final long ColorSwatch64 = ColorKt.Color(4290875390L);
    public static final long ColorSwatch65 = ColorKt.Color(4289881598L);
    public static final long ColorSwatch66 = ColorKt.Color(4289016051L);
    public static final long ColorSwatch67 = ColorKt.Color(4287562465L);
    public static final long ColorSwatch68 = ColorKt.Color(4285792695L);
    public static final long ColorSwatch69 = ColorKt.Color(4284547483L);
    public static final long ColorSwatch70 = ColorKt.Color(4281729115L);
    public static final long ColorSwatch71 = ColorKt.Color(4292147954L);
    public static final long ColorSwatch72 = ColorKt.Color(4288477156L);
    public static final long ColorSwatch73 = ColorKt.Color(4285918162L);
    public static final long ColorSwatch74 = ColorKt.Color(4278248884L);
    public static final long ColorSwatch75 = ColorKt.Color(4278241432L);
    public static final long ColorSwatch76 = ColorKt.Color(4278224232L);
    public static final long ColorSwatch77 = ColorKt.Color(4278219610L);
    public static final long ColorSwatch78 = ColorKt.Color(4278214472L);
    public static final long ColorSwatch79 = ColorKt.Color(4278207541L);
    public static final long ColorSwatch80 = ColorKt.Color(4278203176L);
    /**
     * 4294967295 is 2^32 - 1, the largest argument a 32-bit pattern allows, and no literal in this
     * table goes above it.
     */
    public static final long ColorSwatch81 = ColorKt.Color(4294967295L);
    public static final long ColorSwatch82 = ColorKt.Color(4294441983L);
    public static final long ColorSwatch83 = ColorKt.Color(4293587190L);
    public static final long ColorSwatch84 = ColorKt.Color(4291744987L);
    public static final long ColorSwatch85 = ColorKt.Color(4289771455L);
    public static final long ColorSwatch86 = ColorKt.Color(4288060835L);
    public static final long ColorSwatch87 = ColorKt.Color(4285165427L);
    public static final long ColorSwatch88 = ColorKt.Color(4283257171L);
    public static final long ColorSwatch89 = ColorKt.Color(4282138176L);
    public static final long ColorSwatch90 = ColorKt.Color(4281019694L);
    public static final long ColorSwatch91 = ColorKt.Color(4280032541L);
    public static final long ColorSwatch92 = ColorKt.Color(4278848010L);
    /**
     * From here the arguments fall below 2147483647, so they are written as int literals and go to
     * the int overload. 218761738 fits in an int, whereas 4278848010 on the line above does not.
     */
    public static final long ColorSwatch93 = ColorKt.Color(218761738);
    public static final long ColorSwatch94 = ColorKt.Color(436865546);
    public static final long ColorSwatch95 = ColorKt.Color(856295946);
    public static final long ColorSwatch96 = ColorKt.Color(1292503562);
    public static final long ColorSwatch97 = ColorKt.Color(1711933962);
    /**
     * 2148141578 is the first value in this run above 2147483647, so the L suffix returns here.
     * Without it, the literal would not compile as an int.
     */
    public static final long ColorSwatch98 = ColorKt.Color(2148141578L);
    public static final long ColorSwatch99 = ColorKt.Color(2567571978L);
    public static final long ColorSwatch100 = ColorKt.Color(3003779594L);
    public static final long ColorSwatch101 = ColorKt.Color(3423209994L);
    public static final long ColorSwatch102 = ColorKt.Color(3859417610L);
    /**
     * The same switch recurs: 234881023 through 1728053247 fit in an int, and from 2164260863
     * onward the long form is used again.
     */
    public static final long ColorSwatch103 = ColorKt.Color(234881023);
    public static final long ColorSwatch104 = ColorKt.Color(452984831);
    public static final long ColorSwatch105 = ColorKt.Color(872415231);
    public static final long ColorSwatch106 = ColorKt.Color(1308622847);
    public static final long ColorSwatch107 = ColorKt.Color(1728053247);
    public static final long ColorSwatch108 = ColorKt.Color(2164260863L);
    public static final long ColorSwatch109 = ColorKt.Color(2583691263L);
    public static final long ColorSwatch110 = ColorKt.Color(3019898879L);
    public static final long ColorSwatch111 = ColorKt.Color(3439329279L);
    public static final long ColorSwatch112 = ColorKt.Color(3875536895L);
    /**
     * Both remaining arguments, 16777215 and 657930, are small int literals, so they also take the
     * int overload.
     */
    public static final long ColorSwatch113 = ColorKt.Color(16777215);
    public static final long ColorSwatch114 = ColorKt.Color(657930);
}

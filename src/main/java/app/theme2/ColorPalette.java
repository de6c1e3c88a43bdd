package app.theme2;

import androidx.compose.ui.graphics.K_2;

/**
 * Each swatch is computed once, in declaration order, when ColorPalette first initializes.
 * Literals of 2147483648 and above must go through the long overload d, because a Java int tops
 * out at 2147483647. Smaller values can use c with an int.
 */
public abstract class ColorPalette {
    /**
     * All of the first ninety-two values exceed 2147483647, so each of them needs d with an L
     * suffix.
     */
    public static final long ColorSwatch1 = K_2.d(4293523695L);
    public static final long ColorSwatch2 = K_2.d(4290571214L);
    public static final long ColorSwatch3 = K_2.d(4286568865L);
    public static final long ColorSwatch4 = K_2.d(4281451112L);
    public static final long ColorSwatch5 = K_2.d(4280004946L);
    public static final long ColorSwatch6 = K_2.d(4279402496L);
    public static final long ColorSwatch7 = K_2.d(4278219564L);
    public static final long ColorSwatch8 = K_2.d(4278213923L);
    public static final long ColorSwatch9 = K_2.d(4278208796L);
    public static final long ColorSwatch10 = K_2.d(4278201873L);
    public static final long ColorSwatch11 = K_2.d(4293588223L);
    public static final long ColorSwatch12 = K_2.d(4291355391L);
    public static final long ColorSwatch13 = K_2.d(4288269055L);
    public static final long ColorSwatch14 = K_2.d(4284788479L);
    public static final long ColorSwatch15 = K_2.d(4281045247L);
    public static final long ColorSwatch16 = K_2.d(4278218987L);
    public static final long ColorSwatch17 = K_2.d(4278214600L);
    public static final long ColorSwatch18 = K_2.d(4278210211L);
    public static final long ColorSwatch19 = K_2.d(4278205825L);
    public static final long ColorSwatch20 = K_2.d(4278199888L);
    public static final long ColorSwatch21 = K_2.d(4293653242L);
    public static final long ColorSwatch22 = K_2.d(4291220449L);
    public static final long ColorSwatch23 = K_2.d(4288459211L);
    public static final long ColorSwatch24 = K_2.d(4286684347L);
    public static final long ColorSwatch25 = K_2.d(4284908194L);
    public static final long ColorSwatch26 = K_2.d(4279782539L);
    public static final long ColorSwatch27 = K_2.d(4279517562L);
    public static final long ColorSwatch28 = K_2.d(4279252073L);
    public static final long ColorSwatch29 = K_2.d(4278528090L);
    public static final long ColorSwatch30 = K_2.d(4278261304L);
    public static final long ColorSwatch31 = K_2.d(4294831341L);
    public static final long ColorSwatch32 = K_2.d(4294560206L);
    public static final long ColorSwatch33 = K_2.d(4294023329L);
    public static final long ColorSwatch34 = K_2.d(4293552245L);
    public static final long ColorSwatch35 = K_2.d(4293609304L);
    public static final long ColorSwatch36 = K_2.d(4291962937L);
    public static final long ColorSwatch37 = K_2.d(4291297323L);
    public static final long ColorSwatch38 = K_2.d(4288938019L);
    public static final long ColorSwatch39 = K_2.d(4286775324L);
    public static final long ColorSwatch40 = K_2.d(4282384909L);
    public static final long ColorSwatch41 = K_2.d(4294963686L);
    public static final long ColorSwatch42 = K_2.d(4294957241L);
    public static final long ColorSwatch43 = K_2.d(4294948734L);
    public static final long ColorSwatch44 = K_2.d(4294937649L);
    public static final long ColorSwatch45 = K_2.d(4294474270L);
    public static final long ColorSwatch46 = K_2.d(4290860032L);
    public static final long ColorSwatch47 = K_2.d(4288956416L);
    public static final long ColorSwatch48 = K_2.d(4286855936L);
    public static final long ColorSwatch49 = K_2.d(4285083136L);
    public static final long ColorSwatch50 = K_2.d(4282391808L);
    public static final long ColorSwatch51 = K_2.d(4294964925L);
    public static final long ColorSwatch52 = K_2.d(4294958126L);
    public static final long ColorSwatch53 = K_2.d(4293575424L);
    public static final long ColorSwatch54 = K_2.d(4291405824L);
    public static final long ColorSwatch55 = K_2.d(4289302016L);
    public static final long ColorSwatch56 = K_2.d(4287262720L);
    public static final long ColorSwatch57 = K_2.d(4285882624L);
    public static final long ColorSwatch58 = K_2.d(4284436224L);
    public static final long ColorSwatch59 = K_2.d(4283121408L);
    public static final long ColorSwatch60 = K_2.d(4281214464L);
    public static final long ColorSwatch61 = K_2.d(4294373886L);
    public static final long ColorSwatch62 = K_2.d(4293318398L);
    public static final long ColorSwatch63 = K_2.d(4292130558L);
    public static final long ColorSwatch64 = K_2.d(4290875390L);
    public static final long ColorSwatch65 = K_2.d(4289881598L);
    public static final long ColorSwatch66 = K_2.d(4289016051L);
    public static final long ColorSwatch67 = K_2.d(4287562465L);
    public static final long ColorSwatch68 = K_2.d(4285792695L);
    public static final long ColorSwatch69 = K_2.d(4284547483L);
    public static final long ColorSwatch70 = K_2.d(4281729115L);
    public static final long ColorSwatch71 = K_2.d(4292147954L);
    public static final long ColorSwatch72 = K_2.d(4288477156L);
    public static final long ColorSwatch73 = K_2.d(4285918162L);
    public static final long ColorSwatch74 = K_2.d(4278248884L);
    public static final long ColorSwatch75 = K_2.d(4278241432L);
    public static final long ColorSwatch76 = K_2.d(4278224232L);
    public static final long ColorSwatch77 = K_2.d(4278219610L);
    public static final long ColorSwatch78 = K_2.d(4278214472L);
    public static final long ColorSwatch79 = K_2.d(4278207541L);
    public static final long ColorSwatch80 = K_2.d(4278203176L);
    public static final long ColorSwatch81 = K_2.d(4294967295L);
    public static final long ColorSwatch82 = K_2.d(4294441983L);
    public static final long ColorSwatch83 = K_2.d(4293587190L);
    public static final long ColorSwatch84 = K_2.d(4291744987L);
    public static final long ColorSwatch85 = K_2.d(4289771455L);
    public static final long ColorSwatch86 = K_2.d(4288060835L);
    public static final long ColorSwatch87 = K_2.d(4285165427L);
    public static final long ColorSwatch88 = K_2.d(4283257171L);
    public static final long ColorSwatch89 = K_2.d(4282138176L);
    public static final long ColorSwatch90 = K_2.d(4281019694L);
    public static final long ColorSwatch91 = K_2.d(4280032541L);
    public static final long ColorSwatch92 = K_2.d(4278848010L);
    /**
     * 218761738 fits in an int, so from this swatch the run uses c.
     */
    public static final long ColorSwatch93 = K_2.c(218761738);
    public static final long ColorSwatch94 = K_2.c(436865546);
    public static final long ColorSwatch95 = K_2.c(856295946);
    public static final long ColorSwatch96 = K_2.c(1292503562);
    public static final long ColorSwatch97 = K_2.c(1711933962);
    /**
     * 2148141578 exceeds 2147483647 by 658931, so the run switches back to d here. Written as an
     * int literal for c, it would not compile.
     */
    public static final long ColorSwatch98 = K_2.d(2148141578L);
    public static final long ColorSwatch99 = K_2.d(2567571978L);
    public static final long ColorSwatch100 = K_2.d(3003779594L);
    public static final long ColorSwatch101 = K_2.d(3423209994L);
    public static final long ColorSwatch102 = K_2.d(3859417610L);
    public static final long ColorSwatch103 = K_2.c(234881023);
    public static final long ColorSwatch104 = K_2.c(452984831);
    public static final long ColorSwatch105 = K_2.c(872415231);
    public static final long ColorSwatch106 = K_2.c(1308622847);
    public static final long ColorSwatch107 = K_2.c(1728053247);
    /**
     * 2164260863 is above 2147483647 as well, so this swatch and the four after it keep d and the
     * L suffix.
     */
    public static final long ColorSwatch108 = K_2.d(2164260863L);
    public static final long ColorSwatch109 = K_2.d(2583691263L);
    public static final long ColorSwatch110 = K_2.d(3019898879L);
    public static final long ColorSwatch111 = K_2.d(3439329279L);
    public static final long ColorSwatch112 = K_2.d(3875536895L);
    /**
     * 16777215 and 657930 are far below 2147483647, so both of the remaining swatches use c with
     * plain int literals.
     */
    public static final long ColorSwatch113 = K_2.c(16777215);
    public static final long ColorSwatch114 = K_2.c(657930);
}

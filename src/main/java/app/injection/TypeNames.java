package app.injection;

public abstract class TypeNames {
    /**
     * The fully qualified name of java.lang.Class as a shared constant.
     */
    public static final ld.f_2 CLASS_TYPE = new ld.f_2("java.lang.Class");
}

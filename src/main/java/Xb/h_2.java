package Xb;

/** A call of three values, as the identity repository hands its signed uploads on: the token, the source and the signed metadata. */
public interface h_2 {
    Object a(Object first, Object second, Object third);
}

/*
 * Runtime annotation whose thread defaults to ThreadType.Current and genericClass to
 * UndefinedGeneric.
 */
package com.cylanix.android.awsdkutils.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {

    ThreadType thread() default ThreadType.Current;

    Class genericClass() default UndefinedGeneric.class;
}

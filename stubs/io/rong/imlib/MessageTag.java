// Stand-in for Rong IM's MessageTag (the IM SDK is not served): the annotation that names a custom message type.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;

    String value();

    int flag() default NONE;
}

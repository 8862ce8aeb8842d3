// Stand-in for React Native, which cannot run here (its core is native Android code): see README.md.
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
    /** Only a blocking synchronous method hands its return value back to JS. */
    boolean isBlockingSynchronousMethod() default false;
}

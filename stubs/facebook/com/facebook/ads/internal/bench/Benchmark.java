// Stand-in for com.facebook.ads.internal.bench.Benchmark of Meta Audience Network (not served): a
// marker with the time limits of a method, kept in the class files.
package com.facebook.ads.internal.bench;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Benchmark {
    int warnAtMillis() default 1;

    int failAtMillis() default 5;
}

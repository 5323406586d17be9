// Stands in for retrofit-helper (com.github.jenly1314:retrofit-helper), not served: the timeouts
// of one Retrofit method's calls.
package com.king.retrofit.retrofithelper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Timeout {
    int connectTimeout() default -1;

    int readTimeout() default -1;

    int writeTimeout() default -1;

    TimeUnit timeUnit() default TimeUnit.SECONDS;
}

// Stands in for retrofit-helper (com.github.jenly1314:retrofit-helper), not served: names the
// domain, set through RetrofitHelper.putDomain, that a Retrofit method's requests go to.
package com.king.retrofit.retrofithelper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DomainName {
    String value();
}

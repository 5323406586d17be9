// Stands in for retrofit-helper (com.github.jenly1314:retrofit-helper), not served: keeps the
// named domains, and its interceptor (added to a client by with()) sends each call of a method
// marked @DomainName to that domain's scheme, host and port, with the method's @Timeout.
package com.king.retrofit.retrofithelper;

import com.king.retrofit.retrofithelper.annotation.DomainName;
import com.king.retrofit.retrofithelper.annotation.Timeout;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Invocation;

public final class RetrofitHelper {
    private static final RetrofitHelper INSTANCE = new RetrofitHelper();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Invocation invocation = request.tag(Invocation.class);
            if (invocation == null) {
                return chain.proceed(request);
            }
            Method method = invocation.method();
            DomainName domainName = method.getAnnotation(DomainName.class);
            HttpUrl domain = domainName == null ? null : domains.get(domainName.value());
            if (domain != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
                request = request.newBuilder().url(url).build();
            }
            Timeout timeout = method.getAnnotation(Timeout.class);
            if (timeout != null) {
                if (timeout.connectTimeout() > 0) {
                    chain = chain.withConnectTimeout(timeout.connectTimeout(), timeout.timeUnit());
                }
                if (timeout.readTimeout() > 0) {
                    chain = chain.withReadTimeout(timeout.readTimeout(), timeout.timeUnit());
                }
                if (timeout.writeTimeout() > 0) {
                    chain = chain.withWriteTimeout(timeout.writeTimeout(), timeout.timeUnit());
                }
            }
            return chain.proceed(request);
        }
    };

    private RetrofitHelper() {
    }

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    public void putDomain(String domainName, String url) {
        domains.put(domainName, HttpUrl.get(url));
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }
}

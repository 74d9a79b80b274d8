package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.Network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Kalle's KalleConfig (com.yanzhenjie:kalle, not served): the interceptors and the
 * network check used by the OkHttp-backed stand-in.
 */
public final class KalleConfig {

    private final List<Interceptor> interceptors;
    private final Network network;

    private KalleConfig(Builder builder) {
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.network = builder.network;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /** null when none was given: the network is then taken as available. */
    public Network getNetwork() {
        return network;
    }

    public static final class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();
        private Network network;

        private Builder() {
        }

        public Builder addInterceptor(Interceptor interceptor) {
            if (interceptor != null) {
                interceptors.add(interceptor);
            }
            return this;
        }

        public Builder network(Network network) {
            this.network = network;
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}

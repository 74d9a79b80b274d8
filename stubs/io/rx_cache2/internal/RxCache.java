package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.ProviderKey;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for RxCache (io.rx_cache2, not served here) with what the app uses: a provider
 * interface whose methods take the loader Observable and return the cached one. A call serves the
 * stored data while it is fresh (@LifeCache); otherwise it runs the loader and stores its result
 * through the speaker in the folder, one file per @ProviderKey. When the loader fails, expired
 * data is served if the builder allows it, else the error goes on.
 */
public final class RxCache {

    private final File folder;
    private final GsonSpeaker speaker;
    private final boolean useExpiredData;

    private RxCache(Builder builder, File folder, GsonSpeaker speaker) {
        this.folder = folder;
        this.speaker = speaker;
        this.useExpiredData = builder.useExpiredData;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return provide(method, args);
                });
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " takes no loader Observable");
        }
        ProviderKey key = method.getAnnotation(ProviderKey.class);
        LifeCache life = method.getAnnotation(LifeCache.class);
        File file = new File(folder, key != null ? key.value() : method.getName());
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        Observable<Object> fromLoader = loader;
        return Observable.defer(() -> {
            String[] stored = read(file);
            if (stored != null && System.currentTimeMillis() - Long.parseLong(stored[0]) < lifeMillis) {
                return Observable.just(speaker.fromJson(stored[1], type));
            }
            return fromLoader
                    .doOnNext(data -> write(file, data))
                    .onErrorResumeNext((Throwable error) -> stored != null && useExpiredData
                            ? Observable.just(speaker.fromJson(stored[1], type)) : Observable.error(error));
        });
    }

    /** The saving time and the JSON of a stored record, or null when there is none. */
    private static String[] read(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int newline = text.indexOf('\n');
            return newline < 0 ? null : new String[]{text.substring(0, newline), text.substring(newline + 1)};
        } catch (Exception e) {
            return null;
        }
    }

    private void write(File file, Object data) throws Exception {
        folder.mkdirs();
        String record = System.currentTimeMillis() + "\n" + speaker.toJson(data);
        Files.write(file.toPath(), record.getBytes(StandardCharsets.UTF_8));
    }

    public static final class Builder {
        private boolean useExpiredData;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredData) {
            this.useExpiredData = useExpiredData;
            return this;
        }

        public RxCache persistence(File cacheDirectory, GsonSpeaker speaker) {
            return new RxCache(this, cacheDirectory, speaker);
        }
    }
}

package com.mivelor.sid.log.okHttpLog;

import com.mivelor.sid.log.LogUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * OkHttp interceptor in the manner of okhttp3.logging.HttpLoggingInterceptor at level BODY: logs
 * each request and response with their headers and bodies through a Logger, which also gets a
 * log type, so that text bodies are logged as JSON (pretty-printed when they are JSON) and the
 * rest at debug level. Binary and encoded bodies are left out.
 */
public final class HttpLoggingInterceptorM implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public interface Logger {
        void log(String message, @LogUtil.LogType int type);
    }

    private final Logger logger;

    public HttpLoggingInterceptorM(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        Connection connection = chain.connection();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestMessage = request.method() + ' ' + request.url() + ' ' + protocol;
        logger.log("--> " + requestMessage, LogUtil.D);

        if (requestBody != null) {
            // Body headers are only in the request once OkHttp's bridge adds them, so they are
            // logged from the body here.
            if (requestBody.contentType() != null) {
                logger.log("Content-Type: " + requestBody.contentType(), LogUtil.D);
            }
            if (requestBody.contentLength() != -1) {
                logger.log("Content-Length: " + requestBody.contentLength(), LogUtil.D);
            }
        }
        Headers requestHeaders = request.headers();
        for (int i = 0, count = requestHeaders.size(); i < count; i++) {
            String name = requestHeaders.name(i);
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                logger.log(name + ": " + requestHeaders.value(i), LogUtil.D);
            }
        }

        if (requestBody == null) {
            logger.log("--> END " + request.method(), LogUtil.D);
        } else if (bodyEncoded(requestHeaders)) {
            logger.log("--> END " + request.method() + " (encoded body omitted)", LogUtil.D);
        } else {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = charsetOf(requestBody.contentType());
            if (isPlaintext(buffer)) {
                logger.log(buffer.readString(charset), LogUtil.JSON);
                logger.log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)", LogUtil.D);
            } else {
                logger.log("--> END " + request.method() + " (binary " + requestBody.contentLength()
                        + "-byte body omitted)", LogUtil.D);
            }
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException | RuntimeException e) {
            logger.log("<-- HTTP FAILED: " + e, LogUtil.E);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        logger.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + " (" + tookMs + "ms)", LogUtil.D);
        Headers responseHeaders = response.headers();
        for (int i = 0, count = responseHeaders.size(); i < count; i++) {
            logger.log(responseHeaders.name(i) + ": " + responseHeaders.value(i), LogUtil.D);
        }

        if (responseBody == null || !hasBody(response)) {
            logger.log("<-- END HTTP", LogUtil.D);
        } else if (bodyEncoded(responseHeaders)) {
            logger.log("<-- END HTTP (encoded body omitted)", LogUtil.D);
        } else {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            if (!isPlaintext(buffer)) {
                logger.log("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)", LogUtil.D);
                return response;
            }
            if (buffer.size() != 0) {
                // A clone is read, so the caller still gets the whole body.
                logger.log(buffer.clone().readString(charsetOf(responseBody.contentType())), LogUtil.JSON);
            }
            logger.log("<-- END HTTP (" + buffer.size() + "-byte body)", LogUtil.D);
        }
        return response;
    }

    private static Charset charsetOf(MediaType contentType) {
        if (contentType == null) {
            return UTF8;
        }
        try {
            return contentType.charset(UTF8);
        } catch (RuntimeException e) {
            // An unknown charset name is read as UTF-8.
            return UTF8;
        }
    }

    /**
     * Whether the response carries a body, by its method, status and framing headers.
     */
    private static boolean hasBody(Response response) {
        if ("HEAD".equals(response.request().method())) {
            return false;
        }
        int code = response.code();
        if ((code < 100 || code >= 200) && code != 204 && code != 304) {
            return true;
        }
        String contentLength = response.header("Content-Length");
        return (contentLength != null && !"0".equals(contentLength) && !"-1".equals(contentLength))
                || "chunked".equalsIgnoreCase(response.header("Transfer-Encoding"));
    }

    /**
     * Whether the buffer probably holds human-readable text: its first 16 code points contain no
     * control characters other than whitespace.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private static boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}

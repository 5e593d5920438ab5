/*
 * Computes a Sign query parameter for each outgoing request from its parameters and a private key,
 * then forwards the request. Query parameters, and for a non-multipart body either the keys of a
 * JSON object or its form pairs, are gathered into a key-sorted map. Each value is URL-decoded and
 * turned into key=value, and the pairs are passed with "&" to Utils.implode. The key from Storage
 * is appended to that result, and Utils.md5 of the whole gives Sign.
 */
package ru.zenmerex.sianie.network;

import android.content.SharedPreferences;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.utils.Utils;

/**
 * Interceptor который добавляет каждому запросу подпись
 */
public class SigningInterceptor implements Interceptor {

    private SharedPreferences prefs;

    public SigningInterceptor(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // TreeMap keeps the keys sorted, which fixes the order of the signed string. A body key
        // equal to a query key overwrites it, and for a repeated query key only the first value is
        // taken.
        TreeMap<String, String> params = new TreeMap<>();

        for (String key : request.url().queryParameterNames()) {
            // Array-style keys such as "MessageID[]" are left out of the signature, and the same
            // check runs on JSON and form keys.
            if (key.contains("[") || key.contains("%5B")) continue;
            params.put(key, request.url().queryParameter(key));
        }

        // Multipart bodies are not read, so for file uploads only the query parameters are signed.
        if (request.body() != null && !(request.body() instanceof MultipartBody)) {
            Buffer requestBuffer = new Buffer();
            request.body().writeTo(requestBuffer);
            String requestBody = requestBuffer.buffer().readUtf8();
            requestBuffer.close();
            if (requestBody.length() > 0) {
                if (requestBody.startsWith("{") && requestBody.endsWith("}")) {
                    try {
                        JSONObject jsonObject = new JSONObject(requestBody);
                        Iterator<String> iterator = jsonObject.keys();
                        while(iterator.hasNext()) {
                            String key = iterator.next();
                            if (key.contains("[") || key.contains("%5B")) continue;
                            params.put(key, jsonObject.getString(key));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    String[] parts = requestBody.split("&");
                    for (String part : parts) {
                        String[] subParts = part.split("=");
                        if (subParts[0].contains("[") || subParts[0].contains("%5B")) continue;
                        // a pair without a value ("key=") yields a single element
                        params.put(subParts[0], subParts.length > 1 ? subParts[1] : "");
                    }
                }
            }
        }

        ArrayList<String> paramsArray = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (IllegalArgumentException e) {
                // a lone '%' (e.g. "50%") can't be decoded: the value is signed as it is
            }
            paramsArray.add(entry.getKey() + "=" + value);
        }

        // Example: Login=bob in the query and Password=x in a form body are ordered Login=bob then
        // Password=x before Utils.implode and the key are applied.
        String sign = Utils.md5(Utils.implode("&", paramsArray) + Storage.getPrivateKey(prefs));

        HttpUrl httpUrl = request.url();
        HttpUrl url = httpUrl.newBuilder()
                .addQueryParameter("Sign", sign)
                .build();

        // The body is sent unchanged; only the URL gains Sign.
        return chain.proceed(request.newBuilder().url(url).build());
    }
}

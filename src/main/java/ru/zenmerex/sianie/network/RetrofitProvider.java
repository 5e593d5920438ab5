/*
 * Builds one shared OkHttp client and one Retrofit instance, and hands out service proxies that
 * run over them. Interceptors run in the order they are added: SigningInterceptor appends Sign,
 * then the inline interceptor appends AuthDeviceID, then the logging interceptor runs at level
 * NONE and logs nothing. Gson parses the replies, and service methods may return RxJava 2 Singles
 * or plain Calls.
 */
package ru.zenmerex.sianie.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.zenmerex.sianie.App;
import ru.zenmerex.sianie.Storage;
import ru.zenmerex.sianie.network.service.ChatService;
import ru.zenmerex.sianie.network.service.CoreService;
import ru.zenmerex.sianie.network.service.GuideService;
import ru.zenmerex.sianie.network.service.UserService;
import ru.zenmerex.sianie.network.service.VideoService;

public class RetrofitProvider {

    /**
     * Read once when the class loads, from the JVM system property or else the built-in default.
     * Retrofit rejects a base URL whose path doesn't end in '/', and the services' relative paths
     * resolve under it.
     */
    public static final String BASE_URL = System.getProperty("backend.url", "https://app-backend.example/v1/");

    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new SigningInterceptor(App.getSharedPreferences()))
            .addInterceptor(new Interceptor() {

                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    HttpUrl httpUrl = original.url();
                    // Read on every request, so a device ID saved later is used without rebuilding
                    // the client.
                    String deviceId = Storage.getDeviceID(App.getSharedPreferences());
                    HttpUrl url = httpUrl.newBuilder()
                            .addQueryParameter("AuthDeviceID", deviceId)
                            .build();

                    Request newRequest = original.newBuilder().url(url).build();
                    return chain.proceed(newRequest);
                }
            })
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .build();

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build();

    /**
     * Each getter makes a new proxy from the same Retrofit, so all services share one client and
     * its interceptors.
     */
    public static CoreService getCoreService() {
        return retrofit.create(CoreService.class);
    }

    public static UserService getUserService() {
        return retrofit.create(UserService.class);
    }
    public static ChatService getChatService() {
        return retrofit.create(ChatService.class);
    }
    public static GuideService getGuideService() {
        return retrofit.create(GuideService.class);
    }

    public static VideoService getVideoService() {
        return retrofit.create(VideoService.class);
    }
}

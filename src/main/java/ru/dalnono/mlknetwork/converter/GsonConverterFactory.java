package ru.dalnono.mlknetwork.converter;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import ru.dalnono.mlknetwork.common.Result;

/**
 * Reads Result&lt;T&gt; responses: the body text is parsed into T and kept as the raw text.
 * Writes request bodies as JSON.
 */
public class GsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != Result.class) {
            return null;
        }
        final Type bodyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        return new Converter<ResponseBody, Result<?>>() {
            @Override
            public Result<?> convert(ResponseBody value) throws IOException {
                try {
                    String raw = value.string();
                    return new Result<Object>(gson.fromJson(raw, bodyType), raw);
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final Type bodyType = type;
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                return RequestBody.create(JSON, gson.toJson(value, bodyType));
            }
        };
    }
}

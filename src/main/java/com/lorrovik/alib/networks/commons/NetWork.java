package com.lorrovik.alib.networks.commons;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.lorrovik.alib.R;
import com.lorrovik.alib.base.BaseApplication;
import com.lorrovik.alib.networks.dialog.NetDialogUtil;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests to the server set in R.string.server_root and answers each with exactly one
 * callback, always later, on the main thread. The answer's type is found from the request's name:
 * ...request.XxxRequest is answered with ...response.XxxResponse.
 */
public class NetWork {
    private static final String CODE_SUCCESS = "1";
    private static final String CODE_FAILURE = "-1";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The server's root URL, without a trailing slash.
     */
    public static String getServerRoot() {
        return BaseApplication.getApplication().getString(R.string.server_root);
    }

    public static void request(Activity activity, BaseRequest request, OnSuccessResponse onSuccess) {
        request(activity, request, onSuccess, null, true);
    }

    public static void request(Activity activity, BaseRequest request, OnSuccessResponse onSuccess, OnErrorResponse onError) {
        request(activity, request, onSuccess, onError, true);
    }

    public static void request(Activity activity, BaseRequest request, OnSuccessResponse onSuccess, boolean showDialog) {
        request(activity, request, onSuccess, null, showDialog);
    }

    public static void request(Activity activity, BaseRequest request, OnSuccessResponse onSuccess, OnErrorResponse onError, boolean showDialog) {
        Request httpRequest = null;
        try {
            String url = getServerRoot() + request.getMethodName();
            if (request.getMethodType() == MethodType.GET) {
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> query : request.getQueries().entrySet()) {
                    urlBuilder.addQueryParameter(query.getKey(), query.getValue());
                }
                httpRequest = new Request.Builder().url(urlBuilder.build()).get().build();
            } else {
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> query : request.getQueries().entrySet()) {
                    formBuilder.add(query.getKey(), query.getValue());
                }
                httpRequest = new Request.Builder().url(url).post(formBuilder.build()).build();
            }
        } catch (RuntimeException e) {
            // A bad URL still gets its one callback, later like every other.
        }
        send(activity, httpRequest, responseClassOf(request), showDialog, onSuccess, onError);
    }

    /**
     * Uploads a file as the multipart part "file"; the answer's data is the stored file name.
     */
    public static void upload(Activity activity, String filePath, boolean showDialog, OnSuccessResponse onSuccess, OnErrorResponse onError) {
        Request httpRequest = null;
        File file = filePath == null ? null : new File(filePath);
        if (file != null && file.isFile()) {
            try {
                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                httpRequest = new Request.Builder().url(getServerRoot() + "/uploadInterface").post(body).build();
            } catch (RuntimeException e) {
                // Answered as a failure below.
            }
        }
        send(activity, httpRequest, BaseResponse.class, showDialog, onSuccess, onError);
    }

    private static Class<? extends BaseResponse> responseClassOf(BaseRequest request) {
        String name = request.getClass().getName().replace(".request.", ".response.");
        if (name.endsWith("Request")) {
            name = name.substring(0, name.length() - "Request".length()) + "Response";
        }
        try {
            return Class.forName(name).asSubclass(BaseResponse.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            return BaseResponse.class;
        }
    }

    private static void send(Activity activity, Request httpRequest, final Class<? extends BaseResponse> responseClass,
                             boolean showDialog, final OnSuccessResponse onSuccess, final OnErrorResponse onError) {
        final boolean dialogShown = showDialog && activity != null;
        if (dialogShown) {
            NetDialogUtil.getInstance().show(activity);
        }
        if (httpRequest == null) {
            deliver(null, dialogShown, onSuccess, onError);
            return;
        }
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, dialogShown, onSuccess, onError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                BaseResponse result = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        result = JSON.parseObject(response.body().string(), responseClass);
                    }
                } catch (Exception e) {
                    // An unreadable answer is a failure.
                } finally {
                    response.close();
                }
                deliver(result, dialogShown, onSuccess, onError);
            }
        });
    }

    /**
     * Posts the one callback to the main thread; a null result becomes a "-1" failure.
     */
    private static void deliver(final BaseResponse result, final boolean dialogShown,
                                final OnSuccessResponse onSuccess, final OnErrorResponse onError) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Hidden before the callback, so a request the callback sends keeps its own dialog.
                if (dialogShown) {
                    NetDialogUtil.getInstance().hide();
                }
                if (result != null && CODE_SUCCESS.equals(result.getCode())) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess(result);
                    }
                } else if (onError != null) {
                    BaseResponse error = result;
                    if (error == null) {
                        error = new BaseResponse();
                        error.setCode(CODE_FAILURE);
                    }
                    onError.onError(error);
                }
            }
        });
    }
}

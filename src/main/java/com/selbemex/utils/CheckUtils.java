/*
 * Builds a check URL for a conference number and issues an asynchronous GET, then hands either the
 * response body or the transport failure to a listener.
 */
package com.selbemex.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The conference server's check of a conference number, before joining it. */
public class CheckUtils {

    public interface CheckConferenceListener {
        /** The server's answer, JSON {code, hostpwd, guestpwd}; code 200 for a conference it holds. */
        void onSuccess(String rawJson);

        /** The server could not be reached. */
        void onFail(Exception e);
    }

    /** Asks the server at host ("name[:port]", as getApiServer holds it) about confId; answers off the main thread. */
    public static void checkConference(String confId, String host, CheckConferenceListener listener) {
        // A null confId becomes an empty path segment, so the request still goes out, as
        // ".../conferences//check".
        String url = SELBEMEXUrls.base(host) + "/conferences/" + (confId == null ? "" : confId) + "/check";
        OkHttpUtil.doGet(url, null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the response is closed. Every HTTP status, error
                // codes included, reaches onSuccess, so the caller must inspect the JSON code.
                String body = response.body().string();
                response.close();
                listener.onSuccess(body);
            }
        });
    }
}

package com.hp.mood.webservice.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.hp.mood.constant.AppConstants;
import com.hp.mood.constant.WSConstants;
import com.hp.mood.helper.Debug;
import com.hp.mood.model.ResponseObject;
import com.hp.mood.webservice.model.RequestObject;

/**
 * Each instance runs one request on an AsyncTask started from its constructor. The outcome goes to
 * the WebserviceResponse callback.
 */
public class WebserviceWrapper {

    private static final String TAG = "WebserviceWrapper";
    private Object requestObject = null;
    private Context context = null;
    private WebserviceResponse webserviceResponse = null;
    private String method;
    private WebserviceCaller webserviceCaller;

    /**
     * Constructor to create the WebserviceWrapper instance
     * @param context Context object of the platform
     * @param requestObject Request Object is a POJO class to pass Web Service parameters
     * @param webserviceResponse Callback
     * @param api Full URL for GET requests, path appended to the server URL for POST requests
     * @param method Request method type
     */
    public WebserviceWrapper(final Context context, final RequestObject requestObject,
                             final WebserviceResponse webserviceResponse, final String api,
                             final String method) {

        this.requestObject = requestObject;
        this.webserviceResponse = webserviceResponse;
        this.context = context;
        this.method = method;
        // The fields must be set before the task starts, because doInBackground reads context and
        // requestObject.
        webserviceCaller = new WebserviceCaller();
        webserviceCaller.execute(api, method);

    }
    /**
     * Constructor to create the WebserviceWrapper instance
     * @param context Context object of the platform
     * @param requestObject Request Object is a POJO class to pass Web Service parameters
     * @param webserviceResponse Callback
     * @param api Full URL for GET requests, path appended to the server URL for POST requests
     * @param useThreadPool To run the asynctask in thread pool or not.
     * @param method Request method type
     */
    public WebserviceWrapper(final Context context, final RequestObject requestObject,
                             final WebserviceResponse webserviceResponse, final String api,
                             final boolean useThreadPool, final String method) {

        this.requestObject = requestObject;
        this.webserviceResponse = webserviceResponse;
        this.context = context;
        this.method = method;
        webserviceCaller = new WebserviceCaller();
        if (useThreadPool) {
            // The thread pool lets requests run side by side. Plain execute() runs tasks one after
            // another.
            webserviceCaller.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api, method);
        } else {

            webserviceCaller.execute(api, method);
        }

    }

    /**
     * cancel the webservice caller if it is running
     */
    public void cancelAsync() {
        if (webserviceCaller != null) {
            // Only a running task is cancelled; a pending or finished one is left alone.
            if (webserviceCaller.getStatus().equals(AsyncTask.Status.RUNNING)) {
                webserviceCaller.cancel(true);
            }
        }
    }

    /**
     * On failure, result is null and exception is set. api is the value the wrapper was given, not
     * the prefixed URL.
     */
    public interface WebserviceResponse {
        void onResponse(final String api, final Object result, final Exception exception);
    }

    public class WebserviceCaller extends AsyncTask<String, Void, Object> {
        public String currentApi, method;
        private Exception exception;
        private boolean isNetworkConnected = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(String... params) {
            // Arguments come in the order passed to execute: api first, then method.
            currentApi = params[0];
            method = params[1];
            Object response = null;
            try {
                // GET treats api as a full URL, while POST prefixes SERVER_MAIN_URL. Any other
                // method leaves both response and exception null.
                if (AppConstants.METHOD.GET.getMethod().equals(method)) {
                    WebserviceConnector webserviceConnector = new WebserviceConnector(context, currentApi);
                    response = webserviceConnector.execute(ResponseObject.class, requestObject, method);
                } else if (AppConstants.METHOD.POST.getMethod().equals(method)) {
                    WebserviceConnector webserviceConnector = new WebserviceConnector(context, (WSConstants.SERVER_MAIN_URL+currentApi));
                    response = webserviceConnector.execute(ResponseObject.class, requestObject, method);
                }
            } catch (Exception e) {
                Debug.i(TAG, "WebserviceCaller Background Exception : " + e.toString());
                exception = e;
            }
            return response;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread. If the task was cancelled, this is not called, so the
            // callback never fires.
            webserviceResponse.onResponse(currentApi, result, exception);
            super.onPostExecute(result);
        }
    }
}

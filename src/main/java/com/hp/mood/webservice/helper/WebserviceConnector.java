/*
 * Runs one blocking HTTP exchange with JSON on both sides: execute opens the connection, writes
 * requestObject as the body only when requestMethod matches POST, reads the whole reply and maps
 * it onto responseClass. Writing and reading both use one Jackson mapper, which getMapper builds
 * lazily and shares across all instances through static fields.
 */
package com.hp.mood.webservice.helper;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.Gson;
import com.hp.mood.constant.AppConstants;
import com.hp.mood.helper.Debug;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WebserviceConnector 
{
	private static final String LOG_TAG = "WebserviceConnector";
	private String url;
	private String TAG=WebserviceConnector.class.getSimpleName();
	/**
	 * Static, so it serializes mapper creation across instances; the synchronized getMapper only
	 * locks the single instance it is called on.
	 */
	private static final Lock lock = new ReentrantLock(); 
	public Context context;
	/**
	 * Volatile so that the unlocked check in getMapper sees a fully built mapper.
	 */
	private static volatile ObjectMapper mapper = null;

	public WebserviceConnector(Context context, String url)
	{
		super();
		this.url = url;
		this.context = context;
	}

	/**
	 * Sends requestObject as the JSON body of a POST, then reads the whole response body from url
	 * and maps it onto responseClass. Connection, read and mapping failures propagate as exceptions.
	 */
	public <Request, Response> Response execute(Class<Response> responseClass, Request requestObject, String requestMethod) throws Exception {

		URL urlToSend = new URL(this.url);
		String jsonResponse = null;


		URLConnection conn = urlToSend.openConnection();
		// For any method other than POST output stays off, so requestObject is not sent at all.
		conn.setDoOutput(AppConstants.METHOD.POST.getMethod().equals(requestMethod));
		conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		if (conn.getDoOutput())
			getMapper().writeValue(conn.getOutputStream(), requestObject);

		InputStream response = conn.getInputStream();
		BufferedReader streamReader = new BufferedReader(new InputStreamReader(response, "UTF-8"), 8);
		StringBuilder responseStrBuilder = new StringBuilder();

		String inputStr;
		try {
			// Each line is re-terminated with a newline, so a reply of {} becomes {}\n before it
			// is parsed.
			while ((inputStr = streamReader.readLine()) != null)
				responseStrBuilder.append(inputStr).append("\n");
		} finally {
			response.close();
		}

		jsonResponse = responseStrBuilder.toString();

		Debug.i(TAG,"Response Get is "+jsonResponse);
		return getMapper().readValue(jsonResponse, responseClass);
	}
    protected synchronized ObjectMapper getMapper() {

        if(mapper!=null){
            return mapper;
        }


        try{
            lock.lock();
            if (mapper == null) {
                // Null entries inside Map values are dropped when serializing.
                mapper = new ObjectMapper().configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);

            }
            lock.unlock();
        }catch(Exception ex){
            Debug.e(LOG_TAG,"Mapper Initialization Failed. Exception :: "+ex.getMessage());
        }

        return mapper;
    }

	private Authenticated jsonToAuthenticated(String json) {
		// Returns null for null or empty input, or when Gson throws IllegalStateException.
		if(json != null && json.length() > 0) {
			try {
				return new Gson().fromJson(json, Authenticated.class);
			} catch (IllegalStateException e) {
				// do nothing
			}
		}

		return null;
	}


	public class Authenticated{
		String token_type;
		String access_token;
	}

}

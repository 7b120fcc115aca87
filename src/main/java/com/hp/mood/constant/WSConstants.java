/*
 * Holds web-service settings: serverType is fixed at ENV_DEV at compile time, and the three URL
 * fields are mutable statics that stay null until assigned.
 */
package com.hp.mood.constant;

public class WSConstants {

    public static final int ENV_DEV = 0;
    public static final int ENV_PROD = 1;


    public static final int serverType = ENV_DEV;

    public static final String IMAGE_PATH = "http://mood-app.example/api/meditation_images/";


    public static String HOST_URL;
    public static String SERVER_MAIN_URL;
    public static String REFERURL;

    public static final String KEY_MT_ID ="mt_id";

}

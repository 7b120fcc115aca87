/*
 * Holds process-wide debug and mute flags, which are set through static setters and read directly
 * as public fields. It also holds two enums that map response outcomes and request kinds to string
 * codes.
 */
package com.hp.mood.constant;

public class AppConstants {

    public static boolean isDebug;
    public static boolean isMute;

    public static void setIsMute(boolean isMute) {
        AppConstants.isMute = isMute;
    }

    public static void setIsDebug(boolean isDebug) {
        AppConstants.isDebug = isDebug;
    }

    public enum ResponseStatus {
        SUCCESS("1"), FAILED("0");

        private final String status;

        ResponseStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }
    }

    public enum METHOD {
        /**
         * Each code is a fixed string digit rather than the ordinal; MULTIPORT is "4", so no code
         * can be derived from position.
         */
        POST("1"), GET("2"),MULTIPORT("4"),;

        private final String method;

        METHOD(String method) {
            this.method = method;
        }

        public String getMethod() {
            return method;
        }
    }

}

package com.ralvarel.downloadablefonts;

public final class R {
    private R() {}

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;

        private array() {
        }
    }
}

package com.ralvarel.settings;

public final class R {
    private R() {}

    public static final class id {
        public static int settings_container = 2131362363;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_settings = 2131558428;

        private layout() {
        }
    }

    public static final class style {
        public static int SettingsTheme = 2131951925;

        private style() {
        }
    }

    public static final class xml {
        public static int preferences = 2132082693;

        private xml() {
        }
    }
}

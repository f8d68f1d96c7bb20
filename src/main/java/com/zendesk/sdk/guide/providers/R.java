package com.zendesk.sdk.guide.providers;

public final class R {
    private R() {}

    public static final class attr {
        public static int alpha = 2130968630;
        public static int font = 2130969019;
        public static int fontProviderAuthority = 2130969021;
        public static int fontProviderCerts = 2130969022;
        public static int fontProviderFetchStrategy = 2130969024;
        public static int fontProviderFetchTimeout = 2130969025;
        public static int fontProviderPackage = 2130969026;
        public static int fontProviderQuery = 2130969027;
        public static int fontStyle = 2130969029;
        public static int fontVariationSettings = 2130969030;
        public static int fontWeight = 2130969031;
        public static int ttcIndex = 2130969661;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131099881;
        public static int notification_icon_bg_color = 2131099882;
        public static int ripple_material_light = 2131099895;
        public static int secondary_text_default_material_light = 2131099897;

        private color() {}
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165301;
        public static int compat_button_inset_vertical_material = 2131165302;
        public static int compat_button_padding_horizontal_material = 2131165303;
        public static int compat_button_padding_vertical_material = 2131165304;
        public static int compat_control_corner_material = 2131165305;
        public static int compat_notification_large_icon_max_height = 2131165306;
        public static int compat_notification_large_icon_max_width = 2131165307;
        public static int notification_action_icon_size = 2131165620;
        public static int notification_action_text_size = 2131165621;
        public static int notification_big_circle_margin = 2131165622;
        public static int notification_content_margin_start = 2131165623;
        public static int notification_large_icon_height = 2131165624;
        public static int notification_large_icon_width = 2131165625;
        public static int notification_main_column_padding_top = 2131165626;
        public static int notification_media_narrow_margin = 2131165627;
        public static int notification_right_icon_size = 2131165628;
        public static int notification_right_side_padding_top = 2131165629;
        public static int notification_small_icon_background_padding = 2131165630;
        public static int notification_small_icon_size_as_large = 2131165631;
        public static int notification_subtext_size = 2131165632;
        public static int notification_top_pad = 2131165633;
        public static int notification_top_pad_large_text = 2131165634;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131230922;
        public static int notification_bg = 2131230923;
        public static int notification_bg_low = 2131230924;
        public static int notification_bg_low_normal = 2131230925;
        public static int notification_bg_low_pressed = 2131230926;
        public static int notification_bg_normal = 2131230927;
        public static int notification_bg_normal_pressed = 2131230928;
        public static int notification_icon_background = 2131230930;
        public static int notification_template_icon_bg = 2131230932;
        public static int notification_template_icon_low_bg = 2131230933;
        public static int notification_tile_bg = 2131230934;
        public static int notify_panel_notification_icon_bg = 2131230935;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131361851;
        public static int action_divider = 2131361853;
        public static int action_image = 2131361854;
        public static int action_text = 2131361860;
        public static int actions = 2131361861;
        public static int async = 2131361911;
        public static int blocking = 2131361925;
        public static int chronometer = 2131361959;
        public static int forever = 2131362065;
        public static int icon = 2131362093;
        public static int icon_group = 2131362095;
        public static int info = 2131362103;
        public static int italic = 2131362111;
        public static int line1 = 2131362122;
        public static int line3 = 2131362123;
        public static int normal = 2131362207;
        public static int notification_background = 2131362209;
        public static int notification_main_column = 2131362210;
        public static int notification_main_column_container = 2131362211;
        public static int right_icon = 2131362326;
        public static int right_side = 2131362327;
        public static int tag_transition_group = 2131362423;
        public static int tag_unhandled_key_event_manager = 2131362424;
        public static int tag_unhandled_key_listeners = 2131362425;
        public static int text = 2131362433;
        public static int text2 = 2131362434;
        public static int time = 2131362449;
        public static int title = 2131362450;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427358;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131558514;
        public static int notification_action_tombstone = 2131558515;
        public static int notification_template_custom_big = 2131558522;
        public static int notification_template_icon_group = 2131558523;
        public static int notification_template_part_chronometer = 2131558527;
        public static int notification_template_part_time = 2131558528;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131886348;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131952006;
        public static int TextAppearance_Compat_Notification_Info = 2131952007;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952009;
        public static int TextAppearance_Compat_Notification_Time = 2131952012;
        public static int TextAppearance_Compat_Notification_Title = 2131952014;
        public static int Widget_Compat_NotificationActionContainer = 2131952255;
        public static int Widget_Compat_NotificationActionText = 2131952256;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem;
        public static int[] FontFamily;
        public static int[] FontFamilyFont;
        public static int[] GradientColor;
        public static int[] GradientColorItem;

        static {
            ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968630, 2130969122 };
            FontFamily = new int[] { 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028 };
            FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969019, 2130969029, 2130969030, 2130969031, 2130969661 };
            GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
            GradientColorItem = new int[] { 16843173, 16844052 };
        }

        private styleable() {
        }
    }

    public static final class xml {
        public static int zendesk_user_attachments = 2132082699;

        private xml() {
        }
    }
}

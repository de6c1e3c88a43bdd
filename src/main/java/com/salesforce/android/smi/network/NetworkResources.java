/*
 * Holds integer resource identifiers, grouped by kind into nested holder classes that each carry
 * only static fields and a private constructor. Most groups assign literal values, while
 * ViewIdResources copies each of its values from the matching R.id field when that nested class is
 * first initialized. The styleable group pairs int arrays of attribute identifiers with index
 * constants that give an attribute's slot in its array, and several array entries repeat values
 * declared in attr. No instance state exists, and no call order is required beyond the JVM running
 * each nested class's static initializer on its first use.
 */
package com.salesforce.android.smi.network;

/**
 * The outer class only scopes the nested groups, so callers reach values as
 * NetworkResources.attr.font or NetworkResources.string.call_notification_answer_action rather
 * than through an instance.
 */
public final class NetworkResources {
    /**
     * A private constructor with no other factory means no NetworkResources object can be made
     * from outside this class; every member is reached statically.
     */
    private NetworkResources() {
    }

    /**
     * Values here reappear inside the styleable arrays below; for example font's value is entry 5
     * of FontFamilyFont and alpha's value is entry 3 of ColorStateListItem, so changing one here
     * without changing the matching array entry would make the two disagree.
     */
    public static final class attr {
        public static int alpha = 2130968632;
        public static int font = 2130969648;
        public static int fontProviderAuthority = 2130969650;
        public static int fontProviderCerts = 2130969651;
        public static int fontProviderFallbackQuery = 2130969652;
        public static int fontProviderFetchStrategy = 2130969653;
        public static int fontProviderFetchTimeout = 2130969654;
        public static int fontProviderPackage = 2130969655;
        public static int fontProviderQuery = 2130969656;
        public static int fontProviderSystemFontFamily = 2130969657;
        public static int fontStyle = 2130969658;
        public static int fontVariationSettings = 2130969659;
        public static int fontWeight = 2130969660;
        public static int lStar = 2130969793;
        public static int nestedScrollViewStyle = 2130970094;
        public static int queryPatterns = 2130970276;
        public static int shortcutMatchRequired = 2130970357;
        public static int ttcIndex = 2130970731;

        /**
         * Keeps this group a static-only holder, just as the outer class is.
         */
        private attr() {
        }
    }

    /**
     * Each int[] lists attribute identifiers, and each int field named Array_attribute is a
     * zero-based position into that array, not an identifier itself; code reading a styled
     * attribute set uses the array to request values and the index to pick one result out.
     */
    public static final class styleable {
        /**
         * The eight entries follow the FontFamily_* index constants in order, 0 through 7; for
         * instance FontFamily_fontProviderQuery is 6 and entry 6 here equals
         * attr.fontProviderQuery, so inserting or reordering an entry would shift every later
         * index.
         */
        public static int[] FontFamily = {2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657};
        /**
         * The first five entries are the android_-prefixed attributes and the last five equal
         * attr.font, attr.fontStyle, attr.fontVariationSettings, attr.fontWeight and
         * attr.ttcIndex; the whole array is in ascending numeric order, so a new entry placed by
         * value would move the indices after it.
         */
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969648, 2130969658, 2130969659, 2130969660, 2130970731};
        /**
         * The android_ indices do not follow name order: font is 0, fontWeight 1, fontStyle 2,
         * ttcIndex 3 and fontVariationSettings 4, so callers must use these constants instead of
         * assuming an alphabetical position.
         */
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        /**
         * Worked example: FontFamilyFont_font is 5, and FontFamilyFont[5] is 2130969648, the same
         * value as attr.font, so the two names point at one attribute.
         */
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        /**
         * These eight indices run 0 to 7 with no gaps, one for each entry of the FontFamily array
         * above.
         */
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        /**
         * Five entries in ascending order: three android_ attributes first, then the values of
         * attr.alpha and attr.lStar at positions 3 and 4.
         */
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968632, 2130969793};
        /**
         * Here too the android_ indices are set by array position rather than by name, with color
         * at 0, alpha at 1 and lStar at 2.
         */
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        /**
         * Index 3 selects 2130968632, equal to attr.alpha, while ColorStateListItem_android_alpha
         * at 1 selects a different identifier, so the two alpha constants are not interchangeable.
         */
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;
        /**
         * Twelve entries, all reached through the GradientColor_android_* indices that follow; no
         * entry here repeats a value from attr.
         */
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Indices 0 to 11 are each used exactly once across the twelve GradientColor_android_*
         * constants, matching the array length; adding an entry needs a new index and may renumber
         * others.
         */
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
        /**
         * Two entries in ascending order, read through the two GradientColorItem_* indices below.
         */
        public static int[] GradientColorItem = {16843173, 16844052};
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        /**
         * Entry 0 equals attr.queryPatterns and entry 1 equals attr.shortcutMatchRequired,
         * matching the two Capability_* indices.
         */
        public static int[] Capability = {2130970276, 2130970357};
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;

        private styleable() {
        }
    }

    /**
     * String identifiers share one numeric range, with the call_notification_* values running
     * consecutively; these fields hold identifiers only, and the text itself is not in this class.
     */
    public static final class string {
        public static int call_notification_answer_action = 2131951739;
        public static int call_notification_answer_video_action = 2131951740;
        public static int call_notification_decline_action = 2131951741;
        public static int call_notification_hang_up_action = 2131951742;
        public static int call_notification_incoming_text = 2131951743;
        public static int call_notification_ongoing_text = 2131951744;
        public static int call_notification_screening_text = 2131951745;
        public static int status_bar_notification_info_overflow = 2131953239;

        private string() {
        }
    }

    /**
     * Unlike the other groups, these fields are not literals: each is copied from the same-named
     * R.id field during this class's static initialization, so the value seen here is whatever
     * R.id held at that moment.
     */
    public static final class ViewIdResources {
        /**
         * Because these fields are not final, other classes read them when they run instead of
         * having the value fixed into their own code at compile time.
         */
        public static int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
        public static int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
        public static int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
        public static int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
        public static int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
        public static int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
        public static int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
        public static int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
        public static int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
        public static int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
        public static int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
        public static int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
        public static int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
        public static int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
        public static int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
        public static int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
        public static int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
        public static int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
        public static int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
        public static int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
        public static int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
        public static int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
        public static int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
        public static int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
        public static int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
        public static int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
        public static int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
        public static int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
        public static int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
        public static int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
        public static int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
        public static int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
        public static int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
        public static int action_container = R.id.action_container;
        public static int action_divider = R.id.action_divider;
        public static int action_image = R.id.action_image;
        public static int action_text = R.id.action_text;
        public static int actions = R.id.actions;
        public static int async = R.id.async;
        public static int blocking = R.id.blocking;
        public static int chronometer = R.id.chronometer;
        public static int dialog_button = R.id.dialog_button;
        public static int edit_text_id = R.id.edit_text_id;
        public static int forever = R.id.forever;
        public static int hide_ime_id = R.id.hide_ime_id;
        public static int icon = R.id.icon;
        public static int icon_group = R.id.icon_group;
        public static int info = R.id.info;
        public static int italic = R.id.italic;
        public static int line1 = R.id.line1;
        public static int line3 = R.id.line3;
        public static int normal = R.id.normal;
        public static int notification_background = R.id.notification_background;
        public static int notification_main_column = R.id.notification_main_column;
        public static int notification_main_column_container = R.id.notification_main_column_container;
        public static int right_icon = R.id.right_icon;
        public static int right_side = R.id.right_side;
        public static int tag_accessibility_actions = R.id.tag_accessibility_actions;
        public static int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
        public static int tag_accessibility_heading = R.id.tag_accessibility_heading;
        public static int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
        public static int tag_compat_insets_dispatch = R.id.tag_compat_insets_dispatch;
        public static int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
        public static int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
        public static int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
        public static int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
        public static int tag_state_description = R.id.tag_state_description;
        public static int tag_system_bar_state_monitor = R.id.tag_system_bar_state_monitor;
        public static int tag_transition_group = R.id.tag_transition_group;
        public static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
        public static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
        public static int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
        public static int text = R.id.text;
        public static int text2 = R.id.text2;
        public static int time = R.id.time;
        public static int title = R.id.title;
        public static int view_tree_disjoint_parent = R.id.view_tree_disjoint_parent;
        public static int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

        private ViewIdResources() {
        }
    }

    /**
     * Color identifiers; declaration order has no effect on any value, as the out-of-order last
     * field shows.
     */
    public static final class color {
        public static int androidx_core_secondary_text_default_material_light = 2131099697;
        public static int call_notification_answer_color = 2131099758;
        public static int call_notification_decline_color = 2131099759;
        public static int notification_action_color_filter = 2131100814;
        public static int notification_icon_bg_color = 2131100816;
        /**
         * This value is lower than the first field's value in this group, so the fields are not
         * sorted and nothing should depend on their order.
         */
        public static int androidx_core_ripple_material_light = 2131099696;

        private color() {
        }
    }

    /**
     * Dimension identifiers only; the sizes they refer to are not stored in this class.
     */
    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165434;
        public static int compat_button_inset_vertical_material = 2131165435;
        public static int compat_button_padding_horizontal_material = 2131165436;
        public static int compat_button_padding_vertical_material = 2131165437;
        public static int compat_control_corner_material = 2131165438;
        public static int compat_notification_large_icon_max_height = 2131165439;
        public static int compat_notification_large_icon_max_width = 2131165440;
        public static int notification_action_icon_size = 2131166159;
        public static int notification_action_text_size = 2131166160;
        public static int notification_big_circle_margin = 2131166161;
        public static int notification_content_margin_start = 2131166162;
        public static int notification_large_icon_height = 2131166163;
        public static int notification_large_icon_width = 2131166164;
        public static int notification_main_column_padding_top = 2131166165;
        public static int notification_media_narrow_margin = 2131166166;
        public static int notification_right_icon_size = 2131166167;
        public static int notification_right_side_padding_top = 2131166168;
        public static int notification_small_icon_background_padding = 2131166169;
        public static int notification_small_icon_size_as_large = 2131166170;
        public static int notification_subtext_size = 2131166171;
        public static int notification_top_pad = 2131166172;
        public static int notification_top_pad_large_text = 2131166173;

        private dimen() {
        }
    }

    /**
     * Style identifiers, each a distinct literal like those in the groups above.
     */
    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132018174;
        public static int TextAppearance_Compat_Notification_Info = 2132018175;
        public static int TextAppearance_Compat_Notification_Line2 = 2132018176;
        public static int TextAppearance_Compat_Notification_Time = 2132018177;
        public static int TextAppearance_Compat_Notification_Title = 2132018178;
        public static int Widget_Compat_NotificationActionContainer = 2132018559;
        public static int Widget_Compat_NotificationActionText = 2132018560;

        private style() {
        }
    }

    /**
     * Drawable identifiers, one distinct literal per field.
     */
    public static final class drawable {
        public static int ic_call_answer = 2131231197;
        public static int ic_call_answer_low = 2131231198;
        public static int ic_call_answer_video = 2131231199;
        public static int ic_call_answer_video_low = 2131231200;
        public static int ic_call_decline = 2131231201;
        public static int ic_call_decline_low = 2131231202;
        public static int notification_action_background = 2131231630;
        public static int notification_bg = 2131231631;
        public static int notification_bg_low = 2131231632;
        public static int notification_bg_low_normal = 2131231633;
        public static int notification_bg_low_pressed = 2131231634;
        public static int notification_bg_normal = 2131231635;
        public static int notification_bg_normal_pressed = 2131231636;
        public static int notification_icon_background = 2131231637;
        public static int notification_oversize_large_icon_bg = 2131231638;
        public static int notification_template_icon_bg = 2131231639;
        public static int notification_template_icon_low_bg = 2131231640;
        public static int notification_tile_bg = 2131231641;
        public static int notify_panel_notification_icon_bg = 2131231642;

        private drawable() {
        }
    }

    /**
     * Layout identifiers, one distinct literal per field.
     */
    public static final class layout {
        public static int custom_dialog = 2131558499;
        public static int ime_base_split_test_activity = 2131558529;
        public static int ime_secondary_split_test_activity = 2131558530;
        public static int notification_action = 2131558601;
        public static int notification_action_tombstone = 2131558602;
        public static int notification_template_custom_big = 2131558603;
        public static int notification_template_icon_group = 2131558604;
        public static int notification_template_part_chronometer = 2131558605;
        public static int notification_template_part_time = 2131558606;

        private layout() {
        }
    }

    /**
     * Holds a single integer-resource identifier, kept in its own group so lookups by kind stay
     * separate.
     */
    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427416;

        private integer() {
        }
    }
}

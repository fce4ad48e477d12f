/*
 * Supplies fixed int identifiers for text entries as public static final fields that other code
 * reads directly; the class has no methods and no mutable state. Most fields get their value in
 * the declaration, which makes them compile-time constants that javac copies into every class that
 * reads them. The ten blank finals get their values in the static block instead, so reads of those
 * happen at run time and first trigger class initialization. No two fields share a value, and the
 * values rise with declaration order, from 2131755011 to 2131755208.
 */
package app.media;

public final class StringIds {

    /**
     * Because this is a constant expression, a caller's compiled code holds its own copy of the
     * value, so a change here reaches that caller only when it is recompiled.
     */
    public static final int abc_action_bar_home_description = 2131755011;

    public static final int abc_action_bar_up_description = 2131755012;

    public static final int abc_action_menu_overflow_description = 2131755013;

    public static final int abc_action_mode_done = 2131755014;

    public static final int abc_activity_chooser_view_see_all = 2131755015;

    public static final int abc_activitychooserview_choose_application = 2131755016;

    public static final int abc_capital_off = 2131755017;

    public static final int abc_capital_on = 2131755018;

    public static final int abc_search_hint = 2131755029;

    public static final int abc_searchview_description_clear = 2131755030;

    public static final int abc_searchview_description_query = 2131755031;

    public static final int abc_searchview_description_search = 2131755032;

    public static final int abc_searchview_description_submit = 2131755033;

    public static final int abc_searchview_description_voice = 2131755034;

    public static final int abc_shareactionprovider_share_with = 2131755035;

    public static final int abc_shareactionprovider_share_with_application = 2131755036;

    public static final int abc_toolbar_collapse_description = 2131755037;

    /**
     * As a blank final, it must be assigned exactly once in the static block below or the class
     * will not compile. Since it is not a constant expression, it cannot be used as a switch case
     * label or as an annotation value.
     */
    public static final int album_name_all;

    public static final int appbar_scrolling_view_behavior = 2131755040;

    public static final int bottom_sheet_behavior = 2131755043;

    public static final int button_apply = 2131755048;

    public static final int button_apply_default = 2131755049;

    public static final int button_back = 2131755050;

    /**
     * Assigned 2131755051 in the static block, which fits between button_back's 2131755050 and
     * button_original's 2131755052.
     */
    public static final int button_ok;

    public static final int button_original = 2131755052;

    public static final int button_preview = 2131755053;

    public static final int button_sure;

    public static final int button_sure_default;

    public static final int character_counter_pattern = 2131755057;

    public static final int empty_text = 2131755060;

    public static final int error_file_type;

    public static final int error_no_video_activity;

    public static final int error_over_count;

    /**
     * Unlike error_over_count just above, this field is a constant, so callers copy this value at
     * compile time but read that one at run time.
     */
    public static final int error_over_count_default = 2131755071;

    public static final int error_over_original_count;

    public static final int error_over_original_size;

    public static final int error_over_quality = 2131755074;

    public static final int error_type_conflict;

    public static final int error_under_quality = 2131755076;

    public static final int password_toggle_content_description = 2131755118;

    public static final int path_password_eye = 2131755119;

    public static final int path_password_eye_mask_strike_through = 2131755120;

    public static final int path_password_eye_mask_visible = 2131755121;

    public static final int path_password_strike_through = 2131755122;

    public static final int photo_grid_capture = 2131755123;

    public static final int search_menu_title = 2131755127;

    public static final int status_bar_notification_info_overflow = 2131755147;

    /**
     * The values jump here and run consecutively from 2131755204 through 2131755208.
     */
    public static final int ucrop_error_input_data_is_absent = 2131755204;

    public static final int ucrop_label_edit_photo = 2131755205;

    public static final int ucrop_label_original = 2131755206;

    public static final int ucrop_menu_crop = 2131755207;

    public static final int ucrop_mutate_exception_hint = 2131755208;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // These assignments run once, when the class is first initialized, in the order written.
        album_name_all = 2131755038;
        button_ok = 2131755051;
        button_sure = 2131755054;
        button_sure_default = 2131755055;
        error_file_type = 2131755067;
        error_no_video_activity = 2131755069;
        error_over_count = 2131755070;
        error_over_original_count = 2131755072;
        error_over_original_size = 2131755073;
        error_type_conflict = 2131755075;
    }
}

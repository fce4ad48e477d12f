/*
 * Supplies fixed int identifiers for view elements as public static final fields that callers read
 * directly; the class has no methods and no mutable state. Fields with an initializer are
 * compile-time constants, so their values are copied into calling classes when those classes are
 * compiled. The 33 blank finals are set in the static block, each exactly once, so they are read
 * at run time and their first read initializes the class. No two fields share a value, and the
 * values mostly rise with declaration order, from 2131296308 to 2131297033. Several field names
 * also appear in StringIds with different values, so a caller that imports both classes must
 * qualify those names.
 */
package app.media;

public final class ViewIds {

    /**
     * This value and the next nineteen run consecutively from 2131296308 through 2131296327,
     * ending at activity_chooser_view_content.
     */
    public static final int action0 = 2131296308;

    public static final int action_bar = 2131296309;

    public static final int action_bar_activity_content = 2131296310;

    public static final int action_bar_container = 2131296311;

    public static final int action_bar_root = 2131296312;

    public static final int action_bar_spinner = 2131296313;

    public static final int action_bar_subtitle = 2131296314;

    public static final int action_bar_title = 2131296315;

    public static final int action_container = 2131296316;

    public static final int action_context_bar = 2131296317;

    public static final int action_divider = 2131296318;

    public static final int action_image = 2131296319;

    public static final int action_menu_divider = 2131296320;

    public static final int action_menu_presenter = 2131296321;

    public static final int action_mode_bar = 2131296322;

    public static final int action_mode_bar_stub = 2131296323;

    public static final int action_mode_close_button = 2131296324;

    public static final int action_text = 2131296325;

    public static final int actions = 2131296326;

    public static final int activity_chooser_view_content = 2131296327;

    public static final int add = 2131296331;

    /**
     * This field and the next two are blank finals, assigned 2131296337 to 2131296339 in the
     * static block. Those values fall between add's 2131296331 and alertTitle's 2131296341. Like
     * every blank final here, it cannot be a switch case label or annotation value, because it is
     * not a constant expression.
     */
    public static final int album_cover;

    public static final int album_media_count;

    public static final int album_name;

    public static final int alertTitle = 2131296341;

    public static final int async = 2131296347;

    public static final int auto = 2131296348;

    public static final int blocking = 2131296362;

    public static final int bottom = 2131296363;

    /**
     * Assigned 2131296366 in the static block, between bottom's 2131296363 and buttonPanel's
     * 2131296367.
     */
    public static final int bottom_toolbar;

    public static final int buttonPanel = 2131296367;

    /**
     * StringIds also has button_apply, button_back and button_preview, with values 2131755048,
     * 2131755050 and 2131755053. These three get 2131296368 to 2131296370, so the two classes'
     * fields with the same name are not interchangeable.
     */
    public static final int button_apply;

    public static final int button_back;

    public static final int button_preview;

    public static final int cancel_action = 2131296372;

    public static final int capture_layout;

    public static final int center = 2131296376;

    public static final int check_view;

    public static final int checkbox = 2131296383;

    public static final int chronometer = 2131296386;

    /**
     * Assigned 2131296396 in the static block, just below contentPanel's 2131296398.
     */
    public static final int container;

    public static final int contentPanel = 2131296398;

    public static final int coordinator = 2131296400;

    public static final int custom = 2131296405;

    public static final int customPanel = 2131296406;

    public static final int decor_content_parent = 2131296410;

    public static final int default_activity_button = 2131296411;

    public static final int design_bottom_sheet = 2131296412;

    public static final int design_menu_item_action_area = 2131296413;

    public static final int design_menu_item_action_area_stub = 2131296414;

    public static final int design_menu_item_text = 2131296415;

    public static final int design_navigation_view = 2131296416;

    public static final int edit_query = 2131296434;

    public static final int empty_view;

    public static final int empty_view_content = 2131296440;

    public static final int end = 2131296441;

    public static final int end_padder = 2131296442;

    public static final int expand_activities_button = 2131296446;

    public static final int expanded_menu = 2131296447;

    public static final int fill = 2131296457;

    public static final int fixed = 2131296461;

    public static final int forever = 2131296463;

    /**
     * Assigned 2131296464 in the static block, right after forever's 2131296463 and before
     * ghost_view's 2131296468.
     */
    public static final int fouce_view;

    public static final int ghost_view = 2131296468;

    public static final int gif;

    public static final int glide_custom_view_target_tag = 2131296470;

    /**
     * This is declared before hint but has the higher value: 2131296482 against hint's 2131296481.
     * Declaration order and numeric order therefore differ at this point.
     */
    public static final int home = 2131296482;

    public static final int hint;

    public static final int icon = 2131296494;

    public static final int icon_group = 2131296495;

    public static final int image = 2131296501;

    /**
     * The four blank finals from here through image_view take 2131296502 to 2131296505 in the
     * static block. The constant image_view_crop continues that run at 2131296506, so one
     * consecutive range mixes both kinds of field.
     */
    public static final int image_flash;

    public static final int image_photo;

    public static final int image_switch;

    public static final int image_view;

    public static final int image_view_crop = 2131296506;

    public static final int image_view_logo = 2131296507;

    public static final int image_view_state_aspect_ratio = 2131296508;

    public static final int image_view_state_rotate = 2131296509;

    public static final int image_view_state_scale = 2131296510;

    public static final int info = 2131296514;

    public static final int italic = 2131296517;

    public static final int item_touch_helper_previous_elevation = 2131296545;

    /**
     * Assigned 2131296569 in the static block, which leaves a gap after
     * item_touch_helper_previous_elevation's 2131296545.
     */
    public static final int jcameraview;

    public static final int largeLabel = 2131296573;

    public static final int layout_aspect_ratio = 2131296574;

    public static final int layout_rotate_wheel = 2131296576;

    public static final int layout_scale_wheel = 2131296577;

    public static final int left = 2131296579;

    public static final int line1 = 2131296582;

    public static final int line3 = 2131296584;

    public static final int listMode = 2131296587;

    /**
     * Assigned 2131296588 in the static block, between the constants listMode (2131296587) and
     * list_item (2131296589).
     */
    public static final int listView;

    public static final int list_item = 2131296589;

    public static final int masked = 2131296622;

    public static final int media_actions = 2131296643;

    public static final int media_thumbnail;

    public static final int menu_crop = 2131296645;

    public static final int menu_loader = 2131296646;

    public static final int message = 2131296647;

    public static final int mini = 2131296655;

    public static final int multiply = 2131296668;

    public static final int navigation_header_container = 2131296670;

    public static final int none = 2131296672;

    public static final int normal = 2131296673;

    public static final int notification_background = 2131296674;

    public static final int notification_main_column = 2131296675;

    public static final int notification_main_column_container = 2131296676;

    /**
     * This field and originalLayout are assigned the adjacent values 2131296702 and 2131296703 in
     * the static block.
     */
    public static final int original;

    public static final int originalLayout;

    /**
     * Assigned 2131296716 in the static block, one below parallax's 2131296717.
     */
    public static final int pager;

    public static final int parallax = 2131296717;

    public static final int parentPanel = 2131296720;

    public static final int parent_matrix = 2131296721;

    public static final int pin = 2131296729;

    public static final int popupContainer;

    public static final int progress_circular = 2131296735;

    public static final int progress_horizontal = 2131296736;

    public static final int radio = 2131296750;

    /**
     * Assigned 2131296753 in the static block, between radio's 2131296750 and right's 2131296760.
     */
    public static final int recyclerview;

    public static final int right = 2131296760;

    public static final int right_icon = 2131296761;

    public static final int right_side = 2131296762;

    public static final int root = 2131296767;

    public static final int rotate_scroll_wheel = 2131296769;

    public static final int save_image_matrix = 2131296774;

    public static final int save_non_transition_alpha = 2131296775;

    public static final int save_scale_type = 2131296776;

    public static final int scale_scroll_wheel = 2131296778;

    public static final int screen = 2131296780;

    public static final int scrollIndicatorDown = 2131296782;

    public static final int scrollIndicatorUp = 2131296783;

    public static final int scrollView = 2131296784;

    public static final int scrollable = 2131296786;

    public static final int search_badge = 2131296787;

    public static final int search_bar = 2131296788;

    public static final int search_button = 2131296789;

    public static final int search_close_btn = 2131296790;

    public static final int search_edit_frame = 2131296791;

    public static final int search_go_btn = 2131296792;

    public static final int search_mag_icon = 2131296793;

    public static final int search_plate = 2131296794;

    public static final int search_src_text = 2131296795;

    public static final int search_voice_btn = 2131296796;

    public static final int select_dialog_listview = 2131296798;

    /**
     * Assigned 2131296803 in the static block, after select_dialog_listview's 2131296798.
     */
    public static final int selected_album;

    public static final int shortcut = 2131296820;

    /**
     * Assigned 2131296825 in the static block, one below smallLabel's 2131296826.
     */
    public static final int size;

    public static final int smallLabel = 2131296826;

    public static final int snackbar_action = 2131296830;

    public static final int snackbar_text = 2131296831;

    public static final int spacer = 2131296836;

    public static final int split_action_bar = 2131296841;

    public static final int src_atop = 2131296844;

    public static final int src_in = 2131296845;

    public static final int src_over = 2131296846;

    public static final int start = 2131296853;

    public static final int state_aspect_ratio = 2131296854;

    public static final int state_rotate = 2131296855;

    public static final int state_scale = 2131296856;

    public static final int status_bar_latest_event_content = 2131296857;

    public static final int submenuarrow = 2131296859;

    public static final int submit_area = 2131296860;

    public static final int tabMode = 2131296865;

    public static final int tag_transition_group = 2131296874;

    public static final int text = 2131296877;

    public static final int text2 = 2131296878;

    public static final int textSpacerNoButtons = 2131296880;

    public static final int textSpacerNoTitle = 2131296881;

    public static final int text_input_password_toggle = 2131296883;

    public static final int text_view_rotate = 2131296884;

    public static final int text_view_scale = 2131296885;

    public static final int textinput_counter = 2131296886;

    public static final int textinput_error = 2131296887;

    public static final int time = 2131296891;

    public static final int title = 2131296893;

    public static final int titleDividerNoCustom = 2131296895;

    public static final int title_template = 2131296898;

    /**
     * Assigned 2131296902 in the static block, one below the constant toolbar_title's 2131296903.
     */
    public static final int toolbar;

    public static final int toolbar_title = 2131296903;

    public static final int top = 2131296904;

    /**
     * This is declared before topPanel but assigned 2131296906, which is higher than topPanel's
     * 2131296905. It is the second place where declaration order and numeric order differ.
     */
    public static final int top_toolbar;

    public static final int topPanel = 2131296905;

    public static final int touch_outside = 2131296908;

    public static final int transition_current_scene = 2131296913;

    public static final int transition_layout_save = 2131296914;

    public static final int transition_position = 2131296915;

    public static final int transition_scene_layoutid_cache = 2131296916;

    public static final int transition_transform = 2131296917;

    public static final int ucrop = 2131296946;

    public static final int ucrop_frame = 2131296947;

    public static final int ucrop_photobox = 2131296948;

    public static final int uniform = 2131296964;

    public static final int up = 2131296966;

    /**
     * These three video fields are assigned 2131296989 to 2131296991 in the static block. The
     * constant view_offset_helper follows them at 2131296992.
     */
    public static final int video_duration;

    public static final int video_play_button;

    public static final int video_preview;

    public static final int view_offset_helper = 2131296992;

    public static final int view_overlay = 2131296993;

    /**
     * The final stretch of constants starts here at 2131297010; wrap_content and the wrapper
     * fields then run from 2131297029 to 2131297033.
     */
    public static final int visible = 2131297010;

    public static final int wrap_content = 2131297029;

    public static final int wrapper_controls = 2131297030;

    public static final int wrapper_reset_rotate = 2131297031;

    public static final int wrapper_rotate_by_angle = 2131297032;

    public static final int wrapper_states = 2131297033;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // These assignments run once, in the order written, when the class is first initialized.
        // Until its line here has run, a blank final still holds the default value 0, so a read
        // during an incomplete initialization would see 0. Adding a blank final field requires a
        // matching line here, and a missing or duplicate assignment stops compilation.
        album_cover = 2131296337;
        album_media_count = 2131296338;
        album_name = 2131296339;
        bottom_toolbar = 2131296366;
        button_apply = 2131296368;
        button_back = 2131296369;
        button_preview = 2131296370;
        capture_layout = 2131296375;
        check_view = 2131296382;
        container = 2131296396;
        empty_view = 2131296439;
        fouce_view = 2131296464;
        gif = 2131296469;
        hint = 2131296481;
        image_flash = 2131296502;
        image_photo = 2131296503;
        image_switch = 2131296504;
        image_view = 2131296505;
        jcameraview = 2131296569;
        listView = 2131296588;
        media_thumbnail = 2131296644;
        original = 2131296702;
        originalLayout = 2131296703;
        pager = 2131296716;
        popupContainer = 2131296730;
        recyclerview = 2131296753;
        selected_album = 2131296803;
        size = 2131296825;
        toolbar = 2131296902;
        top_toolbar = 2131296906;
        video_duration = 2131296989;
        video_play_button = 2131296990;
        // This is the last of the 33 assignments, and it matches the last blank final declared
        // above.
        video_preview = 2131296991;
    }
}

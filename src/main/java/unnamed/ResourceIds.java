package unnamed;

/**
 * View resource ids.
 */
public final class ResourceIds {
    /**
     * Resource id constant
     */
    public static final int accessibility_action_clickable_span = 2131296355;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_0 = 2131296356;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_1 = 2131296357;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_10 = 2131296358;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_11 = 2131296359;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_12 = 2131296360;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_13 = 2131296361;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_14 = 2131296362;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_15 = 2131296363;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_16 = 2131296364;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_17 = 2131296365;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_18 = 2131296366;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_19 = 2131296367;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_2 = 2131296368;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_20 = 2131296369;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_21 = 2131296370;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_22 = 2131296371;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_23 = 2131296372;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_24 = 2131296373;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_25 = 2131296374;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_26 = 2131296375;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_27 = 2131296376;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_28 = 2131296377;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_29 = 2131296378;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_3 = 2131296379;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_30 = 2131296380;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_31 = 2131296381;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_4 = 2131296382;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_5 = 2131296383;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_6 = 2131296384;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_7 = 2131296385;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_8 = 2131296386;
    /**
     * Resource id constant
     */
    public static final int accessibility_custom_action_9 = 2131296387;
    /**
     * Resource id constant
     */
    public static final int action0 = 2131296388;
    /**
     * Resource id constant
     */
    public static final int action_bar = 2131296393;
    /**
     * Resource id constant
     */
    public static final int action_bar_activity_content = 2131296394;
    /**
     * Resource id constant
     */
    public static final int action_bar_container = 2131296395;
    /**
     * Resource id constant
     */
    public static final int action_bar_root = 2131296396;
    /**
     * Resource id constant
     */
    public static final int action_bar_spinner = 2131296397;
    /**
     * Resource id constant
     */
    public static final int action_bar_subtitle = 2131296398;
    /**
     * Resource id constant
     */
    public static final int action_bar_title = 2131296399;
    /**
     * Resource id constant
     */
    public static final int action_container = 2131296400;
    /**
     * Resource id constant
     */
    public static final int action_context_bar = 2131296401;
    /**
     * Resource id constant
     */
    public static final int action_divider = 2131296402;
    /**
     * Resource id constant
     */
    public static final int action_image = 2131296403;
    /**
     * Resource id constant
     */
    public static final int action_menu_divider = 2131296404;
    /**
     * Resource id constant
     */
    public static final int action_menu_presenter = 2131296405;
    /**
     * Resource id constant
     */
    public static final int action_mode_bar = 2131296406;
    /**
     * Resource id constant
     */
    public static final int action_mode_bar_stub = 2131296407;
    /**
     * Resource id constant
     */
    public static final int action_mode_close_button = 2131296408;
    /**
     * Resource id constant
     */
    public static final int action_text = 2131296409;
    /**
     * Resource id constant
     */
    public static final int actions = 2131296410;
    /**
     * Resource id constant
     */
    public static final int activity_chooser_view_content = 2131296411;
    /**
     * Resource id constant
     */
    public static final int add = 2131296412;
    /**
     * Resource id constant
     */
    public static final int alertTitle = 2131296417;
    /**
     * Resource id constant
     */
    public static final int async = 2131296441;
    /**
     * Resource id constant
     */
    public static final int blocking = 2131296466;
    /**
     * Resource id constant
     */
    public static final int bottom = 2131296469;
    /**
     * Resource id constant
     */
    public static final int box_count = 2131296479;
    /**
     * Resource id constant
     */
    public static final int browser_actions_header_text = 2131296481;
    /**
     * Resource id constant
     */
    public static final int browser_actions_menu_item_icon = 2131296482;
    /**
     * Resource id constant
     */
    public static final int browser_actions_menu_item_text = 2131296483;
    /**
     * Resource id constant
     */
    public static final int browser_actions_menu_items = 2131296484;
    /**
     * Resource id constant
     */
    public static final int browser_actions_menu_view = 2131296485;
    /**
     * Resource id constant
     */
    public static final int button = 2131296507;
    /**
     * Resource id constant
     */
    public static final int buttonPanel = 2131296509;
    /**
     * Resource id constant
     */
    public static final int cancel_action = 2131296517;
    /**
     * Resource id constant
     */
    public static final int cancel_button;
    /**
     * Resource id constant
     */
    public static final int center = 2131296527;
    /**
     * Resource id constant
     */
    public static final int checkbox = 2131296534;
    /**
     * Resource id constant
     */
    public static final int checked = 2131296535;
    /**
     * Resource id constant
     */
    public static final int chronometer = 2131296541;
    /**
     * Resource id constant
     */
    public static final int com_facebook_device_auth_instructions;
    /**
     * Resource id constant
     */
    public static final int com_facebook_fragment_container;
    /**
     * Resource id constant
     */
    public static final int com_facebook_login_fragment_progress_bar;
    /**
     * Resource id constant
     */
    public static final int com_facebook_smart_instructions_0 = 2131296555;
    /**
     * Resource id constant
     */
    public static final int com_facebook_smart_instructions_or = 2131296556;
    /**
     * Resource id constant
     */
    public static final int confirmation_code;
    /**
     * Resource id constant
     */
    public static final int content = 2131296567;
    /**
     * Resource id constant
     */
    public static final int contentPanel = 2131296568;
    /**
     * Resource id constant
     */
    public static final int custom = 2131296586;
    /**
     * Resource id constant
     */
    public static final int customPanel = 2131296587;
    /**
     * Resource id constant
     */
    public static final int decor_content_parent = 2131296605;
    /**
     * Resource id constant
     */
    public static final int default_activity_button = 2131296606;
    /**
     * Resource id constant
     */
    public static final int dialog_button = 2131296617;
    /**
     * Resource id constant
     */
    public static final int edit_query = 2131296660;
    /**
     * Resource id constant
     */
    public static final int end = 2131296662;
    /**
     * Resource id constant
     */
    public static final int end_padder = 2131296665;
    /**
     * Resource id constant
     */
    public static final int expand_activities_button = 2131296704;
    /**
     * Resource id constant
     */
    public static final int expanded_menu = 2131296705;
    /**
     * Resource id constant
     */
    public static final int forever = 2131296727;
    /**
     * Resource id constant
     */
    public static final int group_divider = 2131296752;
    /**
     * Resource id constant
     */
    public static final int home = 2131296763;
    /**
     * Resource id constant
     */
    public static final int icon = 2131296769;
    /**
     * Resource id constant
     */
    public static final int icon_group = 2131296771;
    /**
     * Resource id constant
     */
    public static final int image = 2131296810;
    /**
     * Resource id constant
     */
    public static final int info = 2131296858;
    /**
     * Resource id constant
     */
    public static final int inline = 2131296862;
    /**
     * Resource id constant
     */
    public static final int italic = 2131296872;
    /**
     * Resource id constant
     */
    public static final int left = 2131296910;
    /**
     * Resource id constant
     */
    public static final int line1 = 2131296916;
    /**
     * Resource id constant
     */
    public static final int line3 = 2131296918;
    /**
     * Resource id constant
     */
    public static final int listMode = 2131296925;
    /**
     * Resource id constant
     */
    public static final int list_item = 2131296926;
    /**
     * Resource id constant
     */
    public static final int media_actions = 2131297129;
    /**
     * Resource id constant
     */
    public static final int message = 2131297133;
    /**
     * Resource id constant
     */
    public static final int multiply = 2131297169;
    /**
     * Resource id constant
     */
    public static final int none = 2131297191;
    /**
     * Resource id constant
     */
    public static final int normal = 2131297192;
    /**
     * Resource id constant
     */
    public static final int notification_background = 2131297195;
    /**
     * Resource id constant
     */
    public static final int notification_main_column = 2131297196;
    /**
     * Resource id constant
     */
    public static final int notification_main_column_container = 2131297197;
    /**
     * Resource id constant
     */
    public static final int off = 2131297209;
    /**
     * Resource id constant
     */
    public static final int on = 2131297211;
    /**
     * Resource id constant
     */
    public static final int open_graph = 2131297215;
    /**
     * Resource id constant
     */
    public static final int page = 2131297227;
    /**
     * Resource id constant
     */
    public static final int parentPanel = 2131297230;
    /**
     * Resource id constant
     */
    public static final int progress_bar;
    /**
     * Resource id constant
     */
    public static final int progress_circular = 2131297258;
    /**
     * Resource id constant
     */
    public static final int progress_horizontal = 2131297259;
    /**
     * Resource id constant
     */
    public static final int radio = 2131297264;
    /**
     * Resource id constant
     */
    public static final int right = 2131297289;
    /**
     * Resource id constant
     */
    public static final int right_icon = 2131297292;
    /**
     * Resource id constant
     */
    public static final int right_side = 2131297293;
    /**
     * Resource id constant
     */
    public static final int screen = 2131297362;
    /**
     * Resource id constant
     */
    public static final int scrollIndicatorDown = 2131297367;
    /**
     * Resource id constant
     */
    public static final int scrollIndicatorUp = 2131297368;
    /**
     * Resource id constant
     */
    public static final int scrollView = 2131297369;
    /**
     * Resource id constant
     */
    public static final int search_badge = 2131297374;
    /**
     * Resource id constant
     */
    public static final int search_bar = 2131297375;
    /**
     * Resource id constant
     */
    public static final int search_button = 2131297376;
    /**
     * Resource id constant
     */
    public static final int search_close_btn = 2131297377;
    /**
     * Resource id constant
     */
    public static final int search_edit_frame = 2131297378;
    /**
     * Resource id constant
     */
    public static final int search_go_btn = 2131297379;
    /**
     * Resource id constant
     */
    public static final int search_mag_icon = 2131297380;
    /**
     * Resource id constant
     */
    public static final int search_plate = 2131297381;
    /**
     * Resource id constant
     */
    public static final int search_src_text = 2131297382;
    /**
     * Resource id constant
     */
    public static final int search_voice_btn = 2131297383;
    /**
     * Resource id constant
     */
    public static final int select_dialog_listview = 2131297386;
    /**
     * Resource id constant
     */
    public static final int shortcut = 2131297394;
    /**
     * Resource id constant
     */
    public static final int spacer = 2131297412;
    /**
     * Resource id constant
     */
    public static final int split_action_bar = 2131297418;
    /**
     * Resource id constant
     */
    public static final int src_atop = 2131297424;
    /**
     * Resource id constant
     */
    public static final int src_in = 2131297425;
    /**
     * Resource id constant
     */
    public static final int src_over = 2131297426;
    /**
     * Resource id constant
     */
    public static final int standard = 2131297427;
    /**
     * Resource id constant
     */
    public static final int start = 2131297430;
    /**
     * Resource id constant
     */
    public static final int status_bar_latest_event_content = 2131297444;
    /**
     * Resource id constant
     */
    public static final int submenuarrow = 2131297447;
    /**
     * Resource id constant
     */
    public static final int submit_area = 2131297448;
    /**
     * Resource id constant
     */
    public static final int tabMode = 2131297452;
    /**
     * Resource id constant
     */
    public static final int tag_accessibility_actions = 2131297453;
    /**
     * Resource id constant
     */
    public static final int tag_accessibility_clickable_spans = 2131297454;
    /**
     * Resource id constant
     */
    public static final int tag_accessibility_heading = 2131297455;
    /**
     * Resource id constant
     */
    public static final int tag_accessibility_pane_title = 2131297456;
    /**
     * Resource id constant
     */
    public static final int tag_screen_reader_focusable = 2131297460;
    /**
     * Resource id constant
     */
    public static final int tag_transition_group = 2131297462;
    /**
     * Resource id constant
     */
    public static final int tag_unhandled_key_event_manager = 2131297463;
    /**
     * Resource id constant
     */
    public static final int tag_unhandled_key_listeners = 2131297464;
    /**
     * Resource id constant
     */
    public static final int text = 2131297472;
    /**
     * Resource id constant
     */
    public static final int text2 = 2131297473;
    /**
     * Resource id constant
     */
    public static final int textSpacerNoButtons = 2131297476;
    /**
     * Resource id constant
     */
    public static final int textSpacerNoTitle = 2131297477;
    /**
     * Resource id constant
     */
    public static final int time = 2131297501;
    /**
     * Resource id constant
     */
    public static final int title = 2131297503;
    /**
     * Resource id constant
     */
    public static final int titleDividerNoCustom = 2131297507;
    /**
     * Resource id constant
     */
    public static final int title_template = 2131297508;
    /**
     * Resource id constant
     */
    public static final int top = 2131297520;
    /**
     * Resource id constant
     */
    public static final int topPanel = 2131297522;
    /**
     * Resource id constant
     */
    public static final int unchecked = 2131297721;
    /**
     * Resource id constant
     */
    public static final int uniform = 2131297722;
    /**
     * Resource id constant
     */
    public static final int unknown = 2131297723;
    /**
     * Resource id constant
     */
    public static final int up = 2131297725;
    /**
     * Resource id constant
     */
    public static final int wrap_content = 2131297761;

    static {
        // These six fields are final with no initializer, so each must be assigned exactly once in
        // this block or the class will not compile. Because they are not constant expressions,
        // other classes read them at run time instead of copying the number in, and they cannot be
        // used as switch case labels.
        cancel_button = 2131296518;
        // The three com_facebook ids assigned here run 2131296552 to 2131296554, directly below
        // com_facebook_smart_instructions_0 at 2131296555.
        com_facebook_device_auth_instructions = 2131296552;
        com_facebook_fragment_container = 2131296553;
        com_facebook_login_fragment_progress_bar = 2131296554;
        confirmation_code = 2131296563;
        // 2131297256 is two below progress_circular at 2131297258.
        progress_bar = 2131297256;
    }
}

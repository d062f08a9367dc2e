/*
 * Holds a flat table of named int constants and nothing else: no methods, no changing state, and
 * nothing in this class reads the values. Callers use a constant by name. Each one is a static
 * final int set from a literal, so the compiler copies the number into every class that uses it.
 * Changing a value here therefore has no effect on callers that are already compiled until they
 * are recompiled as well. Names run in alphabetical order and the values rise strictly along with
 * them, with no value shared by two names.
 */
package unnamed;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. An instance holds no fields of its own, so every constant is reached
 * statically through the class name.
 */
public final class ColorResources {
    /**
     * Every value is a positive int. The largest, 2131034435, is 16449212 below Integer.MAX_VALUE,
     * 2147483647, so none of them is near overflow when compared or stored as an int.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034117;
    public static final int abc_background_cache_hint_selector_material_light = 2131034118;
    public static final int abc_btn_colored_borderless_text_material = 2131034119;
    public static final int abc_btn_colored_text_material = 2131034120;
    public static final int abc_color_highlight_material = 2131034121;
    /**
     * A base name sorts before its suffixed variant, so this constant gets 2131034122 and the
     * _light variant gets 2131034123. The same holds for the search_url_text group: the base name
     * is 2131034130, then _normal, _pressed and _selected follow at 131, 132 and 133.
     */
    public static final int abc_decor_view_status_guard = 2131034122;
    public static final int abc_decor_view_status_guard_light = 2131034123;
    /**
     * In each pair of names that differ only by a final _dark or _light, the dark one is exactly
     * one lower, for example 2131034124 and 2131034125. This follows only from "dark" sorting
     * before "light", so code should name both constants rather than derive one from the other.
     */
    public static final int abc_hint_foreground_material_dark = 2131034124;
    public static final int abc_hint_foreground_material_light = 2131034125;
    public static final int abc_primary_text_disable_only_material_dark = 2131034126;
    public static final int abc_primary_text_disable_only_material_light = 2131034127;
    public static final int abc_primary_text_material_dark = 2131034128;
    public static final int abc_primary_text_material_light = 2131034129;
    public static final int abc_search_url_text = 2131034130;
    public static final int abc_search_url_text_normal = 2131034131;
    public static final int abc_search_url_text_pressed = 2131034132;
    public static final int abc_search_url_text_selected = 2131034133;
    public static final int abc_secondary_text_material_dark = 2131034134;
    public static final int abc_secondary_text_material_light = 2131034135;
    public static final int abc_tint_btn_checkable = 2131034136;
    public static final int abc_tint_default = 2131034137;
    public static final int abc_tint_edittext = 2131034138;
    public static final int abc_tint_seek_thumb = 2131034139;
    public static final int abc_tint_spinner = 2131034140;
    public static final int abc_tint_switch_track = 2131034141;
    public static final int accent_material_dark = 2131034142;
    public static final int accent_material_light = 2131034143;
    /**
     * The value jumps from 2131034143 to 2131034145, skipping 2131034144. Neighbouring names
     * therefore need not have neighbouring values, and adding an offset to one constant is not a
     * reliable way to reach another.
     */
    public static final int androidx_core_ripple_material_light = 2131034145;
    public static final int androidx_core_secondary_text_default_material_light = 2131034146;
    /**
     * More skips occur here and just below: 2131034147 and 2131034148 are not used, and then
     * 2131034153 through 2131034158 are not used before the bright_foreground group.
     */
    public static final int background_floating_material_dark = 2131034149;
    public static final int background_floating_material_light = 2131034150;
    public static final int background_material_dark = 2131034151;
    public static final int background_material_light = 2131034152;
    public static final int bright_foreground_disabled_material_dark = 2131034159;
    public static final int bright_foreground_disabled_material_light = 2131034160;
    public static final int bright_foreground_inverse_material_dark = 2131034161;
    public static final int bright_foreground_inverse_material_light = 2131034162;
    public static final int bright_foreground_material_dark = 2131034163;
    public static final int bright_foreground_material_light = 2131034164;
    public static final int button_material_dark = 2131034169;
    public static final int button_material_light = 2131034170;
    /**
     * The cardview constants break the _dark/_light suffix pattern because the word sits mid-name.
     * Alphabetical order still puts dark first, at 2131034171, and light second, at 2131034172.
     */
    public static final int cardview_dark_background = 2131034171;
    public static final int cardview_light_background = 2131034172;
    public static final int cardview_shadow_end_color = 2131034173;
    public static final int cardview_shadow_start_color = 2131034174;
    public static final int checkbox_themeable_attribute_color = 2131034175;
    /**
     * The largest skip in the table is here: from 2131034175 straight to 2131034238, so 62 values
     * (2131034176 through 2131034237) belong to no name in this class.
     */
    public static final int design_bottom_navigation_shadow_color = 2131034238;
    public static final int design_box_stroke_color = 2131034239;
    /**
     * The thirteen design_dark_default names sort ahead of the thirteen design_default names
     * because "dark" precedes "default". Each dark constant is therefore exactly 13 below its
     * counterpart. For example, background is 2131034240 here and 2131034253 below, and surface is
     * 2131034252 against 2131034265.
     */
    public static final int design_dark_default_color_background = 2131034240;
    public static final int design_dark_default_color_error = 2131034241;
    public static final int design_dark_default_color_on_background = 2131034242;
    public static final int design_dark_default_color_on_error = 2131034243;
    public static final int design_dark_default_color_on_primary = 2131034244;
    public static final int design_dark_default_color_on_secondary = 2131034245;
    public static final int design_dark_default_color_on_surface = 2131034246;
    public static final int design_dark_default_color_primary = 2131034247;
    public static final int design_dark_default_color_primary_dark = 2131034248;
    public static final int design_dark_default_color_primary_variant = 2131034249;
    public static final int design_dark_default_color_secondary = 2131034250;
    public static final int design_dark_default_color_secondary_variant = 2131034251;
    public static final int design_dark_default_color_surface = 2131034252;
    public static final int design_default_color_background = 2131034253;
    public static final int design_default_color_error = 2131034254;
    public static final int design_default_color_on_background = 2131034255;
    public static final int design_default_color_on_error = 2131034256;
    public static final int design_default_color_on_primary = 2131034257;
    public static final int design_default_color_on_secondary = 2131034258;
    public static final int design_default_color_on_surface = 2131034259;
    public static final int design_default_color_primary = 2131034260;
    public static final int design_default_color_primary_dark = 2131034261;
    public static final int design_default_color_primary_variant = 2131034262;
    public static final int design_default_color_secondary = 2131034263;
    public static final int design_default_color_secondary_variant = 2131034264;
    public static final int design_default_color_surface = 2131034265;
    public static final int design_error = 2131034266;
    public static final int design_fab_shadow_end_color = 2131034267;
    public static final int design_fab_shadow_mid_color = 2131034268;
    public static final int design_fab_shadow_start_color = 2131034269;
    public static final int design_fab_stroke_end_inner_color = 2131034270;
    public static final int design_fab_stroke_end_outer_color = 2131034271;
    public static final int design_fab_stroke_top_inner_color = 2131034272;
    public static final int design_fab_stroke_top_outer_color = 2131034273;
    public static final int design_icon_tint = 2131034274;
    public static final int design_snackbar_background_color = 2131034275;
    public static final int dim_foreground_disabled_material_dark = 2131034276;
    public static final int dim_foreground_disabled_material_light = 2131034277;
    public static final int dim_foreground_material_dark = 2131034278;
    public static final int dim_foreground_material_light = 2131034279;
    /**
     * After the error pair the values skip 2131034282 and 2131034283. Later they skip 2131034286
     * through 2131034288 before the highlighted pair, and 2131034291 through 2131034295 before the
     * material group.
     */
    public static final int error_color_material_dark = 2131034280;
    public static final int error_color_material_light = 2131034281;
    public static final int foreground_material_dark = 2131034284;
    public static final int foreground_material_light = 2131034285;
    public static final int highlighted_text_material_dark = 2131034289;
    public static final int highlighted_text_material_light = 2131034290;
    /**
     * From this constant through notification_icon_bg_color the values run without a break, from
     * 2131034296 to 2131034382, which is 87 consecutive numbers. Only inside this run does adding
     * one give the next name in the file.
     */
    public static final int material_blue_grey_800 = 2131034296;
    public static final int material_blue_grey_900 = 2131034297;
    public static final int material_blue_grey_950 = 2131034298;
    public static final int material_cursor_color = 2131034299;
    public static final int material_deep_teal_200 = 2131034300;
    public static final int material_deep_teal_500 = 2131034301;
    /**
     * The numeric suffixes are ordered as text, not as numbers. grey_50 comes after grey_300 and
     * before grey_600, so it gets 2131034304 while grey_100 and grey_300 get 2131034302 and
     * 2131034303.
     */
    public static final int material_grey_100 = 2131034302;
    public static final int material_grey_300 = 2131034303;
    public static final int material_grey_50 = 2131034304;
    public static final int material_grey_600 = 2131034305;
    public static final int material_grey_800 = 2131034306;
    public static final int material_grey_850 = 2131034307;
    public static final int material_grey_900 = 2131034308;
    public static final int material_on_background_disabled = 2131034309;
    public static final int material_on_background_emphasis_high_type = 2131034310;
    public static final int material_on_background_emphasis_medium = 2131034311;
    public static final int material_on_primary_disabled = 2131034312;
    public static final int material_on_primary_emphasis_high_type = 2131034313;
    public static final int material_on_primary_emphasis_medium = 2131034314;
    public static final int material_on_surface_disabled = 2131034315;
    public static final int material_on_surface_emphasis_high_type = 2131034316;
    public static final int material_on_surface_emphasis_medium = 2131034317;
    public static final int material_on_surface_stroke = 2131034318;
    public static final int material_slider_active_tick_marks_color = 2131034319;
    public static final int material_slider_active_track_color = 2131034320;
    public static final int material_slider_halo_color = 2131034321;
    public static final int material_slider_inactive_tick_marks_color = 2131034322;
    public static final int material_slider_inactive_track_color = 2131034323;
    public static final int material_slider_thumb_color = 2131034324;
    public static final int material_timepicker_button_background = 2131034325;
    public static final int material_timepicker_button_stroke = 2131034326;
    public static final int material_timepicker_clock_text_color = 2131034327;
    public static final int material_timepicker_clockface = 2131034328;
    public static final int material_timepicker_modebutton_tint = 2131034329;
    /**
     * The mtrl prefix sorts after every material_ name because the fourth character, r, comes
     * after t. That places this group directly after material_timepicker_modebutton_tint,
     * continuing the unbroken run at 2131034330.
     */
    public static final int mtrl_btn_bg_color_selector = 2131034330;
    public static final int mtrl_btn_ripple_color = 2131034331;
    public static final int mtrl_btn_stroke_color_selector = 2131034332;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131034333;
    public static final int mtrl_btn_text_btn_ripple_color = 2131034334;
    public static final int mtrl_btn_text_color_disabled = 2131034335;
    public static final int mtrl_btn_text_color_selector = 2131034336;
    public static final int mtrl_btn_transparent_bg_color = 2131034337;
    public static final int mtrl_calendar_item_stroke_color = 2131034338;
    public static final int mtrl_calendar_selected_range = 2131034339;
    public static final int mtrl_card_view_foreground = 2131034340;
    public static final int mtrl_card_view_ripple = 2131034341;
    public static final int mtrl_chip_background_color = 2131034342;
    public static final int mtrl_chip_close_icon_tint = 2131034343;
    public static final int mtrl_chip_surface_color = 2131034344;
    public static final int mtrl_chip_text_color = 2131034345;
    public static final int mtrl_choice_chip_background_color = 2131034346;
    public static final int mtrl_choice_chip_ripple_color = 2131034347;
    public static final int mtrl_choice_chip_text_color = 2131034348;
    public static final int mtrl_error = 2131034349;
    public static final int mtrl_fab_bg_color_selector = 2131034350;
    public static final int mtrl_fab_icon_text_color_selector = 2131034351;
    public static final int mtrl_fab_ripple_color = 2131034352;
    public static final int mtrl_filled_background_color = 2131034353;
    public static final int mtrl_filled_icon_tint = 2131034354;
    public static final int mtrl_filled_stroke_color = 2131034355;
    public static final int mtrl_indicator_text_color = 2131034356;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131034357;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131034358;
    public static final int mtrl_navigation_bar_item_tint = 2131034359;
    public static final int mtrl_navigation_bar_ripple_color = 2131034360;
    public static final int mtrl_navigation_item_background_color = 2131034361;
    public static final int mtrl_navigation_item_icon_tint = 2131034362;
    public static final int mtrl_navigation_item_text_color = 2131034363;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131034364;
    public static final int mtrl_on_surface_ripple_color = 2131034365;
    public static final int mtrl_outlined_icon_tint = 2131034366;
    public static final int mtrl_outlined_stroke_color = 2131034367;
    public static final int mtrl_popupmenu_overlay_color = 2131034368;
    public static final int mtrl_scrim_color = 2131034369;
    public static final int mtrl_tabs_colored_ripple_color = 2131034370;
    public static final int mtrl_tabs_icon_color_selector = 2131034371;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131034372;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131034373;
    public static final int mtrl_tabs_ripple_color = 2131034374;
    public static final int mtrl_text_btn_text_color_selector = 2131034375;
    public static final int mtrl_textinput_default_box_stroke_color = 2131034376;
    public static final int mtrl_textinput_disabled_color = 2131034377;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131034378;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131034379;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131034380;
    /**
     * The notification pair ends the long unbroken run at 2131034382. The next constant,
     * primary_dark_material_dark, jumps to 2131034388.
     */
    public static final int notification_action_color_filter = 2131034381;
    public static final int notification_icon_bg_color = 2131034382;
    public static final int primary_dark_material_dark = 2131034388;
    public static final int primary_dark_material_light = 2131034389;
    public static final int primary_material_dark = 2131034390;
    public static final int primary_material_light = 2131034391;
    public static final int primary_text_default_material_dark = 2131034392;
    public static final int primary_text_default_material_light = 2131034393;
    public static final int primary_text_disabled_material_dark = 2131034394;
    public static final int primary_text_disabled_material_light = 2131034395;
    /**
     * Single values are skipped on both sides of this constant, 2131034396 and 2131034398 through
     * 2131034399. A wider skip, 2131034402 through 2131034417, follows before the secondary_text
     * group.
     */
    public static final int radiobutton_themeable_attribute_color = 2131034397;
    public static final int ripple_material_dark = 2131034400;
    public static final int ripple_material_light = 2131034401;
    public static final int secondary_text_default_material_dark = 2131034418;
    public static final int secondary_text_default_material_light = 2131034419;
    public static final int secondary_text_disabled_material_dark = 2131034420;
    public static final int secondary_text_disabled_material_light = 2131034421;
    /**
     * The switch_thumb names carry a middle word (disabled, none, normal) before the dark/light
     * suffix. The values go 425 and 426 for disabled, 427 and 428 for the plain names, and 429 and
     * 430 for normal, each pair still dark first.
     */
    public static final int switch_thumb_disabled_material_dark = 2131034425;
    public static final int switch_thumb_disabled_material_light = 2131034426;
    public static final int switch_thumb_material_dark = 2131034427;
    public static final int switch_thumb_material_light = 2131034428;
    public static final int switch_thumb_normal_material_dark = 2131034429;
    public static final int switch_thumb_normal_material_light = 2131034430;
    /**
     * These test_ constants are ordinary public fields like all the others. They get 2131034431
     * and 2131034432 in plain alphabetical order and are reachable from any caller.
     */
    public static final int test_mtrl_calendar_day = 2131034431;
    public static final int test_mtrl_calendar_day_selected = 2131034432;
    public static final int tooltip_background_dark = 2131034434;
    /**
     * This is the last and largest value, 2131034435. 2131034433 before the tooltip pair belongs
     * to no name here, so a new entry cannot be assumed to take the next free number in order.
     */
    public static final int tooltip_background_light = 2131034435;
}

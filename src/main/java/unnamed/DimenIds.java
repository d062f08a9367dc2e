/*
 * Holds fixed integer IDs for dimension resources used by browser action menus, compat buttons and
 * notifications, one public static final field each. The class is final, and other code reads its
 * fields by name.
 */
package unnamed;

/** A class that defines fields for each resource ID. */
public final class DimenIds {

  /**
   * Declared without a value and assigned in the static block, so unlike the fields below it is
   * not a compile-time constant: callers read it from this class at run time instead of copying
   * the number into their own bytecode.
   */
  public static final int browser_actions_context_menu_max_width;

  public static final int browser_actions_context_menu_min_padding;

  /**
   * Fields initialised with a literal like this one are constant variables, so other classes
   * compile the number in directly, and changing it here only takes effect once those callers are
   * rebuilt.
   */
  public static final int compat_button_inset_horizontal_material
                          = 2131100414;

  public static final int compat_button_inset_vertical_material
                            = 2131100415;

  public static final int compat_button_padding_horizontal_material
                        = 2131100416;

  public static final int compat_button_padding_vertical_material
                          = 2131100417;

  public static final int compat_control_corner_material
                                   = 2131100418;

  public static final int compat_notification_large_icon_max_height
              = 2131100419;

  public static final int compat_notification_large_icon_max_width
               = 2131100420;

  public static final int notification_action_icon_size
                             = 2131100726;

  public static final int notification_action_text_size
                             = 2131100727;

  public static final int notification_big_circle_margin
                               = 2131100728;

  public static final int notification_content_margin_start
                        = 2131100729;

  public static final int notification_large_icon_height
                             = 2131100730;

  public static final int notification_large_icon_width
                              = 2131100731;

  public static final int notification_main_column_padding_top
                    = 2131100732;

  public static final int notification_media_narrow_margin
                         = 2131100733;

  public static final int notification_right_icon_size
                             = 2131100734;

  public static final int notification_right_side_padding_top
                     = 2131100735;

  public static final int notification_small_icon_background_padding
               = 2131100736;

  public static final int notification_small_icon_size_as_large
                 = 2131100737;

  public static final int notification_subtext_size
                                 = 2131100738;

  public static final int notification_top_pad
                                     = 2131100739;

  public static final int notification_top_pad_large_text
                      = 2131100740;

  static {
    // A blank final must be assigned exactly once before class initialisation finishes, so
    // removing either line here is a compile error.
    browser_actions_context_menu_max_width = 2131100391;
    browser_actions_context_menu_min_padding = 2131100392;
  }
}

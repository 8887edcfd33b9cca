/*
 * Maps each of 81 names to a fixed int through public static final fields, with no methods and no
 * state beyond these constants. Because every field is a compile-time constant, the Java compiler
 * copies its value into any class that reads it, so changing a number here reaches only code
 * compiled again against this class. The values rise strictly in declaration order and are all
 * distinct, but runs of consecutive numbers are broken by gaps.
 */
package com.google.android.material;

/**
 * Declared final so it cannot be subclassed; callers read the fields statically and never need an
 * instance.
 */
public final class R$string {
  /**
   * The first 27 fields, from here through the toolbar collapse entry, form one unbroken run:
   * 2131755036 minus 2131755010 is 26, so each number in between belongs to exactly one field.
   */
  public static final int abc_action_bar_home_description = 2131755010;
  
  public static final int abc_action_bar_up_description = 2131755011;
  
  public static final int abc_action_menu_overflow_description = 2131755012;
  
  public static final int abc_action_mode_done = 2131755013;
  
  public static final int abc_activity_chooser_view_see_all = 2131755014;
  
  public static final int abc_activitychooserview_choose_application = 2131755015;
  
  public static final int abc_capital_off = 2131755016;
  
  public static final int abc_capital_on = 2131755017;
  
  public static final int abc_menu_alt_shortcut_label = 2131755018;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131755019;
  
  public static final int abc_menu_delete_shortcut_label = 2131755020;
  
  public static final int abc_menu_enter_shortcut_label = 2131755021;
  
  public static final int abc_menu_function_shortcut_label = 2131755022;
  
  public static final int abc_menu_meta_shortcut_label = 2131755023;
  
  public static final int abc_menu_shift_shortcut_label = 2131755024;
  
  public static final int abc_menu_space_shortcut_label = 2131755025;
  
  public static final int abc_menu_sym_shortcut_label = 2131755026;
  
  public static final int abc_prepend_shortcut_label = 2131755027;
  
  public static final int abc_search_hint = 2131755028;
  
  public static final int abc_searchview_description_clear = 2131755029;
  
  public static final int abc_searchview_description_query = 2131755030;
  
  public static final int abc_searchview_description_search = 2131755031;
  
  public static final int abc_searchview_description_submit = 2131755032;
  
  public static final int abc_searchview_description_voice = 2131755033;
  
  public static final int abc_shareactionprovider_share_with = 2131755034;
  
  public static final int abc_shareactionprovider_share_with_application = 2131755035;
  
  public static final int abc_toolbar_collapse_description = 2131755036;
  
  /**
   * Numbering skips from 2131755036 to 2131755065 here, so code must not assume adjacent fields
   * differ by one or derive one value from another by an offset.
   */
  public static final int appbar_scrolling_view_behavior = 2131755065;
  
  public static final int bottom_sheet_behavior = 2131755068;
  
  public static final int character_counter_content_description = 2131755077;
  
  public static final int character_counter_overflowed_content_description = 2131755078;
  
  public static final int character_counter_pattern = 2131755079;
  
  public static final int chip_text = 2131755080;
  
  public static final int clear_text_end_icon_content_description = 2131755081;
  
  /**
   * Another gap: the previous field holds 2131755081 and this one holds 2131755108.
   */
  public static final int error_icon_content_description = 2131755108;
  
  public static final int exposed_dropdown_menu_content_description = 2131755117;
  
  /**
   * These two fields hold consecutive values, 2131755118 and 2131755119, with gaps on either side
   * of the pair.
   */
  public static final int fab_transformation_scrim_behavior = 2131755118;
  
  public static final int fab_transformation_sheet_behavior = 2131755119;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131755122;
  
  public static final int icon_content_description = 2131755123;
  
  /**
   * The 34 fields from here through the year selection toggle run contiguously from 2131755156 to
   * 2131755189, since 189 minus 156 plus one is 34.
   */
  public static final int mtrl_badge_numberless_content_description = 2131755156;
  
  public static final int mtrl_chip_close_icon_content_description = 2131755157;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131755158;
  
  public static final int mtrl_picker_a11y_next_month = 2131755159;
  
  public static final int mtrl_picker_a11y_prev_month = 2131755160;
  
  public static final int mtrl_picker_announce_current_selection = 2131755161;
  
  public static final int mtrl_picker_cancel = 2131755162;
  
  public static final int mtrl_picker_confirm = 2131755163;
  
  public static final int mtrl_picker_date_header_selected = 2131755164;
  
  public static final int mtrl_picker_date_header_title = 2131755165;
  
  public static final int mtrl_picker_date_header_unselected = 2131755166;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131755167;
  
  public static final int mtrl_picker_invalid_format = 2131755168;
  
  public static final int mtrl_picker_invalid_format_example = 2131755169;
  
  public static final int mtrl_picker_invalid_format_use = 2131755170;
  
  public static final int mtrl_picker_invalid_range = 2131755171;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131755172;
  
  public static final int mtrl_picker_out_of_range = 2131755173;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131755174;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131755175;
  
  public static final int mtrl_picker_range_header_selected = 2131755176;
  
  public static final int mtrl_picker_range_header_title = 2131755177;
  
  public static final int mtrl_picker_range_header_unselected = 2131755178;
  
  public static final int mtrl_picker_save = 2131755179;
  
  public static final int mtrl_picker_text_input_date_hint = 2131755180;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131755181;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131755182;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131755183;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131755184;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131755185;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755186;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131755187;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131755188;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131755189;
  
  /**
   * Values jump by 7 after the picker run; the five path fields that follow stay one apart,
   * 2131755196 through 2131755200.
   */
  public static final int password_toggle_content_description = 2131755196;
  
  public static final int path_password_eye = 2131755197;
  
  public static final int path_password_eye_mask_strike_through = 2131755198;
  
  public static final int path_password_eye_mask_visible = 2131755199;
  
  public static final int path_password_strike_through = 2131755200;
  
  public static final int search_menu_title = 2131755219;
  
  /**
   * The last and largest value, 202 above the one before it, so the span from first to last is 411
   * while there are only 81 fields.
   */
  public static final int status_bar_notification_info_overflow = 2131755421;
}

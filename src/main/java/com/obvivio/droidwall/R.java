package com.obvivio.droidwall;

public final class R {
    public static final class attr {
        public static final int background = 0x7f010000;
        public static final int commont_text_length = 0x7f010002;
        public static final int icon = 0x7f010001;
    }
    public static final class color {
        public static final int background_holo_dark = 0x7f06001e;
        public static final int background_holo_light = 0x7f06001f;
        public static final int bg_list_focused = 0x7f060016;
        public static final int bg_list_longpressed = 0x7f060018;
        public static final int bg_list_normal = 0x7f060015;
        public static final int bg_list_pressed = 0x7f060017;
        public static final int bg_menu_list_disable = 0x7f06001a;
        public static final int bg_menu_list_pressed = 0x7f060019;
        public static final int bg_tab_bottom = 0x7f06000a;
        public static final int bg_tab_top = 0x7f06000b;
        public static final int bg_title_blue = 0x7f06000c;
        public static final int bg_title_divide = 0x7f06000f;
        public static final int bg_title_pink = 0x7f06000d;
        public static final int bg_title_vertical_line = 0x7f060010;
        public static final int bg_window = 0x7f060008;
        public static final int bg_window_title = 0x7f060009;
        public static final int black = 0x7f060000;
        public static final int blue = 0x7f060006;
        public static final int bright_foreground_disabled_holo_light = 0x7f060022;
        public static final int bright_foreground_holo_dark = 0x7f060020;
        public static final int bright_foreground_holo_light = 0x7f060021;
        public static final int btn_tab_text_color = 0x7f060042;
        public static final int button_background__black_color = 0x7f06003d;
        public static final int button_background__transparent = 0x7f06003e;
        public static final int button_background__white_color = 0x7f06003c;
        public static final int color_dialog_border = 0x7f06002e;
        public static final int color_dialog_message = 0x7f060030;
        public static final int color_dialog_message_prompt = 0x7f060031;
        public static final int color_dialog_title = 0x7f06002f;
        public static final int color_listitem_focused = 0x7f060012;
        public static final int color_listitem_longpressed = 0x7f060014;
        public static final int color_listitem_normal = 0x7f060011;
        public static final int color_listitem_pressed = 0x7f060013;
        public static final int color_text_btn = 0x7f060043;
        public static final int common_background_color = 0x7f06003b;
        public static final int common_text_color_content = 0x7f060038;
        public static final int common_text_color_download_detail = 0x7f06003a;
        public static final int common_text_color_title = 0x7f060037;
        public static final int common_text_color_when = 0x7f060039;
        public static final int divide = 0x7f06000e;
        public static final int gray = 0x7f060003;
        public static final int green = 0x7f060007;
        public static final int half_white = 0x7f060002;
        public static final int list_text_expend = 0x7f06001d;
        public static final int list_text_summary = 0x7f06001c;
        public static final int list_text_title = 0x7f06001b;
        public static final int none = 0x7f060004;
        public static final int pref_list_divider = 0x7f060023;
        public static final int pref_list_group = 0x7f060024;
        public static final int primary_text_holo_light = 0x7f060044;
        public static final int red = 0x7f060005;
        public static final int tab_btn_normal = 0x7f06002b;
        public static final int tab_btn_selected = 0x7f06002c;
        public static final int tab_sign = 0x7f06002d;
        public static final int tb_munion_item_force = 0x7f060041;
        public static final int text_color_disable = 0x7f060026;
        public static final int text_dialog_btn = 0x7f060034;
        public static final int text_dialog_btn_cancel = 0x7f060032;
        public static final int text_dialog_btn_ok = 0x7f060033;
        public static final int text_dialog_message = 0x7f060036;
        public static final int text_dialog_title = 0x7f060035;
        public static final int text_pref_category = 0x7f060027;
        public static final int text_pref_category_title = 0x7f060029;
        public static final int text_pref_title = 0x7f060028;
        public static final int text_window_title = 0x7f060025;
        public static final int transparent_background = 0x7f06002a;
        public static final int vertical_line_background_black = 0x7f06003f;
        public static final int vertical_line_background_white = 0x7f060040;
        public static final int white = 0x7f060001;
    }
    public static final class dimen {
        public static final int bigpicture_height = 0x7f070022;
        public static final int bigpicture_width = 0x7f070034;
        public static final int btn_height = 0x7f070012;
        public static final int common_text_lineSpacingExtra = 0x7f070031;
        public static final int common_text_size_content = 0x7f07002f;
        public static final int common_text_size_title = 0x7f07002e;
        public static final int common_text_size_when = 0x7f070030;
        public static final int content_fontSize = 0x7f070035;
        public static final int content_img_topMargin = 0x7f070023;
        public static final int content_length = 0x7f07002d;
        public static final int download_detail_fontSize = 0x7f070032;
        public static final int download_detail_height = 0x7f070029;
        public static final int download_detail_img = 0x7f07002a;
        public static final int fragment_margin_new = 0x7f070011;
        public static final int img_height_width = 0x7f070026;
        public static final int img_when_rightMargin = 0x7f070027;
        public static final int largeIcon_Top_Margin = 0x7f07001e;
        public static final int largeIcon_height_width = 0x7f070021;
        public static final int largeIcon_leftMargin = 0x7f070020;
        public static final int largeIcon_top_bottom_right_Margin = 0x7f070033;
        public static final int line = 0x7f070002;
        public static final int notification_height = 0x7f070028;
        public static final int pref_child_title_margin = 0x7f07001b;
        public static final int pref_child_title_margin_no_icon = 0x7f07001d;
        public static final int pref_set_title_margin = 0x7f07001c;
        public static final int preference_about_item_default_height = 0x7f07001a;
        public static final int preference_category_default_height = 0x7f070017;
        public static final int preference_empty_default_height = 0x7f070014;
        public static final int preference_item_category_height = 0x7f070015;
        public static final int preference_item_default_height = 0x7f070016;
        public static final int preference_item_icon_size = 0x7f070018;
        public static final int prefernece_about_item_icon_size = 0x7f070019;
        public static final int sign_margin = 0x7f070008;
        public static final int sign_size = 0x7f070007;
        public static final int text_btn = 0x7f070013;
        public static final int text_size_14px = 0x7f070009;
        public static final int text_size_16px = 0x7f07000a;
        public static final int text_size_17px = 0x7f07000b;
        public static final int text_size_18px = 0x7f07000c;
        public static final int text_size_20px = 0x7f07000d;
        public static final int text_size_22px = 0x7f07000e;
        public static final int text_size_24px = 0x7f07000f;
        public static final int text_size_28px = 0x7f070010;
        public static final int title_content_leftMargin = 0x7f07001f;
        public static final int title_fontSize = 0x7f070025;
        public static final int title_length = 0x7f07002c;
        public static final int title_when_topMargin = 0x7f070024;
        public static final int vertical_line = 0x7f07002b;
        public static final int view_default_margin = 0x7f070004;
        public static final int view_default_margin_large = 0x7f070005;
        public static final int view_default_margin_small = 0x7f070003;
        public static final int view_default_margin_xxlarge = 0x7f070006;
        public static final int when_fontSize = 0x7f070036;
        public static final int window_title_height = 0x7f070000;
        public static final int window_title_padding = 0x7f070001;
    }
    public static final class drawable {
        public static final int apply = 0x7f020000;
        public static final int bg_btn = 0x7f020001;
        public static final int bg_btn_dialog_cancel = 0x7f020002;
        public static final int bg_btn_dialog_ok = 0x7f020003;
        public static final int bg_btn_normal = 0x7f020004;
        public static final int bg_btn_pressed = 0x7f020005;
        public static final int bg_dialog_panel = 0x7f020006;
        public static final int bg_list_selector = 0x7f020007;
        public static final int bg_list_selector_normal = 0x7f020008;
        public static final int bg_tab_select_sign = 0x7f020009;
        public static final int btn_checkbox_pref_off = 0x7f02000a;
        public static final int btn_checkbox_pref_on = 0x7f02000b;
        public static final int btn_dialog_cancel_normal = 0x7f02000c;
        public static final int btn_dialog_cancel_pressed = 0x7f02000d;
        public static final int btn_dialog_ok_normal = 0x7f02000e;
        public static final int btn_dialog_ok_pressed = 0x7f02000f;
        public static final int buttons_bottom = 0x7f020010;
        public static final int divide_horizontal = 0x7f020011;
        public static final int eth_3g = 0x7f020012;
        public static final int eth_wifi = 0x7f020013;
        public static final int ic_item_dialog = 0x7f020014;
        public static final int ic_launcher = 0x7f020015;
        public static final int ic_menu_appstore = 0x7f020016;
        public static final int ic_menu_firewall = 0x7f020017;
        public static final int ic_menu_setting = 0x7f020018;
        public static final int ic_switch_mobile_data_off = 0x7f020019;
        public static final int ic_switch_mobile_data_on = 0x7f02001a;
        public static final int ic_switch_wifi_off = 0x7f02001b;
        public static final int ic_switch_wifi_on = 0x7f02001c;
        public static final int ic_title_back = 0x7f02001d;
        public static final int ic_title_back_holo_light = 0x7f02001e;
        public static final int icon_arrow_close = 0x7f02001f;
        public static final int icon_arrow_down = 0x7f020020;
        public static final int icon_arrow_select = 0x7f020021;
        public static final int iv_pref_switch = 0x7f020022;
        public static final int pushadvertise_detail = 0x7f020023;
        public static final int pushadvertise_detail_black = 0x7f020024;
        public static final int pushadvertise_download = 0x7f020025;
        public static final int pushadvertise_download_black = 0x7f020026;
        public static final int show = 0x7f020027;
        public static final int tab_indicator = 0x7f020028;
        public static final int tab_indicator_selected = 0x7f020029;
        public static final int tab_indicator_unselected = 0x7f02002a;
        public static final int tb_munion_icon = 0x7f02002b;
        public static final int tb_munion_item_selector = 0x7f02002c;
        public static final int umeng_common_gradient_green = 0x7f02002d;
        public static final int umeng_common_gradient_orange = 0x7f02002e;
        public static final int umeng_common_gradient_red = 0x7f02002f;
        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020030;
        public static final int umeng_update_btn_check_off_holo_light = 0x7f020031;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020032;
        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020033;
        public static final int umeng_update_btn_check_on_holo_light = 0x7f020034;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020035;
        public static final int umeng_update_button_cancel_bg_focused = 0x7f020036;
        public static final int umeng_update_button_cancel_bg_normal = 0x7f020037;
        public static final int umeng_update_button_cancel_bg_selector = 0x7f020038;
        public static final int umeng_update_button_cancel_bg_tap = 0x7f020039;
        public static final int umeng_update_button_check_selector = 0x7f02003a;
        public static final int umeng_update_button_close_bg_selector = 0x7f02003b;
        public static final int umeng_update_button_ok_bg_focused = 0x7f02003c;
        public static final int umeng_update_button_ok_bg_normal = 0x7f02003d;
        public static final int umeng_update_button_ok_bg_selector = 0x7f02003e;
        public static final int umeng_update_button_ok_bg_tap = 0x7f02003f;
        public static final int umeng_update_close_bg_normal = 0x7f020040;
        public static final int umeng_update_close_bg_tap = 0x7f020041;
        public static final int umeng_update_dialog_bg = 0x7f020042;
        public static final int umeng_update_title_bg = 0x7f020043;
        public static final int umeng_update_wifi_disable = 0x7f020044;
        public static final int widget_bg = 0x7f020045;
        public static final int widget_bg_focus = 0x7f020046;
        public static final int widget_bg_pressed = 0x7f020047;
        public static final int widget_off = 0x7f020048;
        public static final int widget_on = 0x7f020049;
    }
    public static final class id {
        public static final int ad_image = 0x7f090034;
        public static final int alertTitle = 0x7f090015;
        public static final int button1 = 0x7f090022;
        public static final int button2 = 0x7f090021;
        public static final int button3 = 0x7f090020;
        public static final int buttonPanel = 0x7f09001f;
        public static final int common_text_length_content = 0x7f090001;
        public static final int common_text_length_title = 0x7f090000;
        public static final int content = 0x7f090026;
        public static final int contentPanel = 0x7f090017;
        public static final int content_head_bar = 0x7f090003;
        public static final int custom = 0x7f09001e;
        public static final int customPanel = 0x7f09001d;
        public static final int customTitle = 0x7f090016;
        public static final int detail_img = 0x7f090007;
        public static final int download_img = 0x7f090005;
        public static final int icon = 0x7f090014;
        public static final int image = 0x7f090024;
        public static final int iv_appstore = 0x7f09002c;
        public static final int iv_back = 0x7f09000f;
        public static final int iv_checkbox = 0x7f090027;
        public static final int iv_icon = 0x7f090028;
        public static final int iv_setting = 0x7f09002b;
        public static final int iv_switch_3g = 0x7f09002a;
        public static final int iv_switch_wifi = 0x7f090029;
        public static final int layout_fragment_container = 0x7f09002d;
        public static final int layout_message_container = 0x7f090019;
        public static final int layout_message_prompt_container = 0x7f09001b;
        public static final int listview = 0x7f090025;
        public static final int main = 0x7f09002e;
        public static final int message = 0x7f09001a;
        public static final int message_prompt = 0x7f09001c;
        public static final int notification_background = 0x7f090009;
        public static final int notification_big_icon = 0x7f090004;
        public static final int notification_content = 0x7f09000c;
        public static final int notification_detail_btn = 0x7f090008;
        public static final int notification_download_btn = 0x7f090006;
        public static final int notification_icon = 0x7f09000a;
        public static final int notification_img = 0x7f09000e;
        public static final int notification_title = 0x7f09000b;
        public static final int notification_when = 0x7f09000d;
        public static final int parentPanel = 0x7f090012;
        public static final int pass_cancel = 0x7f090033;
        public static final int pass_input = 0x7f090031;
        public static final int pass_message = 0x7f090030;
        public static final int pass_ok = 0x7f090032;
        public static final int scrollView = 0x7f090018;
        public static final int select = 0x7f090023;
        public static final int splash_container = 0x7f090002;
        public static final int topPanel = 0x7f090013;
        public static final int tv_title = 0x7f090011;
        public static final int umeng_common_icon_view = 0x7f090035;
        public static final int umeng_common_notification = 0x7f090039;
        public static final int umeng_common_notification_controller = 0x7f090036;
        public static final int umeng_common_progress_bar = 0x7f09003c;
        public static final int umeng_common_progress_text = 0x7f09003b;
        public static final int umeng_common_rich_notification_cancel = 0x7f090038;
        public static final int umeng_common_rich_notification_continue = 0x7f090037;
        public static final int umeng_common_title = 0x7f09003a;
        public static final int umeng_update_content = 0x7f090040;
        public static final int umeng_update_frame = 0x7f09003d;
        public static final int umeng_update_id_cancel = 0x7f090043;
        public static final int umeng_update_id_check = 0x7f090041;
        public static final int umeng_update_id_close = 0x7f09003f;
        public static final int umeng_update_id_ignore = 0x7f090044;
        public static final int umeng_update_id_ok = 0x7f090042;
        public static final int umeng_update_wifi_indicator = 0x7f09003e;
        public static final int v_vertical_line = 0x7f090010;
        public static final int widgetCanvas = 0x7f09002f;
    }
    public static final class layout {
        public static final int activity_splash = 0x7f030000;
        public static final int advertise_advance_bigstyle_layout = 0x7f030001;
        public static final int advertise_advance_bigstyle_layout_2k = 0x7f030002;
        public static final int advertise_advance_bigstyle_layout_9250 = 0x7f030003;
        public static final int advertise_advance_bigstyle_layout_bbk = 0x7f030004;
        public static final int advertise_advance_bigstyle_layout_honor = 0x7f030005;
        public static final int advertise_advance_bigstyle_layout_xiaomi = 0x7f030006;
        public static final int advertise_advance_bigstyle_layout_xiaomi_1s = 0x7f030007;
        public static final int advertise_advance_picture_layout = 0x7f030008;
        public static final int advertise_advance_picture_layout_honor = 0x7f030009;
        public static final int advertise_advance_picture_layout_xiaomi = 0x7f03000a;
        public static final int advertise_normal_layout = 0x7f03000b;
        public static final int advertise_normal_layout_bbk = 0x7f03000c;
        public static final int advertise_normal_layout_honor = 0x7f03000d;
        public static final int advertise_normal_layout_xiaomi = 0x7f03000e;
        public static final int advertise_normal_layout_xiaomi_1s = 0x7f03000f;
        public static final int help_dialog = 0x7f030010;
        public static final int layout_activity_title = 0x7f030011;
        public static final int layout_alert_dialog = 0x7f030012;
        public static final int layout_dialog_select_child = 0x7f030013;
        public static final int layout_dialog_select_multichoice = 0x7f030014;
        public static final int layout_dialog_select_normal = 0x7f030015;
        public static final int layout_dialog_select_singlechoice = 0x7f030016;
        public static final int layout_fragment_firewall = 0x7f030017;
        public static final int layout_preference_category = 0x7f030018;
        public static final int layout_preference_checkboxpref = 0x7f030019;
        public static final int layout_preference_normalpref = 0x7f03001a;
        public static final int layout_preference_title_category = 0x7f03001b;
        public static final int list_item_firewall = 0x7f03001c;
        public static final int main = 0x7f03001d;
        public static final int onoff_widget = 0x7f03001e;
        public static final int pass_dialog = 0x7f03001f;
        public static final int tb_munion_aditem = 0x7f030020;
        public static final int umeng_common_download_notification = 0x7f030021;
        public static final int umeng_update_dialog = 0x7f030022;
    }
    public static final class raw {
        public static final int busybox_g1 = 0x7f050000;
        public static final int iptables_armv5 = 0x7f050001;
    }
    public static final class string {
        public static final int UMAppUpdate = 0x7f08005a;
        public static final int UMBreak_Network = 0x7f080052;
        public static final int UMDialog_InstallAPK = 0x7f08005e;
        public static final int UMGprsCondition = 0x7f080058;
        public static final int UMIgnore = 0x7f08005c;
        public static final int UMNewVersion = 0x7f080054;
        public static final int UMNotNow = 0x7f08005b;
        public static final int UMTargetSize = 0x7f080057;
        public static final int UMToast_IsUpdating = 0x7f08005d;
        public static final int UMUpdateCheck = 0x7f08005f;
        public static final int UMUpdateContent = 0x7f080055;
        public static final int UMUpdateNow = 0x7f080059;
        public static final int UMUpdateSize = 0x7f080056;
        public static final int UMUpdateTitle = 0x7f080053;
        public static final int app_name = 0x7f080002;
        public static final int apply = 0x7f080036;
        public static final int applying_rules = 0x7f080017;
        public static final int applyrules = 0x7f080006;
        public static final int apprecommend = 0x7f08000b;
        public static final int cancel_activation_device = 0x7f08003e;
        public static final int clear_log = 0x7f080016;
        public static final int close = 0x7f08000c;
        public static final int custom_script2_info = 0x7f080033;
        public static final int custom_script_defined = 0x7f08002f;
        public static final int custom_script_error = 0x7f080031;
        public static final int custom_script_info = 0x7f080032;
        public static final int custom_script_removed = 0x7f080030;
        public static final int deleting_rules = 0x7f080019;
        public static final int dialog_btn_ok = 0x7f080040;
        public static final int dialog_text_open_admin = 0x7f080041;
        public static final int dialog_title_tips = 0x7f08003f;
        public static final int discard = 0x7f080037;
        public static final int empty = 0x7f080039;
        public static final int enternewpass = 0x7f080020;
        public static final int enterpass = 0x7f08001f;
        public static final int exit = 0x7f08000d;
        public static final int fw_disabled = 0x7f08000f;
        public static final int fw_enabled = 0x7f08000e;
        public static final int help = 0x7f08000a;
        public static final int help_dialog_text = 0x7f080038;
        public static final int log_cleared = 0x7f080014;
        public static final int log_disabled = 0x7f080011;
        public static final int log_enabled = 0x7f080010;
        public static final int log_was_disabled = 0x7f080013;
        public static final int log_was_enabled = 0x7f080012;
        public static final int mode_blacklist = 0x7f080029;
        public static final int mode_header = 0x7f080027;
        public static final int mode_whitelist = 0x7f080028;
        public static final int pass_titleget = 0x7f08001e;
        public static final int pass_titleset = 0x7f08001d;
        public static final int passdefined = 0x7f080021;
        public static final int passerror = 0x7f080023;
        public static final int passremoved = 0x7f080022;
        public static final int please_wait = 0x7f080026;
        public static final int pref_update = 0x7f08003d;
        public static final int purgerules = 0x7f080008;
        public static final int pushadvertise_detail = 0x7f080001;
        public static final int pushadvertise_download = 0x7f080000;
        public static final int reading_apps = 0x7f080025;
        public static final int rules_applied = 0x7f08001a;
        public static final int rules_deleted = 0x7f08001c;
        public static final int rules_saved = 0x7f08001b;
        public static final int saverules = 0x7f080007;
        public static final int saving_rules = 0x7f080018;
        public static final int set_custom_script = 0x7f08002e;
        public static final int setpwd = 0x7f080009;
        public static final int show_log = 0x7f080015;
        public static final int showrules = 0x7f080005;
        public static final int tab_firewall = 0x7f08003a;
        public static final int tab_setting = 0x7f08003b;
        public static final int tb_munion_tip_download_prefix = 0x7f080042;
        public static final int title_disabled = 0x7f080004;
        public static final int title_enabled = 0x7f080003;
        public static final int title_setting = 0x7f08003c;
        public static final int toast_disabled = 0x7f08002c;
        public static final int toast_enabled = 0x7f08002a;
        public static final int toast_error_disabling = 0x7f08002d;
        public static final int toast_error_enabling = 0x7f08002b;
        public static final int umeng_common_action_cancel = 0x7f080047;
        public static final int umeng_common_action_continue = 0x7f080046;
        public static final int umeng_common_action_info_exist = 0x7f080043;
        public static final int umeng_common_action_pause = 0x7f080045;
        public static final int umeng_common_download_failed = 0x7f08004d;
        public static final int umeng_common_download_finish = 0x7f08004e;
        public static final int umeng_common_download_notification_prefix = 0x7f080048;
        public static final int umeng_common_icon = 0x7f080051;
        public static final int umeng_common_info_interrupt = 0x7f080044;
        public static final int umeng_common_network_break_alert = 0x7f08004c;
        public static final int umeng_common_patch_finish = 0x7f08004f;
        public static final int umeng_common_pause_notification_prefix = 0x7f080049;
        public static final int umeng_common_silent_download_finish = 0x7f080050;
        public static final int umeng_common_start_download_notification = 0x7f08004a;
        public static final int umeng_common_start_patch_notification = 0x7f08004b;
        public static final int unsaved_changes = 0x7f080034;
        public static final int unsaved_changes_message = 0x7f080035;
        public static final int working = 0x7f080024;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0000;
        public static final int AppTheme = 0x7f0a0001;
        public static final int Common = 0x7f0a0002;
        public static final int Common_TextContent = 0x7f0a0004;
        public static final int Common_TextTitle = 0x7f0a0003;
        public static final int Common_TextWhen = 0x7f0a0005;
        public static final int CustomWindowTitleBackground = 0x7f0a000f;
        public static final int MAppTheme = 0x7f0a001e;
        public static final int MAppTheme_Black_NoTitle = 0x7f0a0020;
        public static final int MAppTheme_DialogActivity = 0x7f0a0026;
        public static final int MAppTheme_NoDisplay = 0x7f0a0025;
        public static final int MAppTheme_NoTitle = 0x7f0a001f;
        public static final int MAppTheme_NoTitle_Translucent = 0x7f0a0022;
        public static final int MAppTheme_NoTitle_TranslucentStatus = 0x7f0a0023;
        public static final int MAppTheme_Old = 0x7f0a0017;
        public static final int MAppTheme_Preference = 0x7f0a0027;
        public static final int MAppTheme_WallpaperPicker = 0x7f0a0024;
        public static final int MAppTheme_Whole = 0x7f0a0021;
        public static final int MCustomDialog = 0x7f0a0007;
        public static final int MCustomDialogButton = 0x7f0a0006;
        public static final int MFullScreenDialog = 0x7f0a0011;
        public static final int MManagerItem = 0x7f0a0015;
        public static final int MManagerItem_Divide = 0x7f0a0016;
        public static final int MPreference = 0x7f0a0008;
        public static final int MPreferenceWidget = 0x7f0a000a;
        public static final int MPreferenceWidget_Text = 0x7f0a000b;
        public static final int MPreferenceWidget_Text_Category = 0x7f0a000c;
        public static final int MPreferenceWidget_Text_Summary = 0x7f0a000e;
        public static final int MPreferenceWidget_Text_Title = 0x7f0a000d;
        public static final int MPreference_MCheckBoxPreference = 0x7f0a0009;
        public static final int MProgressDiaolg = 0x7f0a0010;
        public static final int MTabItem = 0x7f0a001b;
        public static final int MTabItem_Button = 0x7f0a001d;
        public static final int MTabItem_Top = 0x7f0a001c;
        public static final int MWidget_Button = 0x7f0a0014;
        public static final int MWidget_EditText = 0x7f0a0012;
        public static final int MWidget_TextView = 0x7f0a0013;
        public static final int NotificationTitle = 0x7f0a001a;
        public static final int Widget = 0x7f0a0019;
        public static final int expandablelistview = 0x7f0a0018;
    }
    public static final class styleable {
        /** Attributes that can be used with a MCheckBoxPreference.
    	   <p>Includes the following attributes:</p>
    	   <table>
    	  <colgroup align="left" />
    	  <colgroup align="left" />
    	  <tr><th>Attribute</th><th>Description</th></tr>
    	  <tr><td><code>{@link #MCheckBoxPreference_background com.obvivio.droidwall:background}</code></td><td></td></tr>
    	  <tr><td><code>{@link #MCheckBoxPreference_icon com.obvivio.droidwall:icon}</code></td><td></td></tr>
    	   </table>
    	   @see #MCheckBoxPreference_background
    	   @see #MCheckBoxPreference_icon
    	 */
        public static final int[] MCheckBoxPreference = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.obvivio.droidwall.R.attr#background}
          attribute's value can be found in the {@link #MCheckBoxPreference} array.

          @attr name com.obvivio.droidwall:background
        */
        public static final int MCheckBoxPreference_background = 0;
        /**
          <p>This symbol is the offset where the {@link com.obvivio.droidwall.R.attr#icon}
          attribute's value can be found in the {@link #MCheckBoxPreference} array.

          @attr name com.obvivio.droidwall:icon
        */
        public static final int MCheckBoxPreference_icon = 1;
        /** Attributes that can be used with a MPreference.
    	   <p>Includes the following attributes:</p>
    	   <table>
    	  <colgroup align="left" />
    	  <colgroup align="left" />
    	  <tr><th>Attribute</th><th>Description</th></tr>
    	  <tr><td><code>{@link #MPreference_background com.obvivio.droidwall:background}</code></td><td></td></tr>
    	  <tr><td><code>{@link #MPreference_icon com.obvivio.droidwall:icon}</code></td><td></td></tr>
    	   </table>
    	   @see #MPreference_background
    	   @see #MPreference_icon
    	 */
        public static final int[] MPreference = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.obvivio.droidwall.R.attr#background}
          attribute's value can be found in the {@link #MPreference} array.

          @attr name com.obvivio.droidwall:background
        */
        public static final int MPreference_background = 0;
        /**
          <p>This symbol is the offset where the {@link com.obvivio.droidwall.R.attr#icon}
          attribute's value can be found in the {@link #MPreference} array.

          @attr name com.obvivio.droidwall:icon
        */
        public static final int MPreference_icon = 1;
    };
    public static final class xml {
        public static final int my_admin = 0x7f040000;
        public static final int onoff_widget = 0x7f040001;
        public static final int pref_setting = 0x7f040002;
    }
}

package com.melravo.pras.sdk;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int is_tablet = 2131034131;

        private bool() {
        }
    }

    public static final class color {
        public static int link_color = 2131099878;
        public static int pras_dialog_background_color = 2131100419;
        public static int pras_dialog_flat_button_text_color = 2131100420;
        public static int pras_dialog_text_color = 2131100421;
        public static int pras_dialog_theme_color = 2131100422;
        public static int pras_dialog_theme_pressed_color = 2131100423;
        public static int webview_scrollbar_color = 2131100455;

        private color() {
        }
    }

    public static final class dimen {
        public static int dialog_close_button_side = 2131165391;
        public static int new_widget_height = 2131165910;
        public static int new_widget_width = 2131165911;
        public static int pras_dialog_button_height = 2131165927;
        public static int pras_dialog_button_text_size = 2131165928;
        public static int pras_dialog_close_button_size = 2131165929;
        public static int pras_dialog_close_icon_padding = 2131165930;
        public static int pras_dialog_height = 2131165932;
        public static int pras_dialog_padding = 2131165933;
        public static int pras_dialog_text_size = 2131165934;
        public static int pras_dialog_title_text_size = 2131165935;
        public static int pras_dialog_width = 2131165936;
        public static int widget_text_size = 2131165998;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int button_flat_background = 2131230883;
        public static int button_primary_background = 2131230884;
        public static int pras_dialog_background = 2131231315;
        public static int pras_dialog_close_button = 2131231316;
        public static int pras_dialog_close_button_icon = 2131231317;
        public static int progress = 2131231319;
        public static int widget_close_button = 2131231334;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static int purchaseSettingsWebViewContainerFragment = 2131362629;
        public static int purchaseWebViewContainerFragment = 2131362630;
        public static int redirection_web_view_browser = 2131362635;
        public static int redirection_web_view_close_button = 2131362636;
        public static int waiting_message = 2131362879;
        public static int web_view_close_button = 2131362881;
        public static int web_view_container = 2131362882;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_new_payment_widget = 2131558429;
        public static int activity_new_payments_settings_widget = 2131558430;
        public static int activity_next_gen_payment_widget = 2131558431;
        public static int activity_next_gen_payments_settings_widget = 2131558432;
        public static int redirection_webview_activity = 2131558674;
        public static int waiting_view = 2131558715;
        public static int web_view_container = 2131558716;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131886114;
        public static int app_update_cancelling_text = 2131886115;
        public static int app_update_check_update_error_text = 2131886116;
        public static int app_update_check_update_no_updates_text = 2131886117;
        public static int app_update_check_update_update_available_text = 2131886118;
        public static int app_update_downloading_text = 2131886119;
        public static int app_update_error_text = 2131886120;
        public static int app_update_error_title = 2131886121;
        public static int app_update_need_user_confirmation = 2131886122;
        public static int app_update_progress_text = 2131886123;
        public static int app_update_stopped_header = 2131886124;
        public static int cancelButtonLabel = 2131886150;
        public static int cancelUpdateButtonLabel = 2131886151;
        public static int checking_for_update_message = 2131886155;
        public static int continueButtonLabel = 2131886225;
        public static int laterButtonLabel = 2131886339;
        public static int okButtonLabel = 2131886489;
        public static int updateButtonLabel = 2131886514;
        public static int update_dialog_update_available_title = 2131886515;
        public static int update_dialog_version_title = 2131886516;

        private string() {
        }
    }

    public static final class style {
        public static int PrasDialogTheme = 2131952126;
        public static int PrasFullScreenTheme = 2131952127;
        public static int pras_dialog_common = 2131952978;
        public static int pras_dialog_flat_button = 2131952979;
        public static int pras_dialog_primary_button = 2131952980;
        public static int pras_dialog_progress_text = 2131952981;
        public static int pras_dialog_progress_text_common = 2131952982;
        public static int pras_dialog_text = 2131952983;
        public static int pras_dialog_title = 2131952984;
        public static int pras_dialog_title_common = 2131952985;

        private style() {
        }
    }
}

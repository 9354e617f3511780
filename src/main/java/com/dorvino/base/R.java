package com.dorvino.base;

public final class R {
	public static final class anim {
		public static final int coin_grow = 2130968576;
	}
	public static final class attr {
		/**  Enable automatic scaling based on (non-wrap_content) width or height. 

<p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>". 
         */
        public static final int adSize = 2130771968;
        /**  A variable-length list of {@code adSize} objects to enable a banner that can switch 
between sizes to adapt to screen dimensions. Separate the options with a single space, for example 
can use {@code adSizes="320x50 300x250 468x60"} to enable the three sizes 320x50, 300x250 and 
468x60. Must not be set if banner size is specified.

<p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>". 
         */
        public static final int adSizes = 2130771969;
        /**  The ad unit ID to use for adding asynchronously. This must not be set to resource of a 
string.

<p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>". 
         */
        public static final int adUnitId = 2130771970;
        /**  If true, the image view will be able to adjust one of its bounds based on the ratio
of the drawable's intrinsic width and height and the imageAspectRatio. 
         */
        public static final int imageAspectRatioAdjust = 2130771971;
        /**  A number indicating how much to modify the height or width of the view. The actual 
adjustment depends on the imageAspectRatioAdjust attribute. 
         */
        public static final int imageAspectRatio = 2130771972;
        /**  If true, the image will be cropped to a circle. 
         */
        public static final int circleCrop = 2130771973;
    }
    public static final class color {
    	
        public static final int check_connection_label = 2131099648;
        public static final int come_back_label = 2131099649;
        public static final int email_text = 2131099650;
        public static final int hit_hint = 2131099651;
        public static final int no_more_penny = 2131099652;
        public static final int no_network_overlay = 2131099653;
        public static final int penny_earned_label = 2131099654;
        
        	public static final int slots_bet_labels = 2131099655;
        	public static final int subtitle_no_more = 2131099656;
        	public static final int subtitle_normal = 2131099657;
        	public static final int terms_link = 2131099658;
            public static final int themeColor1 = 2131099659;
            public static final int themeColor2 = 2131099660;
            public static final int themeColor3 = 2131099661;
        	public static final int title_no_more = 2131099662;
        	public static final int title_normal = 2131099663;
        
        	public static final int waiting_overlay = 2131099664;
        	public static final int watch_to_get_label = 2131099665;
        	public static final int withdraw_label = 2131099666;
            public static final int withdrawal_back = 2131099667;
                public static final int withdrawal_text = 2131099668;
    }
    public static final class drawable {
        public static final int bg_bottom = 2130837506;
        public static final int bg_bottom_no_more_ads = 2130837507;
        public static final int bg_button_withdraw = 2130837508;
        public static final int bg_edit_email = 2130837509;
        public static final int bg_no_more_penny = 2130837510;
        public static final int bg_normal = 2130837511;
        public static final int bg_normal_no_more_ads = 2130837512;
        public static final int bg_penny_earned = 2130837513;
        public static final int bg_rounded_red = 2130837514;
        public static final int bg_rounded_white = 2130837515;
        public static final int bg_title = 2130837516;
        public static final int bg_top = 2130837517;
        public static final int bg_top_left_over = 2130837518;
        public static final int bg_top_left_over_no_more_ads = 2130837519;
        public static final int bg_top_left_under = 2130837520;
        public static final int bg_top_left_under_no_more_ads = 2130837521;
        public static final int bg_top_no_more_ads = 2130837522;
        public static final int bg_top_right_over = 2130837523;
        public static final int bg_top_right_over_no_more_ads = 2130837524;
        public static final int bg_top_right_under = 2130837525;
        public static final int bg_top_right_under_no_more_ads = 2130837526;
        public static final int bg_watch_to_get = 2130837527;
        public static final int bg_withdraw = 2130837528;
        public static final int button_no_more_ads = 2130837529;
        public static final int button_static = 2130837530;
        public static final int enjoy_banner = 2130837531;
        public static final int ic_close = 2130837532;
        public static final int ic_launcher = 2130837533;
        public static final int infobanner_bg = 2130837534;
        public static final int infobanner_bg_test = 2130837535;
        public static final int no_more_coins_banner = 2130837536;
        public static final int paypal = 2130837537;
        public static final int slots_bar0 = 2130837538;
        public static final int slots_bar1 = 2130837539;
        public static final int slots_bar2 = 2130837540;
        public static final int slots_bar3 = 2130837541;
        public static final int slots_bar4 = 2130837542;
        public static final int slots_bet_next = 2130837543;
        public static final int slots_bet_prev = 2130837544;
        public static final int slots_bg_bars = 2130837545;
        public static final int slots_button_start = 2130837546;
        public static final int slots_coin = 2130837547;
        public static final int slots_coin2 = 2130837548;
        public static final int slots_frame = 2130837549;
        public static final int slots_frame_bet100 = 2130837550;
        public static final int slots_frame_bet1000 = 2130837551;
        public static final int slots_frame_bet10000 = 2130837552;
        public static final int slots_frame_bet200 = 2130837553;
        public static final int slots_frame_bet500 = 2130837554;
        public static final int slots_icon = 2130837555;
        public static final int slots_set2_lamps1 = 2130837556;
        public static final int slots_set2_lamps2 = 2130837557;
        public static final int slots_set2_line_anim = 2130837558;
        public static final int slots_start = 2130837559;
        public static final int slots_start_pressed = 2130837560;
        public static final int slots_superstar10_0000000 = 2130837561;
        public static final int slots_superstar10_0000001 = 2130837562;
        public static final int slots_superstar10_0000002 = 2130837563;
        public static final int slots_superstar10_0000003 = 2130837564;
        public static final int slots_superstar10_0000004 = 2130837565;
        public static final int slots_superstar10_0000005 = 2130837566;
        public static final int slots_superstar10_0000006 = 2130837567;
        public static final int slots_superstar10_0000007 = 2130837568;
        public static final int slots_superstar10_0000008 = 2130837569;
        public static final int slots_superstar10_0000009 = 2130837570;
        public static final int slots_superstar10_0000010 = 2130837571;
        public static final int slots_superstar10_0000011 = 2130837572;
        public static final int slots_superstar10_0000012 = 2130837573;
        public static final int slots_superstar10_0000013 = 2130837574;
        public static final int slots_superstar10_0000014 = 2130837575;
        public static final int slots_superstar10_0000015 = 2130837576;
        public static final int slots_superstar10_0000016 = 2130837577;
        public static final int slots_tryagain = 2130837578;
        public static final int slots_watch_to_get_icon = 2130837579;
        public static final int slots_won001 = 2130837580;
        public static final int slots_won001_1 = 2130837581;
        public static final int slots_won001_2 = 2130837582;
        public static final int slots_won010 = 2130837583;
        public static final int slots_won010_1 = 2130837584;
        public static final int slots_won010_2 = 2130837585;
        public static final int slots_won100 = 2130837586;
        public static final int slots_won1000 = 2130837587;
        public static final int slots_won1000_1 = 2130837588;
        public static final int slots_won1000_2 = 2130837589;
        public static final int slots_won100_1 = 2130837590;
        public static final int slots_won100_2 = 2130837591;
        public static final int unityads_background_button_pause = 2130837592;
        public static final int unityads_icon_play = 2130837593;
        public static final int unityads_icon_speaker_base = 2130837594;
        public static final int unityads_icon_speaker_triangle = 2130837595;
        public static final int unityads_icon_speaker_waves = 2130837596;
        public static final int waiting_1frame = 2130837597;
        public static final int wifi_icon = 2130837598;
    }
    public static final class id {
    	
    	public static final int adjust_height = 2131296256;
        
        public static final int adjust_width = 2131296257;
        
        	public static final int none = 2131296258;
        	public static final int unityAdsAudioToggleView = 2131296269;
        	public static final int unityAdsMuteButtonSpeakerWaves = 2131296259;
        	public static final int unityAdsMuteButtonSpeakerX = 2131296260;
        	public static final int unityAdsPauseButton = 2131296261;
        	public static final int unityAdsVideoBufferingText = 2131296264;
        	public static final int unityAdsVideoCountDown = 2131296265;
        	public static final int unityAdsVideoSkipText = 2131296263;
        	public static final int unityAdsVideoTimeLeftPrefix = 2131296266;
        	public static final int unityAdsVideoTimeLeftSuffix = 2131296268;
        	public static final int unityAdsVideoTimeLeftText = 2131296267;
        	public static final int unityAdsVideoView = 2131296262;
        
    }
    public static final class integer {
    	
    	
    	public static final int button_animation_delay = 2131165184;
    	
    	public static final int google_play_services_version = 2131165185;
    		public static final int penny_earned_delay = 2131165186;
            public static final int weight_bottom = 2131165187;
			public static final int weight_button = 2131165188;
			public static final int weight_titles = 2131165189;
			public static final int weight_top  = 2131165190;
			public static final int weight_top_left  = 2131165191;
			public static final int weight_top_right = 2131165192;
    }
    public static final class layout {
        public static final int unityads_button_audio_toggle = 2130903040;
        public static final int unityads_button_pause = 2130903041;
        public static final int unityads_view_video_paused = 2130903042;
        public static final int unityads_view_video_play = 2130903043;
    }
    public static final class string {
    	public static final int accept = 2131034113;
    	public static final int adcolony_app_id = 2131034114;
    		public static final int adcolony_name = 2131034115;
    		public static final int adcolony_v4vc_secret_key = 2131034116;
                    public static final int adcolony_zone_id = 2131034117;
    	public static final int app_name = 2131034118;
    			public static final int applovin_name = 2131034119;
    			public static final int applovin_sdk_key = 2131034120;
        public static final int appodeal_id = 2131034121;
        	public static final int appodeal_name = 2131034122;
        public static final int auth_google_play_services_client_facebook_display_name = 2131034123;
        public static final int auth_google_play_services_client_google_display_name = 2131034124;
        public static final int button_withdrawal = 2131034125;
        public static final int chartboost_app_id = 2131034126;
        public static final int chartboost_app_signature = 2131034127;
        public static final int chartboost_name = 2131034128;
        public static final int check_connection = 2131034129;
        public static final int com_crashlytics_android_build_id = 2131034130;
                public static final int come_back_label = 2131034131;
        public static final int common_google_play_services_unknown_issue = 2131034112;
        public static final int create_calendar_message = 2131034132;
        	public static final int create_calendar_title = 2131034133;
                public static final int decline = 2131034134;
                	public static final int earned = 2131034135;
        	public static final int email_placeholder = 2131034136;
        public static final int error_bad_email_address = 2131034137;
			public static final int flurry_app_id = 2131034138;
				public static final int get_and_withdraw = 2131034139;
					public static final int hit_hint = 2131034140;
        public static final int license_RSA_key = 2131034141;
        	public static final int license_bad_message = 2131034142;
            public static final int license_title = 2131034143;
				public static final int loading = 2131034144;
			public static final int no_more_penny = 2131034145;

                public static final int ok = 2131034146;

        	public static final int penny_earned = 2131034147;
                	public static final int slots_bet_label = 2131034148;
        public static final int slots_set2_waiting_slots = 2131034149;
        public static final int slots_set_congratulations = 2131034150;
        	public static final int slots_your_coins = 2131034151;
        			public static final int store_picture_message = 2131034152;
        public static final int store_picture_title = 2131034153;
                        public static final int supersonic_id = 2131034154;
        	public static final int supersonic_name = 2131034155;
        			public static final int terms_and_conditions = 2131034156;
        	public static final int test_add_money = 2131034157;
        public static final int typeface_pf_din_text_pro_extrathin = 2131034158;
        public static final int typeface_pf_din_text_pro_light = 2131034159;
        	public static final int typeface_pf_din_text_pro_medium = 2131034160;
                public static final int typeface_pf_din_text_pro_regular = 2131034161;
        	public static final int typeface_pf_din_text_pro_thin = 2131034162;
        			public static final int typeface_roboto_light = 2131034163;
        	public static final int typeface_roboto_regular = 2131034164;
        			public static final int unityads_buffering_text = 2131034165;
        public static final int unityads_default_video_length_text = 2131034166;
        public static final int unityads_game_id = 2131034167;
        	public static final int unityads_lib_name = 2131034168;
        public static final int unityads_mute_character = 2131034169;
        public static final int unityads_name = 2131034170;
        	public static final int unityads_rewarded_zone_id = 2131034171;
        public static final int unityads_skip_video_prefix = 2131034172;
        public static final int unityads_skip_video_suffix = 2131034173;
        public static final int unityads_skip_video_text = 2131034174;
                public static final int unityads_tap_to_continue = 2131034175;
        public static final int unityads_video_end_prefix = 2131034176;
        public static final int unityads_video_end_suffix = 2131034177;
        public static final int vungle_app_id = 2131034178;
        	public static final int vungle_name = 2131034179;
        	public static final int waiting_label = 2131034180;
        public static final int watch_to_get_label = 2131034181;
            public static final int withdrawal_failed = 2131034182;
                public static final int withdrawal_successful = 2131034183;
    }

    public static final class styleable {
    	
    	
    	    public static final int AdsAttrs_adSize = 0;
    	    public static final int AdsAttrs_adSizes = 1;
    	    public static final int AdsAttrs_adUnitId = 2;
    	    public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
    	    public static final int LoadingImageView_circleCrop = 2;
    	    public static final int LoadingImageView_imageAspectRatio = 1;
    	    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    	    public static final int[] LoadingImageView = { 0x7f010003, 0x7f010004, 0x7f010005 };
    }
    public static final class style {
    	
    	
    	    public static final int Theme_IAPTheme = 2131230720;
    }
}

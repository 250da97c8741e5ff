package com.rallalia.elbakiatelsal7at;

public final class R {
    public static final class anim {
        public static final int blink=0x7f040000;
        public static final int popup_hide=0x7f040001;
        public static final int popup_hide_initial=0x7f040002;
        public static final int popup_show=0x7f040003;
        public static final int sat_item_anim_click=0x7f040004;
        public static final int sat_main_rotate_left=0x7f040005;
        public static final int sat_main_rotate_right=0x7f040006;
        public static final int shrink_down=0x7f040007;
        public static final int slide_down=0x7f040008;
        public static final int together=0x7f040009;
    }
    public static final class array {
        public static final int period_values_array=0x7f0a0000;
    }
    public static final class attr {
        public static final int actionDistance=0x7f01000a;
        public static final int closeOnClick=0x7f01000c;
        public static final int collapsedHeight=0x7f010000;
        public static final int dragView=0x7f010004;
        public static final int expandDuration=0x7f01000b;
        public static final int fadeColor=0x7f010002;
        public static final int flingVelocity=0x7f010003;
        public static final int mainImage=0x7f01000f;
        public static final int maxRotation=0x7f010008;
        public static final int satelliteDistance=0x7f01000e;
        public static final int scaleDownGravity=0x7f010009;
        public static final int shadowHeight=0x7f010001;
        public static final int totalSpacingDegree=0x7f01000d;
        public static final int unselectedAlpha=0x7f010005;
        public static final int unselectedSaturation=0x7f010006;
        public static final int unselectedScale=0x7f010007;
    }
    public static final class color {
        public static final int black_overlay=0x7f070000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int aboutdefault=0x7f020000;
        public static final int aboutimage=0x7f020001;
        public static final int aboutselected=0x7f020002;
        public static final int above_shadow=0x7f020003;
        public static final int action_back=0x7f020004;
        public static final int arrow=0x7f020005;
        public static final int arrow2=0x7f020006;
        public static final int arrow3=0x7f020007;
        public static final int back=0x7f020008;
        public static final int back2=0x7f020009;
        public static final int browsedefault=0x7f02000a;
        public static final int browseselected=0x7f02000b;
        public static final int btn_about=0x7f02000c;
        public static final int btn_browse=0x7f02000d;
        public static final int btn_gallery=0x7f02000e;
        public static final int btn_next_lay=0x7f02000f;
        public static final int btn_prev_lay=0x7f020010;
        public static final int btn_quiz=0x7f020011;
        public static final int btn_showmore=0x7f020012;
        public static final int btn_start=0x7f020013;
        public static final int fff=0x7f020014;
        public static final int fr1=0x7f020015;
        public static final int fr2=0x7f020016;
        public static final int fri=0x7f020017;
        public static final int galldefault=0x7f020018;
        public static final int gallselected=0x7f020019;
        public static final int gradient_bg_hover=0x7f02001a;
        public static final int img1=0x7f02001b;
        public static final int img10=0x7f02001c;
        public static final int img11=0x7f02001d;
        public static final int img12=0x7f02001e;
        public static final int img13=0x7f02001f;
        public static final int img14=0x7f020020;
        public static final int img15=0x7f020021;
        public static final int img16=0x7f020022;
        public static final int img17=0x7f020023;
        public static final int img18=0x7f020024;
        public static final int img19=0x7f020025;
        public static final int img2=0x7f020026;
        public static final int img20=0x7f020027;
        public static final int img21=0x7f020028;
        public static final int img22=0x7f020029;
        public static final int img23=0x7f02002a;
        public static final int img24=0x7f02002b;
        public static final int img25=0x7f02002c;
        public static final int img26=0x7f02002d;
        public static final int img27=0x7f02002e;
        public static final int img28=0x7f02002f;
        public static final int img29=0x7f020030;
        public static final int img3=0x7f020031;
        public static final int img30=0x7f020032;
        public static final int img31=0x7f020033;
        public static final int img32=0x7f020034;
        public static final int img4=0x7f020035;
        public static final int img5=0x7f020036;
        public static final int img6=0x7f020037;
        public static final int img7=0x7f020038;
        public static final int img8=0x7f020039;
        public static final int img9=0x7f02003a;
        public static final int list_selector=0x7f02003b;
        public static final int listimage=0x7f02003c;
        public static final int menu_back_back=0x7f02003d;
        public static final int next_default=0x7f02003e;
        public static final int next_selected=0x7f02003f;
        public static final int prev_default=0x7f020040;
        public static final int prev_selected=0x7f020041;
        public static final int quiz_default=0x7f020042;
        public static final int quiz_selected=0x7f020043;
        public static final int quran_icon=0x7f020044;
        public static final int radialback=0x7f020045;
        public static final int sat_item=0x7f020046;
        public static final int sat_main=0x7f020047;
        public static final int save_icon=0x7f020048;
        public static final int savesettdefault=0x7f020049;
        public static final int savesettselected=0x7f02004a;
        public static final int seprator_line=0x7f02004b;
        public static final int settdefault=0x7f02004c;
        public static final int settings_edit_style=0x7f02004d;
        public static final int settings_style=0x7f02004e;
        public static final int settselected=0x7f02004f;
        public static final int shadwoo=0x7f020050;
        public static final int shadwooformenu=0x7f020051;
        public static final int showmore_slected=0x7f020052;
        public static final int showmoredeafult=0x7f020053;
        public static final int splash1=0x7f020054;
        public static final int toastimage=0x7f020055;
        public static final int widget_shad_back=0x7f020056;
        public static final int widgetback=0x7f020057;
    }
    public static final class id {
        public static final int auto=0x7f0d0000;
        public static final int body_show=0x7f0d0004;
        public static final int body_show_info=0x7f0d0023;
        public static final int body_show_quran=0x7f0d0006;
        public static final int btn_back=0x7f0d0007;
        public static final int btn_browse=0x7f0d000e;
        public static final int btn_gallery=0x7f0d0010;
        public static final int btn_next=0x7f0d002d;
        public static final int btn_prev=0x7f0d0029;
        public static final int btn_quiz=0x7f0d000f;
        public static final int btn_quran=0x7f0d000d;
        public static final int btn_settings=0x7f0d0011;
        public static final int btn_submit=0x7f0d0018;
        public static final int fancyCoverFlow=0x7f0d0008;
        public static final int imageView1=0x7f0d0027;
        public static final int imageView1111=0x7f0d001c;
        public static final int imageView12222=0x7f0d001e;
        public static final int imageView_fri=0x7f0d0021;
        public static final int linearLayout1=0x7f0d002a;
        public static final int list=0x7f0d0002;
        public static final int list_image=0x7f0d0025;
        public static final int list_info=0x7f0d0009;
        public static final int list_info_quiz=0x7f0d0012;
        public static final int menu_settings=0x7f0d002e;
        public static final int menu_twitter=0x7f0d0028;
        public static final int message_header_show=0x7f0d001b;
        public static final int name=0x7f0d000b;
        public static final int pager=0x7f0d0001;
        public static final int pause_check=0x7f0d0017;
        public static final int period_bewtween_spinn=0x7f0d0016;
        public static final int quran_aiaa_body=0x7f0d0020;
        public static final int quran_soora_title=0x7f0d001f;
        public static final int showmessage=0x7f0d002c;
        public static final int sliding_layout=0x7f0d000a;
        public static final int soundtogglebutton=0x7f0d0014;
        public static final int soura_name=0x7f0d002b;
        public static final int sub_list=0x7f0d0019;
        public static final int textSwitcher=0x7f0d000c;
        public static final int textView1111=0x7f0d001d;
        public static final int textView13434=0x7f0d0013;
        public static final int textView234=0x7f0d0015;
        public static final int thumbnail=0x7f0d0024;
        public static final int title_show=0x7f0d0003;
        public static final int title_show_info=0x7f0d0022;
        public static final int title_show_quran=0x7f0d0005;
        public static final int toast_layout=0x7f0d001a;
        public static final int tvcat=0x7f0d0026;
    }
    public static final class layout {
        public static final int activity_about_us=0x7f030000;
        public static final int activity_al_quran_el_karim=0x7f030001;
        public static final int activity_categories=0x7f030002;
        public static final int activity_details=0x7f030003;
        public static final int activity_details_activity_quran=0x7f030004;
        public static final int activity_full_screen=0x7f030005;
        public static final int activity_gallery=0x7f030006;
        public static final int activity_inof=0x7f030007;
        public static final int activity_main=0x7f030008;
        public static final int activity_quiz=0x7f030009;
        public static final int activity_settings=0x7f03000a;
        public static final int activity_splash_screen=0x7f03000b;
        public static final int activity_sub_categories=0x7f03000c;
        public static final int custom_toast_layout=0x7f03000d;
        public static final int customimage=0x7f03000e;
        public static final int empty_menu=0x7f03000f;
        public static final int fragment_screen_slide_page=0x7f030010;
        public static final int fri_toast=0x7f030011;
        public static final int info_list_row=0x7f030012;
        public static final int list_row=0x7f030013;
        public static final int menu=0x7f030014;
        public static final int widget_layout=0x7f030015;
    }
    public static final class menu {
        public static final int activity_about_us=0x7f0c0000;
        public static final int activity_categories=0x7f0c0001;
        public static final int activity_details=0x7f0c0002;
        public static final int activity_full_screen=0x7f0c0003;
        public static final int activity_gallery=0x7f0c0004;
        public static final int activity_inof=0x7f0c0005;
        public static final int activity_main=0x7f0c0006;
        public static final int activity_my_message=0x7f0c0007;
        public static final int activity_quiz=0x7f0c0008;
        public static final int activity_settings=0x7f0c0009;
        public static final int activity_splash_screen=0x7f0c000a;
        public static final int activity_sub_categories=0x7f0c000b;
        public static final int al_quran_el_karim=0x7f0c000c;
        public static final int details_activity_quran=0x7f0c000d;
    }
    public static final class raw {
        public static final int track=0x7f060000;
    }
    public static final class string {
        public static final int about_title=0x7f090014;
        public static final int action_settings=0x7f090022;
        public static final int app_name=0x7f090001;
        public static final int browse_gallery_title=0x7f090015;
        public static final int browse_title=0x7f090013;
        public static final int dummy_button=0x7f09001b;
        public static final int dummy_content=0x7f09001a;
        public static final int empty=0x7f090000;
        public static final int empty_title=0x7f090016;
        public static final int exit_title=0x7f090011;
        public static final int header_title=0x7f090007;
        public static final int hello_world=0x7f090002;
        public static final int menu_settings=0x7f090003;
        public static final int more_title=0x7f090017;
        public static final int not_user_sound=0x7f090009;
        public static final int pause_title=0x7f090012;
        public static final int period_between_hint_title=0x7f09000d;
        public static final int period_btween_messages=0x7f09000b;
        public static final int period_lenght_hint_title=0x7f09000c;
        public static final int period_lenght_message=0x7f09000a;
        public static final int save_ettings_title=0x7f09000f;
        public static final int settings_title=0x7f09000e;
        public static final int start_title=0x7f090006;
        public static final int title_activity_about_us=0x7f09001c;
        public static final int title_activity_al_quran_el_karim=0x7f090021;
        public static final int title_activity_categories=0x7f090018;
        public static final int title_activity_details=0x7f090010;
        public static final int title_activity_details_activity_quran=0x7f090023;
        public static final int title_activity_full_screen=0x7f09001f;
        public static final int title_activity_gallery=0x7f09001e;
        public static final int title_activity_inof=0x7f090019;
        public static final int title_activity_my_message=0x7f090005;
        public static final int title_activity_quiz=0x7f090020;
        public static final int title_activity_settings=0x7f090008;
        public static final int title_activity_splash_screen=0x7f090004;
        public static final int title_activity_sub_categories=0x7f09001d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0003;
        public static final int ButtonBar=0x7f0b0005;
        public static final int ButtonBarButton=0x7f0b0004;
        public static final int ButtonText=0x7f0b0001;
        public static final int DashboardButton=0x7f0b0002;
        public static final int FullscreenActionBarStyle=0x7f0b0007;
        public static final int FullscreenTheme=0x7f0b0006;
    }
    public static final class styleable {
        public static final int[] FancyCoverFlow={
    /*      0 */ 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
    /*      4 */ 0x7f010009, 0x7f01000a
        };
        public static final int FancyCoverFlow_actionDistance=5;
        public static final int FancyCoverFlow_maxRotation=3;
        public static final int FancyCoverFlow_scaleDownGravity=4;
        public static final int FancyCoverFlow_unselectedAlpha=0;
        public static final int FancyCoverFlow_unselectedSaturation=1;
        public static final int FancyCoverFlow_unselectedScale=2;
        public static final int[] SatelliteMenu={
    /*      0 */ 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
    /*      4 */ 0x7f01000f
        };
        public static final int SatelliteMenu_closeOnClick=1;
        public static final int SatelliteMenu_expandDuration=0;
        public static final int SatelliteMenu_mainImage=4;
        public static final int SatelliteMenu_satelliteDistance=3;
        public static final int SatelliteMenu_totalSpacingDegree=2;
        public static final int[] SlidingUpPanelLayout={
    /*      0 */ 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
    /*      4 */ 0x7f010004
        };
        public static final int SlidingUpPanelLayout_collapsedHeight=0;
        public static final int SlidingUpPanelLayout_dragView=4;
        public static final int SlidingUpPanelLayout_fadeColor=2;
        public static final int SlidingUpPanelLayout_flingVelocity=3;
        public static final int SlidingUpPanelLayout_shadowHeight=1;
    }
    public static final class xml {
        public static final int hello_widget_provider=0x7f050000;
    }
}

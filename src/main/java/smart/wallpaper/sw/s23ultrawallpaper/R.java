package smart.wallpaper.sw.s23ultrawallpaper;

public final class R {
   private R() {}
   public static final class anim {
      private anim() {}
      
      public static final int bounce_in_anim = 2130771980;
      public static final int from_top_anim = 2130771998;
      public static final int slide_right_anim = 2130772006;
      public static final int to_top_anim = 2130772007;
   }
   public static final class color {
      private color() {}
      
      public static final int black = 2131034145;
      public static final int colorAccent = 2131034162;
      public static final int colorBackgroundButton = 2131034163;
      public static final int colorBackgroundContent = 2131034164;
      public static final int colorButton = 2131034165;
      public static final int colorFontApp = 2131034166;
      public static final int colorFontDev = 2131034167;
      public static final int colorFontYear = 2131034168;
      public static final int colorPrimary = 2131034169;
      public static final int colorPrimaryDark = 2131034170;
      public static final int colorTabNormal = 2131034171;
      public static final int colorTabSelect = 2131034172;
      public static final int colorTextContent = 2131034173;
      public static final int colorTextFab = 2131034174;
      public static final int colorTextTitle = 2131034175;
      public static final int white = 2131034745;
   }
   public static final class dimen {
      private dimen() {}
      
      public static final int ads_min_height = 2131099729;
      public static final int dialog_font_button = 2131099793;
      public static final int dialog_font_content = 2131099794;
      public static final int dialog_font_title = 2131099795;
      public static final int dialog_margin_common = 2131099796;
      public static final int dialog_margin_left_right = 2131099797;
      public static final int dialog_margin_top = 2131099798;
      public static final int dialog_padding_common = 2131099799;
      public static final int dialog_padding_content = 2131099800;
      public static final int dialog_size_button = 2131099801;
      public static final int dialog_size_height = 2131099802;
      public static final int dialog_size_width = 2131099803;
      public static final int fab_font_first = 2131099806;
      public static final int fab_font_second = 2131099807;
      public static final int fab_margin_bottom_first = 2131099808;
      public static final int fab_margin_bottom_second_save = 2131099809;
      public static final int fab_margin_bottom_second_set = 2131099810;
      public static final int fab_margin_bottom_second_share = 2131099811;
      public static final int fab_margin_bottom_third_all = 2131099812;
      public static final int fab_margin_bottom_third_home = 2131099813;
      public static final int fab_margin_bottom_third_lock = 2131099814;
      public static final int fab_margin_left = 2131099815;
      public static final int fab_margin_left_lnl_second = 2131099816;
      public static final int fab_margin_left_lnl_third = 2131099817;
      public static final int fab_size_first = 2131099818;
      public static final int fab_size_second = 2131099819;
      public static final int fab_size_third = 2131099820;
      public static final int main_margin_spacing = 2131100041;
      public static final int main_spacing_overall = 2131100042;
      public static final int top_font_app = 2131100298;
      public static final int top_font_dev = 2131100299;
      public static final int top_font_year = 2131100300;
      public static final int top_image_size = 2131100301;
   }
   public static final class drawable {
      private drawable() {}
      
      public static final int border_button = 2131165301;
      public static final int border_dialog = 2131165302;
      public static final int border_title = 2131165303;
      public static final int img_first_on = 2131165347;
      public static final int img_second_save = 2131165348;
      public static final int img_second_set = 2131165349;
      public static final int img_second_share = 2131165350;
      public static final int img_select_off = 2131165351;
      public static final int img_third_all = 2131165352;
      public static final int img_third_home = 2131165353;
      public static final int img_third_lock = 2131165354;
      public static final int sw_icon = 2131165423;
      public static final int sw_theme_x_01 = 2131165424;
      public static final int sw_theme_x_02 = 2131165425;
      public static final int sw_theme_x_03 = 2131165426;
      public static final int sw_theme_x_04 = 2131165427;
      public static final int sw_theme_x_05 = 2131165428;
      public static final int sw_theme_x_06 = 2131165429;
      public static final int sw_theme_x_07 = 2131165430;
      public static final int sw_theme_x_08 = 2131165431;
      public static final int sw_theme_x_09 = 2131165432;
      public static final int sw_theme_x_10 = 2131165433;
      public static final int sw_theme_x_11 = 2131165434;
      public static final int sw_theme_x_12 = 2131165435;
      public static final int sw_theme_x_13 = 2131165436;
      public static final int sw_theme_x_14 = 2131165437;
      public static final int sw_theme_x_15 = 2131165438;
      public static final int sw_theme_x_16 = 2131165439;
      public static final int sw_theme_x_17 = 2131165440;
      public static final int sw_theme_x_18 = 2131165441;
      public static final int sw_theme_x_19 = 2131165442;
      public static final int sw_theme_x_20 = 2131165443;
      public static final int sw_theme_x_21 = 2131165444;
      public static final int sw_theme_x_22 = 2131165445;
      public static final int sw_theme_x_23 = 2131165446;
      public static final int sw_theme_x_24 = 2131165447;
      public static final int sw_theme_x_25 = 2131165448;
      public static final int sw_theme_x_26 = 2131165449;
      public static final int sw_theme_x_27 = 2131165450;
      public static final int sw_theme_x_28 = 2131165451;
      public static final int sw_theme_x_29 = 2131165452;
      public static final int sw_theme_x_30 = 2131165453;
      public static final int sw_theme_y_01 = 2131165454;
      public static final int sw_theme_y_02 = 2131165455;
      public static final int sw_theme_y_03 = 2131165456;
      public static final int sw_theme_y_04 = 2131165457;
      public static final int sw_theme_y_05 = 2131165458;
      public static final int sw_theme_y_06 = 2131165459;
      public static final int sw_theme_y_07 = 2131165460;
      public static final int sw_theme_y_08 = 2131165461;
      public static final int sw_theme_y_09 = 2131165462;
      public static final int sw_theme_y_10 = 2131165463;
      public static final int sw_theme_y_11 = 2131165464;
      public static final int sw_theme_y_12 = 2131165465;
      public static final int sw_theme_y_13 = 2131165466;
      public static final int sw_theme_y_14 = 2131165467;
      public static final int sw_theme_y_15 = 2131165468;
      public static final int sw_theme_y_16 = 2131165469;
      public static final int sw_theme_y_17 = 2131165470;
      public static final int sw_theme_y_18 = 2131165471;
      public static final int sw_theme_y_19 = 2131165472;
      public static final int sw_theme_y_20 = 2131165473;
      public static final int sw_theme_y_21 = 2131165474;
      public static final int sw_theme_y_22 = 2131165475;
      public static final int sw_theme_y_23 = 2131165476;
      public static final int sw_theme_y_24 = 2131165477;
      public static final int sw_theme_y_25 = 2131165478;
      public static final int sw_theme_y_26 = 2131165479;
      public static final int sw_theme_y_27 = 2131165480;
      public static final int sw_theme_y_28 = 2131165481;
      public static final int sw_theme_z_01 = 2131165482;
      public static final int sw_theme_z_02 = 2131165483;
      public static final int sw_theme_z_03 = 2131165484;
      public static final int sw_theme_z_04 = 2131165485;
      public static final int sw_theme_z_05 = 2131165486;
      public static final int sw_theme_z_06 = 2131165487;
      public static final int sw_theme_z_07 = 2131165488;
      public static final int sw_theme_z_08 = 2131165489;
      public static final int sw_theme_z_09 = 2131165490;
      public static final int sw_theme_z_10 = 2131165491;
      public static final int sw_theme_z_11 = 2131165492;
      public static final int sw_theme_z_12 = 2131165493;
      public static final int sw_theme_z_13 = 2131165494;
      public static final int sw_theme_z_14 = 2131165495;
      public static final int sw_theme_z_15 = 2131165496;
      public static final int sw_theme_z_16 = 2131165497;
      public static final int sw_theme_z_17 = 2131165498;
      public static final int sw_theme_z_18 = 2131165499;
      public static final int sw_theme_z_19 = 2131165500;
      public static final int sw_theme_z_20 = 2131165501;
      public static final int sw_theme_z_21 = 2131165502;
      public static final int sw_theme_z_22 = 2131165503;
   }
   public static final class id {
      private id() {}
      
      public static final int ads_view_detail = 2131230793;
      public static final int ads_view_overall = 2131230794;
      public static final int btn_vote_later = 2131230827;
      public static final int btn_vote_ok = 2131230828;
      public static final int cdt_layout_detail = 2131230834;
      public static final int fab_first_detail = 2131230913;
      public static final int fab_second_save = 2131230914;
      public static final int fab_second_set = 2131230915;
      public static final int fab_second_share = 2131230916;
      public static final int fab_third_all = 2131230917;
      public static final int fab_third_home = 2131230918;
      public static final int fab_third_lock = 2131230919;
      public static final int frm_ads_detail = 2131230935;
      public static final int frm_ads_overall = 2131230936;
      public static final int img_row_overall = 2131230961;
      public static final int img_view_detail = 2131230962;
      public static final int lnl_row_overall = 2131230984;
      public static final int lnl_second_save = 2131230985;
      public static final int lnl_second_set = 2131230986;
      public static final int lnl_second_share = 2131230987;
      public static final int lnl_third_all = 2131230988;
      public static final int lnl_third_home = 2131230989;
      public static final int lnl_third_lock = 2131230990;
      public static final int rcv_view_overall = 2131231091;
      public static final int tab_item_first = 2131231162;
      public static final int tab_item_second = 2131231163;
      public static final int tab_item_third = 2131231164;
      public static final int tab_layout_main = 2131231165;
      public static final int txt_app_top = 2131231211;
      public static final int txt_dev_top = 2131231212;
      public static final int txt_second_save = 2131231213;
      public static final int txt_second_set = 2131231214;
      public static final int txt_second_share = 2131231215;
      public static final int txt_third_all = 2131231216;
      public static final int txt_third_home = 2131231217;
      public static final int txt_third_lock = 2131231218;
      public static final int txt_vote_content = 2131231219;
      public static final int txt_vote_title = 2131231220;
      public static final int txt_year_top = 2131231221;
      public static final int view_pager_main = 2131231229;
   }
   public static final class layout {
      private layout() {}
      
      public static final int activity_detail = 2131427356;
      public static final int activity_main = 2131427357;
      public static final int activity_top = 2131427358;
      public static final int dialog_vote = 2131427377;
      public static final int fab_first_gen = 2131427378;
      public static final int fab_second_gen = 2131427379;
      public static final int fab_third_gen = 2131427380;
      public static final int fragment_overall = 2131427381;
      public static final int row_overall = 2131427436;
   }
   public static final class mipmap {
      private mipmap() {}
      
      public static final int ic_launcher = 2131558400;
   }
   public static final class string {
      private string() {}
      
      public static final int app_name = 2131689500;
      public static final int app_name_top = 2131689501;
      public static final int sw_ads_banner = 2131689651;
      public static final int sw_ads_id = 2131689652;
      public static final int sw_ads_inter = 2131689653;
      public static final int tab_name_first = 2131689654;
      public static final int tab_name_second = 2131689655;
      public static final int tab_name_third = 2131689656;
      public static final int vote_content = 2131689657;
   }
   public static final class style {
      private style() {}
      
      public static final int AppTheme = 2131755015;
      public static final int AppTheme_NoActionBar = 2131755016;
      public static final int DialogAnim = 2131755283;
      public static final int TabTextCustom = 2131755379;
      public static final int Theme_S23UltraWallpaper = 2131755597;
   }
   public static final class xml {
      private xml() {}
      
      public static final int backup_rules = 2131886080;
      public static final int data_extraction_rules = 2131886081;
      public static final int provider_paths = 2131886083;
   }
}

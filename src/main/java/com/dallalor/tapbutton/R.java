package com.dallalor.tapbutton;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in = 0x7f01001c;
    public static final int fade_out = 0x7f01001d;
    public static final int rotate = 0x7f010026;
    public static final int zoom_in = 0x7f010027;
    public static final int zoom_out = 0x7f010028;

    private anim() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;
    public static final int defBlack = 0x7f05003d;
    public static final int ic_launcher_background = 0x7f05006e;
    public static final int purple_200 = 0x7f05025f;
    public static final int purple_500 = 0x7f050260;
    public static final int purple_700 = 0x7f050261;
    public static final int red = 0x7f050262;
    public static final int teal_200 = 0x7f05026f;
    public static final int teal_700 = 0x7f050270;
    public static final int white = 0x7f050273;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f060051;
    public static final int activity_vertical_margin = 0x7f060052;

    private dimen() {}
  }

  public static final class drawable {
    public static final int account_circle_48px = 0x7f070072;
    public static final int face_48px = 0x7f070097;
    public static final int ic_launcher_background = 0x7f07009c;
    public static final int ic_launcher_foreground = 0x7f07009d;
    public static final int my_location_48px = 0x7f0700dc;
    public static final int report_48px = 0x7f0700ea;

    private drawable() {}
  }

  public static final class id {
    public static final int CFI_Tv = 0x7f080003;
    public static final int CzasRozgrywki_Tv = 0x7f080005;
    public static final int HB_switch = 0x7f080007;
    public static final int Lin_btn = 0x7f080008;
    public static final int Lout_btn = 0x7f080009;
    public static final int Music_switch = 0x7f08000b;
    public static final int RBL_mode = 0x7f08000d;
    public static final int RBL_switch = 0x7f08000e;
    public static final int Sound_switch = 0x7f080014;
    public static final int Top1 = 0x7f080017;
    public static final int TopSpeed1 = 0x7f080018;
    public static final int TopSpeed2 = 0x7f080019;
    public static final int TopTit_tv = 0x7f08001a;
    public static final int Total_Taps_BTN = 0x7f08001b;
    public static final int WF_switch = 0x7f08001c;
    public static final int acc_det_button = 0x7f08001d;
    public static final int action_settings = 0x7f080053;
    public static final int adViewMain1 = 0x7f080057;
    public static final int adViewMain2 = 0x7f080058;
    public static final int adViewSc = 0x7f080059;
    public static final int adViewSett = 0x7f08005a;
    public static final int btn_glob = 0x7f08007e;
    public static final int btn_lok = 0x7f08007f;
    public static final int btn_sett = 0x7f080080;
    public static final int countTV = 0x7f0800a2;
    public static final int countbar = 0x7f0800a3;
    public static final int cracc_btn = 0x7f0800a5;
    public static final int data_btn = 0x7f0800ac;
    public static final int dataur_et = 0x7f0800ad;
    public static final int del_acc_btn = 0x7f0800b3;
    public static final int eText_czasgry = 0x7f0800cc;
    public static final int email_et = 0x7f0800d3;
    public static final int g1_btn2 = 0x7f0800ed;
    public static final int g1_btn3 = 0x7f0800ee;
    public static final int g1_btn4 = 0x7f0800ef;
    public static final int g1_btn5 = 0x7f0800f0;
    public static final int g1_btn6 = 0x7f0800f1;
    public static final int g1_btn7 = 0x7f0800f2;
    public static final int g1name = 0x7f0800f3;
    public static final int g2_btn2 = 0x7f0800f4;
    public static final int g2_btn3 = 0x7f0800f5;
    public static final int g2_btn4 = 0x7f0800f6;
    public static final int g2_btn5 = 0x7f0800f7;
    public static final int g2_btn6 = 0x7f0800f8;
    public static final int g2_btn7 = 0x7f0800f9;
    public static final int g2name = 0x7f0800fa;
    public static final int gracz1_btn = 0x7f0800fe;
    public static final int gracz1_licznik = 0x7f0800ff;
    public static final int gracz2_btn = 0x7f080100;
    public static final int gracz2_licznik = 0x7f080101;
    public static final int helper_tv = 0x7f080109;
    public static final int iV_czasgry = 0x7f08010f;
    public static final int iV_loading = 0x7f080110;
    public static final int iV_loading2 = 0x7f080111;
    public static final int idea_tv = 0x7f080115;
    public static final int linearLayout = 0x7f08012d;
    public static final int login_et = 0x7f080130;
    public static final int mess = 0x7f080148;
    public static final int name_et = 0x7f08016b;
    public static final int no_btn = 0x7f080178;
    public static final int odliczanie = 0x7f08017f;
    public static final int pBarG1 = 0x7f080186;
    public static final int pBarG2 = 0x7f080187;
    public static final int passRst_btn = 0x7f08018e;
    public static final int pass_et = 0x7f08018f;
    public static final int passrep_et = 0x7f080190;
    public static final int progressBar2 = 0x7f08019a;
    public static final int regpass_et = 0x7f0801a0;
    public static final int rstpass_btn = 0x7f0801a8;
    public static final int save_btn = 0x7f0801a9;
    public static final int scores_btn = 0x7f0801ae;
    public static final int send_btn = 0x7f0801c2;
    public static final int send_em_frame = 0x7f0801c3;
    public static final int sett_iv = 0x7f0801c4;
    public static final int speedbar = 0x7f0801d6;
    public static final int standard_mode = 0x7f0801e1;
    public static final int start_btn = 0x7f0801e6;
    public static final int tV2S = 0x7f0801ee;
    public static final int textView2 = 0x7f080204;
    public static final int text_tv = 0x7f080208;
    public static final int top10 = 0x7f080215;
    public static final int top2 = 0x7f080216;
    public static final int top3 = 0x7f080217;
    public static final int top4 = 0x7f080218;
    public static final int top5 = 0x7f080219;
    public static final int top6 = 0x7f08021a;
    public static final int top7 = 0x7f08021b;
    public static final int top8 = 0x7f08021c;
    public static final int top9 = 0x7f08021d;
    public static final int update_btn = 0x7f08022c;
    public static final int update_img = 0x7f08022d;
    public static final int ver_Tv = 0x7f08022f;
    public static final int yes_btn = 0x7f080243;

    private id() {}
  }

  public static final class layout {
    public static final int activity_acc_details = 0x7f0b001c;
    public static final int activity_create_acc = 0x7f0b001d;
    public static final int activity_scores = 0x7f0b001e;
    public static final int activity_settings = 0x7f0b001f;
    public static final int changenamepopup = 0x7f0b0023;
    public static final int dial_layout = 0x7f0b0034;
    public static final int main = 0x7f0b0039;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_ads = 0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;
    public static final int ic_launcher_foreground = 0x7f0e0001;
    public static final int ic_launcher_round = 0x7f0e0002;

    private mipmap() {}
  }

  public static final class raw {
    public static final int btnpress = 0x7f100000;
    public static final int counting = 0x7f100001;
    public static final int metalbellwin = 0x7f100003;
    public static final int pop = 0x7f100004;
    public static final int rgrsoundtrack = 0x7f100005;

    private raw() {}
  }

  public static final class string {
    public static final int Hidding_Butt_Mode = 0x7f110000;
    public static final int NameReq = 0x7f110001;
    public static final int NoName = 0x7f110002;
    public static final int RBL_mode = 0x7f110003;
    public static final int Random_Butt_Mode = 0x7f110004;
    public static final int Save = 0x7f110005;
    public static final int Taps_mode = 0x7f110006;
    public static final int Who_First_To = 0x7f110007;
    public static final int acc_det = 0x7f110023;
    public static final int action_settings = 0x7f110024;
    public static final int app_name = 0x7f110026;
    public static final int birth_ = 0x7f110028;
    public static final int change_name = 0x7f11002f;
    public static final int check_email_box = 0x7f110033;
    public static final int check_game_modes = 0x7f110034;
    public static final int counting = 0x7f110049;
    public static final int create_acc = 0x7f11004a;
    public static final int default_web_client_id = 0x7f11004b;
    public static final int del_acc = 0x7f11004c;
    public static final int draw = 0x7f11004d;
    public static final int email = 0x7f11004e;
    public static final int email_ = 0x7f11004f;
    public static final int email_example = 0x7f110050;
    public static final int gcm_defaultSenderId = 0x7f110059;
    public static final int global = 0x7f11005a;
    public static final int google_api_key = 0x7f11005b;
    public static final int google_app_id = 0x7f11005c;
    public static final int google_crash_reporting_api_key = 0x7f11005d;
    public static final int google_storage_bucket = 0x7f11005e;
    public static final int hello_world = 0x7f11005f;
    public static final int idea = 0x7f110062;
    public static final int local = 0x7f110064;
    public static final int login = 0x7f110065;
    public static final int logintosave = 0x7f110066;
    public static final int logout = 0x7f110067;
    public static final int min = 0x7f110087;
    public static final int music = 0x7f1100c0;
    public static final int name = 0x7f1100c1;
    public static final int name_ = 0x7f1100c2;
    public static final int next_reset = 0x7f1100c6;
    public static final int no_connection = 0x7f1100c7;
    public static final int passnotmatch = 0x7f1100cf;
    public static final int passtoshort = 0x7f1100d0;
    public static final int password = 0x7f1100d1;
    public static final int password_ = 0x7f1100d2;
    public static final int project_id = 0x7f1100d8;
    public static final int re_password = 0x7f1100d9;
    public static final int re_password_ = 0x7f1100da;
    public static final int res_email_sent = 0x7f1100db;
    public static final int reset_password = 0x7f1100dc;
    public static final int sendit = 0x7f1100e5;
    public static final int sounds = 0x7f1100e6;
    public static final int standard_mode = 0x7f1100e7;
    public static final int start = 0x7f1100e8;
    public static final int surname = 0x7f1100ea;
    public static final int surname_ = 0x7f1100eb;
    public static final int taps = 0x7f1100ec;
    public static final int taps_from_install = 0x7f1100ed;
    public static final int timeout = 0x7f1100ee;
    public static final int title_activity_ads = 0x7f1100ef;
    public static final int top = 0x7f1100f0;
    public static final int used_email = 0x7f1100f1;
    public static final int verify_email = 0x7f1100f2;
    public static final int winner = 0x7f1100f4;
    public static final int wrong_e_or_p = 0x7f1100f5;
    public static final int wrongeemail = 0x7f1100f6;

    private string() {}
  }

  public static final class style {
    public static final int Theme_BulczasOpenAi = 0x7f1201fb;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;
    public static final int data_extraction_rules = 0x7f140001;

    private xml() {}
  }
}

package evvorix.vivishoot;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class drawable {
        public static final int blue=0x7f020000;
        public static final int bred=0x7f020001;
        public static final int cel=0x7f020002;
        public static final int chara=0x7f020003;
        public static final int chara2=0x7f020004;
        public static final int chara3=0x7f020005;
        public static final int chara4=0x7f020006;
        public static final int charaname=0x7f020007;
        public static final int color=0x7f020008;
        public static final int green=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int indigo=0x7f02000b;
        public static final int levelbtn=0x7f02000c;
        public static final int loading=0x7f02000d;
        public static final int manual_back=0x7f02000e;
        public static final int number=0x7f02000f;
        public static final int orange=0x7f020010;
        public static final int over=0x7f020011;
        public static final int p1=0x7f020012;
        public static final int p10=0x7f020013;
        public static final int p11=0x7f020014;
        public static final int p12=0x7f020015;
        public static final int p2=0x7f020016;
        public static final int p3=0x7f020017;
        public static final int p4=0x7f020018;
        public static final int p5=0x7f020019;
        public static final int p6=0x7f02001a;
        public static final int p7=0x7f02001b;
        public static final int p8=0x7f02001c;
        public static final int p9=0x7f02001d;
        public static final int point=0x7f02001e;
        public static final int pt1=0x7f02001f;
        public static final int pt10=0x7f020020;
        public static final int pt11=0x7f020021;
        public static final int pt12=0x7f020022;
        public static final int pt2=0x7f020023;
        public static final int pt3=0x7f020024;
        public static final int pt4=0x7f020025;
        public static final int pt5=0x7f020026;
        public static final int pt6=0x7f020027;
        public static final int pt7=0x7f020028;
        public static final int pt8=0x7f020029;
        public static final int pt9=0x7f02002a;
        public static final int purple=0x7f02002b;
        public static final int red=0x7f02002c;
        public static final int s_chara=0x7f02002d;
        public static final int selectstage=0x7f02002e;
        public static final int small=0x7f02002f;
        public static final int stagename=0x7f020030;
        public static final int stageui=0x7f020031;
        public static final int t_exit=0x7f020032;
        public static final int t_exith=0x7f020033;
        public static final int t_facebook=0x7f020034;
        public static final int t_facebookh=0x7f020035;
        public static final int t_manual=0x7f020036;
        public static final int t_manualh=0x7f020037;
        public static final int t_option=0x7f020038;
        public static final int t_optionh=0x7f020039;
        public static final int t_site=0x7f02003a;
        public static final int t_siteh=0x7f02003b;
        public static final int t_start=0x7f02003c;
        public static final int t_starth=0x7f02003d;
        public static final int t_title=0x7f02003e;
        public static final int t_evvorix=0x7f02003f;
        public static final int evvorix=0x7f020040;
        public static final int yellow=0x7f020041;
    }
    public static final class id {
        public static final int adlayout=0x7f060001;
        public static final int adview=0x7f060002;
        public static final int layout=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int option=0x7f030001;
    }
    public static final class raw {
        public static final int blue=0x7f040000;
        public static final int blue_rock1=0x7f040001;
        public static final int clear=0x7f040002;
        public static final int coin=0x7f040003;
        public static final int damage=0x7f040004;
        public static final int dash=0x7f040005;
        public static final int dead=0x7f040006;
        public static final int edead=0x7f040007;
        public static final int freezer=0x7f040008;
        public static final int good=0x7f040009;
        public static final int green=0x7f04000a;
        public static final int green_rock1=0x7f04000b;
        public static final int indigo=0x7f04000c;
        public static final int indigo_atk2=0x7f04000d;
        public static final int indigo_rock1=0x7f04000e;
        public static final int levelup=0x7f04000f;
        public static final int lvstart=0x7f040010;
        public static final int ng=0x7f040011;
        public static final int orange=0x7f040012;
        public static final int orange_rock=0x7f040013;
        public static final int orange_rock2=0x7f040014;
        public static final int over=0x7f040015;
        public static final int purple=0x7f040016;
        public static final int purple_rock=0x7f040017;
        public static final int red=0x7f040018;
        public static final int red_rock1=0x7f040019;
        public static final int red_rock2=0x7f04001a;
        public static final int roll=0x7f04001b;
        public static final int selectok=0x7f04001c;
        public static final int start=0x7f04001d;
        public static final int waveclear=0x7f04001e;
        public static final int yellow=0x7f04001f;
        public static final int yellow_rock1=0x7f040020;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int dpad=0x7f05000a;
        public static final int effect=0x7f05000d;
        public static final int effect_low=0x7f05000f;
        public static final int effect_medium=0x7f05000e;
        public static final int fps=0x7f050011;
        public static final int lock=0x7f050007;
        public static final int lock_press=0x7f050009;
        public static final int lock_tap=0x7f050008;
        public static final int off=0x7f050003;
        public static final int on=0x7f050002;
        public static final int option=0x7f050001;
        public static final int rader=0x7f050010;
        public static final int se=0x7f050005;
        public static final int sound=0x7f050004;
        public static final int use_dpad=0x7f05000c;
        public static final int use_sensor=0x7f05000b;
        public static final int vibration=0x7f050006;
    }
    public static final class styleable {
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004
        };
    }
}

package dradalin.game;

/** Auto-generated: DO NOT EDIT */

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int bg=0x7f020000;
		public static final int finish=0x7f020001;
		public static final int geback=0x7f020002;
		public static final int gebardown=0x7f020003;
		public static final int gebarup=0x7f020004;
		public static final int gebtndown=0x7f020005;
		public static final int gebtnup=0x7f020006;
		public static final int geheadback=0x7f020007;
		public static final int icon=0x7f020008;
		public static final int play=0x7f020009;
		public static final int puse=0x7f02000a;
	}
	public static final class id {
		public static final int JuZiAdView=0x7f060000;
		public static final int adlayout=0x7f060001;
	}
	public static final class layout {
		public static final int banner_xml=0x7f030000;
		public static final int main=0x7f030001;
		public static final int geapp_instance=0x7f030002;
	}
	public static final class string {
		public static final int app_name=0x7f040001;
		public static final int hello=0x7f040000;
	}
	public static final class Banner_xml {
        public static final int Button01 = 0x7f050001;
        public static final int Button02 = 0x7f050000;
        public static final int ads_Layout = 0x7f050002;
        public static final int ad_Button = 0x7f050003;
        public static final int close = 0x7f050004;
	}
}

package com.xp.xiaopinglib;

public final class R {
	public static final class string {
		public static final int action_settings=0x7f06002c;
		public static final int app_name=0x7f06002d;
		public static final int hello_world=0x7f060074;
	}
	public static final class drawable {
		public static final int ic_launcher=0x7f02005d;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f07000a;
		public static final int activity_vertical_margin=0x7f07003a;
	}
}

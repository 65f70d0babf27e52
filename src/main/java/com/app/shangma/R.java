package com.app.shangma;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}

        public static int icon = 2131165438;
        public static int splash = 2131165510;
        public static int splash_for_android11 = 2131165511;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int icon_collect_bottom = 2131558467;
        public static int icon_titlebar_close = 2131558489;
        public static int icon_titlebar_close_p = 2131558490;
        public static int icon_titlebar_voice1 = 2131558491;
        public static int icon_titlebar_voice2 = 2131558492;
        public static int icon_titlebar_voice_close = 2131558493;
        public static int icon_titlebar_voice_close_p = 2131558494;
    }
    public static final class string {
        private string() {}

        public static int app_name = 2131689525;
        public static int dcloud_permission_write_external_storage_message = 2131689738;
    }
    public static final class style {
        private style() {}

        public static int DCloudActivityTheme = 2131755173;
        public static int DCloudActivityWithSPlashTheme = 2131755174;
        public static int DCloudSplashTheme = 2131755175;
        public static int DCloudTranslucentTheme = 2131755177;
    }
}

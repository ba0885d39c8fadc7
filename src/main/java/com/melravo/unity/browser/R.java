package com.melravo.unity.browser;

public final class R {
    private R() {}

    public static final class id {

        /** Reference to resource id: @id/imageViewCloseBrowserDialog */
        public static int imageViewCloseBrowserDialog = 0x7f0a01ed;
        /** Reference to resource id: @id/relativeLayoutRootBrowserDialog */
        public static int relativeLayoutRootBrowserDialog = 0x7f0a034d;
        /** Reference to resource id: @id/webViewBrowserDialog */
        public static int webViewBrowserDialog = 0x7f0a0440;

        private id() {}

    }

    public static final class layout {
        /** Reference to resource layout id: @layout/dialog_browser */
        public static int dialog_browser = 0x7f0d005c;

        private layout() {}

    }

    public static final class string {
        /** Reference to resource string id: @string/app_name */
        public static int app_name = 0x7f120022;
        /** Reference to resource string id: @string/imageContentDescription */
        public static int imageContentDescription = 0x7f1200fe;

        private string() {}

    }

    public static final class style {
        /** Reference to resource style id: @style/FullScreenTheme */
        public static int FullScreenTheme = 0x7f1301d8;
        /** Reference to resource style id: @style/Transparent */
        public static int Transparent = 0x7f1303bb;

        private style() {}

    }

    public static final class xml {
        /** Reference to resource xml id: @xml/network_security_config */
        public static int network_security_config = 0x7f150005;

        private xml() {}

    }

}

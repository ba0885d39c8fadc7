// Stand-in for Braze's in-app message preparer (a Braze SDK part, not rebuilt): its log-message
// builders, each making the line for the argument.
package com.braze.ui.inappmessage.utils;

public final class BackgroundInAppMessagePreparer {
    public static String d(String argument) {
        return line("d", argument);
    }

    public static String l(String argument) {
        return line("l", argument);
    }

    public static String j(String argument) {
        return line("j", argument);
    }

    public static String b(String argument) {
        return line("b", argument);
    }

    public static String p(String argument) {
        return line("p", argument);
    }

    private static String line(String message, String argument) {
        return "BackgroundInAppMessagePreparer " + message + ": " + argument;
    }
}

// Stand-in for Minecraft's client (MinecraftClient): its toasts, text renderer and the lobby it has joined.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_327 field_1772 = new class_327();

    private final class_374 toastManager = new class_374();
    private class_634 networkHandler;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_374 method_1566() {
        return toastManager;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public void join(class_634 lobby) {
        networkHandler = lobby;
    }
}

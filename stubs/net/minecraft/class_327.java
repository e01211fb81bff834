// Stand-in for Minecraft's TextRenderer: prints each draw as one line; a character is 6 pixels wide.
package net.minecraft;

public class class_327 {
    public void method_1729(class_4587 matrices, String text, float x, float y, int color) {
        System.out.printf("[TAB] %d,%d #%06x %s%n", (int) x, (int) y, color & 0xFFFFFF, text);
    }

    public int method_1727(String text) {
        return 6 * text.length();
    }
}

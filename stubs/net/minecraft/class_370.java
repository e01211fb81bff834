// Stand-in for Minecraft's SystemToast.
package net.minecraft;

/**
 * Ignores the toast type, unlike the game's SystemToast, which builds the toast with that type.
 */
public class class_370 {
    public static void method_27024(class_374 manager, class_371 type, class_2561 title, class_2561 description) {
        manager.add(title, description);
    }

    public enum class_371 {
        field_2218, field_2220, field_23774
    }
}

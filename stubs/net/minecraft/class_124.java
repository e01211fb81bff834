// Stand-in for Minecraft's Formatting.
package net.minecraft;

public enum class_124 {
    field_1061, field_1080, field_1068, field_1062, field_1078
}

/*
 * Mixin interface on class_355 that lets outside code call two of its methods and read its header
 * and footer fields.
 */
package net.dorravan.eaa.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_355;
import net.minecraft.class_4587;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin({class_355.class})
public interface PlayerListHudAccessor {
    // @Invoker finds its target from the name after the invoke prefix, here renderLatencyIcon.
    @Invoker
    void invokeRenderLatencyIcon(class_4587 matrices, int width, int x, int y, class_640 entry);

    @Invoker
    void invokeRenderScoreboardObjective(class_266 objective, int y, String playerName, int startX, int endX, class_640 entry, class_4587 matrices);

    @Accessor("header")
    class_2561 getHeader();

    @Accessor("footer")
    class_2561 getFooter();
}

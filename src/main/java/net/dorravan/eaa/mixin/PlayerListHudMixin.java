/*
 * At the head of PlayerListHud's render, draws CustomPlayerListHud's list with the same arguments,
 * then cancels so the game's own drawing never runs.
 */
package net.dorravan.eaa.mixin;

import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_355;
import net.minecraft.class_4587;
import net.dorravan.eaa.custom.ping.CustomPlayerListHud;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_355.class)
public class PlayerListHudMixin {
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void render(class_4587 matrices, int width, class_269 scoreboard, class_266 objective, CallbackInfo info) {
        // Casting through Object lets the compiler accept this as the target class.
        CustomPlayerListHud.render((class_355) (Object) this, matrices, width, scoreboard, objective);
        info.cancel();
    }
}

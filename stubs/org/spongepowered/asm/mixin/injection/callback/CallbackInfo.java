// Stand-in for Mixin's CallbackInfo: cancelling skips the rest of the injected method.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private boolean cancelled;

    /**
     * This stub never checks whether the callback is cancellable, unlike Mixin, which throws when
     * it is not.
     */
    public void cancel() {
        cancelled = true;
    }
}

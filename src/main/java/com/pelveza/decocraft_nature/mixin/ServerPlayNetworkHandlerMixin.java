package com.pelveza.decocraft_nature.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2885;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {

    /**
     * Bound to the target's field by name, which must match exactly.
     */
    @Shadow
    public class_3222 field_14140; // player

    /**
     * Runs once the handler is on the server thread and never cancels, so the original interaction
     * always proceeds after this logging.
     */
    @Inject(method = "onPlayerInteractBlock", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2600;method_11073(Lnet/minecraft/class_2596;Lnet/minecraft/class_2547;Lnet/minecraft/class_3218;)V", shift = At.Shift.AFTER), cancellable = true)
    private void onPlayerInteractBlock(class_2885 packet, CallbackInfo ci) {
        try {
            class_2338 blockPos = packet.method_12543().method_17777();
            class_2680 blockState = field_14140.method_51469().method_8320(blockPos);
            
            // Verifica si es un bloque de Deco Craft
            if (blockState.method_26204() instanceof com.pelveza.decocraft_nature.common.blocks.DecocraftBlock ||
                blockState.method_26204() instanceof com.pelveza.decocraft_nature.common.blocks.DecoAnimatedBlock ||
                blockState.method_26204() instanceof com.pelveza.decocraft_nature.common.blocks.DecoStorageBlock) {
                
                // Solo registra la distancia de la interaccion con bloques deco
                class_243 hitPos = packet.method_12543().method_17784();
                // Squared distance avoids a square root in the test; 8 blocks away gives 64, the
                // limit below.
                double squaredDistance = field_14140.method_5649(hitPos.field_1352, hitPos.field_1351, hitPos.field_1350);
                
                System.out.println("DEBUG MIXIN: Deco block interaction! Distance: " + Math.sqrt(squaredDistance) + " blocks (squared: " + squaredDistance + ")");
                
                // Si la distancia es menor de 8 bloques, se registra en el log
                if (squaredDistance < 64.0) { // 8^2 = 64
                    System.out.println("DEBUG MIXIN: Distance acceptable for deco block, proceeding with interaction");
                }
            }
        } catch (Exception e) {
            // Any exception is caught and printed so a failure here never stops the original
            // handler.
            System.err.println("DEBUG MIXIN: Error in mixin: " + e.getMessage());
            e.printStackTrace();
        }
    }
}

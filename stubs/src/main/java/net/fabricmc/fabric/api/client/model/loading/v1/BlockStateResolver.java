// Stand-in for Fabric API's BlockStateResolver.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1100;
import net.minecraft.class_2680;

@FunctionalInterface
public interface BlockStateResolver {
    void resolveBlockStates(Context context);

    interface Context {
        void setModel(class_2680 state, class_1100 model);
    }
}

// Stand-in for Fabric API's ModelLoadingPlugin.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1100;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

@FunctionalInterface
public interface ModelLoadingPlugin {
    List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();
    static void register(ModelLoadingPlugin plugin) { PLUGINS.add(plugin); }

    static Map<class_2680, class_1100> loadModels() {
        Map<class_2680, class_1100> models = new LinkedHashMap<>();
        for (ModelLoadingPlugin plugin : PLUGINS) {
            // Ignores block and runs each resolver at once into one map, unlike Fabric API, which
            // resolves only that block's states.
            plugin.initialize((block, resolver) -> resolver.resolveBlockStates(models::put));
        }
        return models;
    }

    void initialize(Context pluginContext);

    interface Context {
        void registerBlockStateResolver(class_2248 block, BlockStateResolver resolver);
    }
}

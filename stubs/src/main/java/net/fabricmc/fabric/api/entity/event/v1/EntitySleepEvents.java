// Stand-in for Fabric API's EntitySleepEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public final class EntitySleepEvents {
    // The first listener that does not pass decides; if all pass, the game's own check does
    public static final Event<AllowBed> ALLOW_BED = new Event<>(listeners -> (entity, sleepingPos, state, vanillaResult) -> listeners.stream()
        .map(listener -> listener.allowBed(entity, sleepingPos, state, vanillaResult))
        .filter(result -> result != class_1269.field_5811).findFirst().orElse(class_1269.field_5811));

    public static final Event<StartSleeping> START_SLEEPING = new Event<>(listeners -> (entity, sleepingPos) ->
        listeners.forEach(listener -> listener.onStartSleeping(entity, sleepingPos)));

    public interface AllowBed {
        class_1269 allowBed(class_1309 entity, class_2338 sleepingPos, class_2680 state, boolean vanillaResult);
    }

    public interface StartSleeping {
        void onStartSleeping(class_1309 entity, class_2338 sleepingPos);
    }
}

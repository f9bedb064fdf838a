/*
 * Checks the catalogue load. Every catalogue entry becomes a block in DECOBLOCKS, in catalogue
 * order and of the class its type names, with its material on the item and the block in its
 * group's list. The bio material, bench and sprouting table must be registered, and the creative
 * tab lists 3 fixed entries plus one per block. A missing or malformed catalogue file must throw
 * DecoException.
 */
package com.pelveza.decocraft_nature;

import static org.junit.jupiter.api.Assertions.*;

import com.pelveza.decocraft_nature.common.JsonContainer;
import com.pelveza.decocraft_nature.common.ModuleBlocks;
import com.pelveza.decocraft_nature.common.ModuleItems;
import com.pelveza.decocraft_nature.common.blocks.DecoAnimatedBlock;
import com.pelveza.decocraft_nature.common.blocks.DecoBedBlock;
import com.pelveza.decocraft_nature.common.blocks.DecoStorageBlock;
import com.pelveza.decocraft_nature.common.blocks.DecocraftBlock;
import com.pelveza.decocraft_nature.common.items.DecoBlockItem;

import java.util.List;
import java.util.Map;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void everyCatalogueEntryIsRegistered() {
        // Creating a Game runs the mod's static initialization first.
        new Game();
        // Entries of type "block" and "seat" are both built as DecocraftBlock.
        Map<String, Class<?>> kinds = Map.of("block", DecocraftBlock.class, "seat", DecocraftBlock.class,
            "animated", DecoAnimatedBlock.class, "storage", DecoStorageBlock.class, "bed", DecoBedBlock.class);
        List<JsonContainer.Entry> entries = JsonContainer.load(JsonContainer.CATALOGUE).blocks;
        assertEquals(entries.stream().map(e -> e.name).toList(), List.copyOf(ModuleBlocks.DECOBLOCKS.keySet()));
        for (JsonContainer.Entry entry : entries) {
            class_2248 block = class_7923.field_41175.method_63535(Decocraft.getResource(entry.name));
            assertInstanceOf(kinds.get(entry.type), block);
            assertEquals(entry.material, ((DecoBlockItem) block.method_8389()).getMaterial());
            assertTrue(ModuleBlocks.BLOCKS_PER_GROUP.get(entry.group).contains(block));
        }
        assertEquals(ModuleItems.BIO_MATERIAL, class_7923.field_41178.method_63535(Decocraft.getResource("bio_material")));
        assertEquals(ModuleBlocks.NATURE_BENCH, class_7923.field_41175.method_63535(Decocraft.getResource("nature_bench")));
        assertEquals(ModuleBlocks.SPROUTING_TABLE.method_8389(), class_7923.field_41178.method_63535(Decocraft.getResource("sprouting_table")));

        class_1761 tab = class_7923.field_44687.method_63535(Decocraft.getResource("decocraft_nature"));
        tab.method_47306(new class_1761.class_8128());
        // With 20 catalogue entries, for example, the tab holds 23 stacks: the bio material, the
        // sprouting table, the nature bench and the 20 blocks.
        assertEquals(3 + entries.size(), tab.method_47313().size());
    }

    @Test
    void aMissingOrBrokenCatalogueFails() {
        assertThrows(DecoException.class, () -> JsonContainer.load("/missing.json"));
        assertThrows(DecoException.class, () -> JsonContainer.load("/broken.json"));
    }
}

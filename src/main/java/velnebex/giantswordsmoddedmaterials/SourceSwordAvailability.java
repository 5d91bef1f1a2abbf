/*
 * Works out which materials have an ordinary sword item registered under any namespace, by
 * matching registry paths of the form "<material id>_sword". The first call to hasNormalSword
 * triggers a single scan of the item registry. The result is cached and returned unchanged
 * afterwards, so items registered after that call are never seen.
 */
package velnebex.giantswordsmoddedmaterials;

import com.mojang.logging.LogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public final class SourceSwordAvailability {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Map<String, SwordMaterial> MATERIAL_BY_SWORD_PATH = createMaterialBySwordPath();
    /**
     * Volatile so a map published by one thread is fully visible to other threads that read it
     * without the lock.
     */
    private static volatile Map<SwordMaterial, ResourceLocation> detectedNormalSwords;

    private SourceSwordAvailability() {
    }

    public static boolean hasNormalSword(SwordMaterial material) {
        return detectedNormalSwords().containsKey(material);
    }

    // Lazily scans the item registry once, using double-checked locking
    private static Map<SwordMaterial, ResourceLocation> detectedNormalSwords() {
        // Reads the volatile field once into a local so the already-scanned path costs a single
        // read.
        Map<SwordMaterial, ResourceLocation> result = detectedNormalSwords;
        if (result == null) {
            synchronized (SourceSwordAvailability.class) {
                // Re-reads under the lock because another thread may have finished the scan while
                // this one waited.
                result = detectedNormalSwords;
                if (result == null) {
                    result = detectNormalSwords();
                    detectedNormalSwords = result;
                }
            }
        }
        return result;
    }

    private static Map<SwordMaterial, ResourceLocation> detectNormalSwords() {
        EnumMap<SwordMaterial, ResourceLocation> result = new EnumMap<>(SwordMaterial.class);
        // Sorting by full id and then using putIfAbsent makes the pick stable when several
        // namespaces share a path. With a:tin_sword and b:tin_sword, TIN maps to a:tin_sword.
        ForgeRegistries.ITEMS.getKeys().stream()
                .sorted(Comparator.comparing(ResourceLocation::toString))
                .forEach(itemId -> {
                    SwordMaterial material = MATERIAL_BY_SWORD_PATH.get(itemId.m_135815_());
                    if (material != null) {
                        result.putIfAbsent(material, itemId);
                    }
                });

        String detected = Arrays.stream(SwordMaterial.values())
                .filter(result::containsKey)
                .map(material -> material.id() + "=" + result.get(material))
                .collect(Collectors.joining(", "));
        LOGGER.info(
                "Detected normal swords for automatic Giant Sword availability: {}",
                detected.isEmpty() ? "none" : detected
        );
        return Collections.unmodifiableMap(result);
    }

    private static Map<String, SwordMaterial> createMaterialBySwordPath() {
        Map<String, SwordMaterial> result = new HashMap<>();
        for (SwordMaterial material : SwordMaterial.values()) {
            // For example, CERTUS_QUARTZ matches the path certus_quartz_sword in any namespace.
            result.put(material.id() + "_sword", material);
        }
        return Map.copyOf(result);
    }
}

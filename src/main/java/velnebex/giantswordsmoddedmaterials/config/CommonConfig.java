/*
 * Defines the Forge common config that decides whether each sword material is enabled. The static
 * block builds one global toggle and, under a "swords" section, one toggle per material; all of
 * them need a world restart. isEnabled uses the per-material toggles only when the spec is loaded
 * and the global toggle is on. Otherwise it falls back to SourceSwordAvailability.
 */
package velnebex.giantswordsmoddedmaterials.config;

import velnebex.giantswordsmoddedmaterials.SourceSwordAvailability;
import velnebex.giantswordsmoddedmaterials.SwordMaterial;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;

public final class CommonConfig {
    public static final String FILE_NAME = "giant_swords_modded_materials-common.toml";
    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.BooleanValue USE_CONFIG_OVERRIDES;
    private static final Map<SwordMaterial, ForgeConfigSpec.BooleanValue> SWORD_OVERRIDES = new EnumMap<>(SwordMaterial.class);

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        USE_CONFIG_OVERRIDES = builder.worldRestart().define("use_config_overrides", false);
        builder.push("swords");
        for (SwordMaterial material : SwordMaterial.values()) {
            // Each entry is keyed by material.id() and defaults to true. The map therefore holds
            // every SwordMaterial, which the lookup in isEnabled relies on.
            SWORD_OVERRIDES.put(material, builder.worldRestart().define(material.id(), true));
        }
        builder.pop();
        SPEC = builder.build();
    }

    private CommonConfig() {
    }

    public static boolean usesConfigOverrides() {
        // Checking isLoaded first means a call made before the file loads uses the fallback path.
        return SPEC.isLoaded() && USE_CONFIG_OVERRIDES.get();
    }

    public static boolean isEnabled(SwordMaterial material) {
        if (usesConfigOverrides()) {
            return SWORD_OVERRIDES.get(material).get();
        }
        return SourceSwordAvailability.hasNormalSword(material);
    }
}

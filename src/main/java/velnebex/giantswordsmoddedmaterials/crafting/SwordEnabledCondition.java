/*
 * A recipe condition that lets a recipe load only while a given sword material is enabled in
 * CommonConfig. The nested Serializer writes and reads the condition as JSON with a single
 * "material" property holding the material id. The condition and its serializer both report the
 * same sword_enabled ID, so Forge can pair a condition entry in recipe JSON with this serializer.
 */
package velnebex.giantswordsmoddedmaterials.crafting;

import velnebex.giantswordsmoddedmaterials.GiantSwordsModdedMaterials;
import velnebex.giantswordsmoddedmaterials.SwordMaterial;
import velnebex.giantswordsmoddedmaterials.config.CommonConfig;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

public final class SwordEnabledCondition implements ICondition {
    public static final Serializer SERIALIZER = new Serializer();

    private static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath(GiantSwordsModdedMaterials.MOD_ID,
            "sword_enabled");

    private final SwordMaterial material;

    public SwordEnabledCondition(SwordMaterial material) {
        this.material = material;
    }

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public boolean test(IContext context) {
        // The context is not consulted, so the result depends only on the config and source-sword
        // fallback at the time of the call.
        return CommonConfig.isEnabled(material);
    }

    public static final class Serializer implements IConditionSerializer<SwordEnabledCondition> {
        private Serializer() {
        }

        @Override
        public void write(JsonObject json, SwordEnabledCondition value) {
            json.addProperty("material", value.material.id());
        }

        @Override
        public SwordEnabledCondition read(JsonObject json) {
            String materialId = GsonHelper.m_13906_(json, "material");
            // An id that matches no SwordMaterial fails with a JsonParseException naming that id,
            // so no condition is produced.
            SwordMaterial material = SwordMaterial.fromId(materialId)
                    .orElseThrow(() -> new JsonParseException("Unknown Giant Sword material: " + materialId));
            return new SwordEnabledCondition(material);
        }

        @Override
        public ResourceLocation getID() {
            return ID;
        }
    }
}

/*
 * Hides giant swords whose material is disabled from JEI's ingredient list once the JEI runtime
 * exists, then logs what it hid. The disabled set is read from the main mod class at that moment,
 * so it reflects the config as it stands then.
 */
package velnebex.giantswordsmoddedmaterials;

import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@JeiPlugin
public final class GiantSwordsJeiPlugin implements IModPlugin {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * JEI identifies this plugin by the id giant_swords_modded_materials:availability.
     */
    private static final ResourceLocation PLUGIN_ID = ResourceLocation.fromNamespaceAndPath(
            GiantSwordsModdedMaterials.MOD_ID,
            "availability"
    );

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        List<ItemStack> inactiveSwords = GiantSwordsModdedMaterials.inactiveSwordStacks();
        // Skips the removal call when every material is enabled.
        if (!inactiveSwords.isEmpty()) {
            jeiRuntime.getIngredientManager().removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, inactiveSwords);
        }

        // Turns each hidden stack into its item's registry id, such as
        // giant_swords_modded_materials:tin_giant_sword, joined by commas. The log shows "none"
        // when nothing was hidden.
        String inactiveIds = inactiveSwords.stream()
                .map(ItemStack::m_41720_)
                .map(ForgeRegistries.ITEMS::getKey)
                .map(ResourceLocation::toString)
                .collect(Collectors.joining(", "));
        LOGGER.info(
                "Hidden {} inactive Giant Swords from JEI: {}",
                inactiveSwords.size(),
                inactiveIds.isEmpty() ? "none" : inactiveIds
        );
    }
}

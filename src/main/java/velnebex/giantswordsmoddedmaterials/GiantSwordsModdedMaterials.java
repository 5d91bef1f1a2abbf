/*
 * Mod entry point that registers the common config and a recipe condition serializer. It then
 * queues one giant sword item per material in a deferred item register and keeps each registry
 * handle in a shared enum map. The client and JEI classes read that map through giantSwords and
 * inactiveSwordStacks. Every sword is registered regardless of config; config only decides
 * creative tab contents, JEI visibility and logging. Each sword's tier is derived from its
 * material so the displayed damage lines up with the matching ordinary sword.
 */
package velnebex.giantswordsmoddedmaterials;

import velnebex.giantswordsmoddedmaterials.config.CommonConfig;
import velnebex.giantswordsmoddedmaterials.crafting.SwordEnabledCondition;

import com.mojang.logging.LogUtils;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import me.mangregory.asr.items.GiantSwordItem;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(GiantSwordsModdedMaterials.MOD_ID)
public final class GiantSwordsModdedMaterials {
    public static final String MOD_ID = "giant_swords_modded_materials";

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            ForgeRegistries.ITEMS,
            MOD_ID
    );
    /**
     * These three constants feed only the tier bonus in createTier and the logged damage. Changing
     * one shifts the displayed damage of every sword.
     */
    private static final float ASGARD_GIANT_SWORD_DAMAGE_INCREASE = 1.0F;
    private static final float PLAYER_BASE_ATTACK_DAMAGE = 1.0F;
    private static final int ASGARD_GIANT_SWORD_ITEM_DAMAGE_BONUS = 3;

    /**
     * Keyed by the enum, so iteration follows material declaration order. It is filled once in the
     * constructor and only read afterwards.
     */
    private static final Map<SwordMaterial, RegistryObject<GiantSwordItem>> GIANT_SWORDS =
            new EnumMap<>(SwordMaterial.class);

    public GiantSwordsModdedMaterials(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC, CommonConfig.FILE_NAME);
        // Registered during construction so recipe files can reference the sword-enabled
        // condition.
        CraftingHelper.register(SwordEnabledCondition.SERIALIZER);

        IEventBus modBus = context.getModEventBus();
        for (SwordMaterial material : SwordMaterial.values()) {
            // There is no config check here, so an item id exists for every material even when
            // that material is disabled.
            GIANT_SWORDS.put(material, registerSword(material));
        }

        ITEMS.register(modBus);
        LOGGER.info("Registering {} Giant Sword item IDs", GIANT_SWORDS.size());
        // Both listeners are on the mod bus. The setup listener reads resolved items, so it relies
        // on ITEMS having been attached just above.
        modBus.addListener(this::addToCreativeTabs);
        modBus.addListener(this::logSwordValues);
    }

    private static RegistryObject<GiantSwordItem> registerSword(SwordMaterial material) {
        return registerSword(material.id(), createTier(material));
    }

    private static Tier createTier(SwordMaterial material) {
        // Tier bonus is chosen so the tooltip damage equals the source sword damage plus the giant sword increase
        float displayedAttackDamage = material.sourceSwordAttackDamage() + ASGARD_GIANT_SWORD_DAMAGE_INCREASE;
        // Worked example: BRONZE has 6.0 source damage, so the displayed value is 7.0 and the tier
        // bonus is 7.0 - 1.0 - 3 = 3.0. AMETHYST gives 4.5 + 1.0 - 1.0 - 3 = 1.5. Speed, level and
        // repair ingredient are copied from the diamond tier into the matching DamageTier
        // components.
        return new DamageTier(
                material.durability(),
                Tiers.DIAMOND.m_6624_(),
                displayedAttackDamage - PLAYER_BASE_ATTACK_DAMAGE - ASGARD_GIANT_SWORD_ITEM_DAMAGE_BONUS,
                Tiers.DIAMOND.m_6604_(),
                material.enchantability(),
                Tiers.DIAMOND.m_6282_()
        );
    }

    /**
     * The item id is the material id plus "_giant_sword", such as nether_quartz_giant_sword. The
     * supplier runs only when the registry fires. The item's durability comes from the tier's
     * uses, which DamageTier takes from the material's durability.
     */
    private static RegistryObject<GiantSwordItem> registerSword(String materialId, Tier tier) {
        return ITEMS.register(
                materialId + "_giant_sword",
                () -> new GiantSwordItem(tier, new Item.Properties().m_41503_(tier.m_6609_()))
        );
    }

    /**
     * Returns the map's values view, in material order; callers only iterate it.
     */
    static Iterable<RegistryObject<GiantSwordItem>> giantSwords() {
        return GIANT_SWORDS.values();
    }

    /**
     * Runs as enqueued setup work after items are registered, so each handle's get() resolves. It
     * logs which materials are enabled and disabled, then each sword's stats.
     */
    private void logSwordValues(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            String enabledMaterials = Arrays.stream(SwordMaterial.values())
                    .filter(CommonConfig::isEnabled)
                    .map(SwordMaterial::id)
                    .collect(Collectors.joining(", "));
            String disabledMaterials = Arrays.stream(SwordMaterial.values())
                    .filter(material -> !CommonConfig.isEnabled(material))
                    .map(SwordMaterial::id)
                    .collect(Collectors.joining(", "));
            LOGGER.info(
                    "Giant Sword Availability: mode={}, enabled={}, disabled={}",
                    CommonConfig.usesConfigOverrides() ? "config_overrides" : "automatic",
                    enabledMaterials.isEmpty() ? "none" : enabledMaterials,
                    disabledMaterials.isEmpty() ? "none" : disabledMaterials
            );

            // The logged damage adds PLAYER_BASE_ATTACK_DAMAGE to the value read from the sword,
            // mirroring the displayed damage built in createTier.
            String values = GIANT_SWORDS.entrySet().stream()
                    .map(entry -> {
                        GiantSwordItem sword = entry.getValue().get();
                        return entry.getKey().id()
                                + "={damage="
                                + (sword.m_43299_() + PLAYER_BASE_ATTACK_DAMAGE)
                                + ", durability="
                                + sword.m_41462_()
                                + ", enchantability="
                                + sword.m_6473_()
                                + "}";
                    })
                    .collect(Collectors.joining(", "));
            LOGGER.info("Giant Sword Values: {}", values);
        });
    }

    private void addToCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Only one creative tab key is matched. Enabled swords are appended in material order, and
        // disabled ones never appear in any tab.
        if (event.getTabKey().equals(CreativeModeTabs.f_256797_)) {
            GIANT_SWORDS.forEach((material, item) -> {
                if (CommonConfig.isEnabled(material)) {
                    event.m_246326_(item.get());
                }
            });
        }
    }

    /**
     * Complement of the creative tab filter: one single-count stack per disabled material, created
     * fresh on each call, in an unmodifiable list.
     */
    static List<ItemStack> inactiveSwordStacks() {
        return GIANT_SWORDS.entrySet().stream()
                .filter(entry -> !CommonConfig.isEnabled(entry.getKey()))
                .map(entry -> new ItemStack(entry.getValue().get()))
                .toList();
    }

    /**
     * Fixed-value Tier in which each accessor returns one component unchanged. The argument order
     * in createTier therefore decides what each accessor reports.
     */
    private record DamageTier(
            int uses,
            float speed,
            float attackDamageBonus,
            int level,
            int enchantmentValue,
            Ingredient repairIngredient
    ) implements Tier {
        @Override
        public int m_6609_() {
            return this.uses;
        }

        @Override
        public float m_6624_() {
            return this.speed;
        }

        @Override
        public float m_6631_() {
            return this.attackDamageBonus;
        }

        @Override
        public int m_6604_() {
            return this.level;
        }

        @Override
        public int m_6601_() {
            return this.enchantmentValue;
        }

        @Override
        public Ingredient m_6282_() {
            return this.repairIngredient;
        }
    }
}

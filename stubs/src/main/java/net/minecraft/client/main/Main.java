// Stand-in for the game: loads one mod from its jar (or classes folder) and runs it through the
// game's lifecycle, printing what the game would show. It does the game's part only as far as
// the mod needs.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonParser;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.runtime.IIngredientManager;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Unlike the game's Main, which parses named launcher options and opens a window, this one takes
 * positional arguments and reports only through standard output.
 */
public final class Main {
    private Main() {
    }

    /**
     * Arguments: the mod jar, the game folder, then other mods' item ids ("zeta:tin_sword") and
     * recipe JSON files, in any order.
     */
    public static void main(String[] args) throws Exception {
        Path mod = Path.of(args[0]);
        List<String> inputs = Arrays.asList(args).subList(2, args.length);
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
        Config modsToml = TomlFormat.instance().createParser().parse(Files.readString(root.resolve("META-INF/mods.toml")));
        String modId = modsToml.<List<Config>>get("mods").get(0).get("modId");
        ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Main.class.getClassLoader());
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
            classes.add(loader.loadClass(root.relativize(file).toString().replace('/', '.').replace(".class", "")));
        }

        var context = new FMLJavaModLoadingContext();
        var bus = context.getModEventBus();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            }
        }
        for (ModConfig config : context.getConfigs()) {
            config.spec().load(Path.of(args[1], "config", config.fileName()));
        }

        inputs.stream().filter(input -> !input.endsWith(".json"))
                .forEach(id -> ForgeRegistries.ITEMS.register(ResourceLocation.parse(id), new Item(new Item.Properties())));
        bus.post(new RegisterEvent());
        System.out.println("Registered items: " + ids(ForgeRegistries.ITEMS.getValues()));

        ParallelDispatchEvent commonSetup = new FMLCommonSetupEvent();
        bus.post(commonSetup);
        // Forge dispatches setup to many mods in parallel and then runs their queued work on the
        // main thread; here the one mod's listeners run in turn, and the queue is drained right
        // after.
        commonSetup.runEnqueuedWork();

        // The game builds every creative tab, but only Combat and Ingredients are built here.
        for (ResourceLocation tab : List.of(CreativeModeTabs.f_256797_, ResourceLocation.withDefaultNamespace("ingredients"))) {
            var contents = new BuildCreativeModeTabContentsEvent(tab);
            bus.post(contents);
            System.out.println("Creative tab " + tab + ": " + ids(contents.getEntries()));
        }

        // Forge registers @EventBusSubscriber classes when it constructs the mod, including those
        // on the Forge bus. Here only mod-bus client classes are added, and only at this point, so
        // they miss every earlier event.
        for (Class<?> type : classes) {
            var subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                    && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                bus.register(type);
            }
        }
        ParallelDispatchEvent clientSetup = new FMLClientSetupEvent();
        bus.post(clientSetup);
        clientSetup.runEnqueuedWork();
        ResourceLocation blockingId = ResourceLocation.withDefaultNamespace("blocking");
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            var blocking = ItemProperties.getProperty(item, blockingId);
            if (blocking != null) {
                ItemStack stack = new ItemStack(item);
                LivingEntity withStack = new LivingEntity();
                withStack.startUsingItem(stack);
                LivingEntity withOther = new LivingEntity();
                withOther.startUsingItem(new ItemStack(item));
                System.out.println(blockingId + " of " + ForgeRegistries.ITEMS.getKey(item)
                        + ": this stack " + blocking.call(stack, null, withStack, 0)
                        + ", other stack " + blocking.call(stack, null, withOther, 0)
                        + ", not using " + blocking.call(stack, null, new LivingEntity(), 0)
                        + ", no entity " + blocking.call(stack, null, null, 0));
            }
        }

        // A recipe whose conditions can't be read is reported and left out, as the game does.
        for (String input : inputs.stream().filter(input -> input.endsWith(".json")).toList()) {
            String result;
            try {
                var recipe = JsonParser.parseString(Files.readString(Path.of(input))).getAsJsonObject();
                result = CraftingHelper.processConditions(recipe, "conditions", ICondition.IContext.EMPTY) ? "kept" : "skipped";
            } catch (RuntimeException e) {
                result = "error: " + e.getMessage();
            }
            System.out.println("Recipe " + Path.of(input).getFileName() + ": " + result);
        }

        List<Item> ingredients = new ArrayList<>(ForgeRegistries.ITEMS.getValues());
        IIngredientManager ingredientManager = new IIngredientManager() {
            @Override
            public <V> void removeIngredientsAtRuntime(IIngredientType<V> type, Collection<V> stacks) {
                // Matched by item, since a plugin hands in stacks of its own.
                stacks.forEach(stack -> ingredients.remove(((ItemStack) stack).m_41720_()));
            }
        };
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                ((IModPlugin) type.getConstructor().newInstance()).onRuntimeAvailable(() -> ingredientManager);
            }
        }
        System.out.println("JEI ingredients: " + ids(ingredients));
    }

    private static String ids(Collection<Item> items) {
        return items.stream().map(item -> String.valueOf(ForgeRegistries.ITEMS.getKey(item))).collect(Collectors.joining(", "));
    }
}

package velnebex.giantswordsmoddedmaterials;

import velnebex.giantswordsmoddedmaterials.crafting.SwordEnabledCondition;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs the mod through the stand-in game, a JVM for each scenario, since the registries, the
 * config spec and the sword scan are static.
 */
final class GiantSwordsModdedMaterialsTest {
    /**
     * Prefix of the mod's item ids; each giant sword's id is this prefix, then the material id,
     * then "_giant_sword".
     */
    private static final String SWORD = "giant_swords_modded_materials:";
    /**
     * Path of the config file relative to a game folder; run writes it only when a config is
     * given, and otherwise loading the mod creates it with defaults.
     */
    private static final String CONFIG = "config/giant_swords_modded_materials-common.toml";

    @TempDir
    static Path dir;
    private static String automatic;

    @BeforeAll
    static void runAutomatic() throws Exception {
        // Gives two tin swords, with zeta listed before alpha, plus a bronze and an iron sword,
        // and no config. It also gives three recipes: an unknown material, a misspelled member
        // name and a valid tin recipe.
        automatic = run("automatic", null, "zeta:tin_sword", "alpha:tin_sword", "x:bronze_sword", "x:iron_sword",
                recipe("unknown.json", "\"material\": \"mithril\""), recipe("missing.json", "\"materials\": \"tin\""),
                recipe("tin.json", "\"material\": \"tin\""));
    }

    @Test
    void loadingRegistersEverySwordAndWritesTheDefaultConfig() throws Exception {
        String config = Files.readString(dir.resolve("automatic").resolve(CONFIG));
        // The default file starts with the override flag set to false, followed by the swords
        // section.
        assertTrue(config.startsWith("use_config_overrides = false\n\n[swords]\n"), config);
        for (SwordMaterial material : SwordMaterial.values()) {
            assertTrue(automatic.contains(SWORD + material.id() + "_giant_sword"), material.id());
            // Each material gets a tab-indented entry set to true.
            assertTrue(config.contains("\t" + material.id() + " = true\n"), material.id());
        }
    }

    @Test
    void swordValuesFollowTheirMaterial() {
        // The trailing ", " shows that more materials follow bronze in the same line.
        assertTrue(automatic.contains("Giant Sword Values: bronze={damage=7.0, durability=520, enchantability=16}, "));
    }

    @Test
    void automaticModeEnablesMaterialsThatAnyModHasASwordOf() {
        // Of the two tin swords, the expected line names alpha:tin_sword even though zeta was
        // passed first.
        assertTrue(automatic.contains("normal swords for automatic Giant Sword availability: bronze=x:bronze_sword, tin=alpha:tin_sword\n"));
        assertTrue(automatic.contains("mode=automatic, enabled=bronze, tin, disabled=constantan, electrum,"));
    }

    @Test
    void combatTabHoldsExactlyTheEnabledSwords() {
        assertTrue(automatic.contains("Creative tab minecraft:combat: " + SWORD + "bronze_giant_sword, " + SWORD + "tin_giant_sword\n"));
        // The ingredients tab is built too, and it must stay empty.
        assertTrue(automatic.contains("Creative tab minecraft:ingredients: \n"));
    }

    @Test
    void recipeConditionKeepsEnabledMaterialsAndRefusesBadOnes() {
        // Main catches the exception thrown while reading the condition and prints its message
        // after "error: ".
        assertTrue(automatic.contains("Recipe unknown.json: error: Unknown Giant Sword material: mithril\n"));
        // A missing "material" member fails in the JSON string reader, before any material lookup.
        assertTrue(automatic.contains("Recipe missing.json: error: Expected material to be a string"));
        assertTrue(automatic.contains("Recipe tin.json: kept\n"));

        JsonObject json = new JsonObject();
        json.addProperty("material", "certus_quartz");
        JsonObject written = new JsonObject();
        // Round trip: writing back what was read must give JSON equal to the input.
        SwordEnabledCondition.SERIALIZER.write(written, SwordEnabledCondition.SERIALIZER.read(json));
        assertEquals(json, written);
    }

    @Test
    void jeiHidesExactlyTheDisabledSwords() {
        // The other mods' items all stay, including iron, while only the disabled giant swords are
        // removed.
        assertTrue(automatic.contains("JEI ingredients: zeta:tin_sword, alpha:tin_sword, x:bronze_sword, x:iron_sword, "
                + SWORD + "bronze_giant_sword, " + SWORD + "tin_giant_sword\n"));
    }

    @Test
    void blockingIsOnlySetWhileUsingThatVeryStack() {
        assertTrue(automatic.contains("minecraft:blocking of " + SWORD
                + "lead_giant_sword: this stack 1.0, other stack 0.0, not using 0.0, no entity 0.0\n"));
    }

    @Test
    void configOverridesReplaceAutomaticAvailability() throws Exception {
        // Only tin is set, to false, even though x:tin_sword exists. Loading fills the other
        // entries with true, so bronze is enabled with no bronze sword present.
        String output = run("overrides", "use_config_overrides = true\n[swords]\ntin = false\n", "x:tin_sword",
                recipe("tin.json", "\"material\": \"tin\""));
        assertTrue(output.contains("mode=config_overrides, enabled=bronze, constantan,"));
        assertTrue(output.contains(", disabled=tin\n"));
        assertTrue(output.contains("Recipe tin.json: skipped\n"));
    }

    @Test
    void nothingEnabledOrDisabledIsLoggedAsNone() throws Exception {
        // With no other mods' items, automatic mode enables nothing.
        assertTrue(run("empty", null).contains("enabled=none, disabled=bronze,"));
        // Overrides are on but there are no sword entries, so every entry defaults to true and
        // nothing is hidden.
        assertTrue(run("all", "use_config_overrides = true\n").contains("Hidden 0 inactive Giant Swords from JEI: none\n"));
    }

    private static String recipe(String name, String material) throws Exception {
        // The material argument is spliced in as raw JSON member text beside the condition's type.
        return Files.writeString(dir.resolve(name), "{\"conditions\": [{\"type\": \"" + SWORD + "sword_enabled\", "
                + material + "}]}").toString();
    }

    private static String run(String game, String config, String... inputs) throws Exception {
        if (config != null) {
            Files.createDirectories(dir.resolve(game).resolve("config"));
            Files.writeString(dir.resolve(game).resolve(CONFIG), config);
        }
        // Reuses the running JVM's java binary and classpath. "target/classes" is resolved against
        // the working directory and serves as the mod, whose META-INF/mods.toml Main reads.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", "target/classes", dir.resolve(game).toString()));
        command.addAll(List.of(inputs));
        // Standard error is merged into the output so that failures show up in the assertion
        // message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The whole output is read before waitFor, so the child never stalls on a full pipe. A
        // nonzero exit fails the test and shows the output.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        return output;
    }
}

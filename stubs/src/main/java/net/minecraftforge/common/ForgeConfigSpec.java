// Stand-in for Forge's ForgeConfigSpec: boolean entries in sections, filled from a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class ForgeConfigSpec {
    private final Map<List<String>, Boolean> defaults = new LinkedHashMap<>();
    private FileConfig config;

    private ForgeConfigSpec() {
    }

    public boolean isLoaded() {
        return this.config != null;
    }

    /**
     * Reads the file, creating it when missing, and writes back each entry that is missing or not
     * a boolean with its default, as Forge corrects a config on load. The user's values stay.
     */
    public void load(Path file) throws IOException {
        // Keeps the file's entries in the order they are read or defined, as Forge does.
        Config.setInsertionOrderPreserved(true);
        Files.createDirectories(file.getParent());
        FileConfig loaded = FileConfig.of(file, TomlFormat.instance());
        loaded.load();
        this.defaults.forEach((path, value) -> {
            if (!(loaded.get(path) instanceof Boolean)) {
                loaded.set(path, value);
            }
        });
        loaded.save();
        this.config = loaded;
    }

    public static final class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();

        /**
         * Only Forge's in-game config screen reads this flag, so the stand-in keeps none.
         */
        public Builder worldRestart() {
            return this;
        }

        public Builder push(String name) {
            this.section.add(name);
            return this;
        }

        public Builder pop() {
            this.section.remove(this.section.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> path = new ArrayList<>(this.section);
            path.add(name);
            this.spec.defaults.put(path, defaultValue);
            return () -> this.spec.get(path);
        }

        public ForgeConfigSpec build() {
            return this.spec;
        }
    }

    private Boolean get(List<String> path) {
        if (!isLoaded()) {
            throw new IllegalStateException("Config value " + path + " read before its file was loaded");
        }
        return this.config.get(path);
    }

    public interface BooleanValue extends Supplier<Boolean> {
    }
}

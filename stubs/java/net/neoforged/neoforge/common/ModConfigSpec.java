// Stand-in for NeoForge 21.1's ModConfigSpec, not the real thing: typed settings with comments, defaults and ranges, read from and written to a TOML file (night-config).
package net.neoforged.neoforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

/**
 * Settings reach a file only through load(Path) in this stub, which parses, corrects and rewrites
 * the TOML itself; in NeoForge the loader reads the file and hands the config to the spec.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private final List<Section> sections;
    private CommentedConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values, List<Section> sections) {
        this.values = values;
        this.sections = sections;
    }

    /**
     * This stub gives the settings as a flat list, while NeoForge's getValues gives them as a
     * config keyed by path.
     */
    public List<ConfigValue<?>> getValues() { return values; }

    public boolean isLoaded() { return config != null; }

    // reads the file, putting back the default of any setting that is missing or invalid, and writes it (with comments) when that changed anything
    public void load(Path file) throws java.io.IOException {
        CommentedConfig read = TomlFormat.instance().createConfig(LinkedHashMap::new);
        if (Files.exists(file)) new TomlParser().parse(file, read, com.electronwill.nightconfig.core.io.ParsingMode.REPLACE, FileNotFoundAction.THROW_ERROR);
        boolean corrected = false;
        for (Section section : sections) if (section.comment != null) read.setComment(section.path, section.comment);
        for (ConfigValue<?> value : values) {
            Object stored = read.get(value.path);
            if (stored == null || !value.isValid(stored)) {
                read.set(value.path, value.defaultValue);
                corrected = true;
            }
            if (value.comment != null) read.setComment(value.path, value.comment);
        }
        if (corrected) {
            Files.createDirectories(file.toAbsolutePath().getParent());
            new TomlWriter().write(read, file, WritingMode.REPLACE);
        }
        this.config = read;
    }

    record Section(List<String> path, String comment) {
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        final String comment;
        private final Predicate<Object> validator;
        ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.validator = validator;
        }

        boolean isValid(Object stored) { return validator.test(stored); }

        public List<String> getPath() { return path; }

        public T getDefault() { return defaultValue; }

        /**
         * Each call reads the loaded TOML again in this stub, whereas NeoForge's ConfigValue
         * caches the value until the config is reloaded.
         */
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return convert(spec.config.get(path));
        }

        @SuppressWarnings("unchecked")
        T convert(Object stored) { return (T) stored; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, Double defaultValue, String comment, Predicate<Object> validator) {
            super(path, defaultValue, comment, validator);
        }

        @Override
        Double convert(Object stored) { return ((Number) stored).doubleValue(); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, Integer defaultValue, String comment, Predicate<Object> validator) {
            super(path, defaultValue, comment, validator);
        }

        @Override
        Integer convert(Object stored) { return ((Number) stored).intValue(); }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<Section> sections = new ArrayList<>();
        private String comment;

        public Builder comment(String... comment) {
            String text = String.join("\n", comment);
            this.comment = this.comment == null ? text : this.comment + "\n" + text;
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            sections.add(new Section(List.copyOf(currentPath), takeComment()));
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private String takeComment() {
            String text = comment == null || comment.isBlank() ? null : comment;
            comment = null;
            return text;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(path), defaultValue, takeComment(),
                    o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path(path), defaultValue, takeComment(),
                    o -> (o instanceof Integer || o instanceof Long) && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path(path), defaultValue, takeComment(),
                    o -> o instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values), List.copyOf(sections));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }
}

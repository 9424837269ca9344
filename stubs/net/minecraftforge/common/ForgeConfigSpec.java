// Stand-in for Forge 47 (host): a config spec of ranged values under dotted paths.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class ForgeConfigSpec {
    /** Plain: the values this spec holds, in definition order. */
    public final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The comment is dropped here, unlike Forge, which writes it above the entry in the config
         * file.
         */
        public Builder comment(String comment) {
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private String path(String name) {
            return path.isEmpty() ? name : String.join(".", path) + "." + name;
        }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return add(new DoubleValue(path(name), def, min, max));
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(path(name), def, min, max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T extends Comparable<T>> {
        /** Plain: the dotted path, e.g. "poison_dragon.dragonHealth". */
        public final String path;
        private final T def, min, max;
        private final Function<Number, T> cast;
        private T value;

        ConfigValue(String path, T def, T min, T max, Function<Number, T> cast) {
            this.path = path;
            this.def = def;
            this.min = min;
            this.max = max;
            this.cast = cast;
        }

        public T get() {
            return value == null ? def : value;
        }

        /** Plain: sets the value read from a file; null, a non-number or a value outside the range gives the default. */
        public void load(Object raw) {
            T read = raw instanceof Number n ? cast.apply(n) : null;
            value = read != null && read.compareTo(min) >= 0 && read.compareTo(max) <= 0 ? read : def;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double def, double min, double max) {
            super(path, def, min, max, Number::doubleValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int def, int min, int max) {
            super(path, def, min, max, n -> n.doubleValue() == n.intValue() ? n.intValue() : null);
        }
    }
}

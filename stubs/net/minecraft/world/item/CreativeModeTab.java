// Stand-in for Minecraft 1.20.1 (host): CreativeModeTab, plain, written from its callers.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.generator = builder.generator;
    }

    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return title; }
    public ItemStack getIconItem() { return icon.get(); }

    /** Runs the tab's generator and answers the entries in the order it gave them. */
    public List<ItemStack> getDisplayItems() {
        // Builds afresh on each call and lets an item repeat; Minecraft's tab returns what its
        // last build stored, empty before any build, and throws on a repeat.
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;

        public Builder m_257941_(Component title) { this.title = title; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void m_246326_(ItemLike item);
    }

    public static class ItemDisplayParameters {
    }
}

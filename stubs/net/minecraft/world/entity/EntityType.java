// Stand-in for Minecraft 1.20.1 (host): EntityType, plain, written from its callers.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

/**
 * Builder settings other than size and factory are ignored here, unlike the game's builder, which
 * keeps category, range and interval.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.server.level.ServerPlayer> PLAYER = Builder.<net.minecraft.server.level.ServerPlayer>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    /**
     * The factory gives null, so create yields no item here, unlike the game's item type.
     */
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = Builder.<net.minecraft.world.entity.item.ItemEntity>m_20704_((t, l) -> null, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    public static final EntityType<Mob> VILLAGER = Builder.<Mob>m_20704_(Mob::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("villager");
    public static final EntityType<Mob> ZOMBIE = Builder.<Mob>m_20704_(Mob::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("zombie");
    private final EntityFactory<T> factory;
    public final String name;
    public final float width;
    public final float height;
    /** Tags of this type, declared by whoever needs them. */
    public final Set<TagKey<EntityType<?>>> tags = new HashSet<>();

    private EntityType(EntityFactory<T> factory, String name, float width, float height) {
        this.factory = factory;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public T create(Level level) { return factory.create(this, level); }
    @Override public String toString() { return name; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, name, width, height); }
    }
}

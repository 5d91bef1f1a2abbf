// Stand-in for the game's Item: durability and enchantability, as the mod reads them.
package net.minecraft.world.item;

public class Item {
    private final int maxDamage;

    public Item(Item.Properties properties) {
        this.maxDamage = properties.durability;
    }

    public int m_41462_() {
        return this.maxDamage;
    }

    public int m_6473_() {
        return 0;
    }

    public static class Properties {
        private int durability;

        public Item.Properties m_41503_(int durability) {
            this.durability = durability;
            return this;
        }
    }
}

// Stand-in for the game's SwordItem: its damage and enchantability come from its tier.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final Tier tier;
    private final float attackDamage;

    public SwordItem(Tier tier, int attackDamageModifier, Item.Properties properties) {
        super(properties);
        this.tier = tier;
        this.attackDamage = attackDamageModifier + tier.m_6631_();
    }

    public float m_43299_() {
        return this.attackDamage;
    }

    @Override
    public int m_6473_() {
        return this.tier.m_6601_();
    }
}

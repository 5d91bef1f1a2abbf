/*
 * Fixed list of supported materials. Each one carries an id, the attack damage of its ordinary
 * sword, and the durability and enchantability given to its giant sword. The id builds item ids,
 * drives the ordinary-sword path match and is the key for fromId.
 */
package velnebex.giantswordsmoddedmaterials;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public enum SwordMaterial {
    /**
     * Arguments are id, ordinary sword damage, giant sword durability and enchantability.
     */
    BRONZE("bronze", 6.0F, 520, 16),
    CONSTANTAN("constantan", 6.0F, 410, 10),
    ELECTRUM("electrum", 4.0F, 164, 28),
    INVAR("invar", 6.5F, 485, 13),
    LEAD("lead", 5.0F, 60, 16),
    NICKEL("nickel", 6.5F, 390, 12),
    SILVER("silver", 4.0F, 45, 30),
    TIN("tin", 4.0F, 32, 18),
    EMERALD("emerald", 6.5F, 1650, 10),
    MYTHRIL("mythril", 7.0F, 1350, 12),
    ADAMANTIUM("adamantium", 7.0F, 2000, 3),
    ONYX("onyx", 9.0F, 5440, 15),
    CERTUS_QUARTZ("certus_quartz", 6.0F, 410, 14),
    NETHER_QUARTZ("nether_quartz", 6.0F, 410, 14),
    AMETHYST("amethyst", 4.5F, 80, 1);

    /**
     * Built in the static block, which Java runs after every constant exists. Entries keep
     * declaration order, and a duplicate id would keep only the later constant.
     */
    private static final Map<String, SwordMaterial> BY_ID;

    private final String id;
    private final float sourceSwordAttackDamage;
    private final int durability;
    private final int enchantability;

    static {
        Map<String, SwordMaterial> byId = new LinkedHashMap<>();
        for (SwordMaterial material : values()) {
            byId.put(material.id, material);
        }
        BY_ID = Collections.unmodifiableMap(byId);
    }

    SwordMaterial(String id, float sourceSwordAttackDamage, int durability, int enchantability) {
        this.id = id;
        this.sourceSwordAttackDamage = sourceSwordAttackDamage;
        this.durability = durability;
        this.enchantability = enchantability;
    }

    public String id() {
        return this.id;
    }

    public float sourceSwordAttackDamage() {
        return this.sourceSwordAttackDamage;
    }

    public int durability() {
        return this.durability;
    }

    public int enchantability() {
        return this.enchantability;
    }

    /**
     * Returns an empty Optional for an unknown id, and also for null, since the map lookup yields
     * null.
     */
    public static Optional<SwordMaterial> fromId(String id) {
        return Optional.ofNullable(BY_ID.get(id));
    }
}

// Stand-in for Curios 9's SlotAttribute, not the real thing: an attribute that stands for the number of slots of one slot type.
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class SlotAttribute extends Attribute {
    private static final Map<String, Holder<Attribute>> SLOT_ATTRIBUTES = new HashMap<>();
    private final String identifier;

    private SlotAttribute(String identifier) {
        super("curios.slot." + identifier, 0);
        this.identifier = identifier;
    }

    public static Holder<Attribute> getOrCreate(String identifier) {
        return SLOT_ATTRIBUTES.computeIfAbsent(identifier, id -> Holder.direct(new SlotAttribute(id)));
    }

    public String getIdentifier() { return identifier; }
}
